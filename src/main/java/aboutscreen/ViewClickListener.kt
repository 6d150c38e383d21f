/*
 * Handles clicks for several unrelated screens, choosing the behaviour by shiftLeftId and casting
 * owner to the type that id expects. Ids 0 to 3 act directly on the owner. Ids 4 and 5 and any
 * other value hand the owner and the clicked view to static helpers. A mismatched owner throws
 * ClassCastException.
 */
package aboutscreen

import android.view.View
import app.corp.dialog.OrderFeedbackDialog
import app.ui.binding2.InputBinding
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.ReservedReviewPanelFragment
import androidx.navigation.Navigation
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.ErrorStubComponent
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpNoBanksStubActivity
import ru.tinkoff.acquiring.sdk.ui.customview.BottomContainer

class ViewClickListener(
    val shiftLeftId: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(shiftLeftId) {
            // Pops the navigation back stack from the controller found through the binding root,
            // and does nothing if the binding is null.
            0 -> (owner as AboutFragment).binding?.root?.let {
                Navigation.findNavController(it).popBackStack()
            }
            1 -> (owner as InputBinding).run {
                // Clears the input field's text, if it has an EditText.
                textInput.editText?.setText(null)
            }
            2 -> (owner as OrderFeedbackDialog)
                .setSelectedIssue(FeedbackViewModel.FeedbackIssue.MUSIC)
            3 -> (owner as ReservedReviewPanelFragment).actions.run {
                onChatClick()
            }
            4 -> ErrorStubComponent.a(owner as ErrorStubComponent, view)
            5 -> SbpNoBanksStubActivity.k(owner as SbpNoBanksStubActivity, view)
            else -> BottomContainer.c(owner as BottomContainer, view)
        }
    }
}
