/*
 * Returns the per-holder setup for button rows: the click listener is attached once when the
 * holder is set up, while the bind block reruns on every bind and only refreshes the button text.
 */
package app.ui.adapters

import app.ui.binding.FrameButtonBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.ButtonAdapterItem

fun BindActionItem(
    action: ((uniqueKey: String) -> Unit)?
): (AdapterDelegateViewBindingViewHolder<ButtonAdapterItem, FrameButtonBinding>) -> Unit = { holder ->
    holder.binding.actionButton.setOnClickListener(
        ActionClickListener(holder = holder, action = action)
    )
    holder.bind {
        holder.binding.actionButton.text = holder.item.text
    }
}
