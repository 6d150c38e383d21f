package app.callbacks

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row made from a data-binding layout, with the view model its binding shows.
 */
class BindingViewHolder(
    val binding: ViewDataBinding,
    val viewModel: ItemViewModel<Any?>
) : RecyclerView.ViewHolder(binding.root)
