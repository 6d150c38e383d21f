package com.privatix.taxiritm.ui.order.make.content.options

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.R
import items.AddressItem
import items.CountTypeSwitchItem
import items.OptionItem
import items.ProgressItem
import items.SpaceItem
import items.TariffsItem

/**
 * The rows of the order options sheet (OrderOptionsViewModel.sections). A click on a row hands
 * its section to [onSectionClick]; the icon that ends an address row runs [onAddAddressClick].
 */
class OrderOptionsAdapter(
    private val onSectionClick: (OrderOptionSection) -> Unit,
    private val onAddAddressClick: () -> Unit
) : ListAdapter<ListItem, OrderOptionsAdapter.RowHolder>(RowDiff()) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.option_title)
        val value: TextView = view.findViewById(R.id.option_value)
        val icon: ImageView = view.findViewById(R.id.option_icon)
    }

    class RowDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_option, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = getItem(position)
        holder.itemView.setOnClickListener(null)
        holder.title.alpha = 1.0f
        holder.icon.visibility = View.GONE
        holder.icon.setOnClickListener(null)
        holder.icon.isClickable = false
        holder.value.text = ""
        when (row) {
            is OptionItem -> {
                holder.title.text = row.title.text
                holder.title.alpha = row.title.alpha
                holder.value.text = row.value?.text ?: ""
                holder.icon.visibility = View.VISIBLE
                holder.icon.setImageResource(row.endIcon.icon)
                holder.itemView.isEnabled = row.isEnabled
                if (row.isEnabled) holder.itemView.setOnClickListener { onSectionClick(row.section) }
            }
            is AddressItem -> {
                holder.title.text = row.label
                holder.title.alpha = row.alpha
                when (val trailing = row.trailing) {
                    is AddressItem.Trailing.Text -> holder.value.text = trailing.text
                    is AddressItem.Trailing.Icon -> {
                        holder.icon.visibility = View.VISIBLE
                        holder.icon.setImageResource(R.drawable.ic_add_address)
                        holder.icon.setOnClickListener { onAddAddressClick() }
                    }
                }
                holder.itemView.setOnClickListener { onSectionClick(row.section) }
            }
            is CountTypeSwitchItem -> {
                // The title shows the first option, the value the second; each opens its own type.
                holder.title.text = row.first.title
                holder.title.isSelected = row.first.isSelected
                holder.title.setOnClickListener { onSectionClick(row.first.section) }
                val second = row.second
                holder.value.text = second?.title ?: ""
                holder.value.isSelected = second?.isSelected == true
                holder.value.setOnClickListener(if (second != null) View.OnClickListener { onSectionClick(second.section) } else null)
            }
            is TariffsItem -> {
                val selected = row.tariffs.firstOrNull { it.id == row.selectedId } ?: row.tariffs.firstOrNull()
                holder.title.text = selected?.name ?: ""
                holder.value.text = selected?.cost ?: selected?.price ?: ""
            }
            is ProgressItem, is SpaceItem -> holder.title.text = ""
            else -> holder.title.text = ""
        }
    }
}
