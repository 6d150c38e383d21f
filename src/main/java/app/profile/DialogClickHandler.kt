/*
 * Handles a dialog button click by the key given at construction: key 0 signs the user out from a
 * ProfileFragment, and any other key dials a fixed number from an OrderStateFragment.
 */
package app.profile

import android.content.DialogInterface
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import ui.fragments.LoggingFragment
import util.DateFormatter

class DialogClickHandler(val t: LoggingFragment, val key: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (key) {
            0 -> {
                // The cast throws ClassCastException if the handler was built with key 0 for a
                // fragment that is not a ProfileFragment.
                val fragment = t as ProfileFragment
                val viewModel = fragment.viewModel
                val logoutCompletable = viewModel.profileRepository.signOut()
                val listener = TaggedCallback(1, fragment)
                // Completion runs the tagged callback with tag 1; a sign-out error goes to
                // Functions.ON_ERROR_MISSING, which passes it to RxJavaPlugins.onError.
                val callback = CallbackCompletableObserver(Functions.ON_ERROR_MISSING, listener)
                logoutCompletable.subscribe(callback)
            }
            else -> {
                val fragment = t as OrderStateFragment
                DateFormatter.dial(fragment.context, "+7 (000) 000-00-00")
            }
        }
    }
}
