package app.tariffs.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.EmptyListBinding

/**
 * A tariff section with expandable groups (TariffListAdapter type 1).
 */
class ExpandableGroupViewHolder(@JvmField val binding: EmptyListBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Listens to the group rows; TariffListAdapter requires one. */
    interface GroupListener
}
