/*
 * Feeds each "from" route point from the view model into the from-search field through
 * applyRoutePoint, while the dialog's view is started.
 */
package app.chooseaddress.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog

suspend fun ChooseAddressDialog.collectCorpFromRoutePoint() {
                // flowWithLifecycle stops collecting fromAddress when the view lifecycle drops
                // below STARTED and restarts collection when it returns, so the field is not
                // written while the view is stopped.
                viewModel.fromAddress.flowWithLifecycle(
                        viewLifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED
                ).collect { point ->

                        applyRoutePoint(
                                binding.searchFromEditText,
                                point
                        )
                }


        }
