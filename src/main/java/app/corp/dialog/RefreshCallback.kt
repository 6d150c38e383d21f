package app.corp.dialog

import app.coroutines.DimenUtils
import app.ui.CoreUtils
import app.viewmodels.PreventRatingDialogCoroutine

class `RefreshCallback`(val view: OrderFeedbackDialog) : PassengerPickerSheet.DismissListener {

    /**
     * On dismissal, starts PreventRatingDialogCoroutine in the scope that DimenUtils.scopeOf gives
     * for the view model.
     */
    override fun onDismiss() {
        val viewModel = view.viewModel

        CoreUtils.asyncCoroutine(
            DimenUtils.scopeOf(viewModel),
            null,
            null,
            PreventRatingDialogCoroutine(viewModel, null),
            3
        )
    }
}
