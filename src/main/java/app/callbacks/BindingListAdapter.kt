package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over a data-binding row layout. The shown list lives in differ (new lists are
 * diffed against it with diffCallback); items is the last list handed over, and viewModels maps
 * each shown item to its row's view model.
 */
abstract class BindingListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    val lifecycleOwner: LifecycleOwner,
    val layoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<T>? = null
    var differ: AsyncListDiffer<T>? = AsyncListDiffer(this, diffCallback)
    val viewModels: MutableMap<T, ItemViewModel<T>> = HashMap()

    /** The view model of a new row. */
    abstract fun createItemViewModel(): ItemViewModel<T>

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding, createItemViewModel() as ItemViewModel<Any?>)
    }

    override fun getItemCount(): Int = differ?.currentList?.size ?: 0
}
