/*
 * Writes each nullable string into noteText as is and, unlike the layout emitters, changes no
 * visibility.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import kotlinx.coroutines.flow.FlowCollector

internal class NoteEmitter(private val fragment: PanelFinishFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.noteText.text = value
    }
}
