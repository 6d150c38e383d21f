/*
 * Renders the order history in a RecyclerView using ListAdapter diffing. getItemViewType maps
 * HistoryFirstItem to 0, HistoryListItem to 1 and TimeModel to 2. onCreateViewHolder builds the
 * matching holder for each number and gives every new holder the adapter's two listeners.
 * onBindViewHolder passes the row to the holder's bind, which casts it back to the type it
 * expects. getItemViewType and onCreateViewHolder must therefore stay in step.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import app.ui.binding2.OrderCardBinding
import app.ui.binding2.SwitchRootBinding
import app.history.items.HistoryFirstItem
import app.history.items.HistoryItemActionsDelegate
import app.history.items.HistoryListItem
import app.history.items.HistoryRow
import app.history.items.TimeModel

class HistoryAdapter(
    val onItemClickListener: (HistoryItem) -> Unit,
    val toolsClickListener: HistoryItemActionsDelegate
) : ListAdapter<HistoryRow, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Any other HistoryRow subtype throws NoWhenBranchMatchedException, so a new row type needs a
     * branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is HistoryFirstItem -> BaseHistoryViewHolder.defaultType
            is HistoryListItem -> 1
            is TimeModel -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseHistoryViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val baseHistoryViewHolder = when (viewType) {
            BaseHistoryViewHolder.defaultType -> {
                // The first row keeps the card's action buttons as inflated, since only view type
                // 1 hides them below.
                ToolsHistoryViewHolder(
                    OrderCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            1 -> {
                HistoryItemViewHolder(
                    OrderCardBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    ).apply {
                        // Plain rows hide the icon but keep its space (INVISIBLE), and remove all
                        // three action buttons from layout (GONE).
                        icon.visibility = View.INVISIBLE
                        tertiaryAction.visibility = View.GONE
                        primaryAction.visibility = View.GONE
                        secondaryAction.visibility = View.GONE
                    }
                )
            }

            2 -> {
                // Inflating with attachToRoot false leaves attaching the view to RecyclerView.
                DateHeaderViewHolder(
                    SwitchRootBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.switch_root, parent, false)
                    )
                )
            }

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
        // Listeners are set once per holder, not on each bind. The click actions read the holder's
        // historyItem when tapped, so a recycled holder reports the row bound to it last.
        baseHistoryViewHolder.setListeners(onItemClickListener, toolsClickListener)
        return baseHistoryViewHolder
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<HistoryRow>() {
            override fun areItemsTheSame(
                oldItem: HistoryRow,
                newItem: HistoryRow
            ): Boolean {
                // Identity is decided by equals, so two rows equal by value count as the same
                // item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: HistoryRow,
                newItem: HistoryRow
            ): Boolean {
                // Because === already implies the same class, this is true only when both
                // arguments are one instance. An equal but newly created row is treated as changed
                // and rebound.
                return oldItem.javaClass == newItem.javaClass && oldItem === newItem
            }
        }
    }
}
