/*
 * Handlers for help, call and repeat-order requests, each receiving the history entry concerned.
 */
package app.history.items

import com.privatix.taxiritm.network.models.history.objects.HistoryItem

interface HistoryItemActions {
    fun onHelpClick(item: HistoryItem)
    fun onCallClick(item: HistoryItem)
    fun onRepeatOrderClick(item: HistoryItem)
}
