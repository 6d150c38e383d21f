/*
 * Emits a single event on the view model's feedback flow.
 */
package app.viewmodels

class SendFeedbackFourthCoroutine(
    val viewModel: OrderFeedbackViewModel
) {

    suspend fun invoke() {
        viewModel.feedbackEvents.emit(Unit)
    }

}
