/*
 * Loads airport entrances by casting the value of wrappedFavorites to PlacesDataSource and
 * querying it with the application context; a value of another type throws ClassCastException.
 */
package app.order.options

import android.app.Application
import app.data.location.PlacesDataSource
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.AirportsContinuation(): Any? {
    return (this.wrappedFavorites.value as PlacesDataSource).getAirportEntrancesSuspend(getApplication<Application>())
}
