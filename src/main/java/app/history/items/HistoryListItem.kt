/*
 * A history row carrying one history entry, typed apart from HistoryFirstItem.
 */
package app.history.items

import com.privatix.taxiritm.network.models.history.objects.HistoryItem

data class HistoryListItem(val historyItem: HistoryItem) : HistoryRow()
