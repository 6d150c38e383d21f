/*
 * Opens a single-choice dialog of the adapter's options every time the reason field gains focus,
 * with the first option shown as checked. Picking an item is handled by ReasonItemClickListener,
 * and cancelling is handled by ReasonCancelListener.
 */
package privatix.ridereason.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import com.privatix.taxiritm.R
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason

internal class ReasonFocusChangeListener(
        private val context: Context,
        private val adapter: ArrayAdapter<*>,
        private val reasonViewHolder: ReasonAdapter.ReasonViewHolder,
        private val reason: CorpRideReason
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Losing focus does nothing, so only gaining focus shows a dialog.
        if (!hasFocus) return
        AlertDialog.Builder(context)
                .setTitle(R.string.select_value)
                .setSingleChoiceItems(adapter, 0, ReasonItemClickListener(adapter, reasonViewHolder, reason))
                .setOnCancelListener(ReasonCancelListener(reasonViewHolder))
                .create()
                .show()
    }
}
