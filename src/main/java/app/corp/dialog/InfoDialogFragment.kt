/*
 * Shows a bottom sheet whose text comes from the "title" argument, with two buttons: one only
 * dismisses, the other opens the system app-details settings screen for this package and then
 * dismisses. onCreateView inflates the layout and checks that five views exist, storing them in a
 * binding that onViewCreated reads and onDestroyView clears. The binding is therefore non-null
 * only between those two callbacks.
 */
package app.corp.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment
import app.ui.binding2.DualRootBinding
import com.privatix.taxiritm.R
import ui.base.ButtonActionBinder

class InfoDialogFragment : BaseDialogFragment() {

    private var binding: DualRootBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.info_dialog_view, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.headerView
        // Each lookup first records its id in missingId, so a null result makes the exception
        // below name that exact view; for example, a missing checkView leaves missingId at
        // R.id.checkView.
        val headerView = AppUtils.findChildViewById(R.id.headerView, root) as Button?
        if (headerView != null) {
            missingId = R.id.contentView
            val contentView = AppUtils.findChildViewById(R.id.contentView, root) as Button?
            if (contentView != null) {
                missingId = R.id.checkView
                val checkView = AppUtils.findChildViewById(R.id.checkView, root) as ImageView?
                if (checkView != null) {
                    missingId = R.id.messageView
                    val messageView = AppUtils.findChildViewById(R.id.messageView, root) as TextView?
                    if (messageView != null) {
                        missingId = R.id.footerView
                        val footerView = AppUtils.findChildViewById(R.id.footerView, root) as TextView?
                        if (footerView != null) {
                            // The cast assumes the layout's root element is a ConstraintLayout;
                            // any other root type throws ClassCastException.
                            val layout = root as ConstraintLayout
                            // checkView and messageView must exist, but they are not stored in the
                            // binding.
                            binding = DualRootBinding(
                                layout,
                                headerView,
                                contentView,
                                footerView,
                                0
                            )

                            return layout
                        }
                    }
                }
            }
        }

        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding drops the view references once the view is destroyed; any later !!
        // access to binding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or title key leaves the text null, which the TextView shows
        // as empty.
        val footerView = binding!!.footerView as TextView
        footerView.text = arguments?.getString("title")

        ButtonActionBinder.bindClick({
            dismissAllowingStateLoss()
        }, binding!!.contentView as Button)

        ButtonActionBinder.bindClick({
            val packageName = activity?.applicationContext?.packageName
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI points the settings screen at this app's own details page.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)

            dismissAllowingStateLoss()
        }, binding!!.headerView as Button)
    }
}
