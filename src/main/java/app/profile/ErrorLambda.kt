package app.profile

import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import timber.log.Timber

/**
 * A failed request of the screen its kind names: 0, the profile screen's load, takes the loading
 * indicator away.
 */
class ErrorLambda(val kind: Int, val target: Any) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        when (kind) {
            0 -> (target as ProfileFragment).onError()
        }
    }
}
