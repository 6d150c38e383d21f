/*
 * Supplies locations for ordering: address autocomplete, geocoding of a chosen suggestion, reverse
 * geocoding of a map point, and airport and railway entrance points loaded from the API. The
 * airport and railway lists are cached in memory after their first non-empty load and reused
 * afterwards. getLocationInfo classifies a point only against what those loads have already
 * filled. The Single-based calls do network work on the io scheduler and deliver on the Android
 * main thread.
 */
package app.order2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.data.location.PlacesDataSource
import address2.LocationType
import app.network.TaxiApi
import app.util2.ItemRegistry
import app.util2.LocalizedRoutePoint
import app.util2.LocalizedRoutePointAlt
import app.order.binding.AddressItem
import com.privatix.taxiritm.network.models.autocomplete.objects.GeocodeResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.network.models.reversegeo.ReverseGeocodeResponse
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class LocationRepositoryImpl(private val apiService: TaxiApi) : PlacesDataSource {
    /**
     * Filled by getAirportEntrancesSuspend and read by getLocationInfo, so it stays empty until
     * that load has run.
     */
    private val airports = mutableListOf<LocalizedRoutePoint>()
    private val railways = mutableListOf<LocalizedRoutePointAlt>()

    override suspend fun getRailwayEntrancesSuspend(application: Application): List<RoutePointDTO> {
        // A non-empty cache skips the network; an empty or failed response leaves the cache empty,
        // so the next call asks again.
        return if (railways.isNotEmpty()) {
            railways.map { it.toRoutePointDto(application) }
        } else {
            railways.clear()
            val response = apiService.getRailways()
            // A null body adds nothing and yields an empty list.
            response.body()?.forEach { railways.add(LocalizedRoutePointAlt(it)) }
            railways.map { it.toRoutePointDto(application) }.toList()
        }
    }

    /**
     * Prefixes the optional s to the query. For example, s "Berlin" and query "Main St 5" send
     * "Berlin, Main St 5"; a null or empty s sends the query alone.
     */
    @Suppress("UNCHECKED_CAST")
    override fun login(query: String, s: String?): Single<List<AddressItem>> =
        Single.just(if (!s.isNullOrEmpty()) "$s, $query" else query)
            .flatMap { apiService.autocomplete(it) }
            .map { ResponseMapper.SUGGEST_MAPPER(it) as List<AddressItem> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getLocationInfo(lng: LatLng): LocationType {
        // Airports are checked before railways, so a point inside both bounds counts as AIRPORT;
        // any other point is PORCH.
        airports.forEach { if (it.bounds.contains(lng)) return LocationType.AIRPORT }
        railways.forEach { if (it.bounds.contains(lng)) return LocationType.RAILWAY }
        return LocationType.PORCH
    }

    override suspend fun getAirportEntrancesSuspend(application: Application): List<RoutePointDTO> {
        if (airports.isNotEmpty()) {
            return airports.map { it.toRoutePointDto(application) }
        } else {
            airports.clear()
            val response = apiService.getAirports()
            response.body()?.forEach { airports.add(LocalizedRoutePoint(it)) }
            val points = airports.map { it.toRoutePointDto(application) }
            return points
        }
    }

    /**
     * Geocodes the suggestion's address text and writes the coordinates into the same object it
     * then emits.
     */
    override fun fetchRouteTo(address: SuggestAddress): Single<SuggestAddress> =
        Single.just(address.address)
            .flatMap { apiService.geocode(it) }
            .map { res: GeocodeResponse ->
                address.lat = res.suggestGeocode.lat
                address.lon = res.suggestGeocode.lon
                address
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    @Suppress("UNCHECKED_CAST")
    override fun findRoutePoint(context: Context, lng: LatLng?): Single<RoutePointDTO> {
        // Lazily creates the shared registry list, so the cast and search below run on an empty
        // list instead of null.
        if (ItemRegistry.items == null) ItemRegistry.items = ArrayList<Any?>()
        val point = (ItemRegistry.items as List<LocalizedRoutePoint>).find { lng != null && it.bounds.contains(lng) }?.toRoutePointDto(context)
        return if (point != null) {
            Single.just(point)
        } else {
            // A null lng matches no bounds and then throws here. Locale.US keeps a dot as the
            // decimal mark, so 52.52001, 13.40501 becomes "52.5200,13.4050".
            Single.just(String.format(Locale.US, "%.4f,%.4f", lng!!.latitude, lng.longitude))
                .flatMap { geo -> apiService.reverseGeocode(geo) }
                .map {
                    if (it.isSuccessful) {
                        val response = (it.body() as ReverseGeocodeResponse?)?.reverseGeocodeDTO
                        try {
                            // A failed response, an empty street or an exception each yield a
                            // point with an empty name at lng.
                            if (!TextUtils.isEmpty(response?.street)) {
                                RoutePointDTO(response?.street, lng).apply { city = response?.city }
                            } else {
                                RoutePointDTO("", lng)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            RoutePointDTO("", lng)
                        }
                    } else {
                        RoutePointDTO("", lng)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
