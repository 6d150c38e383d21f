/*
 * Writes every route point emitted by toAddress into the to-search field, collecting only while
 * the dialog's view is at least STARTED.
 */
package app.chooseaddress.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog

suspend fun ChooseAddressDialog.collectToRoutePoint() {
    viewModel.toAddress.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
    ).collect { point ->

        applyRoutePoint(
                binding.searchToEditText,
                point
        )
    }
}
