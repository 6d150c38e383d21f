/*
 * Routes a click by its construction index: 0 selects the unpleasant-smell issue in the order
 * feedback dialog, and every other index passes the fragment, cast to
 * OpenBankProgressDialogFragment, and the view to OpenBankProgressDialogFragment.x.
 */
package app.corp.dialog

import android.view.View
import app.viewmodels.FeedbackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as c_2
import ru.tinkoff.acquiring.sdk.redesign.dialog.OpenBankProgressDialogFragment

class `SmellClickListener`(val `obj`: c_2, val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                `obj` as OrderFeedbackDialog
                `obj`.setSelectedIssue(FeedbackViewModel.FeedbackIssue.UNPLEASANT_SMELL)
            }
            else -> {
                OpenBankProgressDialogFragment.x(`obj` as OpenBankProgressDialogFragment, view)
            }
        }
    }
}
