/*
 * Switches between the geocoder view and the chooser view according to the view model's searching
 * flag. Exactly one of them is visible after each emission.
 */
package app.chooseaddress.binding

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import kotlinx.coroutines.launch

suspend fun ChooseAddressDialog.observeVisibility() {
                // repeatOnLifecycle starts the block each time the dialog reaches STARTED and
                // cancels it when the dialog drops below that state. It suspends until the dialog
                // is destroyed.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                        launch {
                                // true shows geocoder and hides chooser; false does the reverse.
                                // GONE also removes the hidden view from layout.
                                viewModel.searchResults.collect { searching ->

                                        binding.geocoder.visibility =
                                                if (searching) View.VISIBLE
                                                else View.GONE

                                        binding.chooser.visibility =
                                                if (searching) View.GONE
                                                else View.VISIBLE
                                }
                        }
                }
        }
