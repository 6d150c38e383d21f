package app.order.options

import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.data.dto.PhoneContact
import com.privatix.taxiritm.network.models.RoutePointDTO
import app.ui.payment.PaymentMethodWrapper
import address2.LocationType
import java.util.Date

/**
 * addressesTo holds the destination and any stops. It is never null but may be empty, while the
 * other addresses and dates may be null.
 */
data class OrderOptionsState(
    val comment: String?,
    val addressFrom: RoutePointDTO?,
    val addressesTo: List<RoutePointDTO>,
    val timeForth: Date?,
    val timeBack: Date?,
    val contact: PhoneContact?,
    val countType: CountType,
    val useBonuses: Boolean,
    val paymentType: PaymentMethodWrapper,
    val tariffId: Int?,
    val porchNumber: String?,
    val porch: LocationType
)
