/*
 * Launches a coroutine in the given scope that collects viewModel.searchResults and toggles two
 * panels. A value of true shows the geocoder list and hides the chooser, and false does the
 * reverse, so exactly one of the two is visible after each value.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ViewCreatedCollector(dialog: ChooseAddressDialog) : suspend (CoroutineScope) -> Unit {
    private val dialog = dialog

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            dialog.viewModel.searchResults.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    // A value that is not a Boolean throws ClassCastException and fails the
                    // launched coroutine.
                    val booleanValue = value as Boolean
                    dialog.binding.geocoder.visibility = if (booleanValue) View.VISIBLE else View.GONE
                    dialog.binding.chooser.visibility = if (!booleanValue) View.VISIBLE else View.GONE
                }

            })
        }
    }
}
