/*
 * Routes clicks from many views through one View.OnClickListener, where the integer action set at
 * construction picks a branch and target is cast to the type that branch expects. A mismatched
 * action and target pair fails only at click time, with a ClassCastException. Codes 0 to 5 are
 * explicit, and every other value falls to the InputHolder branch.
 */
package app.corp.dialog

import android.view.View
import app.ui.binding2.InputBinding
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.main.orderstate.panel.ReservedReviewPanelFragment
import address2.AddressViewHolder
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpNoBanksStubActivity
import ru.tinkoff.acquiring.sdk.ui.fragments.AttachCardFragment
import input.InputHolder

/**
 * Shared click listener; [action] selects which handler runs on [target].
 */
class ClickDispatcher(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val b = target as InputBinding
                // Passing null empties the field, and the safe call skips layouts that have no
                // EditText.
                b.inputLayout.editText?.setText(null)
            }
            1 -> (target as OrderFeedbackDialog).setSelectedIssue(FeedbackViewModel.FeedbackIssue.POLITE)
            // The click does nothing when no removal callback is set.
            2 -> (target as AddressViewHolder).onRemoveClick?.invoke()
            3 -> {
                val f = target as ReservedReviewPanelFragment
                if (f.mainViewModel.loading.get()) {
                    // The !! throws if the fragment has no mainActivity.
                    f.mainActivity!!.navController.navigate(R.id.dest_cash_list)
                } else {
                    f.authLauncher.launch(AuthActivity.createIntent(f.requireContext()))
                }
            }
            4 -> SbpNoBanksStubActivity.l(target as SbpNoBanksStubActivity, v)
            5 -> AttachCardFragment.y(target as AttachCardFragment, v)
            else -> {
                val holder = target as InputHolder
                val editText = holder.editText
                // Without an EditText, neither clearing nor resetState runs.
                if (editText != null) {
                    editText.text?.clear()
                    holder.resetState()
                }
            }
        }
    }
}
