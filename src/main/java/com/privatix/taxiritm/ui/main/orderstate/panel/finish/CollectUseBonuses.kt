/*
 * Sends each bonus-use flag to a collector that locks payment and enables the confirm button.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectUseBonuses(fragment: PanelFinishFragment) {
    fragment.viewModel.useBonusesFlow.collect(UseBonusesCollector(fragment))
}
