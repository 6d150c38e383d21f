package app.domain

import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.network.models.RoutePointDTO
import java.util.Date

/** Whether an order may be placed: its addresses, and a corporate account's limits. */
interface CanMakeOrderUseCase {

    suspend fun canMakeOrder(
        orderType: CountType,
        firstPoint: RoutePointDTO?, lastPoints: List<RoutePointDTO>,
        account: Account, orderTime: Date?, number: String?
    ): Result

    sealed class Result {
        object Ok : Result()
        data class Error(val error: String, val humanError: String) : Result()
        data class Warning(val message: String) : Result()
    }
}
