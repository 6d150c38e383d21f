/*
 * Feeds each "to" route point from the view model into the to-search field through
 * applyRoutePoint, while the dialog's view is started.
 */
package app.chooseaddress.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog

suspend fun ChooseAddressDialog.collectCorpToRoutePoint() {
                // Collection of toAddress is tied to the view lifecycle, so it stops below STARTED
                // and restarts when the view is started again.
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
