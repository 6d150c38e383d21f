/*
 * Binds a two-chip selector row from a SelectorAdapterItem. Each chip's background and text colors
 * follow its checked flag, and its text comes from the item. The left chip gets a
 * ComfortClickListener and the right chip a ChipClickListener, both built from the same holder and
 * callback.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.privatix.taxiritm.R
import app.ui.binding.ComfortChipsBinding as ChipItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.SelectorAdapterItem

class ChipItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<SelectorAdapterItem<Any>, ChipItemBinding>,
    private val listener: ((Any) -> Unit),
) : (List<Any>) -> Unit {
    /**
     * The payloads are ignored, so every call restyles and relabels the whole row.
     */
    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding
        val context = holder.context

        val item = holder.item

        val left = binding.left
        val right = binding.right

        left.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (item.leftChip.isChecked) R.color.chip_checked else R.color.chip_unchecked
            )
        )
        left.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (item.leftChip.isChecked) R.color.chip_text_checked else R.color.chip_text_unchecked
                )
            )
        )
        left.text = item.leftChip.text
        // A new listener object is set on each bind, replacing the one from the previous bind.
        left.setOnClickListener(ComfortClickListener(holder, listener))

        // isInvisible hides the view but keeps its layout space, so the row's width stays the same
        // when the item has no right chip.
        right.isInvisible = item.rightChip == null
        // With no right chip, colors and text are left from whatever item was bound before; the
        // view is only hidden.
        item.rightChip?.let { right ->
            binding.right.apply {
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        if (right.isChecked) R.color.chip_checked else R.color.chip_unchecked
                    )
                )
                setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            if (right.isChecked) R.color.chip_text_checked else R.color.chip_text_unchecked
                        )
                    )
                )
                text = right.text
            }
        }
        // The listener is attached even when the right chip is hidden; ChipClickListener then
        // finds a null right chip and does nothing.
        right.setOnClickListener(ChipClickListener(holder, listener))
    }
}
