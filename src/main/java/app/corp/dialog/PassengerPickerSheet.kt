/*
 * Dialog fragment that inflates a layout and requires six child views to be present. It keeps a
 * binding over the three buttons and attaches a debounced handler to each of three views. Each
 * handler ends by dismissing the sheet; two of them first notify the optional listener, and one
 * also opens an external page. The binding is cleared when the view is destroyed. A missing child
 * view stops inflation with a NullPointerException that names the missing resource.
 */
package app.corp.dialog

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppUtils
import app.ui.binding2.DialogButtonsBinding
import ui.base.ButtonActionBinder
import app.ui.multipleorder.BaseDialogFragment as ScreenshotObserver

class PassengerPickerSheet: ScreenshotObserver() {
    /**
     * Set only by inflateView and nulled in onDestroyView, so it is non-null only while a view
     * exists.
     */
    var binding: DialogButtonsBinding? = null
    /**
     * Optional; when null, the handlers skip the onDismiss call and still dismiss.
     */
    var listener: DismissListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun inflateView(): View {
        val view = LayoutInflater.from(context)
            .inflate(2131558530, null, false)
        // Every required child view must be present; id holds the one checked last
        var id = 2131362118
        // Each lookup runs only if the previous one succeeded, so the first null leaves id naming
        // that view for the throw below.
        val button1 = AppUtils.findViewRecursive(2131362118, view) as Button?
        if (button1 != null) {
            id = 2131362124
            val button2 = AppUtils.findViewRecursive(2131362124, view) as Button?
            if (button2 != null) {
                id = 2131362126
                val button3 = AppUtils.findViewRecursive(2131362126, view) as Button?
                if (button3 != null) {
                    id = 2131362268
                    val textView1 = AppUtils.findViewRecursive(2131362268, view) as TextView?
                    if (textView1 != null) {
                        id = 2131362448
                        val imageView = AppUtils.findViewRecursive(2131362448, view) as ImageView?
                        if (imageView != null) {
                            id = 2131363029
                            val textView2 = AppUtils.findViewRecursive(2131363029, view) as TextView?
                            if (textView2 != null) {
                                // The root is cast to ConstraintLayout; a layout with another root
                                // type throws ClassCastException here.
                                binding = DialogButtonsBinding(
                                    view as ConstraintLayout,
                                    button1,
                                    button2,
                                    button3
                                )
                                // Order: notify the listener, launch an ACTION_VIEW intent for a
                                // store page, then dismiss. If no activity resolves the intent,
                                // startActivity throws and the dismiss line is not reached.
                                val handler1: (View) -> Unit = {
                                    val listener = listener
                                    if (listener != null) {
                                        listener.onDismiss()
                                    }

                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")
                                    )
                                    startActivity(intent)
                                    dismissAllowingStateLoss()
                                }
                                // Wires handler1 to button3 through ButtonActionBinder.debounce.
                                ButtonActionBinder.debounce(handler1, button3)

                                // Copied to a local because Kotlin cannot smart-cast the mutable
                                // binding property after a null check.
                                val b = binding
                                if (b != null) {
                                    val button: Button? = b.button
                                    if (button != null) {
                                        // Notifies the listener, then dismisses; unlike handler1
                                        // it opens nothing.
                                        val handler2: (View) -> Unit = {
                                            val listener = listener
                                            if (listener != null) {
                                                listener.onDismiss()
                                            }

                                            dismissAllowingStateLoss()
                                        }
                                        ButtonActionBinder.debounce(handler2, button)
                                    }
                                }

                                val b1 = binding
                                if (b1 != null) {
                                    // A nullable cast still throws ClassCastException if textView
                                    // is non-null but not a Button.
                                    val button: Button? = b1.textView as Button?
                                    if (button != null) {
                                        // Dismisses without calling the listener.
                                        val handler3: (View) -> Unit = {
                                            dismissAllowingStateLoss()
                                        }
                                        ButtonActionBinder.debounce(handler3, button)
                                    }
                                }

                                // binding was assigned just above on the same thread, so the !!
                                // does not fail here.
                                return binding!!.rootView
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup. For example, if button1 is found and button2 is not,
        // id is 2131362124. getResourceName throws NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Called by the button3 and binding.button handlers before they dismiss the sheet.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
