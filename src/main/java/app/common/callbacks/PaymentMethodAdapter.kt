/*
 * Shows payment methods as rows, each with a name, a logo, a radio button and a delete button.
 * setItems replaces the rows and takes the selection from the items' flags. A row click goes
 * through SelectionClickHandler, which calls onSelect and, when the choice changes, moves the
 * isSelected flag and redraws. The delete button is active only on the selected row that is not
 * Google Pay; it reaches the listener's onDelete through ItemClickHandler.
 */
package app.common.callbacks

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MapState
import app.ui.payment.PaymentMethodWrapper
import clicks.ClickListenerWrapper as OnViewClickListener
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import logging.Logger2
import app.ui.AppUtils

class PaymentMethodAdapter(
    val listener: PaymentMethodListener,
    var selected: PaymentMethodWrapper?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries may be null. A null entry binds with no name, no radio check and the non-cash
     * layout.
     */
    val items = ArrayList<PaymentMethodWrapper?>()

    fun setItems(newItems: List<PaymentMethodWrapper>) {
        items.clear()
        items.addAll(newItems)
        // If several items are flagged, the last one wins. If none is flagged, selected keeps its
        // earlier value.
        for (it in newItems) {
            if (it.isSelected) {
                selected = it
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_method_item, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.money
        // Each step sets missingId before its lookup, so the first view that is null is the one
        // reported. For example, a layout with no logo view fails naming the logo resource.
        val money = AppUtils.findChildViewById(R.id.money, itemView) as TextView?
        if (money != null) {
            missingId = R.id.history
            val history = AppUtils.findChildViewById(R.id.history, itemView)
            if (history != null) {
                missingId = R.id.logo
                val logo = AppUtils.findChildViewById(R.id.logo, itemView) as ImageView?
                if (logo != null) {
                    missingId = R.id.radio
                    val radio = AppUtils.findChildViewById(R.id.radio, itemView) as RadioButton?
                    if (radio != null) {
                        missingId = R.id.delete
                        val delete = AppUtils.findChildViewById(R.id.delete, itemView) as AppCompatImageButton?
                        if (delete != null) {
                            missingId = R.id.name
                            val name = AppUtils.findChildViewById(R.id.name, itemView) as TextView?
                            if (name != null) {
                                // All six views were found. The root is cast to LinearLayout, so
                                // the layout's root must be one.
                                return PaymentMethodViewHolder(
                                    MapState(itemView as LinearLayout, money, history, logo, radio, delete, name),
                                    listener
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        // A missing view fails here, when the row is created, rather than later during binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        holder as PaymentMethodViewHolder

        val method = items[position]
        Logger2.log("card number " + method?.creditCardNumber)

        val binding = holder.binding
        binding.root.tag = method
        val paymentMethod = method?.method
        val context = holder.itemView.context
        var logoId: Int? = null
        var nameString: String? = null
        if (method != null) {
            when (method.method) {
                PaymentMethod.CASH -> {
                    nameString = context.getString(R.string.payment_method_cash)
                    logoId = R.drawable.ic_cash
                }

                PaymentMethod.CARD -> {
                    // The first digit picks the logo: '2' gives ic_mir, '3' gives ic_amex and '4'
                    // gives ic_visa. A '5' followed by 1–5 gives ic_mastercard, and any other '5'
                    // or '6' gives ic_maestro. Anything else gives ic_logo_card. For example,
                    // "5018…" falls past the mastercard case to ic_maestro, and the raw number is
                    // shown as the name.
                    val cardStart = method.creditCardNumber?.get(0)
                    nameString = method.creditCardNumber
                    when {
                        cardStart == '2' -> logoId = R.drawable.ic_mir
                        cardStart == '3' -> logoId = R.drawable.ic_amex
                        cardStart == '4' -> logoId = R.drawable.ic_visa
                        // This check must come before the plain '5' case, which would otherwise
                        // also catch numbers starting 51–55.
                        cardStart == '5' &&
                                method.creditCardNumber!![1] in arrayOf('1', '2', '3', '4', '5')
                        -> logoId = R.drawable.ic_mastercard
                        cardStart == '5' || cardStart == '6' -> logoId = R.drawable.ic_maestro
                        else -> logoId = R.drawable.ic_logo_card
                    }
                }
                PaymentMethod.GOOGLE_PAY -> {
                    nameString = context.getString(R.string.google_pay)
                    logoId = R.drawable.ic_google_pay
                }
                PaymentMethod.CORPORATE -> {
                    nameString = context.getString(R.string.payment_method_corp)
                    logoId = R.drawable.ic_corp
                }
            }
        }
        val name = binding.name
        name.text = nameString

        val money = binding.money
        val logo = binding.logo
        val delete = binding.delete
        val history = binding.history
        // A cash row shows the money view in place of the logo, history and delete views. Every
        // other method, including a null entry, shows the reverse.
        if (paymentMethod == PaymentMethod.CASH) {
            logo.visibility = View.GONE
            history.visibility = View.GONE
            delete.visibility = View.GONE
            money.visibility = View.VISIBLE
        } else {
            logo.visibility = View.VISIBLE
            history.visibility = View.VISIBLE
            delete.visibility = View.VISIBLE
            money.visibility = View.GONE
        }

        // Without a logo id, as for a null entry, the image view keeps its current drawable.
        if (logoId != null) {
            val drawable = ResourcesCompat.getDrawable(
                context.resources, logoId, context.theme
            )
            logo.setImageDrawable(drawable)
        }

        binding.radio.isChecked = method?.isSelected ?: false

        // An unselected row gets the inactive delete icon and a non-clickable button.
        if (method?.isSelected != true) {
            delete.setImageResource(R.drawable.ic_delete_card_nope)
            name.setTypeface(null, Typeface.NORMAL)
            delete.isClickable = false
        } else {
            name.setTypeface(null, Typeface.BOLD)
            // A selected Google Pay row gets neither the active icon nor a delete listener.
            if (method.method != PaymentMethod.GOOGLE_PAY) {
                delete.setImageResource(R.drawable.ic_delete_card)
                delete.setOnClickListener(OnViewClickListener(ItemClickHandler(holder, 0, method)))
            }
        }

        // The click handler receives the wrapper and this adapter. Its kind 0 path requires
        // selected to be non-null.
        holder.itemView.setOnClickListener(OnViewClickListener(SelectionClickHandler(method, 0, this)))

    }

}
