package extensions

import java.util.Calendar
import java.util.Date

/**
 * Whether this moment falls on the current calendar day, in the default time zone.
 */
val Date.isToday: Boolean
    get() {
        val day = Calendar.getInstance().apply { time = this@isToday }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
