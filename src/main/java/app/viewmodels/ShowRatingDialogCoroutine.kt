/*
 * Emits the rating dialog event on every tenth call unless the prevent flag is set, then stores an
 * incremented attempt count.
 */
package app.viewmodels

class ShowRatingDialogCoroutine(
    val viewModel: OrderFeedbackViewModel
) {

    suspend fun invoke() {
        // показываем попап каждый десятый раз
        val prefs = viewModel.locationProvider.sharedPreferences
        val preventRatingShow = prefs.getBoolean("PREVENT_RATING_SHOW", false)
        val ratingAttemptsCount = prefs.getInt("RATING_ATTEMP_COUNT", 0)

        // With counts 0, 10 or 20 the event fires, but with 1 to 9 it does not; a set prevent flag
        // blocks every count.
        if (!preventRatingShow && ratingAttemptsCount % 10 == 0) {
            viewModel.ratingDialogEvents.emit(Unit)
        }

        // инкрементим счетчик для дальнейшей логики
        val nextAttemptsCount = viewModel.locationProvider.sharedPreferences.getInt("RATING_ATTEMP_COUNT", 0) + 1
        // The counter advances even when the dialog is prevented or not due.
        viewModel.locationProvider.sharedPreferences
            .edit()
            .putInt("RATING_ATTEMP_COUNT", nextAttemptsCount)
            .commit()
    }

}
