/*
 * Handles an order cancellation according to the order's state at that moment. A searching order
 * logs a cancelled-before-found event and a found order logs a cancelled-found event, each
 * building a JSON object with the order id; any other state does nothing.
 */
package app.order2

import timber.log.Timber
import com.privatix.taxiritm.data.domain.models.order.Order
import org.json.JSONException
import org.json.JSONObject

class OrderCancelHandler(private val order: Order) : (Any) -> Unit {
    override operator fun invoke(param: Any) {
        if (order.status == Order.State.SEARCHING) {
            Timber.d("eventOrderCancelledBeforeFound")
            val orderId = order.id
            val json = JSONObject()
            try {
                json.put("order_id", orderId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (order.status == Order.State.FOUND) {
            Timber.d("eventOrderCancelledFound")
            val orderId = order.id
            val json = JSONObject()
            try {
                json.put("order_id", orderId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
