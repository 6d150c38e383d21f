/*
 * Shows a dialog with one message and a button that closes it. onCreateView inflates the
 * dialog_buttons layout, finds its three required views by hand, wraps them in a
 * DialogButtonsBinding and stores it in the binding field. onViewCreated then uses that binding to
 * set the text and the click handler, so it depends on onCreateView having run first. onStart
 * widens the dialog window, and onDestroyView clears the binding so no views are held after the
 * view is gone.
 */
package app.corporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.AppUtils
import app.ui.binding2.DialogButtonsBinding
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.R

class MessageDialogFragment : DialogFragment(){
    /**
     * Null when the fragment has no arguments or no "title" entry, which makes onViewCreated fall
     * back to the string resource.
     */
    val message: String? get() = arguments?.getString("title")
    var binding : DialogButtonsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind layout to code
        val root = inflater.inflate(R.layout.dialog_buttons, container, false)
        // missingId always names the lookup in progress, so the exception reports the first view
        // not found; for example, if the first button exists but the second does not, it names
        // dialogSecondButton.
        var missingId = R.id.dialogFirstButton
        val button1 = AppUtils.findViewRecursive(R.id.dialogFirstButton, root) as Button?
        if(button1 != null) {
            missingId = R.id.dialogSecondButton
            val button2 = AppUtils.findViewRecursive(R.id.dialogSecondButton, root) as ImageView?
            if(button2 != null) {
                missingId = R.id.textView
                val text = AppUtils.findViewRecursive(R.id.textView, root) as TextView?
                if(text != null) {
                    binding = DialogButtonsBinding(
                        root as ConstraintLayout,
                        button1,
                        text
                    )
                    // When the fragment is not shown as a dialog, getDialog() is null and the
                    // background is left as it is.
                    getDialog()?.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
                    return binding!!.rootView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        // After this, the binding?.let in onViewCreated skips its work until a new view is
        // created.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        val displayMetrics = resources.displayMetrics
        // The dialog takes 85% of the screen width; for example, 1080 px gives 918 px, while its
        // height follows the content.
        val width = (displayMetrics.widthPixels * 0.85).toInt()

        getDialog()?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let{
            // Without a "title" argument the string resource is shown.
            it.textView?.text = message ?: getText(R.string.renewingSubscription)
            it.button?.setOnClickListener(ClickListenerWrapper { dismiss() })
        }
    }
}
