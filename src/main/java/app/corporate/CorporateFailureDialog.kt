package app.corporate

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.privatix.taxiritm.R

/**
 * Tells the user that the corporate account could not be connected.
 */
class CorporateFailureDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.corporate_failure_title)
            .setMessage(R.string.corporate_failure_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
