/*
 * Writes each origin text into the from label through the do_from format string, replacing the
 * earlier text.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import com.privatix.taxiritm.R
import kotlinx.coroutines.flow.FlowCollector

internal class FromTextCollector(private val fragment: PanelFinishFragment) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.binding!!.fromTextView.text = fragment.getString(R.string.do_from, value)
    }
}
