/*
 * Suspends until the history use case returns the order history, then passes it back unchanged.
 */
package app.order.options

import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.historyItems() = getHistoryUseCase.getHistory()
