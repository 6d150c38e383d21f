package app.tariffs.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ListBinding

/**
 * The list of extra params under the sections (TariffListAdapter type 2).
 */
class ListViewHolder(@JvmField val binding: ListBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Listens to the param rows; TariffListAdapter requires one. */
    interface ParamListener
}
