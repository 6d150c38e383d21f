/*
 * Renders each emitted count into countText through a formatted string resource.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import com.privatix.taxiritm.R
import kotlinx.coroutines.flow.FlowCollector

internal class CountEmitter(private val fragment: PanelFinishFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The count is turned into a string before formatting, so 3 is passed as the argument "3".
        fragment.binding.countText.text = fragment.getString(R.string.orderstate_2_exchange_days_count, value.toString())
    }
}
