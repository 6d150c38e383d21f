/*
 * Sends the currently bound order through the view model's events, and does nothing while
 * currentOrder is null.
 */
package app.finish.coroutines

import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel

internal suspend fun changePayment(viewModel: PanelFinishViewModel) {
    viewModel.currentOrder?.let {
        viewModel.events.emit(it)
    }
}
