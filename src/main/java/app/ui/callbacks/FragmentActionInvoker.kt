package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout
import kotlinx.coroutines.launch
import util.CoreUtils

/**
 * kind 0 expects a ContactUsFragment, 1 a LottieSwipeRefreshLayout, and anything else an
 * OrderHistoryFragment. A wrong target throws ClassCastException.
 */
class FragmentActionInvoker(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> with(target as ContactUsFragment) {
                with(viewModel) {
                    // Dialling needs an attached activity. A detached fragment skips the call.
                    activity?.let {
                        val phoneNumber = "+7 (000) 000-00-00"
                        CoreUtils.dialPhone(it, phoneNumber)
                    }
                }
            }
            1 -> {
                val view = LottieSwipeRefreshLayout.g(target as LottieSwipeRefreshLayout)
                view.G1.add(LottieAnimationView.UserActionTaken.PLAY_OPTION)
                view.h.k()
            }

            else -> with(target as OrderHistoryFragment) {
                // lifecycleScope cancels this refresh when the fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    // Read inside the coroutine, so the account ID is taken when the block runs.
                    val uid = this@with.sharedBinding.account.ID
                    this@with.sharedViewModel.refreshSettings(uid)
                }
            }
        }
    }
}
