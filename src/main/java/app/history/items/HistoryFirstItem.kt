/*
 * Wraps one history entry as a distinct kind of history row.
 */
package app.history.items

import com.privatix.taxiritm.network.models.history.objects.HistoryItem

data class HistoryFirstItem(val historyItem: HistoryItem) : HistoryRow()
