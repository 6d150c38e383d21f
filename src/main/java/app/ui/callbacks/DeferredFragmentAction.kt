/*
 * Runs a deferred action chosen by kind. Kind 0 opens contact actions for the fragment's host
 * activity, and any other kind emits Unit on the target's events stream. The target must match the
 * kind, or the cast throws.
 */
package app.ui.callbacks

import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment
import contact.ContactActions
import events.EventSource

class DeferredFragmentAction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> with(target as ContactUsFragment) {
                with(viewModel) {
                    // A detached fragment has a null activity, so nothing opens.
                    activity?.let {
                        ContactActions.open(it)
                    }
                }
            }

            else -> with(target as EventSource) {
                this.events.onNext(Unit)
            }
        }
    }
}
