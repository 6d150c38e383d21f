package app.personal

import android.content.DialogInterface
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * "Delete account" confirmed: the profile is cleared on the server, then the app starts again
 * from the main screen. Nothing happens before an account is shown.
 */
class DeleteAccountClickListener(val fragment: PersonalAreaMainFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val account = fragment.accountViewModel.account ?: return
        fragment.addDisposable(
            fragment.cardsRepository.clearProfile(account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fragment.activity?.let { MainActivity.restart(it, null) }
                }, { error -> Timber.e(error) })
        )
    }
}
