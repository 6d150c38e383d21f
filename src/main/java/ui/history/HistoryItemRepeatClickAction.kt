/*
 * On click, sends the holder's bound history item to the delegate's onCallClick; does nothing if
 * none is bound.
 */
package ui.history

import android.view.View
import app.history.items.HistoryItemActionsDelegate

class HistoryItemRepeatClickAction(
    val holder: ToolsHistoryViewHolder,
    val toolsListener: HistoryItemActionsDelegate
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.historyItem?.let { item -> toolsListener.onCallClick(item) }
    }
}
