/*
 * Routes a click to an action on the target, chosen by an integer kind set at construction; the
 * target must have the type that kind casts to. Kind 0 dismisses the ride-reason dialog without
 * sending a result. Kind 3 chooses the noisy-music feedback issue, and kind 4 triggers back
 * navigation on the history screen's activity. Kind 1 and the else branch pass the target and the
 * view to static methods.
 */
package app.ui.click

import android.view.View
import app.corp.dialog.OrderFeedbackDialog
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.feature.corpridereasons.CorporateRideReasonDialog
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.privatix.taxiritm.ui.order.make.content.options.OptionsSection
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment
import ru.tinkoff.acquiring.sdk.ui.fragments.LoopConfirmationFragment

class NavigationClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CorporateRideReasonDialog).dialog?.dismiss()
            1 -> ru.lorvimex.tds.sdk.l.a_2.k(target as ru.lorvimex.tds.sdk.l.a_2, view)
            2 -> {
                val optionsDialogFragment = target as OrderOptionsDialogFragment
                // Counterpart of DialogClickListener kind 1, which selects SecondSection.
                optionsDialogFragment.getViewModel().selectSection(OptionsSection.FirstSection)
            }
            3 -> (target as OrderFeedbackDialog).setSelectedIssue(FeedbackViewModel.FeedbackIssue.NOISY_MUSIC)
            // If the fragment is not attached, activity is null and the click does nothing.
            4 ->  (target as OrderHistoryFragment).activity?.onBackPressed()
            else -> {
                LoopConfirmationFragment.z(
                    (target as LoopConfirmationFragment),
                    view
                )
            }
        }
    }
}
