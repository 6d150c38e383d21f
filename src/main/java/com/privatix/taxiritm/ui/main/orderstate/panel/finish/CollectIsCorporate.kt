/*
 * Sends each corporate flag to a collector that hides the cost and payment details.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectIsCorporate(fragment: PanelFinishFragment) {
    fragment.viewModel.isCorporateFlow.collect(IsCorporateCollector(fragment))
}
