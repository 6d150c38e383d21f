/*
 * Handles a click by running one of several screen actions, chosen by an integer kind fixed at
 * construction. The target must have the type that the kind casts to, or the click throws
 * ClassCastException. Kind 0 sends the filled-in ride reasons as a fragment result and then
 * dismisses the dialog. Kinds 1 to 4 select an options section, close favourites and pop the back
 * stack, choose a feedback issue, or clear the entrance field. Every other kind goes to the
 * payment-failure close handler.
 */
package app.ui.click

import android.text.TextUtils
import android.view.View
import app.binding.SelectEntranceBinding
import app.corp.dialog.OrderFeedbackDialog
import androidx.navigation.Navigation as ViewNavigation
import results.FragmentResultSender
import app.viewmodels.FeedbackViewModel
import androidx.core.os.bundleOf
import com.privatix.taxiritm.feature.corpridereasons.CorporateRideReasonDialog
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment
import com.privatix.taxiritm.ui.order.make.content.options.OptionsSection
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentFailureDialogFragment

class DialogClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as CorporateRideReasonDialog
                // Reasons whose result is null or empty are dropped, so if one of three reasons is
                // blank, only two are sent.
                val result = dialog.rideReasons.filter { !TextUtils.isEmpty(it.result)}
                // ResultCallback kind 0 reads the "ARG" entry back as a CorporateRideReasonResult,
                // so this key must stay the same on both sides.
                FragmentResultSender.send(
                    bundleOf("ARG" to CorporateRideReasonResult(result)),
                    "CorporateRideReasonDialog_KEY_RESULT",
                    dialog
                )
                // The dialog is dismissed only after the result has been sent; if the fragment has
                // no dialog, nothing is dismissed.
                dialog.dialog?.dismiss()
            }
            1 -> {
                val optionsDialogFragment = target as OrderOptionsDialogFragment
                optionsDialogFragment.getViewModel().selectSection(OptionsSection.SecondSection)
            }
            2 -> {
                val fragment = target as FavoritesMainFragment
                fragment.onCloseClicked()
                // The nav controller is found from the clicked view, so the view must sit inside a
                // navigation host.
                ViewNavigation.findNavController(view).popBackStack()
            }
            3 -> {
                (target as OrderFeedbackDialog).setSelectedIssue(FeedbackViewModel.FeedbackIssue.RUDE_DRIVER)
            }
            4 -> {
                (this@DialogClickListener.target as SelectEntranceBinding).apply {
                    // Setting the text to null empties the field; if there is no editText, only
                    // the focus is cleared.
                    entranceTextField.editText?.setText(null)
                    entranceTextField.clearFocus()
                }
            }
            else -> {
                PaymentFailureDialogFragment.onCloseClick(
                    target as PaymentFailureDialogFragment,
                    view
                )
            }
        }
    }
}
