/*
 * Shows PhoneContact rows from an AsyncListDiffer and lets the user pick one with a radio button.
 * Each list update reaches the adapter through the differ's ListUpdateCallback, which notifies the
 * affected rows and then calls `refreshSelection` to find `selectedContact` again and store its
 * index in `selectedPosition`. Binding fills in the name, a formatted phone number, the checked
 * state and a divider on every row except the last. A click moves `selectedPosition` and rebinds
 * both rows, and whichever row is bound as selected reports its contact to `pickerCallback`.
 * `onCreateViewHolder` builds the row binding by hand and throws if a required child view is
 * missing.
 */
package ui.contacts

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.ui.binding2.ContactItemBinding
import app.ui.binding2.SimpleBaseBinding
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.data.dto.PhoneContact
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

class ContactsAdapter(private val pickerCallback: ContactPickerCallback): RecyclerView.Adapter<ContactViewHolder>() {
    val items=ArrayList<PhoneContact>()
    val differ: AsyncListDiffer<PhoneContact> = run {
        // Forwards list updates to the adapter and re-locates the selected contact afterwards
        val listUpdateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
                // When rows are added at the end of a non-empty list, the old last row is rebound
                // so its divider shows again; with 3 rows and 2 inserted at 3, 3+2 equals the new
                // count 5, so row 2 is rebound.
                if (position > 0 && position + count == itemCount) {
                    notifyItemChanged(position - 1)
                }
                refreshSelection()
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
                refreshSelection()
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
                refreshSelection()
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(position, count, payload)
                refreshSelection()
            }
        }
        // The builder diffs on the pool it shares between all adapters, two threads.
        AsyncListDiffer(listUpdateCallback, AsyncDifferConfig.Builder(DIFF_CALLBACK).build())
    }
    /**
     * Kept across list updates and matched by equals, so the selection follows the contact when
     * its index changes.
     */
    var selectedContact: PhoneContact? = null
    private val adapterRef = AdapterHolder(this)
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1
    /**
     * The count and every row come from differ.currentList, so rows change only through the differ.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(viewHolder: ContactViewHolder, position: Int) {
        val item = differ.currentList[position]
        // The listener is set again on each bind and holds this bind's item; clicking row 5 while
        // row 2 is selected rebinds rows 2 and 5, and the rebind of row 5 reports it to
        // pickerCallback.
        viewHolder.itemView.setOnClickListener(ClickListenerWrapper {
            val prev = selectedPosition
            selectedPosition = viewHolder.absoluteAdapterPosition

            notifyItemChanged(prev)
            notifyItemChanged(selectedPosition)

            selectedContact = item
        })
        viewHolder.itemView.tag = item
        val selected = viewHolder.absoluteAdapterPosition == selectedPosition
        // Only the last row hides its divider.
        val showDivider = viewHolder.absoluteAdapterPosition != itemCount - 1
        viewHolder.binding.apply {
            userName.text = item.name
            val number = item.number
            if (!TextUtils.isEmpty(number)) {
                val phoneUtil = PhoneNumberUtil.getInstance()
                var phoneNumber: Phonenumber.PhoneNumber? = null
                try {
                    // The leading "+" makes the digits parse as international, with a country
                    // code; a parse error leaves phoneNumber null, and the raw number is shown
                    // instead.
                    phoneNumber = phoneUtil.parse("+$number", Locale.getDefault().country)
                } catch (e: NumberParseException) {
                }
                if (phoneNumber != null) {
                    // Formats the number as "(XXX) XXX-XX-XX" with the international prefix
                    val pattern = Phonemetadata.NumberFormat()
                    // Ten national digits split 3-3-2-2; for country code 7, "9161234567" comes
                    // out as "+7 (916) 123-45-67".
                    pattern.setPattern("(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
                    pattern.setFormat("($1) $2-$3-$4")
                    val patterns = ArrayList<Phonemetadata.NumberFormat>()
                    patterns.add(pattern)
                    val numberFormat = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    // The custom format applies only to known country codes; other numbers keep
                    // their national digits. Digits the pattern does not match stay unformatted.
                    val formatted = phoneUtil.formatByPattern(phoneNumber, numberFormat, patterns)
                    userPhone.text = formatted
                } else {
                    userPhone.text = number
                }
            } else {
                userPhone.text = ""
            }
            radioButton.isChecked = selected
            divider.root.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
        // This runs on every bind of the selected row, including rebinds after scrolling, so the
        // callback can get the same contact more than once.
        if (selectedPosition != -1 && viewHolder.absoluteAdapterPosition == selectedPosition) {
            pickerCallback.onContactSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // missingId always holds the ID being checked, so the exception names the first absent
        // view, in the order divider, guideline, radio button, name, phone; the guideline is only
        // checked for presence and is not put into the binding.
        val view = LayoutInflater.from(parent.context).inflate(2131558611, parent, false)
        var missingId = 2131362287
        val dividerView = ViewBindings.findChildViewById<View>(view, 2131362287) as View?
        if (dividerView != null) {
            // Throws NullPointerException if the divider view has no data binding.
            val divider = DataBindingUtil.bind<SimpleBaseBinding>(dividerView)!!
            missingId = 2131362422
            if ((ViewBindings.findChildViewById<View>(view, 2131362422) as Guideline?) != null) {
                missingId = 2131362807
                val radioButton = ViewBindings.findChildViewById<View>(view, 2131362807) as RadioButton?
                if (radioButton != null) {
                    missingId = 2131363098
                    val userName = ViewBindings.findChildViewById<View>(view, 2131363098) as TextView?
                    if (userName != null) {
                        missingId = 2131363099
                        val userPhone = ViewBindings.findChildViewById<View>(view, 2131363099) as TextView?
                        if (userPhone != null) {
                            // The root must be a ConstraintLayout, or the cast throws.
                            val binding = ContactItemBinding(view as ConstraintLayout, divider, radioButton, userName, userPhone)
                            return ContactViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A linear search by equals, where the first match wins; if the contact was at 4 and one row
     * is inserted at 0, it is found at 5, and rows 4 and 5 are rebound. If it is not found,
     * selectedPosition stays -1 and no row is notified.
     */
    private fun refreshSelection() {
        val prev = selectedPosition
        selectedPosition = -1
        for ((index, contact) in differ.currentList.withIndex()) {
            if (contact == selectedContact) {
                selectedPosition = index
                break
            }
        }
        if (selectedPosition > -1) {
            notifyItemChanged(prev)
            notifyItemChanged(selectedPosition)
        }
    }

    class AdapterHolder(val adapter: ContactsAdapter)

    interface ContactPickerCallback {
        fun onContactSelected(item: PhoneContact?)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PhoneContact> = object: DiffUtil.ItemCallback<PhoneContact>() {
            // Contents need full equality, while items match on number alone, so two contacts
            // with the same number count as the same item.
            public override fun areContentsTheSame(oldItem:PhoneContact, newItem:PhoneContact): Boolean = oldItem == newItem
            public override fun areItemsTheSame(oldItem:PhoneContact, newItem:PhoneContact): Boolean = oldItem.number == newItem.number
        }
    }
}
