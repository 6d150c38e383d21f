/*
 * Handles a tap on an order's cancel control: the order becomes current in the dialog's order
 * state, cancellation is requested, and the dialog closes.
 */
package app.order.selection

import android.view.View
import com.privatix.taxiritm.data.domain.models.order.Order
import logging.Logger2
import app.ui.multipleorder.RatingDialog
import app.adapter.OrderAdapter as ChooseAddressContent

class OrderCancelClickListener(@JvmField val presenter: ChooseAddressContent, @JvmField val order: Order) : (View) -> Unit {

    override fun invoke(view: View) {
        val dialog = presenter.cancelListener
        // The tap is ignored when the adapter has no cancel listener set.
        if (dialog != null) {
            // The listener's owner must be a RatingDialog, or the cast throws.
            val fragment = dialog.owner as RatingDialog
            Logger2.log("Order cancel clicked %s", order.id)
            order.setOrderStateChanged(false)
            fragment.ordersState.setCurrentOrder(order)
            fragment.actions.cancelOrder()
            fragment.dismissAllowingStateLoss()
        }
    }
}
