/*
 * Applies the option picked in the choice dialog: the field shows the text, the end icon appears
 * so the choice can be cleared, the reason records the choice, and the dialog closes.
 */
package privatix.ridereason.ui

import android.content.DialogInterface
import android.widget.ArrayAdapter
import android.widget.TextView
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason

internal class ReasonItemClickListener(
        private val adapter: ArrayAdapter<*>,
        private val reasonViewHolder: ReasonAdapter.ReasonViewHolder,
        private val reason: CorpRideReason
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val result = adapter.getItem(which) as String?
        with(reasonViewHolder.inputLayout) {
            editText?.setText(result, TextView.BufferType.EDITABLE)
            isEndIconVisible = true
        }
        // A null item is stored as an empty string.
        reason.result = result ?: ""
        dialog.dismiss()
    }
}
