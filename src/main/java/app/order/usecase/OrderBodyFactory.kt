/*
 * Builds the request body sent to create an order from the screen's route, options and timing.
 * Route points are copied into new DTOs whose address carries the city prefix, options become 1/0
 * flags, and times are formatted for the server. Then either a corporate or an individual body is
 * built depending on the count type. A reverse time, when given, is added to the finished body.
 */
package app.order.usecase

import android.text.TextUtils
import app.account.AccountProvider
import address2.LocationType
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.data.dto.PhoneContact
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import com.privatix.taxiritm.network.models.order.objects.OrderBodyCorporate
import com.privatix.taxiritm.network.models.order.objects.OrderBodyIndividual
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class OrderBodyFactory(
    private val accountState: AccountProvider
) {

    /**
     * The pattern writes local wall-clock time with seconds fixed to 00 and a literal Z suffix,
     * not converting the time zone; the US locale keeps the digits ASCII.
     */
    private val serverDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00'Z'", Locale.US)

    fun createOrderBody(
        forRealUser : Boolean,
        order_data_for_tariff_calculation : ArrayList<Int>,
        tariff_id : Int,
        orderLevel: CountType,
        startPoint: RoutePointDTO?,
        startPointType : LocationType?,
        startPointEntrance : String?,
        lastPoints: List<RoutePointDTO>,
        paymentMethod : PaymentMethodWrapper,
        isCash: Boolean,
        options: Map<String, Boolean>,
        orderTime: Date?,
        reverseTime: Date?,
        comment: String?, contact: PhoneContact?, number : String?,
        price: Int?,
        time: String?, duration: Int?
    ) : OrderBody {
        val points = ArrayList<RoutePointDTO>()
        // Addresses in Moscow are sent without the city prefix.
        if (startPoint != null) {
            val address: String
            // For example city Tver and description Lenina 5 give "Tver, Lenina 5"; an empty or
            // null city leaves just the description.
            if (!TextUtils.isEmpty(startPoint.city)) {
                address =
                    if (startPoint.city.contains("Москва")) startPoint.description else
                        startPoint.city + ", " + startPoint.description
            } else address = startPoint.description
            // The entrance is written back into the caller's start point object as well as into
            // the copy added to points; a null entrance becomes an empty string.
            startPoint.porch = if (startPointEntrance != null) startPointEntrance else ""
            points.add(
                RoutePointDTO(
                    address,
                    startPoint.geoPoint,
                    startPoint.porch
                )
            )
        }
        // Destinations follow the start point in their given order and keep their own porch
        // values.
        for (point in lastPoints) {
            val address: String
            if (!TextUtils.isEmpty(point.city)) {
                address = if (point.city.contains("Москва")) point.description else
                    point.city + ", " + point.description
            } else address = point.description
            points.add(RoutePointDTO(address, point.geoPoint, point.porch))
        }
        val options_ = LinkedHashMap<String, Int>()
        // The options screens key the options by their Int id (the map only claims String keys):
        // each id goes into the body as its text.
        for ((key, value) in (options as Map<Any, Boolean>).mapKeys { it.key.toString() }) {
            options_[key] = (if (value) 1 else 0)
        }

        // With no order time the current moment is sent and isASAP becomes 1; a set order time
        // gives isASAP 0.
        val finalOrderTime: String = serverDateFormat.format(orderTime ?: Date())
        val finalReverseOrderTime: String? = if(reverseTime != null) serverDateFormat.format(reverseTime) else null

        val isASAP: Int = if (orderTime == null) 1 else 0

        // Contact details are sent only when a contact was picked, as name and phone entries.
        val optionsMap: Map<String, String?>? =
            if (contact != null) mapOf("name" to contact.name, "phone" to contact.number) else null

        // The entrance string goes to exactly one field: the entrance when the start point type is
        // PORCH, otherwise the pickup comment, including when the type is null.
        val entrance = if(startPointType == LocationType.PORCH) startPointEntrance else null
        val pointComment : String? = if(startPointType != LocationType.PORCH) startPointEntrance else null

        val order : OrderBody
        if (orderLevel === CountType.CORPORATE) {
            // Corporate bodies take the corporate id from the current account and carry no price,
            // payment method or cash flag; the real-user flag is 1 or null, and the time string is
            // kept only when no order time is set.
            order = OrderBodyCorporate(
                tariff_id, order_data_for_tariff_calculation, finalOrderTime,
                points, comment, options_, number, accountState.account.corporateData.id,
                    isASAP,
                optionsMap, entrance, pointComment, if(forRealUser) 1 else null,
                time?.takeIf{ orderTime == null },
                null
                )
        } else {
            // Price is sent only for a fixed order not made for a real user, and the real-user
            // flag is 0 or null. When not for a real user, the time string is used if no order
            // time is set, otherwise the duration as text, e.g. a set order time and duration 30
            // give "30"; for a real user the field is null.
            order = OrderBodyIndividual(
                tariff_id, order_data_for_tariff_calculation, finalOrderTime,
                points, comment, options_, paymentMethod, isCash, price?.takeIf { orderLevel == CountType.FIXED && !forRealUser },
                number, isASAP, optionsMap, entrance, pointComment, if(forRealUser) 0 else null,
                if (!forRealUser) time?.takeIf { orderTime == null } ?: duration?.toString() else null
            )
        }

        // Adding the reverse time after construction applies it to both body types.
        if(finalReverseOrderTime != null) {
            order.addReverseOrderTime(finalReverseOrderTime)
        }

        return order
    }
}
