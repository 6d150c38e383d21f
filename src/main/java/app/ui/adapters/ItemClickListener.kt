/*
 * Click listener factories. createMainClick reports the currently bound address item's uniqueKey
 * and does nothing when the callback is null. createActionClick forwards the adapter, the text and
 * the clicked view to SbpBanksListAdapter.onBankClick.
 */
package app.ui.adapters

import android.view.View
import app.ui.binding.ItemCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.tinkoff.acquiring.sdk.adapters.SbpBanksListAdapter
import ui.adapter.items.AddressAdapterItem

fun createMainClick(
    callback: ((section: Any) -> Unit)?,
    holder: AdapterDelegateViewBindingViewHolder<AddressAdapterItem<Any>, ItemCardBinding>,
): View.OnClickListener = View.OnClickListener {
    callback?.invoke(holder.item.uniqueKey)
}

fun createActionClick(
    adapter: SbpBanksListAdapter,
    text: String,
): View.OnClickListener = View.OnClickListener { view ->
    SbpBanksListAdapter.onBankClick(adapter, text, view)
}
