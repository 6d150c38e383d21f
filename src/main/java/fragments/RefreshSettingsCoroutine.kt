/*
 * Reloads history through the fragment's view model and suspends until that load finishes.
 */
package fragments

import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment

suspend fun refreshSettings(fragment: OrderHistoryFragment) {
    fragment.viewModel.fetchHistory().join()
}
