/*
 * Routes a click by its construction index: 0 selects the dirty-car issue in the order feedback
 * dialog, and every other index passes the object, cast to CardScannerWrapper, and the clicked
 * view to BaubleClearOrScanButton.a.
 */
package app.corp.dialog

import android.view.View
import app.viewmodels.FeedbackViewModel
import ru.tinkoff.acquiring.sdk.cardscanners.delegate.CardScannerWrapper
import ru.tinkoff.acquiring.sdk.smartfield.BaubleClearOrScanButton

class `CarClickListener`(val index: Int, val `obj`: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                `obj` as OrderFeedbackDialog
                `obj`.setSelectedIssue(FeedbackViewModel.FeedbackIssue.DIRTY_CAR)
            }
            else -> {
                BaubleClearOrScanButton.a(`obj` as CardScannerWrapper, view)
            }
        }
    }
}
