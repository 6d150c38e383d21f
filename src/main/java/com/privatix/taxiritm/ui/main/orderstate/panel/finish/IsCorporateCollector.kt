package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

// Corporate orders hide the cost and payment details; the bonus card shows only for non-corporate orders with bonuses.
internal class IsCorporateCollector(private val fragment: PanelFinishFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding!!.costTextView.visibility = if (value) View.GONE else View.VISIBLE
        fragment.binding!!.rurTextView.visibility = if (value) View.GONE else View.VISIBLE
        fragment.binding!!.paymentArrowView.visibility = if (value) View.GONE else View.VISIBLE
        fragment.binding!!.paymentView.isClickable = !value
        // Reads the current bonusesFlow value directly, so a corporate change re-evaluates the
        // bonus card at once; null or blank bonuses hide it.
        fragment.binding!!.bonusCardView.visibility = if (value || fragment.viewModel.bonusesFlow.value.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
