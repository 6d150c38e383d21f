/*
 * Shows a confirmation dialog with cancel and confirm buttons, and runs the supplied action only
 * when confirm is tapped. onCreateView inflates the layout, checks the required child views and
 * keeps the two buttons in a binding. onViewCreated then attaches the click listeners through that
 * binding, and onStart sizes the window. The binding is cleared in onDestroyView, so listeners can
 * only be wired while a view exists.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding2.ConstraintRootBinding
import clicks.ClickListenerWrapper as FunctionClickListener
import app.ui.AppUtils
import com.privatix.taxiritm.R

class ConfirmDialogFragment(val onConfirm: () -> Unit) : DialogFragment() {
    // Used by the system when it re-creates the fragment; the confirm action is then empty.
    constructor() : this({})

    /**
     * Set only after every required child view has been found, and reset to null in onDestroyView;
     * code that reads it outside that span sees null.
     */
    var binding: ConstraintRootBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)

        // every required child view must be present, otherwise the layout is broken
        var id = R.id.btn_cancel
        // id is reassigned before each lookup, so when a check fails it still holds the id of the
        // view that was not found, and the thrown message names that view's resource.
        val buttonCancel = AppUtils.findChildViewById(id, view) as Button?
        if (buttonCancel != null) {
            id = R.id.btn_confirm
            val buttonConfirm = AppUtils.findChildViewById(id, view) as Button?
            if (buttonConfirm != null) {
                id = R.id.iv_icon
                if ((AppUtils.findChildViewById(id, view) as ImageView?) != null) {
                    id = R.id.tv_title
                    if ((AppUtils.findChildViewById(id, view) as TextView?) != null) {
                        // The cancel button becomes firstView and the confirm button secondView;
                        // onViewCreated depends on this order when it attaches the listeners.
                        binding = ConstraintRootBinding(view as ConstraintLayout, buttonCancel, buttonConfirm, 0)

                        dialog?.window?.setBackgroundDrawableResource(R.drawable.default_gray_bg)

                        return binding!!.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // The width is 85 percent of the screen width in pixels, truncated, so 1080 px gives 918
        // px; the height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Button Default
        (binding?.firstView as Button?)?.setOnClickListener(FunctionClickListener {
            dismiss()
        })

        //Button Positive
        (binding?.secondView as Button?)?.setOnClickListener(FunctionClickListener {
            // After a system re-creation, onConfirm is the empty lambda from the secondary
            // constructor, so confirming then only closes the dialog.
            onConfirm()
            dismiss()
        })
    }
}
