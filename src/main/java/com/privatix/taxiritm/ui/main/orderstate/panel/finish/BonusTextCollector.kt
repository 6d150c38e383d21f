/*
 * Hides the bonus card when the text is blank and fills the card with the formatted bonus text.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import android.view.View
import com.privatix.taxiritm.R
import kotlinx.coroutines.flow.FlowCollector

internal class BonusTextCollector(private val fragment: PanelFinishFragment) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.binding!!.bonusCardView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        // This runs even when the card is hidden, so a null value is formatted as null.
        fragment.binding!!.bonusTextView.text = fragment.getString(R.string.bonuses_format, value)
    }
}
