/*
 * Feeds every Int from the view model's counterFlow into a CountEmitter for this fragment.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun PanelFinishFragment.collectCount() {
    viewModel.counterFlow.collect(CountEmitter(this@collectCount))
}
