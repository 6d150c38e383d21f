/*
 * Sends each address snapshot from the view model to an AddressesCollector for rendering.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectAddresses(fragment: PanelFinishFragment) {
    fragment.viewModel.orderStateFlow.collect(AddressesCollector(fragment))
}
