/*
 * Sets up address rows once per holder. Taps on topDivider report the bound item's uniqueKey via
 * createMainClick, and taps on cardView and icon go to actionClick through their own listeners
 * with 1 as kind. BindItemDetails is registered to run on every bind.
 */
package app.ui.adapters

import app.ui.binding.ItemCardBinding
import app.ui.listeners.CardDelegateClickListener
import app.ui.listeners.MultiClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.AddressAdapterItem

fun BindItemClicks(
    mainClick: ((item: Any) -> Unit)?,
    actionClick: ((item: Any) -> Unit)?,
): (AdapterDelegateViewBindingViewHolder<AddressAdapterItem<Any>, ItemCardBinding>) -> Unit = { holder ->
    val binding = holder.binding

    // клики
    binding.topDivider.setOnClickListener(
        createMainClick(callback = mainClick, holder = holder)
    )
    binding.cardView.setOnClickListener(
        CardDelegateClickListener(kind = 1, item = holder, callback = actionClick)
    )
    binding.icon.setOnClickListener(
        MultiClickListener(actionClick, 1, holder)
    )

    holder.bind(
        BindItemDetails(holder)
    )
}
