package app.history.items

import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import java.util.Calendar

/**
 * Turns the server's history, in its order, into list rows: a TimeModel header before each run of
 * orders on one local day, the first order as HistoryFirstItem and the others as HistoryListItem.
 * Dates are in seconds.
 */
fun List<HistoryItem>.toRows(): List<HistoryRow> {
    val rows = ArrayList<HistoryRow>()
    val calendar = Calendar.getInstance()
    var lastDay: Pair<Int, Int>? = null
    forEachIndexed { index, item ->
        calendar.timeInMillis = item.date * 1000
        val day = calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)
        if (day != lastDay) {
            rows.add(TimeModel(item.date))
            lastDay = day
        }
        rows.add(if (index == 0) HistoryFirstItem(item) else HistoryListItem(item))
    }
    return rows
}
