/*
 * Selector-row click listener that passes the bound item's leftChip.item to action at click time;
 * a null action ignores clicks.
 */
package app.ui.adapters

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.SelectorAdapterItem

fun ComfortClickListener(
    holder: AdapterDelegateViewBindingViewHolder<SelectorAdapterItem<Any>, *>,
    action: ((chip: Any) -> Unit)?,
): View.OnClickListener = View.OnClickListener {
    action?.invoke(holder.item.leftChip.item)
}
