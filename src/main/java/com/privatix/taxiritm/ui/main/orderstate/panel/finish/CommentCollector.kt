/*
 * Feeds every value of the view model's driverPhotoFlow into a CommentEmitter for this fragment.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun PanelFinishFragment.collectComment() {
    viewModel.driverPhotoFlow.collect(CommentEmitter(this@collectComment))
}
