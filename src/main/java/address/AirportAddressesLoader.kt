/*
 * Loads airport entrances from the repository and publishes them to _airportAddresses, each
 * wrapped as an AIRPORT AddressItem.
 */
package address

import android.app.Application
import app.order.binding.AddressItem
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent
import logging.Logger2

suspend fun AddressesViewModel.getAirportAddresses() {
    val addresses = kotlin.runCatching {
        repository.getAirportEntrancesSuspend(getApplication<Application>())
    }.getOrElse {
        // If the load fails, the published value stays unchanged.
        return
    }

    kotlin.runCatching {
        Logger2.debug("view mode  airportEntrances$addresses")
        _airportAddresses.value = addresses.map { AddressItem(ChooseAddressContent.AddressKind.AIRPORT, it) }
    }

}
