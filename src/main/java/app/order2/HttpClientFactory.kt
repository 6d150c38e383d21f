package app.order2

import app.network.TaxiApi
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse
import data.LocationProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The server's interface together with the app's settings, for the requests that the screens
 * start themselves (the during-trip feedback) and the settings that the server's config sets.
 */
class HttpClientFactory(val api: TaxiApi, val storage: LocationProvider) : app.data.location.DriverSource {

    /** The free drivers within [radius] metres of [center]; an empty list when there is no centre. */
    fun findNearbyDrivers(center: LatLng?, radius: Int): Single<DriversListResponse> {
        if (center == null) {
            return Single.just(DriversListResponse.EMPTY)
        }
        return api.getDrivers(center.latitude, center.longitude, radius)
            .map { response -> response.body()!!.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
