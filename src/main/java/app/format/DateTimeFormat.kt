package app.format

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A server time in Unix seconds as "dd-MM-yyyy HH:mm", in the context's locale.
 */
fun Long.toDashedDateTimeString(context: Context): String {
    val locale = context.resources.configuration.locales[0]
    return SimpleDateFormat("dd-MM-yyyy HH:mm", locale).format(Date(this * 1000))
}
