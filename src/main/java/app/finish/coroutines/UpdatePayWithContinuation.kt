/*
 * Calls the view model's updatePayWith with null instead of an order.
 */
package app.finish.coroutines

import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel

internal suspend fun resumeUpdatePayWith(viewModel: PanelFinishViewModel) {
    viewModel.updatePayWith(null)
}
