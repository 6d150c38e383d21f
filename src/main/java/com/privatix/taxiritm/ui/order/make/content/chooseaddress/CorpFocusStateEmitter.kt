package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import kotlinx.coroutines.flow.FlowCollector

internal class CorpFocusStateEmitter(private val owner: ChooseAddressDialog) :
    FlowCollector<ChooseAddressDialog.AddressSide> {
    /**
     * Depends on the declaration order of AddressSide, so reordering the enum moves focus.
     * Ordinals above 2 request no focus at all.
     */
    override suspend fun emit(value: ChooseAddressDialog.AddressSide) {
        value.let { side ->
            // The first side focuses the origin field, the next two focus the destination field
            when (side.ordinal) {
                0 -> {
                    owner.binding.searchFromEditText.requestFocus()
                }
                1, 2 -> {
                    owner.binding.searchToEditText.requestFocus()
                }
            }
        }
    }
}
