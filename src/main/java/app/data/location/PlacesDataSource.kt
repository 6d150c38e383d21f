/*
 * Contract for location lookups and login. Railway and airport entrances come from suspend
 * functions, routing, route-point lookup and login return RxJava Singles, and location info comes
 * back as a plain value.
 */
package app.data.location

import android.app.Application
import android.content.Context
import app.order.binding.AddressItem
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import address2.LocationType

interface PlacesDataSource {

    suspend fun getRailwayEntrancesSuspend(application: Application): List<RoutePointDTO>

    fun fetchRouteTo(startPoint: SuggestAddress): Single<SuggestAddress>

    fun findRoutePoint(context: Context, address: LatLng?): Single<RoutePointDTO>

    /**
     * The password may be null; a successful login yields a list of address items.
     */
    fun login(login: String, password: String?): Single<List<AddressItem>>

    /**
     * Unlike the Single-returning methods, this one gives its result directly, so the caller picks
     * the thread.
     */
    fun getLocationInfo(address: LatLng): LocationType

    suspend fun getAirportEntrancesSuspend(application: Application): List<RoutePointDTO>
}
