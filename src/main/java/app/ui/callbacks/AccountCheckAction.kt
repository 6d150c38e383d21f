/*
 * Runs when invoked from the contact fragment. An authenticated account submits the request
 * through the view model; otherwise the auth screen is launched through the fragment's activity
 * launcher.
 */
package app.ui.callbacks

import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment
import com.privatix.taxiritm.ui.auth.AuthActivity

class AccountCheckAction(
    val fragment: ContactUsFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            if (accountProvider.account.isAuth) {
                viewModel.submitZenvoBexRequest()
            } else {
                AuthActivity.createIntent(requireContext()).let {
                    activityLauncher.launch(it)
                }
            }
        }
    }
}
