/*
 * Runs the view model's clear action for the origin side inside a coroutine in the view model's
 * scope.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchFromSelectionAction(
    private val owner: ChooseAddressDialog
) : () -> Unit {
    override fun invoke() {
        val viewModel = owner.viewModel
        // The coroutine is tied to the view model's lifetime, not to the dialog's view.
        viewModel.viewModelScope.launch {
            viewModel.clearButtonAction(
                side = ChooseAddressDialog.AddressSide.FROM
            )
        }
    }
}
