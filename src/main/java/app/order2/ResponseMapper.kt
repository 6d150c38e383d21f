/*
 * Converts Retrofit responses into UI data through two shared instances chosen by an integer mode.
 * Suggestion mapping builds AddressItem rows for the address chooser. Favorites mapping pulls the
 * item list out of a ServerResponse wrapper. LocationRepositoryImpl.login runs SUGGEST_MAPPER on
 * autocomplete results.
 */
package app.order2

import app.order.binding.AddressItem
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestResponse
import com.privatix.taxiritm.network.models.favorites.objects.FavoritesList
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressType
import com.google.android.gms.maps.model.LatLng
import retrofit2.Response
import timber.log.Timber

// type 0 maps address suggestions to list items, any other type extracts favorite items
class ResponseMapper(private val type: Int) : (Any) -> Any {

    companion object {
        val SUGGEST_MAPPER = ResponseMapper(0)
        val FAVORITES_MAPPER = ResponseMapper(1)
    }

    /**
     * The param must be a retrofit2.Response. Any other type makes the cast throw.
     */
    override operator fun invoke(param: Any): Any = when (type) {
        0 -> {
            val response = param as Response<*>
            val items = mutableListOf<AddressItem>()
            // An unsuccessful response, or a null or empty suggestion list, gives an empty list
            // rather than an error.
            if (response.isSuccessful) {
                val suggestList = (response.body() as SuggestResponse?)?.suggestList
                if (!suggestList.isNullOrEmpty()) {
                    for (item in suggestList) {
                        // Each suggestion becomes a GEOCODE row with the marker icon, whose text,
                        // title and location come from the suggestion's address, title and
                        // lat/lon.
                        val address = AddressItem(ChooseAddressType.GEOCODE, R.drawable.ic_marker, null, null, null, item).apply {
                            text = item.address
                            title = item.title
                            location = LatLng(item.lat, item.lon)
                        }
                        items.add(address)
                        Timber.d("Address suggestion = %s", item)
                    }
                }
            }
            items.toList()
        }

        else -> {
            // A null body, or data of another type, throws instead of returning an empty result.
            val mapResponse = param as Response<*>
            ((mapResponse.body()!! as ServerResponse<*>).data as FavoritesList).favoriteItems
        }
    }
}
