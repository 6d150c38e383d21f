/*
 * Works as a non-suspending error callback: it logs the error, then launches a coroutine to emit
 * the feedback event, because invoke cannot suspend.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class SendFeedbackErrorHandler(
    val viewModel: OrderFeedbackViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        viewModel.viewModelScope.launch {
            viewModel.feedbackEvents.emit(Unit)
        }
    }

}
