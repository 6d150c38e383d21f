/*
 * Saves the no-call switch state: each check change updates the view model's current account in
 * place, fills a missing phone from its number and subscribes the repository update with a save
 * callback.
 */
package app.profile

import android.widget.CompoundButton
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import observers.AccountSaveCallback

class NoCallCheckListener(val t: ProfileFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        val profile = t
        val viewModel = profile.viewModel
        // accountState must already hold an account, or the !! throws.
        val account = viewModel.accountState.value!!
        account.isNocall = z
        account.phone = account.phone ?: account.number
        val updateCompletable = viewModel.profileRepository.updateAccount(account)
        updateCompletable.subscribe(AccountSaveCallback())
    }
}
