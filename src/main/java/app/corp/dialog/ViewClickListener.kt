/*
 * Dispatches a click to one of six actions picked by the construction index, casting the stored
 * object as that action needs. The actions clear an input field, dismiss a popup, press back in a
 * fragment's activity, choose the destination step in an address row, pay by card, or call a
 * stored function.
 */
package app.corp.dialog

import android.view.View
import androidx.fragment.app.Fragment
import address2.AddressViewHolder
import address2.OrderStep
import app.ui.binding2.InputBinding as SelectPassengerBinding
import com.renvorix.taxiritm.uikit.popup.PopupDialogFragment
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardActivity

class `ViewClickListener`(val index: Int, val `obj`: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        val `obj` = this.`obj`

        when (index) {
            0 -> {
                (`obj` as SelectPassengerBinding)
                val inputLayout = `obj`.inputLayout

                // setText(null) empties the field, and clearFocus then removes focus from the
                // cleared field.
                inputLayout.editText?.setText(null as String?)
                inputLayout.clearFocus()
            }
            1 -> {
                `obj` as PopupDialogFragment
                `obj`.dismiss()
            }
            2 -> {
                `obj` as Fragment
                val activity = `obj`.activity

                // A fragment that is not attached to an activity ignores the click.
                if (activity != null) {
                    activity!!.onBackPressed()
                }
            }
            3 -> {
                `obj` as AddressViewHolder
                // Both callbacks are optional and a null one is skipped; the toggle callback runs
                // after the item callback and receives false.
                val onItemClick = `obj`.onItemClick

                if (onItemClick != null) {
                    onItemClick.`invoke`(OrderStep.TO)
                }

                val onToggleClick = `obj`.onToggleClick

                if (onToggleClick != null) {
                    onToggleClick.invoke(false)
                }
            }
            4 -> {
                PaymentByCardActivity.onPayClick(`obj` as PaymentByCardActivity, view)
            }
            else -> {
                (`obj` as (View?) -> Unit)
                // The SDK field's click trampoline: the listener gets the clicked view.
                `obj`(view)
            }
        }
    }
}
