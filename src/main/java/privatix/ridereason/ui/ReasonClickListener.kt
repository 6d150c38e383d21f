/*
 * Handles clicks by kind, reading lhs and rhs as different types for each kind. Kind 0 clears a
 * reason row and its stored result. Kind 1 either passes a feedback button to the dialog's view
 * model or dismisses the dialog. Any other kind passes the item wrapped in a switch adapter item,
 * together with the clicked view, to an optional delegate.
 */
package privatix.ridereason.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2
import android.view.View
import app.corp.dialog.OrderFeedbackDialog
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason
import ui.adapter.items.SwitchAdapterItem

/**
 * Click listener shared by several screens; [kind] selects which action runs.
 */
internal class ReasonClickListener(
        private val lhs: Any?,
        private val kind: Int,
        private val rhs: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(kind){
            0 -> {
                val reasonViewHolder = lhs as ReasonAdapter.ReasonViewHolder
                val reason = rhs as CorpRideReason
                with(reasonViewHolder.inputLayout) {
                    editText?.setText(null)
                    isEndIconVisible = false
                    clearFocus()
                }
                reason.result = ""
            }
            1 -> {
                val buttonId = lhs as Int?
                val dlg = rhs as OrderFeedbackDialog

                // A null button id, or a dialog with an active order, dismisses the dialog instead
                // of reporting the action.
                if (buttonId != null && !dlg.hasActiveOrder) {
                    dlg.viewModel.onActionSelected(null, buttonId, 0)
                } else {
                    dlg.dismissAllowingStateLoss()
                }
            }
            else -> {
                val expandableViewHolder = rhs as a_2<*, *>

                val delegate = lhs as ((Any?, View) -> Any?)?
                delegate?.invoke(
                        /* p1 = */ (expandableViewHolder.item as SwitchAdapterItem<*>).item,
                        /* p2 = */ v
                )
            }
        }
    }
}
