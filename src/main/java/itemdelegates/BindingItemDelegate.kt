package itemdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * A list row delegate drawn with a view binding: binding inflates the row, on says which items it
 * takes, initializer sets the holder up (clicks, bind), layoutInflater gives the inflater for a
 * parent.
 */
inline fun <reified I : Any, V : ViewBinding> BindingItemDelegate(
    noinline binding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (Any, List<Any>, Int) -> Boolean,
    noinline initializer: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding(binding, on, layoutInflater, initializer)
