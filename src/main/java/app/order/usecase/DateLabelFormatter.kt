/*
 * Turns a planned order time into a short label: a time today becomes the planned-order string
 * wrapped around hours and minutes, and any other day shows day, short month and time in the
 * device locale.
 */
package app.order.usecase

import android.content.Context
import extensions.isToday
import com.privatix.taxiritm.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateLabelFormatter(private val context: Context) {

    private val timeFormatterToday = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val timeFormatterNotToday = SimpleDateFormat("dd MMM HH:mm", Locale.getDefault())

    fun formatDate(date: Date): String {
        return if (date.isToday) {
            context.getString(R.string.planned_order_label, timeFormatterToday.format(date))
        } else {
            timeFormatterNotToday.format(date)
        }
    }
}
