/*
 * ViewModel that exposes the orders list through a StateFlow and holds an Rx observer. The wrapper
 * type never compares equal, so emitting the same list again still reaches collectors. The
 * observer is disposed when the ViewModel is cleared.
 */
package app.orders

import io.reactivex.rxjava3.internal.disposables.DisposableHelper as b_2
import io.reactivex.rxjava3.internal.observers.LambdaObserver as j_2
import androidx.lifecycle.ViewModel
import com.privatix.taxiritm.data.domain.models.order.Order
import kotlinx.coroutines.flow.MutableStateFlow
import orders.OrdersState
import kotlin.random.Random

/// OrdersViewModel основной класс и ответственеый за состояние списка заказов(orders)
class OrdersViewModel(val ordersState: OrdersState) : ViewModel() {

    val mutableState = MutableStateFlow<UnicOrderList?>(null)
    /**
     * state and mutableState are the same flow object, so holders of state can also write to it.
     */
    val state: MutableStateFlow<UnicOrderList?> = mutableState
    var ordersDisposable: j_2<*>? = null

    data class UnicOrderList(val list: List<Order>) {
        // Никогда не равен другому значению, поэтому каждое присваивание в StateFlow считается новым
        override fun equals(other: Any?): Boolean = false
        override fun hashCode(): Int = Random.nextInt()
    }

    override fun onCleared() {
        // Only a live observer is disposed, and the field is nulled in every case before the
        // superclass cleanup runs.
        if(ordersDisposable?.isDisposed == false) {
            ordersDisposable?.let { b_2.dispose(it) }
        }
        ordersDisposable = null
        super.onCleared()
    }
}
