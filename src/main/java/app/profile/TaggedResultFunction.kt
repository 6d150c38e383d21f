/*
 * A Function1 that dispatches on kind and casts target separately in each branch. Kind 0 builds a
 * ProfileModel for the edit sheet's save callback from its text fields and stored profile, and
 * kind 1 notifies ProfileFragment of success. Kind 2 sends an added_success Bundle as a fragment
 * result under add_to_favorite_request and then dismisses the sheet. Any other kind presses back
 * on the history fragment's activity, and every branch returns Unit.
 */
package app.profile

import android.os.Bundle

import androidx.activity.ComponentActivity

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment

import results.FragmentResultSender as FragmentResults

import io.reactivex.rxjava3.disposables.Disposable

class TaggedResultFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

  override fun invoke(v: Any?): Any? {
    when (kind) {
      0 -> {
        val editProfileSheet = target as EditProfileSheet
        val callback = editProfileSheet.onSaveCallback
        val date = editProfileSheet.selectedDate
        // binding!! throws if the sheet's binding is null, so this branch must run while the view
        // binding exists.
        val name = editProfileSheet.binding!!.editName.text.toString()
        val email = editProfileSheet.binding!!.editEmail.text.toString()
        val phone = editProfileSheet.binding!!.editPhone.text.toString()
        val profile = editProfileSheet.profile
        // Company, gender and the no-call flag come from the stored profile rather than the form,
        // so only name, date, email and phone carry the user's edits.
        val company = profile.company
        callback.invoke(ProfileModel(name, date, email, company, phone, profile.gender, profile.isNoCall))
        return Unit
      }
      1 -> {
        val disposable = v as Disposable
        (target as ProfileFragment).onSuccess()
        return Unit
      }
      2 -> {
        val added = v as Boolean
        val bundle = Bundle()
        bundle.putBoolean("added_success", added)
        val sheet = target as AddFavoriteAddressBottomSheet
        // Listeners registered for add_to_favorite_request receive added_success as true or false,
        // and the sheet is dismissed only after the result is sent.
        FragmentResults.send(bundle, "add_to_favorite_request", sheet)
        sheet.dismiss()
        return Unit
      }
      else -> {
        val activity: ComponentActivity? = (target as AboutHistoryFragment).activity
        // A detached fragment has no activity, and in that case nothing happens.
        if (activity != null) {
          activity.onBackPressed()
        }
        return Unit
      }
    }
  }
}
