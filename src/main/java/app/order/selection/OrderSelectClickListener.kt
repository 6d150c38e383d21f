/*
 * Handles a tap on an order row. A reserved order shows its info through the reserved listener,
 * and any other order becomes current before the dialog closes, without any cancellation.
 */
package app.order.selection

import android.view.View
import com.privatix.taxiritm.data.domain.models.order.Order
import logging.Logger2
import app.ui.multipleorder.RatingDialog
import app.adapter.OrderAdapter as ChooseAddressContent

class OrderSelectClickListener(@JvmField val presenter: ChooseAddressContent, @JvmField val order: Order) : (View) -> Unit {

    override fun invoke(view: View) {
        val presenter1 = presenter
        if (order.status === Order.State.RESERVED) {
            val view1 = presenter1.reservedListener
            // Reserved-order taps are ignored when no reserved listener is set.
            if (view1 != null) {
                view1.showOrderInfo(order)
            }
        } else {
            val dialog = presenter1.selectListener
            // Other taps are ignored when no select listener is set, and the owner must be a
            // RatingDialog, or the cast throws.
            if (dialog != null) {
                val fragment = dialog.owner as RatingDialog
                Logger2.log("Order selected %s", order.id)
                order.setOrderStateChanged(false)
                fragment.ordersState.setCurrentOrder(order)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
