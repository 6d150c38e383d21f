package listeners

import android.view.View
import app.corp.dialog.OrderFeedbackDialog
import app.viewmodels.FeedbackViewModel

/**
 * A click that kind routes to its target: kind 1 is the feedback dialog's cleanness issue, kind 2
 * a data binding's own view click (ItemImageBinding's card image).
 */
class ClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    /** A data binding that takes the clicks of its views. */
    interface Listener {
        /** The bound view was clicked; a binding with no click handler of its own does nothing. */
        fun onBoundViewClick(view: View) {
        }
    }

    constructor(listener: Listener) : this(2, listener)

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as OrderFeedbackDialog).setSelectedIssue(FeedbackViewModel.FeedbackIssue.CLEANNESS)
            2 -> (target as Listener).onBoundViewClick(view)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
