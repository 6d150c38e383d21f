package orderstatus

import android.content.DialogInterface
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog

/**
 * The payment error dialog's action ("change the payment method"): opens the payment method
 * picker for the order.
 */
class PaymentErrorClickListener(
    private val fragment: OrderStateFragment,
    private val order: Order
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ChangePaymentMethodDialog().apply {
            arguments = ChangePaymentMethodDialog.newInstance(order)
        }.show(fragment.mainActivity.supportFragmentManager, null)
    }
}
