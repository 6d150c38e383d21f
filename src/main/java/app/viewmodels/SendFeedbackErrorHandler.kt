package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SendFeedbackErrorHandler(
    val viewModel: OrderFeedbackViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Xa.a_2.c(throwable)
        // invoke is not suspending, so the emit runs in a new coroutine in viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.feedbackEvents.emit(Unit)
        }
    }

}
