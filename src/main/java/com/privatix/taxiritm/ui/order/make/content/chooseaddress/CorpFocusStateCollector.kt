/*
 * Requests focus on an address field each time the view model's field state emits a side.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class CorpFocusStateCollector(private val owner: ChooseAddressDialog) {

    suspend fun collectFocusState() {
        // Collection stops whenever the view drops below STARTED and starts again when it returns.
        owner.viewModel.fieldState.flowWithLifecycle(owner.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(CorpFocusStateEmitter(owner))
    }
}
