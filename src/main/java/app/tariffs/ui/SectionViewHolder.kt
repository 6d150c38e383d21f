package app.tariffs.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SectionHeaderBinding

/**
 * A tariff section whose params are shown inline (TariffListAdapter type 0).
 */
class SectionViewHolder(@JvmField val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Listens to the section rows; TariffListAdapter requires one. */
    interface HeaderListener
}
