/*
 * Handles a dialog button press by kind. Kind 0 signs the profile fragment's user out through its
 * view model's repository and, when sign-out completes, passes control to a CallbackDispatcher2
 * built with kind 0. Any other kind forwards the dialog and the pressed button to
 * BaseAcquiringActivity.onErrorDialogClick, with target used as a no-argument function.
 */
package app.profile

import android.content.DialogInterface
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import ru.tinkoff.acquiring.sdk.ui.activities.BaseAcquiringActivity
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

/**
 * Dialog button listener shared by several screens; [kind] selects which action runs.
 */
internal class ButtonClickListener(
        private val kind: Int,
        private val target: Any?
) :
        DialogInterface.OnClickListener {

    override fun onClick(p1: DialogInterface?, p2: Int) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind 0 is paired with any other target;
                // after it succeeds, target is smart-cast for the call below.
                target as ProfileFragment
                // Errors go to Functions.ON_ERROR_MISSING, so a failed sign-out never reaches the
                // completion callback.
                target.viewModel.repository
                        .signOut()
                        .subscribe(
                                CallbackCompletableObserver(Functions.ON_ERROR_MISSING,
                                        CallbackDispatcher2(
                                                0,
                                                target
                                        )
                                )
                        )
            }
            else -> BaseAcquiringActivity.onErrorDialogClick(target as () -> Unit, p1, p2)
        }
    }
}
