/*
 * Writes each nullable string into statusText as is, null included, and changes no visibility.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import kotlinx.coroutines.flow.FlowCollector

internal class StatusEmitter(private val fragment: PanelFinishFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.statusText.text = value
    }
}
