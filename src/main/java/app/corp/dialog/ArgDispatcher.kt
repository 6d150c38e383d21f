/*
 * Routes a fragment result by kind. Kinds 0 and 1 read a Parcelable stored under "ARG" and pass it
 * to target, cast to a function. Any other kind calls loadProfile on target.
 */
package app.corp.dialog

import android.os.Bundle
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment

class ArgDispatcher(
    val kind: Int,
    val target: Any
) : ((String, Bundle) -> Unit) {
    override fun invoke(p1: String, p2: Bundle) {
        when (kind) {
            0 -> {
                // The !! throws NullPointerException when the bundle has no "ARG" entry.
                val bundle = p2.getParcelable<CommentResult>("ARG")!!
                (target as (CommentResult) -> Unit).invoke(bundle)
            }
            1 -> {
                val bundle = p2.getParcelable<PassengerResult>("ARG")!!
                (target as (PassengerResult) -> Unit).invoke(bundle)
            }
            else -> {
                (target as ProfileFragment).loadProfile()
            }
        }
    }
}
