package menuadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemContactUsBinding
import menuitem.ActionItem

/**
 * Menu rows. Setting primaryItemList does not notify; the caller does.
 */
class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.ItemHolder>() {

    var primaryItemList: List<ActionItem> = emptyList()

    override fun getItemCount() = primaryItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(ItemContactUsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = primaryItemList[position]
        with(holder.binding) {
            title.setText(item.title)
            icon.setImageResource(item.icon)
            arrow.visibility = if (item.renderExpand) View.VISIBLE else View.GONE
            root.setOnClickListener { item.action() }
        }
    }

    class ItemHolder(val binding: ItemContactUsBinding) : RecyclerView.ViewHolder(binding.root)
}
