package app.lambdas

import app.order2.OrderRepositoryImpl
import com.privatix.taxiritm.data.domain.models.order.Order
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

/**
 * An order step on the order repository, by kind. Kind 1: the order was cancelled, so it leaves the
 * repository's list of active orders.
 */
class RepositoryOrderFunction(
    val repository: OrderRepositoryImpl,
    val kind: Int,
    val order: Order
) : (Order) -> SingleSource<Order> {
    override fun invoke(result: Order): SingleSource<Order> {
        val state = repository.ordersState
        // on the main thread, where the order screens take each change of the list
        return Single.just(result).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { state.setOrders(state.orders.filter { it.id != order.id }) }
    }
}
