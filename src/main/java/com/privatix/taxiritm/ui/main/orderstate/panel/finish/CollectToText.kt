/*
 * Sends each destination text from the view model to the destination label.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectToText(fragment: PanelFinishFragment) {
    fragment.viewModel.toTextFlow.collect(ToTextCollector(fragment))
}
