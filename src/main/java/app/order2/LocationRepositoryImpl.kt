package app.order2

import W9.w
import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.data.location.PlacesDataSource
import address2.LocationType
import app.network.TaxiApi
import app.util2.ItemRegistry
import app.util2.LocalizedRoutePoint
import app.util2.LocalizedRoutePointAlt
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.network.models.reversegeo.ReverseGeocodeResponse
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/**
 * Airport and railway lists are cached in memory after the first load. getLocationInfo only checks
 * these cached lists.
 */
class LocationRepositoryImpl(private val apiService: TaxiApi) : PlacesDataSource {
    private val airports = mutableListOf<LocalizedRoutePoint>()
    private val railways = mutableListOf<LocalizedRoutePointAlt>()

    override suspend fun getRailwayEntrancesSuspend(application: Application): List<RoutePointDTO> {
        // A non-empty cache skips the network. An empty response leaves the cache empty, so the
        // next call fetches again.
        return if (railways.isNotEmpty()) {
            railways.map { it.toRoutePointDto(application) }
        } else {
            railways.clear()
            val response = apiService.getRailways()
            // A null body adds nothing, so the result is an empty list.
            response.b?.forEach { railways.add(LocalizedRoutePointAlt(it)) }
            railways.map { it.toRoutePointDto(application) }.w()
        }
    }

    override fun login(query: String, s: String?): R8.m_2<Any> =
        R8.m_2(
            R8.l_2(
                R8.h_2(E8.k_2.c(if (!s.isNullOrEmpty()) "$s, $query" else query)) {
                    apiService.getAddressSuggest(it)
                },
                ResponseMapper.SUGGEST_MAPPER
            ).f(a9.a_2.b),
            G8.a_2.a()
        )

    override fun getLocationInfo(lng: LatLng): LocationType {
        // Airports are checked before railways, so a point inside both counts as AIRPORT. Points
        // outside every cached bound, or checked before the lists load, give PORCH.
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
            response.b?.forEach { airports.add(LocalizedRoutePoint(it)) }
            val points = airports.map { it.toRoutePointDto(application) }
            points.w()
            return points
        }
    }

    override fun fetchRouteTo(address: SuggestAddress): R8.m_2<SuggestAddress> =
        R8.m_2(
            R8.l_2(
                R8.h_2(E8.k_2.c(address.address)) {
                    apiService.getPlaceInfo(it)
                }
            ) { res ->
                address.location = res.location()
                address
            }.f(a9.a_2.b),
            G8.a_2.a()
        )

    override fun findRoutePoint(context: Context, lng: LatLng): E8.k_2<RoutePointDTO> {
        // The registry is created empty here so the !! below cannot fail.
        if (ItemRegistry.items == null) ItemRegistry.items = ArrayList()
        // A registry match answers locally with no geocode request.
        val point = ItemRegistry.items!!.find { it.bounds.contains(lng) }?.toRoutePointDto(context)
        return if (point != null) {
            E8.k_2.c(point)
        } else {
            R8.m_2(
                R8.l_2(
                    R8.h_2(E8.k_2.c(String.format(Locale.US, "%.4f,%.4f", lng.latitude, lng.longitude))) { geo ->
                        apiService.reverseGeocode(geo)
                    }
                ) {
                    // A failed response, an empty street or an exception all yield a point with an
                    // empty name at the given coordinates.
                    if (it.a.c()) {
                        val response = (it.b as ReverseGeocodeResponse?)?.reverseGeocodeDTO
                        try {
                            if (!TextUtils.isEmpty(response?.street)) {
                                // The city is set only when a street is present.
                                RoutePointDTO(response?.street, lng).apply { city = response?.city }
                            } else {
                                RoutePointDTO("", lng)
                            }
                        } catch (e: Exception) {
                            Xa.a_2.c(e)
                            RoutePointDTO("", lng)
                        }
                    } else {
                        RoutePointDTO("", lng)
                    }
                }.f(a9.a_2.b),
                G8.a_2.a()
            )
        }
    }
}
