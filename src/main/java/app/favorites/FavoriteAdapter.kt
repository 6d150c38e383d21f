/*
 * Shows favorite places in a RecyclerView with one FavoriteItemViewModel per holder. Binding reads
 * the item from the differ's current list, records which view model shows it, binds it and gives
 * the view model the shared callbacks.
 */
package app.favorites

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BindingListAdapter
import app.callbacks.BindingViewHolder
import app.callbacks.ItemCallbacks
import app.callbacks.ItemViewModel
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem

class FavoriteAdapter(
    lifecycleOwner: LifecycleOwner,
    val callbacks: ItemCallbacks<FavoriteItem>,
    val homeName: String,
    val officeName: String
) : BindingListAdapter<FavoriteItem>(FavoriteDiffCallback(), lifecycleOwner, R.layout.item_favorite_home) {

    override fun createItemViewModel(): ItemViewModel<FavoriteItem> = FavoriteItemViewModel()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder

        // setAsyncListDiffer must have been called first; otherwise every bind fails here.
        val listDiffer = differ ?: throw RuntimeException("Are you called setAsyncListDiffer?")
        val value: FavoriteItem? = listDiffer.currentList[position]

        val viewModel: ItemViewModel<FavoriteItem> = holder.viewModel

        if (value != null) {
            (viewModels as HashMap<FavoriteItem, ItemViewModel<FavoriteItem>>)[value] = viewModel
            viewModel.bind(value)
            // binding variable id of the item view model
            holder.binding.setVariable(10, viewModel)
        }
        (viewModel as FavoriteItemViewModel).callbacks = callbacks
    }
}
