/*
 * Fills the finish panel's view model from an order by writing its values one after another. It
 * stores the order as currentOrder first, then builds pickup and destination address data and
 * triggers bonus loading. After that it formats the delivery clock time and trip duration as text,
 * passes the order to the payment and driver updates, and may switch bonus use on.
 */
package app.finish.coroutines

import address2.AddressDescription
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.status.objects.Cost
import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal suspend fun bindOrder(viewModel: PanelFinishViewModel, order: Order) {
    viewModel.currentOrder = order
    val addressesTo = ArrayList<AddressDescription>()
    var addressFrom: AddressDescription? = null
    var comment: String? = null

    // Pickup porch becomes the comment; without a pickup address both stay null.
    order.getAddressFrom()?.let {
        addressFrom = AddressDescription(it.city ?: "", it.description)
        comment = it.porch
    }

    // Stops go in before the final destination, so the list reads in route order; a missing city
    // becomes an empty string.
    order.getStops()?.takeIf { it.isNotEmpty() }?.forEach {
        addressesTo.add(AddressDescription(it.city ?: "", it.description))
    }

    order.getAddressTo()?.let {
        addressesTo.add(AddressDescription(it.city ?: "", it.description))
    }

    viewModel.orderState.value = PanelFinishViewModel.AddressData(addressFrom, addressesTo, comment)

    viewModel.loadBonuses()


    viewModel.bonusCount.value = Cost.getClearCost(order.getCost())
    val date = Date()
    // Seconds are scaled to milliseconds and read in the device time zone, zero-padded, e.g. 9:05
    // gives "09:05".
    date.time = (order.getDriverDeliveryTime() * 1000L)
    val calendar = Calendar.getInstance(TimeZone.getDefault())
    calendar.time = date
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    viewModel.fromText.value =
        "${if (hour < 10) "0" else ""}$hour" + ":" +
                "${if (minute < 10) "0" else ""}$minute"

    // Actual trip time in seconds, shown as [h:]mm:ss
    val hours = (order.getActualTime() / 60) / 60
    // Example: 3725 s gives hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5.
    val minutes = (order.getActualTime() / 60) - (hours * 60)
    val seconds = order.getActualTime() - (hours * 3600 + minutes * 60)

    // Hours appear only when non-zero: 3725 s gives "1:02:05", 125 s gives "02:05".
    viewModel.toText.value = if (hours == 0L) {
        "${if (minutes < 10) {
            "0$minutes"
        } else minutes.toString()}:${
            if (seconds < 10) {
                "0$seconds"
            } else seconds.toString()
        }"
    } else {
        "$hours" + ":" +
                "${
                    if (minutes < 10) {
                        "0$minutes"
                    } else minutes.toString()
                }:${
                    if (seconds < 10) {
                        "0$seconds"
                    } else seconds.toString()
                }"
    }


    viewModel.updatePayWith(order)
    viewModel.totalText.value = order.getOptionsStr()
    viewModel.fareText.value = order.passengerName
    viewModel.driverPhoto.value = order.getComment()
    viewModel.updateDriver(order)

    // This only ever sets true, so otherwise the previous value of useBonuses stays.
    if ((order.isCorporate() && !order.passengerName.isNullOrEmpty()) ||
        (order.getStatus() == Order.State.PAYED)
    ) {
        viewModel.useBonuses.value = true
    }


}
