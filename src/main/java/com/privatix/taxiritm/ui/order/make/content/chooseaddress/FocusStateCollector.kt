package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import kotlinx.coroutines.flow.FlowCollector

internal class FocusStateCollector(private val owner: ChooseAddressDialog) :
    FlowCollector<ChooseAddressDialog.AddressSide> {
    /**
     * This mapping relies on the declaration order of AddressSide, so reordering it changes which
     * field gets focus. Any ordinal above 2 focuses nothing.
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
