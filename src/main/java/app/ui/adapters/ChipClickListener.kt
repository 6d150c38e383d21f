/*
 * Click handler that passes the payload of the bound item's right chip to an optional callback.
 */
package app.ui.adapters

import android.view.View
import app.ui.binding.ComfortChipsBinding as ChipItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.SelectorAdapterItem

class ChipClickListener(
    private val binding: AdapterDelegateViewBindingViewHolder<SelectorAdapterItem<Any>, ChipItemBinding>,
    private val callback: ((chip: Any) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The item is read from the holder when the click happens, so it is the currently bound
        // one. A null right chip, chip payload or callback makes the click do nothing.
        binding.item.rightChip?.item?.let { callback?.invoke(it) }
    }
}
