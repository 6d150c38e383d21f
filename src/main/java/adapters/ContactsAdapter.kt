package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemContactUsBinding
import models.ContactItem

/**
 * The contact-us channels. Setting items does not notify; the caller does.
 */
class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.ContactHolder>() {

    var items: List<ContactItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactHolder(ItemContactUsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.setText(item.title)
            icon.setImageResource(item.icon)
            arrow.visibility = if (item.hasArrow) View.VISIBLE else View.GONE
            root.setOnClickListener { item.onClick() }
        }
    }

    class ContactHolder(val binding: ItemContactUsBinding) : RecyclerView.ViewHolder(binding.root)
}
