/*
 * Sends the view model's current selected options through its events channel.
 */
package app.options.result

import com.privatix.taxiritm.ui.order.make.content.options.extra.ExtraOptionsViewModel

internal suspend fun applyClicked(viewModel: ExtraOptionsViewModel) {
    viewModel.eventsChannel.emit(viewModel.selectedOptions)
}
