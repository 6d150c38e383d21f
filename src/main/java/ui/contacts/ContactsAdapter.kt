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
import androidx.recyclerview.widget.c_2
import androidx.recyclerview.widget.e_2
import androidx.recyclerview.widget.n_2
import androidx.recyclerview.widget.x_2
import app.ui.binding2.ContactItemBinding
import app.ui.binding2.SimpleBaseBinding
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.data.dto.PhoneContact
import com.google.i18n.phonenumbers.NumberParseException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ContactsAdapter(private val pickerCallback: ContactPickerCallback): RecyclerView.Adapter<ContactViewHolder>() {
    private val items=ArrayList<PhoneContact>()
    private val differ: e_2<PhoneContact> = run {
        // Forwards list updates to the adapter and re-locates the selected contact afterwards
        val listUpdateCallback = object : x_2 {
            override fun a(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
                // Any list update can shift the selected contact, so its position is recomputed
                // after each update.
                refreshSelection()
            }

            override fun b(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
                refreshSelection()
            }

            override fun c(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
                refreshSelection()
            }

            override fun d(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(position, count, payload)
                refreshSelection()
            }
        }
        // The shared pool is created under the lock, so concurrent adapters never create more than
        // one two-thread pool.
        synchronized(c_2.a_2.a) {
            if (c_2.a_2.b == null) {
                c_2.a_2.b = Executors.newFixedThreadPool(2)
            }
        }
        val diffExecutor: ExecutorService = c_2.a_2.b
        e_2(listUpdateCallback, c_2(diffExecutor, DIFF_CALLBACK))
    }
    var selectedContact: PhoneContact? = null
    private val adapterRef = AdapterHolder(this)
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1
    /**
     * The count and every row come from differ.f, so rows change only through the differ.
     */
    override fun getItemCount() = differ.f.size

    override fun onBindViewHolder(viewHolder: ContactViewHolder, position: Int) {
        val item = differ.f[position]
        viewHolder.itemView.setOnClickListener(ClickListenerWrapper {
            // The position is read at click time, so it stays correct after earlier rows shift.
            // The old and new rows are both redrawn, leaving one radio button checked.
            val prev = selectedPosition
            selectedPosition = viewHolder.absoluteAdapterPosition

            notifyItemChanged(prev)
            notifyItemChanged(selectedPosition)

            selectedContact = item
        })
        viewHolder.itemView.tag = item
        val selected = viewHolder.absoluteAdapterPosition == selectedPosition
        // The last row has no divider.
        val showDivider = viewHolder.absoluteAdapterPosition != itemCount - 1
        viewHolder.binding.apply {
            userName.text = item.name
            val number = item.number
            if (!TextUtils.isEmpty(number)) {
                val phoneUtil = com.google.i18n.phonenumbers.a_2.d()
                var phoneNumber: com.google.i18n.phonenumbers.c_2? = null
                try {
                    // The "+" makes the parser read the stored digits as an international number.
                    // On a parse error phoneNumber stays null and the raw number is shown.
                    phoneNumber = phoneUtil.m("+$number", Locale.getDefault().country)
                } catch (e: NumberParseException) {
                }
                if (phoneNumber != null) {
                    // Formats the number as "(XXX) XXX-XX-XX" with the international prefix
                    val pattern = com.google.i18n.phonenumbers.b_2()
                    pattern.a = true
                    // This splits ten digits 3-3-2-2, so "9001234567" becomes "(900) 123-45-67".
                    pattern.b = "(\\d{3})(\\d{3})(\\d{2})(\\d{2})"
                    pattern.c = true
                    pattern.d = "($1) $2-$3-$4"
                    val patterns = ArrayList<com.google.i18n.phonenumbers.b_2>()
                    patterns.add(pattern)
                    val numberFormat = com.google.i18n.phonenumbers.a_2.a_3.INTERNATIONAL
                    val countryCode = phoneNumber.a
                    var formatted = com.google.i18n.phonenumbers.a_2.f(phoneNumber)
                    // The custom format applies only to country codes found in this map; other
                    // numbers keep formatted unchanged.
                    if (phoneUtil.b.containsKey(countryCode)) {
                        val metadata = phoneUtil.e(countryCode, phoneUtil.h(countryCode))
                        val builder = StringBuilder(20)
                        val chosenPattern = phoneUtil.a(formatted, patterns)
                        // If the custom pattern does not match the digits, they are appended
                        // unformatted.
                        if (chosenPattern == null) {
                            builder.append(formatted)
                        } else {
                            // A field-by-field copy means rewriting the prefix rule below never
                            // changes the pattern held in patterns.
                            val patternCopy: com.google.i18n.phonenumbers.b_2 = com.google.i18n.phonenumbers.b_2.a_2()
                            if (chosenPattern.a) {
                                val regex = chosenPattern.b
                                patternCopy.a = true
                                patternCopy.b = regex
                            }
                            if (chosenPattern.c) {
                                val replacement = chosenPattern.d
                                patternCopy.c = true
                                patternCopy.d = replacement
                            }
                            for (index in 0 until chosenPattern.e.size) {
                                val leadingDigits = chosenPattern.e[index] as String
                                patternCopy.e.add(leadingDigits)
                            }
                            if (chosenPattern.f) {
                                val prefixRule = chosenPattern.g
                                patternCopy.f = true
                                patternCopy.g = prefixRule
                            }
                            if (chosenPattern.j) {
                                val carrierRule = chosenPattern.k
                                patternCopy.j = true
                                patternCopy.k = carrierRule
                            }
                            if (chosenPattern.h) {
                                val optionalPrefix = chosenPattern.i
                                patternCopy.h = true
                                patternCopy.i = optionalPrefix
                            }
                            val prefixRule = chosenPattern.g
                            if (prefixRule.length > 0) {
                                val nationalPrefix = metadata.e2
                                if (nationalPrefix.length > 0) {
                                    // $NP becomes the region's national prefix and $FG becomes $1.
                                    // With no national prefix, the rule is cleared.
                                    val rule = prefixRule.replace("\$NP", nationalPrefix).replace("\$FG", "\$1")
                                    patternCopy.f = true
                                    patternCopy.g = rule
                                } else {
                                    patternCopy.f = false
                                    patternCopy.g = ""
                                }
                            }
                            builder.append(phoneUtil.c(formatted, patternCopy, numberFormat))
                        }
                        if (phoneNumber.c && phoneNumber.d.length > 0) {
                            // numberFormat is always INTERNATIONAL here, so this RFC3966 branch is
                            // never taken.
                            if (numberFormat == com.google.i18n.phonenumbers.a_2.a_3.RFC3966) {
                                builder.append(";ext=")
                                builder.append(phoneNumber.d)
                            } else if (metadata.f2) {
                                builder.append(metadata.g2)
                                builder.append(phoneNumber.d)
                            } else {
                                builder.append(" ext. ")
                                builder.append(phoneNumber.d)
                            }
                        }
                        com.google.i18n.phonenumbers.a_2.n(countryCode, numberFormat, builder)
                        formatted = builder.toString()
                    }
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
        // This fires on every bind of the selected row, including redraws from notifyItemChanged,
        // not only on clicks.
        if (selectedPosition != -1 && viewHolder.absoluteAdapterPosition == selectedPosition) {
            pickerCallback.onContactSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558611, parent, false)
        // missingId is advanced before each lookup, so the exception names the first view not
        // found.
        var missingId = 2131362287
        val dividerView = ViewBindings.findChildViewById<View>(view, 2131362287) as View?
        if (dividerView != null) {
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
                            val binding = ContactItemBinding(view as ConstraintLayout, divider, radioButton, userName, userPhone)
                            return ContactViewHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Contacts are matched by equals. If the contact is gone, selectedPosition stays -1,
     * selectedContact is kept and no row is redrawn.
     */
    private fun refreshSelection() {
        val prev = selectedPosition
        selectedPosition = -1
        for ((index, contact) in differ.f.withIndex()) {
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
        val DIFF_CALLBACK: n_2.e_2<PhoneContact> = object: n_2.e_2<PhoneContact>() {
            // a needs full equality, while b matches on number alone, so two contacts with the
            // same number count as equal there.
            public override fun a(oldItem:PhoneContact, newItem:PhoneContact): Boolean = oldItem == newItem
            public override fun b(oldItem:PhoneContact, newItem:PhoneContact): Boolean = oldItem.number == newItem.number
        }
    }
}
