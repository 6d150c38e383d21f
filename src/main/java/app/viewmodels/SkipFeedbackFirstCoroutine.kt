/*
 * Emits a single event on the view model's dismiss flow.
 */
package app.viewmodels

class SkipFeedbackFirstCoroutine(
    val viewModel: OrderFeedbackViewModel
) {

    suspend fun invoke() {
        viewModel.dismissEvents.emit(Unit)
    }

}
