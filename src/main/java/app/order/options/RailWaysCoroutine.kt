package app.order.options

import android.app.Application
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

/**
 * Initializes the places data source with the application context, not an activity.
 */
suspend fun OrderOptionsViewModel.railWays() = placesDataSource.value.initialize(getApplication<Application>())
