package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import kotlinx.coroutines.flow.FlowCollector

// Locks the payment selector while bonuses are applied and enables the confirm button.
internal class UseBonusesCollector(private val fragment: PanelFinishFragment) : FlowCollector<Boolean> {

    /**
     * true makes payment taps inert and enables confirm; false reverses both.
     */
    override suspend fun emit(value: Boolean) {
        fragment.binding!!.paymentView.isClickable = !value
        fragment.binding!!.confirmButton.isEnabled = value
    }
}
