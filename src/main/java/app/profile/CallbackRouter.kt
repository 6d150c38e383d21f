/*
 * Adapts activity-result, RxJava consumer and RxJava action callbacks onto a target object. `run`
 * finishes a profile save on `PersonalAreaMainFragment` and can restart the app in another
 * language. `accept` acts only for `kind` 6. Activity results use `kind` 0 for a camera-permission
 * answer and any other kind for the about screen's log-sending confirmation.
 */
package app.profile

import aboutscreen.sendLogs
import android.preference.PreferenceManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.corp.dialog.InfoDialogFragment
import app.map.interactor.MapInteractor
import g3.LanguageResolver
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Language
import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// `kind` selects which of the bundled callback bodies runs for `target`.
class CallbackRouter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, ValueConsumer<Any>, Action {

    override fun accept(value: Any) {
        handleValue(value)
    }

    /**
     * The refresh spinner and the loading flag are cleared before the language check, so they
     * reset even when no restart follows.
     */
    override fun run() {
        val fragment = target as PersonalAreaMainFragment
        fragment.binding.refreshLayout.isRefreshing = false
        if (fragment.view != null) {
            val view = fragment.view!!
            // The snackbar shows only while the fragment still has a view.
            Snackbar.make(view, view.resources.getText(2132017855), 0).show()
        }
        fragment.accountViewModel.loading.set(false)
        var language = fragment.accountViewModel.language.get()
        if (language != LanguageResolver.getLanguage(fragment.mainActivity)) {
            // A null stored language falls back to the code read from a string resource, so
            // `language.code` below is never taken from null.
            if (language == null) {
                language = Language.fromCode(fragment.mainActivity.resources.getString(2132017576))
            }
            val activity = fragment.mainActivity
            // `commit` writes synchronously, so the preference is on disk before `System.exit`
            // ends the process. The order is persist, apply, restart, then exit.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language_key", language.code)
                .commit()
            LanguageResolver.setLanguage(activity, language)
            MainActivity.restart(fragment.mainActivity, null)
            System.exit(0)
        }
    }

    override fun onActivityResult(result: Any?) {
        handleResult(result)
    }

    private fun handleValue(value: Any?) {
        // Every kind other than 6 ignores the value, and kind 6 itself uses it only as a trigger.
        when (this.kind) {
            6 -> (this.target as MapInteractor).loadNearbyDrivers(true)
        }
    }

    private fun handleResult(result: Any?) {
        val n = this.kind
        if (n == 0) {
            // The result is cast as a non-null Boolean, so a null result throws.
            val granted = result as Boolean
            val fragment = target as AvatarPhotoDialogFragment
            if (granted) {
                fragment.takePhoto()
            } else {
                val title = fragment.getString(R.string.cannot_get_camera_permission)
                // `InfoDialogFragment` reads its text from the "title" argument. It is shown in
                // the child fragment manager with no tag.
                val pairs = arrayOf(Pair("title", title))
                val bundle = bundleOf(*pairs)
                val dialog = InfoDialogFragment()
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, null)
            }
        } else {
            val activityResult = result as ActivityResult
            val fragment = target as AboutFragment
            if (activityResult.resultCode == -1) {
                val viewModel = fragment.viewModel
                // Launching in `viewModelScope` on the IO dispatcher keeps log sending off the
                // main thread and cancels it with the view model.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    sendLogs(viewModel)
                }
            }
        }
    }
}
