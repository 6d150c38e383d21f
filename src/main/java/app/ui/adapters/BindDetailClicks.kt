/*
 * Sets up detail rows by attaching DetailClickListener to topDivider once and registering
 * BindDetailItem for every bind; setOnClickListener makes the view clickable, so BindDetailItem's
 * later isClickable assignment decides whether taps register.
 */
package app.ui.adapters

import app.ui.binding.ConstraintImageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.DetailAdapterItem

fun BindDetailClicks(
    action: ((uniqueKey: Any) -> Unit)?
): (AdapterDelegateViewBindingViewHolder<DetailAdapterItem<Any>, ConstraintImageBinding>) -> Unit = { holder ->
    holder.binding.topDivider.setOnClickListener(
        DetailClickListener(holder = holder, action = action)
    )

    holder.bind(
        BindDetailItem(holder)
    )
}
