/*
 * Shows a nullable string in the extra-options views and hides that layout when the string has no
 * visible text.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ExtraOptionsEmitter(private val fragment: PanelFinishFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null or blank value gives GONE, while a value such as "x" gives VISIBLE; the text is
        // assigned either way.
        fragment.binding.extraOptionsLayout.visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
        fragment.binding.extraOptionsText.text = value
    }
}
