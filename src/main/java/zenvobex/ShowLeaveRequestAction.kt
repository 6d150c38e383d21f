/*
 * Opens the leave-request sheet with the fragment's view model and records it as
 * fragment.bottomSheet, so the state observer can dismiss it on loading.
 */
package zenvobex

import com.privatix.taxiritm.ui.new_menu.become_driver.ZenvoBexFragment
import leaverequest.LeaveRequestBottomSheet

internal class ShowLeaveRequestAction(private val fragment: ZenvoBexFragment) : () -> Unit {
    override fun invoke() {
        val bottomSheet = LeaveRequestBottomSheet(fragment.viewModel)
        fragment.bottomSheet = bottomSheet
        bottomSheet.show(fragment.childFragmentManager, "LeaveRequestBottomSheetDialogFragment")
    }
}
