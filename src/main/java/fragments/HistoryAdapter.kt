/*
 * Shows up to two pages of history rows, with header rows at position 0 and the main rows at
 * position 1, and each page holds its own nested list. Every page is built in code as a frame that
 * stacks an empty-state block under an inner list that starts hidden. On bind, the holder picks
 * which of the two to show by whether its rows are empty. It then hands the rows to an inner
 * adapter that was given the click callbacks.
 */
package fragments

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DimenUtils
import app.history.items.HistoryItemActionsDelegate
import app.history.items.HistoryRow
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import ui.history.HistoryAdapter as HistoryItemsAdapter
import ui.history.SpacingItemDecoration

class HistoryAdapter(
    private val onItemClickListener: (HistoryItem) -> Unit,
    private val toolsClickListener: HistoryItemActionsDelegate,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows for page 0, replaced wholesale by addHeaderData.
     */
    var headerItems: List<HistoryRow> = emptyList()
    var items: List<HistoryRow> = emptyList()

    /**
     * Redraws everything rather than one page, since a change here can move the item count between
     * one and two.
     */
    fun addData(data: List<HistoryRow>) {
        items = data
        notifyDataSetChanged()
    }

    fun addHeaderData(data: List<HistoryRow>) {
        headerItems = data
        notifyDataSetChanged()
    }

    /**
     * Page 1 exists only when main rows are present: with no main rows the count is 1 and only the
     * header page shows, displaying its empty block if the header list is also empty.
     */
    override fun getItemCount() = if (items.isEmpty()) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns a HistoryViewHolder.
        val holder = holder as HistoryViewHolder
        when (position) {
            0 -> holder.bindItems(headerItems)
            1 -> holder.bindItems(items)
            else -> Unit
        }
    }

    /**
     * viewType is ignored, so both pages get the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context: Context = parent.context
        // Child order matters: the holder reads child 0 as the empty view and child 1 as the
        // RecyclerView, so adding or reordering children breaks the lookups.
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(LinearLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                orientation = LinearLayout.VERTICAL
                addView(ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setImageResource(R.drawable.ic_file)
                })
                addView(TextView(context).apply {
                    textSize = 15f
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A 24 dp top margin separates the message from the icon above it.
                        val dp = DimenUtils.dp(24)
                        setMargins(0, dp, 0, 0)
                    }
                    gravity = Gravity.CENTER_HORIZONTAL
                    setText(R.string.no_journal_title)
                })
                visibility = View.VISIBLE
            })
            addView(RecyclerView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                addItemDecoration(
                    SpacingItemDecoration(
                        DimenUtils.dp(8),
                        DimenUtils.dp(16)
                    )
                )
                // Stays hidden until bindItems receives a non-empty list.
                visibility = View.GONE
            })
        }.run { HistoryViewHolder(this, onItemClickListener, toolsClickListener) }
    }

    class HistoryViewHolder(
        layout: FrameLayout,
        onItemClickListener: (HistoryItem) -> Unit,
        toolsClickListener: HistoryItemActionsDelegate
    ) : RecyclerView.ViewHolder(layout) {

        private val emptyView: View = layout[0]
        private val recyclerView: RecyclerView = layout[1] as RecyclerView
        /**
         * Each holder creates one inner adapter and attaches it to its list at creation, so
         * rebinding the holder reuses that adapter.
         */
        private val adapter: HistoryItemsAdapter =
            HistoryItemsAdapter(onItemClickListener, toolsClickListener).also {
                recyclerView.adapter = it
            }

        /**
         * Toggles visibility by emptiness and then submits the rows even when the list is empty,
         * so rows from an earlier bind do not linger in the inner adapter.
         */
        fun bindItems(item: List<HistoryRow>) {
            val empty = item.isEmpty()
            val recyclerView = recyclerView
            val emptyView = emptyView
            if (empty) {
                emptyView.setVisibility(View.VISIBLE)
                recyclerView.setVisibility(View.GONE)
            } else {
                emptyView.setVisibility(View.GONE)
                recyclerView.setVisibility(View.VISIBLE)
            }
            adapter.submitList(item)
        }
    }
}
