package app.order2

import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.dto.ServerResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import retrofit2.Response

/**
 * The server's answer to an order request (cancel): the order it was about when the server took
 * it, else an error with the server's message.
 */
class OrderResponseMapper(val order: Order) : (Response<ServerResponse<Any?>>) -> SingleSource<Order> {
    override fun invoke(response: Response<ServerResponse<Any?>>): SingleSource<Order> {
        val body = response.body()
        return if (response.isSuccessful && body != null && body.isSuccess) {
            Single.just(order)
        } else {
            Single.error(IllegalStateException(body?.message ?: response.message()))
        }
    }
}
