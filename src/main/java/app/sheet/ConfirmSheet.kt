/*
 * Shows a bottom sheet whose layout must contain four specific child views, and fails fast naming
 * the first absent one. Only the root and the action button go into the binding, and onViewCreated
 * wires that button to dismiss the sheet. The binding lives from onCreateView until onDestroyView
 * clears it.
 */
package app.sheet

import app.ui.AppUtils
import app.ui.binding2.ActionRowBinding
import clicks.ClickListenerWrapper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfirmSheet : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView, which is why readers use safe calls.
     */
    var binding: ActionRowBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view to container
        // itself.
        val view = inflater.inflate(2131558555, container, false)
        // Each required view is looked up in turn; the first missing id is reported.
        var missingId = 2131361997
        // The two text views and the image view are only checked for presence; they are not
        // stored.
        if ((AppUtils.findChildViewById(2131361997, view) as TextView?) != null) {
            missingId = 2131362081
            if ((AppUtils.findChildViewById(2131362081, view) as TextView?) != null) {
                missingId = 2131362119
                val actionButton = AppUtils.findChildViewById(2131362119, view) as Button?
                if (actionButton != null) {
                    missingId = 2131362448
                    if ((AppUtils.findChildViewById(2131362448, view) as ImageView?) != null) {
                        // Throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        val root = view as ConstraintLayout
                        binding = ActionRowBinding(root, actionButton)
                        return root
                    }
                }
            }
        }
        // Turns the numeric id into its package:type/name form for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the destroyed view hierarchy be collected while
        // the fragment object stays alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding was never set, the safe calls make this a no-op.
        binding?.actionButton?.setOnClickListener(ClickListenerWrapper { dismiss() })
    }
}
