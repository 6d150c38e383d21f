package app.order.options

import android.app.Application
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

/**
 * The tariff depends on both the current account and the order's count type.
 */
suspend fun OrderOptionsViewModel.tariffsResult() = fetchTariffUseCase.fetchTariffAndId(
    appContext = getApplication<Application>(),
    account = accountState.account,
    countType = orderState.countType
)
