/*
 * Base for the history list holders. HistoryAdapter casts every holder to this type, calls
 * setListeners once after creation and bind on each bind. defaultType is the view type of the
 * HistoryFirstItem row.
 */
package ui.history

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import app.history.items.HistoryItemActionsDelegate
import app.history.items.HistoryRow

abstract class BaseHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun getContext(): Context {
        return itemView.context
    }

    open fun setListeners(
        onItemClickListener: (HistoryItem) -> Unit,
        toolsClickListener: HistoryItemActionsDelegate
    ) {
    }

    abstract fun bind(item: HistoryRow)

    companion object {
        const val defaultType = 0
    }
}
