package address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.location.PlacesDataSource
import app.data.location.UserRepository
import app.order2.OrderRepositoryImpl
import app.order.binding.AddressItem
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent

/**
 * The address picker's lists. The recent tab shows the airports, loaded through the places
 * repository, and the favourites tab the saved addresses, loaded through the user repository;
 * the screen hands both over before it loads anything.
 */
class AddressViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The view-model factory's arguments: the user and places repositories are set at once; the
     * order repository is not read by these lists.
     */
    constructor(
        userRepository: UserRepository,
        repository: PlacesDataSource,
        orderRepository: OrderRepositoryImpl,
        application: Application
    ) : this(application) {
        this.userRepository = userRepository
        this.repository = repository
    }

    lateinit var repository: PlacesDataSource

    lateinit var userRepository: UserRepository

    val _airportAddresses = MutableLiveData<List<AddressItem>>()

    val recentLive: LiveData<List<AddressItem>>
        get() = _airportAddresses

    suspend fun loadAirport() = getAirportAddresses()

    val favoritesLive = MutableLiveData<List<AddressItem>>()

    /** A failed request leaves the list as it was. */
    suspend fun loadFavorites() {
        val favorites = runCatching { userRepository.getFavoritesSus() }.getOrElse { return }
        favoritesLive.value = FavoriteItem.getAddressList(favorites)
            .map { AddressItem(ChooseAddressContent.AddressKind.FAVORITE, it) }
    }

    val nearbyLive = MutableLiveData<List<AddressItem>>()

    /**
     * The nearby tab: the railway station entrances of the places repository, the counterpart of
     * the airports of the recent tab. A failed request leaves the list as it was.
     */
    suspend fun loadNearby() {
        val entrances = runCatching { repository.getRailwayEntrancesSuspend(getApplication<Application>()) }
            .getOrElse { return }
        nearbyLive.value = entrances.map { AddressItem(ChooseAddressContent.AddressKind.RAILWAY, it) }
    }
}

/** The name the airport loader uses for this view model. */
typealias AddressesViewModel = AddressViewModel
