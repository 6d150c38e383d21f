/*
 * Detail-row click listener that passes the bound item's uniqueKey to action at click time;
 * callers use named arguments, so the parameter order does not affect them.
 */
package app.ui.adapters

import android.view.View
import app.ui.binding.ConstraintImageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.DetailAdapterItem

fun DetailClickListener(
    action: ((uniqueKey: Any) -> Unit)?,
    holder: AdapterDelegateViewBindingViewHolder<DetailAdapterItem<Any>, ConstraintImageBinding>
): View.OnClickListener = View.OnClickListener {
    action?.invoke(holder.item.uniqueKey)
}
