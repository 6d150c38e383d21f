package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /**
     * A date given in seconds as day.month.year, e.g. "05.03.1990".
     */
    @JvmStatic
    fun formatDate(seconds: Long): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(seconds * 1000))

    /**
     * Opens the dialer with the number filled in; it needs no call permission. Nothing happens
     * without a context or a dialer.
     */
    @JvmStatic
    fun dial(context: Context?, phone: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
