/*
 * Wraps any given View as a RecyclerView item, with no binding.
 */
package ui.bonuses

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    companion object {
        const val viewType = 0
    }
}
