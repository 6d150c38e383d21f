/*
 * Bottom sheet that shows an error message with a call button and a close button. onCreateView
 * checks five required child views and keeps the description, positive button and negative image
 * in the binding. onViewCreated fills the text, falling back to a string resource when message is
 * null or blank, and wires both clicks; onDestroyView clears the binding.
 */
package app.sheet

import databinding.ErrorSheetBinding as ReasonDialogBinding
import util.DateFormatter
import app.ui.AppUtils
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

class ErrorSheet(val message: String?) : BottomSheetDialogFragment() {

    var binding: ReasonDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558537, container, false)
        // Each required view is looked up in turn; the first missing id is reported.
        var missingId = 2131361997
        // Of the five views, only description, positive and negative go into the binding; the
        // other two are checked for presence only.
        val description = AppUtils.findChildViewById(2131361997, view) as TextView?
        if (description != null) {
            missingId = 2131362081
            if ((AppUtils.findChildViewById(2131362081, view) as TextView?) != null) {
                missingId = 2131362117
                val positive = AppUtils.findChildViewById(2131362117, view) as Button?
                if (positive != null) {
                    missingId = 2131362447
                    val negative = AppUtils.findChildViewById(2131362447, view) as ImageView?
                    if (negative != null) {
                        missingId = 2131362448
                        if ((AppUtils.findChildViewById(2131362448, view) as ImageView?) != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = ReasonDialogBinding(root, description, positive, negative)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A message of null, "" or "   " is replaced by the resource text, so the description is
        // never left empty; getText needs the fragment attached.
        binding?.apply {
            (description as TextView).text = message.takeUnless { it.isNullOrBlank() } ?: getText(2132017862)
            // Passes the fragment's context, which is null once detached, and a fixed number to
            // DateFormatter.dial.
            positive.setOnClickListener(ClickListenerWrapper { DateFormatter.dial(context, "+7 (555) 010-00-00") })
            negative.setOnClickListener(ClickListenerWrapper { dismiss() })
        }
    }
}
