package app.callbacks

import android.view.View
import app.profile.AvatarPhotoDialogFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity

/**
 * A tap on the part of a screen its kind names. 1: the profile screen's photo opens the avatar
 * choice, with the screen's child fragment manager (the sheet shares the screen's view model).
 * 2: the address picker's locate button centres the map on the user's location.
 */
class ActionHandler(val kind: Int, val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> AvatarPhotoDialogFragment().show((target as ProfileFragment).childFragmentManager, null)
            2 -> (target as PickAddressActivity).moveToCurrentLocation()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
