/*
 * Holds a label row binding for a RecyclerView, using the binding's root as the item view.
 */
package ui.bonuses

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LabelRowBinding

class BindingViewHolder(
    val binding: LabelRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
