/*
 * Synchronously stores the flag that ShowRatingDialogCoroutine reads to stop showing the rating
 * dialog.
 */
package app.viewmodels

class PreventRatingDialogCoroutine(
    val viewModel: OrderFeedbackViewModel
) {

    suspend fun invoke() {
        viewModel.locationProvider.sharedPreferences
            .edit()
            .putBoolean("PREVENT_RATING_SHOW", true)
            .commit()
    }

}
