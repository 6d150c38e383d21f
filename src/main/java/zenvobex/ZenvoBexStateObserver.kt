/*
 * Maps each view-model state onto the fragment's progress overlay and bottom sheets. WAITING hides
 * the progress. LOADING closes whatever sheet is open and shows the progress. SUCCESS hides the
 * progress and opens a success sheet. Null and any other state change nothing. Every branch that
 * acts dereferences fragment.binding with !!, so states must arrive only while the fragment's view
 * exists.
 */
package zenvobex

import android.view.View
import app.ui.binding2.LottieHolderBinding
import becomedriverstate.ZenvoBexState
import androidx.core.os.bundleOf as createBundle
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.new_menu.become_driver.ZenvoBexFragment
import dialog.SuccessOperationBottomSheetDialogFragment

internal class ZenvoBexStateObserver(
    private val fragment: ZenvoBexFragment
) : (ZenvoBexState?) -> Unit {

    override fun invoke(state: ZenvoBexState?) {
        val fragment = fragment
        when (state) {
            ZenvoBexState.WAITING -> {
                val binding: LottieHolderBinding = fragment.binding!!.progressBar
                binding.progressContainer.visibility = View.GONE
            }
            ZenvoBexState.LOADING -> {
                // The request sheet was stored in fragment.bottomSheet when it was shown, which
                // lets loading close it here.
                fragment.bottomSheet?.dismiss()
                fragment.bottomSheet = null

                val view = fragment.binding!!.progressBar.progressContainer
                view.visibility = View.VISIBLE
            }
            ZenvoBexState.SUCCESS -> {
                val binding: LottieHolderBinding = fragment.binding!!.progressBar
                binding.progressContainer.visibility = View.GONE
                val sheet = SuccessOperationBottomSheetDialogFragment()
                sheet.arguments = createBundle(
                    "title" to fragment.getString(R.string.become_driver_success_title),
                    "subtitle" to fragment.getString(2132017307),
                    "isFailure" to false,
                )
                // Storing the success sheet means a later LOADING dismisses it too.
                fragment.bottomSheet = sheet
                sheet.show(fragment.childFragmentManager, "SuccessOperationBottomSheetDialogFragment")
            }
            else -> {}
        }
    }
}
