/*
 * When the choice dialog is cancelled, this empties the row's field, hides its end icon and drops
 * focus, so the next focus opens the dialog again.
 */
package privatix.ridereason.ui

import android.content.DialogInterface

internal class ReasonCancelListener(
        private val reasonViewHolder: ReasonAdapter.ReasonViewHolder
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        with(reasonViewHolder.inputLayout) {
            editText?.setText(null)
            isEndIconVisible = false
            clearFocus()
        }
    }
}
