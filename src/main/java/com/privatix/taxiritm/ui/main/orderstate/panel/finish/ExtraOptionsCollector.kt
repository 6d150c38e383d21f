/*
 * Feeds every value of the view model's totalTextFlow into an ExtraOptionsEmitter for this
 * fragment.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun PanelFinishFragment.collectExtraOptions() {
    viewModel.totalTextFlow.collect(ExtraOptionsEmitter(this@collectExtraOptions))
}
