/*
 * Calls the view model's updateDriver with null instead of an order.
 */
package app.finish.coroutines

import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel

internal suspend fun resumeUpdateDriver(viewModel: PanelFinishViewModel) {
    viewModel.updateDriver(null)
}
