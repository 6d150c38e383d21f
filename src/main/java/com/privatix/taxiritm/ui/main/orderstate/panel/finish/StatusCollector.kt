/*
 * Feeds every value of the view model's driverPhoneFlow into a StatusEmitter for this fragment.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun PanelFinishFragment.collectStatus() {
    viewModel.driverPhoneFlow.collect(StatusEmitter(this@collectStatus))
}
