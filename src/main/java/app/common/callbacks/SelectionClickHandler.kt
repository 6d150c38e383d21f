/*
 * Click callback whose kind picks the job. A kind of 0 handles a payment-method row click for an
 * adapter; any other value removes an order from the repository's orders state.
 */
package app.common.callbacks

import app.order2.OrderRepositoryImpl
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.data.domain.models.order.Order

class SelectionClickHandler(
    private val owner: Any?,
    private val kind: Int,
    private val argument: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val method = owner as PaymentMethodWrapper?
                if (method != null) {
                    val adapter = argument as PaymentMethodAdapter
                    // onSelect runs on every click, even for the already selected method. Only a
                    // change of method type or card id moves the flags. For example, with cash
                    // selected, tapping card 7 swaps isSelected and redraws, but tapping card 7
                    // again does not.
                    adapter.listener.onSelect(method)
                    val selected = adapter.selected!!
                    if (selected.method != method.method
                        || selected.creditCardId != method.creditCardId
                    ) {
                        selected.isSelected = false
                        method.isSelected = true
                        adapter.selected = method
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val state = (owner as OrderRepositoryImpl).ordersState
                val orders = state.updates
                val list: MutableList<Order> =
                    if (orders.value != null) orders.value as MutableList<Order> else ArrayList()
                list.remove(argument as Order)
                if (!list.isEmpty()) {
                    state.setCurrentOrder(list[0])
                } else {
                    state.setOrders(list)
                }
            }
        }
    }
}
