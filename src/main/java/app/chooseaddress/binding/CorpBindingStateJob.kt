package app.chooseaddress.binding

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import kotlinx.coroutines.launch

/**
 * While the dialog is active, shows either the geocoder or the chooser
 * depending on the flag emitted by the dialog's view model.
 */
class CorpBindingStateJob(private val dialog: ChooseAddressDialog) {
    suspend fun run() {
            // Collection stops below STARTED and restarts on return, so run() suspends until the
            // dialog is destroyed.
            dialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                // Exactly one of geocoder and chooser is visible; true shows the geocoder.
                dialog.viewModel.searchResults.collect { it: Boolean ->
                    dialog.binding.geocoder.visibility=
                        if(it) View.VISIBLE else View.GONE
                    dialog.binding.chooser.visibility=
                        if(!it) View.VISIBLE else View.GONE}}}}
}
