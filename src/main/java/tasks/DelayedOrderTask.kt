package tasks

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment

/**
 * Posted by OrderStateFragment.onCancelClick (kind 2) once the screen shows the empty order: the
 * fragment starts listening for location again, which reopens the order panel for that order.
 */
class DelayedOrderTask(
    private val kind: Int,
    private val fragment: OrderStateFragment
) : Runnable {
    override fun run() {
        fragment.startLocationUpdates()
    }
}
