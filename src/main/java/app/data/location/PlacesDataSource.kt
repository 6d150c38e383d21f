package app.data.location

import android.app.Application
import android.content.Context
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.google.android.gms.maps.model.LatLng
import E8.k_2
import R8.m_2
import address2.LocationType
import java.io.Serializable

interface PlacesDataSource {

    suspend fun initialize(application: Application)

    fun fetchRouteTo(startPoint: SuggestAddress): m_2

    /**
     * address may be null, so implementations must accept a call with no coordinates.
     */
    fun findRoutePoint(context: Context, address: LatLng?): k_2<RoutePointDTO?>

    fun login(login: String, password: String): m_2

    fun getLocationInfo(address: LatLng): LocationType

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun restoreState(context: Application): Serializable
}
