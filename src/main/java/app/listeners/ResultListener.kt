package app.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment

/**
 * A fragment result for the screen its kind names: 2, the profile screen's avatar request,
 * loads the profile again so the new avatar shows.
 */
class ResultListener(val kind: Int, val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            2 -> (target as ProfileFragment).loadProfile()
        }
    }
}
