/*
 * Turns each order on the events flow into a new payment dialog shown on the parent fragment
 * manager.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog
import kotlinx.coroutines.flow.FlowCollector

// Opens the payment method picker for the emitted order.
internal class EventsCollector(private val fragment: PanelFinishFragment) : FlowCollector<Order> {

    override suspend fun emit(value: Order) {
        ChangePaymentMethodDialog().apply {
            // The dialog's arguments come from newInstance, which here returns the argument bundle
            // rather than a dialog.
            arguments = ChangePaymentMethodDialog.newInstance(value)
        }.show(fragment.parentFragmentManager, null)
    }
}
