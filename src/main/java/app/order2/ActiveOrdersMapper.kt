/*
 * Converts a list of active-order DTOs into domain orders, skipping failed ones and logging how
 * many remain; the untyped parameter must be a List of OrderDTO.
 */
package app.order2

import timber.log.Timber
import android.text.TextUtils
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.activeorder.OrderDTO

class ActiveOrdersMapper : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val orderDTOList = param as List<OrderDTO>
        val orders = mutableListOf<Order>()
        for (dto in orderDTOList) {
            // TextUtils.equals accepts null, so a DTO with a null status is kept.
            if (!TextUtils.equals("fail", dto.status)) {
                val order: Order = Order.fromActiveDTO(dto)
                orders.add(order)
            }
        }
        Timber.d("getActiveOrders: return list size: %s", orders.size)
        return orders
    }
}
