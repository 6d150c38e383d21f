/*
 * Fetches railway entrances with the application context. The cast throws ClassCastException
 * unless wrappedFavorites holds a PlacesDataSource.
 */
package app.order.options

import android.app.Application
import app.data.location.PlacesDataSource
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.railWays() = (wrappedFavorites.value as PlacesDataSource).getRailwayEntrancesSuspend(getApplication<Application>())
