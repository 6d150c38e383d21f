package app.callbacks

import android.view.View
import app.profile.AccountToProfileMapper
import app.profile.CallbackDispatcher
import app.profile.EditProfileSheet
import app.profile.ErrorLambda
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment

/**
 * A tap on the part of a screen its kind names: 1, the profile screen's name, opens the profile
 * editor; what it saves goes into the account, which is sent to the server, and the screen then
 * loads the profile again.
 */
class EditActionHandler(val kind: Int, val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as ProfileFragment
                val account = fragment.viewModel.accountState.value ?: return
                EditProfileSheet(AccountToProfileMapper.apply(account)) { profile ->
                    account.name = profile.name
                    account.email = profile.email
                    account.phone = profile.phone
                    account.birthDate = profile.birthDate
                    fragment.viewModel.profileRepository.save(account)
                        .subscribe({ CallbackDispatcher(0, fragment).run() }, ErrorLambda(0, fragment))
                }.show(fragment.childFragmentManager, null)
            }
        }
    }
}
