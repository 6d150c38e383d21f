package actions

import android.view.View
import app.history.items.HistoryItemActionsDelegate
import ui.history.ToolsHistoryViewHolder

/**
 * Click on one of the first history card's tool buttons; the kind says which: 2 repeats the order.
 * Does nothing while the holder has no bound item.
 */
class ToolsClickAction(
    val holder: ToolsHistoryViewHolder,
    val kind: Int,
    val toolsListener: HistoryItemActionsDelegate
) : (View) -> Unit {

    override fun invoke(view: View) {
        val item = holder.historyItem ?: return
        when (kind) {
            2 -> toolsListener.onRepeatOrderClick(item)
        }
    }
}
