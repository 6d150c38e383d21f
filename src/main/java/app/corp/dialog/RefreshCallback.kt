/*
 * When the passenger picker sheet is dismissed, launches PreventRatingDialogCoroutine for the
 * feedback dialog's view model, in the scope that DimenUtils.scopeOf returns for it.
 */
package app.corp.dialog

import app.coroutines.DimenUtils
import app.viewmodels.PreventRatingDialogCoroutine
import kotlinx.coroutines.launch

class `RefreshCallback`(val view: OrderFeedbackDialog) : PassengerPickerSheet.DismissListener {

    override fun onDismiss() {
        val viewModel = view.viewModel

        DimenUtils.scopeOf(viewModel).launch { PreventRatingDialogCoroutine(viewModel).invoke() }
    }
}
