/*
 * On click, passes the holder's currently bound history item to the listener; does nothing if none
 * is bound.
 */
package ui.history

import android.view.View
import com.privatix.taxiritm.network.models.history.objects.HistoryItem

class HistoryItemClickAction(
    val holder: HistoryItemViewHolder,
    val onItemClickListener: (HistoryItem) -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.historyItem?.let { item -> onItemClickListener(item) }
    }
}
