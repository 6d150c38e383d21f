/*
 * Sends each order event to a collector that opens the payment dialog.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectEvents(fragment: PanelFinishFragment) {
    fragment.viewModel.eventsFlow.collect(EventsCollector(fragment))
}
