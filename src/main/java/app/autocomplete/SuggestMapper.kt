/*
 * A single function object whose behaviour depends on method. 0 disposes the target Disposable. 1
 * posts the argument, or a new Throwable when it is null, to the target view model's error
 * LiveData. 2 fetches a route to the given address. Any other value copies geocoded coordinates
 * onto the target address and returns it.
 */
package app.autocomplete

import address.AddressAdapter
import io.reactivex.rxjava3.disposables.Disposable
import app.favorites.support.FavoriteViewModel
import com.privatix.taxiritm.network.models.autocomplete.objects.GeocodeResponse
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress

@Suppress("ObjectLiteralToLambda", "RedundantIf", "UNCHECKED_CAST")
class SuggestMapper(val method: Int, val target: Any) : (Any?) -> Any? {


    override fun invoke(arg: Any?): Any? = when (method) {
        0 -> {
            (target as Disposable).dispose()
            Unit
        }

        1 -> {
            val error = arg as Throwable?
            (target as FavoriteViewModel).errorLiveData.value = error ?: Throwable()
            Unit
        }

        2 -> {
            val location = arg as SuggestAddress
            val result = (target as AddressAdapter).locationRepository.fetchRouteTo(location)
            result
        }

        else -> {
            val response = arg as GeocodeResponse
            val suggestGeocode = response.suggestGeocode
            val address = target as SuggestAddress
            // Without a geocode, the address is returned unchanged.
            if (suggestGeocode != null) {
                address.lat = suggestGeocode.lat
                address.lon = suggestGeocode.lon
            }
            address
        }
    }
}
