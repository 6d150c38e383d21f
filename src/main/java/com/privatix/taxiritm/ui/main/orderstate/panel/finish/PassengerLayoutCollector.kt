/*
 * Feeds every value of the view model's fareTextFlow into a PassengerLayoutEmitter for this
 * fragment.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun PanelFinishFragment.collectPassengerLayout() {
    viewModel.fareTextFlow.collect(PassengerLayoutEmitter(this@collectPassengerLayout))
}
