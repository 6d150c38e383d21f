/*
 * Holds a contact row's ContactItemBinding, whose root is the item view, for ContactsAdapter to
 * fill.
 */
package ui.contacts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ContactItemBinding

class ContactViewHolder(val binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE=0
    }
}
