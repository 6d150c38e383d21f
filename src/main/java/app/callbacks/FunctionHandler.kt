package app.callbacks

import android.view.View
import app.locale.LanguageResolver
import app.profile.NoCallCheckListener
import app.profile.ProfileModel
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import com.yandex.mapkit.map.CameraPosition
import images.TextViewBindings
import util.DateFormatter

/**
 * A value handed to the screen its kind names. 1: the profile screen's loaded profile is shown
 * and the loading indicator goes, with the avatar; an empty field hides its row, a filled one
 * shows it. 3: the address picker's zoom-out button moves its map one zoom level out, with no
 * tilt or rotation.
 */
class FunctionHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as ProfileFragment
                val profile = value as ProfileModel
                val binding = fragment.binding
                val context = fragment.requireContext()
                fragment.onError()
                binding.nameText.text = profile.name
                binding.phoneText.text = profile.phone
                // Shown without the switch's listener, which would save the account again.
                binding.notificationSwitch.setOnCheckedChangeListener(null)
                binding.notificationSwitch.isChecked = profile.isNoCall
                binding.notificationSwitch.setOnCheckedChangeListener(NoCallCheckListener(fragment))
                TextViewBindings.setAvatar(binding.avatarImage, profile.avatar)
                // Rows hidden while empty come back once they have a value.
                listOf(binding.titleText, binding.subtitleText, binding.emailText, binding.addressText, binding.ratingText)
                    .forEach { it.visibility = View.VISIBLE }
                fragment.setTextOrHide(
                    binding.titleText,
                    if (profile.birthDate == 0L) "" else DateFormatter.formatDate(profile.birthDate)
                )
                fragment.setTextOrHide(binding.subtitleText, profile.gender?.getHumanReadableName(context).orEmpty())
                fragment.setTextOrHide(binding.emailText, profile.email)
                fragment.setTextOrHide(binding.addressText, profile.company.orEmpty())
                fragment.setTextOrHide(binding.ratingText, LanguageResolver.getLanguage(context).getHumanReadableName(context))
            }
            3 -> (target as PickAddressActivity).run {
                mapView?.map?.cameraPosition?.let {
                    moveCamera(CameraPosition(it.target, it.zoom - 1f, 0.0f, 0.0f))
                }
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
