package app.order.options

import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

/**
 * Only triggers the corporate data update, and the caller gets no result back.
 */
suspend fun OrderOptionsViewModel.updateCorporateDataResult() {
    updateCorporateDataUseCase.update()
}
