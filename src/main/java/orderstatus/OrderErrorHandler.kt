package orderstatus

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed order-screen request (profile load, order confirmation): the host activity shows the
 * error.
 */
class OrderErrorHandler(private val fragment: OrderStateFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragment.mainActivity.showError(error)
    }
}
