/*
 * Sends each origin text from the view model to the origin label.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

internal suspend fun collectFromText(fragment: PanelFinishFragment) {
    fragment.viewModel.fromTextFlow.collect(FromTextCollector(fragment))
}
