package app.order.options

import app.data.location.UserRepository
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only triggers the corporate data update, and the caller gets no result back.
 */
suspend fun OrderOptionsViewModel.updateCorporateDataResult() {
    // The update is the account's corporate info request, which saves the account it gets; the
    // wait runs off the main thread.
    withContext(Dispatchers.IO) { (wrappedPoints.value as UserRepository).getPaymentMethods().blockingAwait() }
}
