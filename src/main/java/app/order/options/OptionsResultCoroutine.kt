/*
 * Loads the order options with the application context and always asks for them to be shown.
 * Corporate options are requested only for the CORPORATE count type.
 */
package app.order.options

import android.app.Application
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.optionsResult() = getOrderOptionsUseCase.getOrderOptions(
    getApplication<Application>(),
    isCorporate = (orderState.countType == CountType.CORPORATE),
    needToShow = true
)
