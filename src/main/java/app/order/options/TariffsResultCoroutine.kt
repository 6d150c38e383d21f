/*
 * Fetches the tariff and its id from wrappedRoute for the current account and the order's count
 * type.
 */
package app.order.options

import android.app.Application
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.tariffsResult() = wrappedRoute.fetchTariffAndId(
    application = getApplication<Application>(),
    account = accountState.account,
    type = orderState.countType
)
