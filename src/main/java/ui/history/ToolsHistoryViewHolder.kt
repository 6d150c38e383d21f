/*
 * Holder for the first history row. It renders the card as HistoryItemViewHolder does and also
 * wires the three action buttons. primaryAction calls onCallClick, secondaryAction calls
 * onHelpClick, and tertiaryAction goes through ToolsClickAction with the value 2. Each reads the
 * holder's bound item at click time.
 */
package ui.history

import actions.ToolsClickAction
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import app.ui.binding2.OrderCardBinding
import app.history.items.HistoryFirstItem
import app.history.items.HistoryItemActionsDelegate
import app.history.items.HistoryRow
import listeners.LambdaClickListener

class ToolsHistoryViewHolder(
    private val binding: OrderCardBinding
) : HistoryItemViewHolder(binding) {

    override fun setListeners(
        onItemClickListener: (HistoryItem) -> Unit,
        toolsClickListener: HistoryItemActionsDelegate
    ) {
        // Calling super keeps the whole-card click from HistoryItemViewHolder alongside the button
        // listeners.
        super.setListeners(onItemClickListener, toolsClickListener)
        binding.primaryAction.setOnClickListener(
            LambdaClickListener(
                HistoryItemRepeatClickAction(
                    this,
                    toolsClickListener
                )
            )
        )
        binding.tertiaryAction.setOnClickListener(
            LambdaClickListener(
                ToolsClickAction(
                    this,
                    2,
                    toolsClickListener
                )
            )
        )
        binding.secondaryAction.setOnClickListener(
            LambdaClickListener(
                HistoryItemCopyClickAction(
                    this,
                    toolsClickListener
                )
            )
        )
    }

    override fun bind(item: HistoryRow) {
        // The adapter sends a HistoryFirstItem only to view type 0, which creates this holder, so
        // the cast holds for rows it routes here.
        this.historyItem = (item as HistoryFirstItem).historyItem
        render()
    }
}
