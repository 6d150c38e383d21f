package address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.location.PlacesDataSource
import app.order.binding.AddressItem

/**
 * The address picker's lists. The recent tab shows the airports, loaded through the places
 * repository, which the screen hands over before it loads anything.
 */
class AddressViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var repository: PlacesDataSource

    val _airportAddresses = MutableLiveData<List<AddressItem>>()

    val recentLive: LiveData<List<AddressItem>>
        get() = _airportAddresses

    suspend fun loadAirport() = getAirportAddresses()
}

/** The name the airport loader uses for this view model. */
typealias AddressesViewModel = AddressViewModel
