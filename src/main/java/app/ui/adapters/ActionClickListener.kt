/*
 * Builds a button-row click listener that passes the currently bound item's uniqueKey to action,
 * reading holder.item at click time; a null action makes clicks no-ops.
 */
package app.ui.adapters

import android.view.View
import app.ui.binding.FrameButtonBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.ButtonAdapterItem

fun ActionClickListener(
    holder: AdapterDelegateViewBindingViewHolder<ButtonAdapterItem, FrameButtonBinding>,
    action: ((uniqueKey: String) -> Unit)?,
): View.OnClickListener = View.OnClickListener {
    action?.invoke(holder.item.uniqueKey)
}
