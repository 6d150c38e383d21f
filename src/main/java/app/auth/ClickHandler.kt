/*
 * Turns a view click into one of five actions, chosen by the classId passed in with the target:
 * going back, clearing an input, picking an address item, a card CVC click, or closing card
 * payment.
 */
package app.auth

import android.view.View
import com.privatix.taxiritm.ui.auth.AuthActivity
import app.ui.binding2.InputBinding
import address2.AddressViewHolder
import address2.OrderStep
import ru.tinkoff.acquiring.sdk.redesign.common.carddatainput.CvcComponent
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardActivity

public class ClickHandler(private val classId: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // The target is cast to the type this classId expects, so a mismatched pair throws
        // ClassCastException on click.
        when (classId) {
            0 -> {
                (target as AuthActivity).onBackPressed()
            }
            1 -> {
                val binding = target as InputBinding
                val editText = binding.inputLayout.editText
                // Setting the text to null empties the field; a layout without an edit text is
                // left unchanged.
                editText?.text = null
                return
            }
            2 -> {
                val holder = target as AddressViewHolder
                val onItemClick = holder.onItemClick
                // Both callbacks are optional; when both are set, onItemClick with STOP runs
                // before onToggleClick(true).
                if (onItemClick != null) {
                    onItemClick.invoke(OrderStep.STOP)
                }
                val onToggleClick = holder.onToggleClick
                if (onToggleClick != null) {
                    onToggleClick.invoke(true)
                }
            }
            3 -> {
                CvcComponent.onCvcClick(target as CvcComponent, view)
            }
            else -> {
                PaymentByCardActivity.onCloseClick(target as PaymentByCardActivity, view)
            }
        }
    }
}
