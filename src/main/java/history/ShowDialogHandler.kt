package history

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.corp.dialog.InfoDialogFragment
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment

/**
 * Shows each message of the trip details screen's errorDialog in an info dialog; null shows
 * nothing.
 */
class ShowDialogHandler(val fragment: AboutHistoryFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        InfoDialogFragment().apply {
            arguments = bundleOf("title" to value)
        }.show(fragment.childFragmentManager, null)
    }
}
