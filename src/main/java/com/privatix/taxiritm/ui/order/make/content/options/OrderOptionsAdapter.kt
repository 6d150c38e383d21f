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
import androidx.core.content.ContextCompat
import app.ui.adapters.radio
import app.ui.binding.ComfortLevelBinding
import com.privatix.taxiritm.R
import com.renvorix.taxiritm.uikit.views.order.comfort_button.ComfortRadioButton
import items.AddressItem
import items.CountTypeSwitchItem
import items.OptionItem
import items.ProgressItem
import items.SpaceItem
import items.TariffsItem

/**
 * The rows of the order options sheet (OrderOptionsViewModel.sections). A click on a row hands
 * its section to [onSectionClick]; the icon that ends an address row runs [onAddAddressClick];
 * the tariffs row shows every tariff as a comfort level button, and a tap on one hands its id to
 * [onTariffClick].
 */
class OrderOptionsAdapter(
    private val onSectionClick: (OrderOptionSection) -> Unit,
    private val onAddAddressClick: () -> Unit,
    private val onTariffClick: (Int) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(RowDiff()) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.option_title)
        val value: TextView = view.findViewById(R.id.option_value)
        val icon: ImageView = view.findViewById(R.id.option_icon)
    }

    class RowDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    class TariffsHolder(val binding: ComfortLevelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = if (getItem(position) is TariffsItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) TariffsHolder(radio()(LayoutInflater.from(parent.context), parent))
        else RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_option, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        if (holder is TariffsHolder) return bindTariffs(holder.binding, row as TariffsItem)
        holder as RowHolder
        holder.itemView.setOnClickListener(null)
        holder.itemView.isEnabled = true
        holder.title.setOnClickListener(null)
        holder.title.isClickable = false
        holder.title.isSelected = false
        holder.value.setOnClickListener(null)
        holder.value.isClickable = false
        holder.value.isSelected = false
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
            is ProgressItem, is SpaceItem -> holder.title.text = ""
            else -> holder.title.text = ""
        }
    }

    /** One button a tariff, with its car, name and cost (or price); the chosen one checked. */
    private fun bindTariffs(binding: ComfortLevelBinding, row: TariffsItem) {
        val group = binding.comfortLevelGroup
        group.removeAllViews()
        for (tariff in row.tariffs) {
            val button = ComfortRadioButton(group.context)
            group.addView(button)
            button.setTitle(tariff.name)
            button.setCarImage(ContextCompat.getDrawable(group.context, tariff.carImage))
            button.binding?.apply {
                regularLabel.text = tariff.cost ?: tariff.price ?: ""
                increasedLabel.text = regularLabel.text
                extraLabel.text = tariff.oldCost ?: ""
            }
            button.increasedDemand = tariff.isHighDemand
            if (tariff.id == row.selectedId) button.select()
            button.setOnClickListener { onTariffClick(tariff.id) }
        }
    }
}
