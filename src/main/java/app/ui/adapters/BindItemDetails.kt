/*
 * Refreshes an address row on every bind. subtitleText gets the item's text and alpha, and its
 * compound drawables get a tint resolved from the startIconColor color resource. The bottom
 * divider follows the item, and the right side shows either the card with a label or a bare icon,
 * depending on the action type.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.ui.binding.ItemCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.AddressAdapterItem

fun BindItemDetails(
    holder: AdapterDelegateViewBindingViewHolder<AddressAdapterItem<Any>, ItemCardBinding>
): (List<Any>) -> Unit = {
    val binding = holder.binding
    val context = holder.context

    // ======= Subtitle =======
    val item = holder.item

    binding.subtitleText.text = item.text
    binding.subtitleText.alpha = item.alpha
    val color = ColorStateList.valueOf(ContextCompat.getColor(context, item.startIconColor))
    TextViewCompat.setCompoundDrawableTintList(binding.subtitleText, color)

    // ======= Divider =======
    binding.bottomDivider.isVisible = item.isDividerVisible

    // ======= Right action =======
    when (val action = item.action) {
        is AddressAdapterItem.AddressAction.ButtonAction -> {
            // Both views are set in each branch because a recycled row may have shown the other
            // kind of action last.
            binding.cardView.isVisible = true
            binding.icon.isVisible = false
            binding.titleText.text = action.text
        }

        is AddressAdapterItem.AddressAction.IconAction -> {
            binding.cardView.isVisible = false
            binding.icon.isVisible = true
            binding.icon.setImageResource(action.icon)
        }
    }
}
