/*
 * Binds a DetailAdapterItem into its row on every bind and ignores the payload list. The item
 * title fills subtitleText and the subtitle fills titleText, while the end image, the divider and
 * topDivider's clickability follow the item. It then clones the root's constraints, rewires the
 * link between the two texts according to the subtitle alignment, and applies the set back before
 * the relayout.
 */
package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.ConstraintImageBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.adapter.items.DetailAdapterItem

fun BindDetailItem(
    holder: AdapterDelegateViewBindingViewHolder<DetailAdapterItem<Any>, ConstraintImageBinding>
): (List<Any>) -> Unit = {
    val binding = holder.binding
    val context = holder.context

    binding.topDivider.isClickable = holder.item.isClickable

    // ======= Субтайтл =======
    val title = holder.item.title
    binding.subtitleText.run {
        text = title.text
        // ====== Иконка в конце строки ======
        val iconRes = title.iconRes
        // Only the relative end slot gets a drawable; passing null clears an icon left by the
        // previously bound item in a recycled row.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (iconRes != null) ContextCompat.getDrawable(context, iconRes) else null,
            null
        )

        // getDimension returns pixels as a float and toInt truncates, so 12.75 becomes 12; a null
        // resource gives zero padding.
        compoundDrawablePadding = title.paddingRes
            ?.let { context.resources.getDimension(it).toInt() }
            ?: 0

        alpha = title.alpha
    }

    // ======= ImageView =======
    binding.imageView.setImageDrawable(holder.item.endIcon?.let { ContextCompat.getDrawable(context, it.icon) })

    // ======= TitleText =======
    val subtitleText = holder.item.subtitle
    binding.titleText.text = subtitleText?.text

    // ======= Divider =======
    binding.bottomDivider.isVisible = holder.item.isDividerVisible

    // ===== Изменяем констрейнты =====

    val changeSet = ConstraintSet().apply {
        clone(binding.rootView)

        when (holder.item.subtitle?.alignment) {
            // These ids are the ones GuidelineItemInflater binds as subtitleText, the Guideline
            // and titleText, so in this case the guideline separates the two texts.
            DetailAdapterItem.SubtitleAlignment.GUIDELINE -> {
                connect(
                    2131363000,
                    ConstraintSet.END,
                    2131362159,
                    ConstraintSet.START
                )
                connect(
                    2131362898,
                    ConstraintSet.START,
                    2131362159,
                    ConstraintSet.END
                )
            }

            // In this case subtitleText ends where titleText starts, with no guideline between
            // them.
            DetailAdapterItem.SubtitleAlignment.CONSTRAINED -> {
                connect(
                    2131363000,
                    ConstraintSet.END,
                    2131362898,
                    ConstraintSet.START
                )
                connect(
                    2131362898,
                    ConstraintSet.START,
                    ConstraintSet.UNSET,
                    ConstraintSet.END
                )
            }

            // A null subtitle or alignment leaves the cloned constraints unchanged, so a recycled
            // row keeps the alignment its previous item applied.
            null -> Unit
        }
    }

    // ===== Применяем констрейнты =====
    changeSet.applyTo(binding.rootView)

    // ===== Сбрасываем ConstraintSet и полностью обновляем layout для правильной перерисовки =====
    binding.rootView.setConstraintSet(null)

    binding.rootView.requestLayout()
}
