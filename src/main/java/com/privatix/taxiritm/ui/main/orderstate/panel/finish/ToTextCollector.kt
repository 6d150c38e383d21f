/*
 * Writes each destination text into the to label through the do_to format string, replacing the
 * earlier text.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import com.privatix.taxiritm.R
import kotlinx.coroutines.flow.FlowCollector

internal class ToTextCollector(private val fragment: PanelFinishFragment) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.binding!!.toTextView.text = fragment.getString(R.string.do_to, value)
    }
}
