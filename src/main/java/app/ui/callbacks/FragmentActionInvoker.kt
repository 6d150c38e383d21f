/*
 * Runs one of three UI actions chosen by kind, after casting the target to the type that kind
 * expects. Kind 0 dials a fixed number from the contact fragment's activity, and kind 1 starts a
 * swipe-refresh layout's Lottie animation. Any other kind refreshes settings for the order history
 * fragment inside a coroutine.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import fragments.refreshSettings
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout
import kotlinx.coroutines.launch
import util.DateFormatter

class FragmentActionInvoker(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> with(target as ContactUsFragment) {
                with(viewModel) {
                    // Skipped while the fragment is detached and activity is null.
                    activity?.let {
                        val phoneNumber = "+7 (000) 000-00-00"
                        DateFormatter.dial(it, phoneNumber)
                    }
                }
            }
            1 -> {
                val view = (target as LottieSwipeRefreshLayout).getLottieAnimationView()
                view.playAnimation()
            }

            else -> with(target as OrderHistoryFragment) {
                // lifecycleScope cancels this coroutine when the fragment is destroyed. Inside
                // launch, this is the coroutine scope, so this@with is what passes the fragment.
                lifecycleScope.launch {
                    refreshSettings(this@with)
                }
            }
        }
    }
}
