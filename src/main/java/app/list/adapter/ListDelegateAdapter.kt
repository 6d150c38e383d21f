/*
 * Both overrides cast the source to a List and take the element at position. One asks this
 * object's matcher about that element, so a subclass must also be a DelegateItem. The other stores
 * the element on the holder and runs its bind callback with the payloads.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.list.dsl.DelegateHolder
import app.list.dsl.DelegateItem

abstract class ListDelegateAdapter<I : T, T, VH : RecyclerView.ViewHolder> : AdapterDelegate() {

    @Suppress("UNCHECKED_CAST")
    final override fun isForViewType(position: Int, src: Any): Boolean {
        val items = src as List<T>
        val delegateItem = items[position]

        return (this as DelegateItem<I, T, VH>).matcher(delegateItem, items, position)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(src: Any, position: Int, vh: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val delegateItem = (src as List<T>)[position]

        (vh as DelegateHolder<I, VH>).apply {
            this.item = delegateItem as Any
            // When bind is null, only the item is stored.
            bind?.invoke(payloads)
        }
    }

}
