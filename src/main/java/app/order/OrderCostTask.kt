/*
 * Gets cost estimates for all tariffs from the order parameters, caching up to five recent
 * results. It builds a request body through OrderBodyFactory, returns a cached estimate when an
 * equal body was seen before, and otherwise asks OrderRepository and stores the answer.
 */
package app.order

import app.order.usecase.OrderBodyFactory
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.data.dto.PhoneContact
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import com.privatix.taxiritm.network.models.order.objects.TariffCosts
import androidx.collection.LruCache
import app.data.location.OrderRepository
import address2.LocationType
import java.util.Date

class OrderCostTask(
    private val orderRepository: OrderRepository,
    private val orderBodyFactory: OrderBodyFactory
) {
    // Keeps the last few estimates, keyed by the request body
    private val costCache = LruCache<OrderBody, TariffCosts>(5)

    suspend fun calculateCosts(
        city: ArrayList<Int>,
        cityLat: Int,
        lat: CountType,
        lng: RoutePointDTO?,
        addr: String?,
        type: LocationType,
        segment: List<RoutePointDTO>,
        booking: Boolean,
        priceId: PaymentMethodWrapper,
        extra: Map<String, Boolean>,
        bookingDate: Date?,
        bookingStop: Date?,
        organization: String?,
        routeDto: PhoneContact?,
        payMethod: String?,
        email: String?,
        selectChildSeatId: Int?
    ): TariffCosts? {
        // The porch is set on the point before the body is built, so a null addr becomes an empty
        // porch string.
        lng?.porch = addr ?: ""
        val body = orderBodyFactory.createOrderBody(
            true,
            city,
            cityLat,
            lat,
            lng,
            type,
            addr,
            segment,
            priceId,
            booking,
            extra,
            bookingDate,
            bookingStop,
            organization,
            routeDto,
            payMethod,
            null,
            email,
            selectChildSeatId
        )
        // A hit needs a body equal under OrderBody's own equality; each entry counts as one of the
        // five slots, and the least recently used entry is dropped first.
        val cached = costCache.get(body)
        if (cached != null) {
            return cached
        }
        // Only a miss reaches the repository; the result is then stored under the same body for
        // later calls.
        val costs = orderRepository.getAllTariffsCostEstimate(body)
        costCache.put(body, costs)
        return costs
    }
}
