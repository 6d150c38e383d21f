/*
 * Sends each bonus text from the view model to a BonusTextCollector for display.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectBonuses(fragment: PanelFinishFragment) {
    fragment.viewModel.bonusesFlow.collect(BonusTextCollector(fragment))
}
