package utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

object DateUtils {

    /**
     * The time of day of a date given in seconds, in the device's 12- or 24-hour format.
     */
    @JvmStatic
    fun formatDate(context: Context, seconds: Long): String =
        DateFormat.getTimeFormat(context).format(Date(seconds * 1000))
}
