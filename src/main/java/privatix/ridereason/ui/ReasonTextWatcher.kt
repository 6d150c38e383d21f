/*
 * Copies the contents of a free-text reason field into the reason's result after every edit; the
 * callbacks before and during a change are left empty.
 */
package privatix.ridereason.ui

import android.text.Editable
import android.text.TextWatcher
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason

internal class ReasonTextWatcher(private val reason: CorpRideReason) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" through toString.
        this.reason.result = s.toString()
    }
}
