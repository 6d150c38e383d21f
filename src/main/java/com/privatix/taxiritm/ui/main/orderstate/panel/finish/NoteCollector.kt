/*
 * Feeds every value of the view model's driverInfoFlow into a NoteEmitter for this fragment.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun PanelFinishFragment.collectNote() {
    viewModel.driverInfoFlow.collect(NoteEmitter(this@collectNote))
}
