package listeners

import android.view.View
import app.corp.dialog.OrderFeedbackDialog
import app.viewmodels.FeedbackViewModel

/**
 * A click that kind routes to its target: kind 1 is the feedback dialog's cleanness issue.
 */
class ClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as OrderFeedbackDialog).setSelectedIssue(FeedbackViewModel.FeedbackIssue.CLEANNESS)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
