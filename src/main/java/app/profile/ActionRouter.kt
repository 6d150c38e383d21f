/*
 * Adapts four callback interfaces (activity results, two-value consumers, toolbar menu clicks and
 * single-value consumers) onto one object whose `target` is cast to whatever each interface needs.
 * `kind` matters only for activity results: a non-zero value handles a card-attach launcher result
 * on `MainActivity`, while zero handles a picked photo file for `AvatarPhotoDialogFragment`. The
 * other entry points ignore `kind` and assume a fixed target type, so a wrong pairing fails with a
 * cast exception.
 */
package app.profile

import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.callbacks.LambdaConsumer
import app.ui.state.MainPaymentCallback as ActivityConsumer
import app.net.utils.NetworkUtils
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.dialogs.EditTextActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import functional.PairConsumer
import functional.ValueConsumer
import logging.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher
import support.ReasonMapper
import timber.log.Timber
import java.io.File

class ActionRouter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, PairConsumer<Any?, Any?>, Toolbar.OnMenuItemClickListener,
    ValueConsumer<Any?> {

    /**
     * The value is cast as a nullable `Throwable`. The refresh spinner stops every time, but
     * logging and the no-internet view run only while the fragment has a `mainActivity`.
     */
    override fun accept(value: Any?) {
        val errorRef = value as Throwable?
        val target = this.target as PersonalAreaMainFragment
        target.binding.refreshLayout.isRefreshing = false
        val activity = target.mainActivity
        activity?.let {
            Logger2.error(errorRef)
            // The flag ends up true when no network is available and false when one is, and that
            // value goes to `showNoInternetView`.
            var hideErrorState = true
            if (NetworkUtils.isNetworkAvailable(it.baseContext)) {
                hideErrorState = false
            }
            it.showNoInternetView(hideErrorState)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val editTextActivity = this.target as EditTextActivity
        // Only the done item is consumed; returning false lets other menu items fall through to
        // other handlers.
        return if (item.itemId == R.id.done) {
            val intent = Intent()
            intent.putExtra("RESULT_TEXT", editTextActivity.binding.searchField.text.toString())
            // -1 is the standard OK result code, so the caller receives the search field text
            // under "RESULT_TEXT" before the activity closes.
            editTextActivity.setResult(-1, intent)
            editTextActivity.finish()
            true
        } else {
            false
        }
    }

    /**
     * Both values are passed through unchanged to the target as a two-argument function, and its
     * return value is dropped.
     */
    override fun accept2(first: Any?, second: Any?) {
        (this.target as Function2<Any?, Any?, Any?>).invoke(first, second)
    }

    override fun onActivityResult(result: Any?) {
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: Any?) {
        val n = this.kind
        if (n != 0) {
            val launchResult = result as AttachCardLauncher.Result?
            val activity = target as MainActivity
            // A result that is neither `Success` nor `Error`, including null, does nothing.
            if (launchResult is AttachCardLauncher.Success) {
                val single = activity.dataProvider.getUserProfile()
                val onSuccess = ActivityConsumer(activity, 1)
                val onError = ReasonMapper(6)
                val observer = ConsumerObserver(onSuccess, onError)
                single.subscribe(observer)
                // Registering the observer with the activity lets its disposables cancel the
                // profile reload along with the activity.
                activity.addDisposable(observer)
            } else if (launchResult is AttachCardLauncher.Error) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(2132017478)
                builder.setMessage(2132017480)
                // A null listener means the button only dismisses the dialog.
                builder.setPositiveButton(2132017755, null)
                activity.showDialog(builder.create())
            }
            return
        }
        val activityResult = result as ActivityResult
        val fragment = target as AvatarPhotoDialogFragment
        // Each missing piece (a non-OK code, no data, no extras or no "RESULT_FILE") ends the
        // handler silently with no upload.
        if (activityResult.resultCode == -1) {
            val data = activityResult.data
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    val file = extras.getSerializable("RESULT_FILE") as File?
                    if (file != null) {
                        val viewModel = fragment.viewModel
                        // The upload runs on the IO scheduler and is observed on the main thread.
                        // Success goes to `TaggedFunction(1, viewModel)`, errors are only logged,
                        // and the observer is tracked in the view model's disposables.
                        val subscribed = viewModel.profileRepository.uploadPhoto(file)
                                                          .subscribeOn(Schedulers.io())
                        val scheduler = AndroidSchedulers.mainThread()
                        val single = subscribed.observeOn(scheduler)
                        val success = LambdaConsumer(TaggedFunction(1, viewModel), 1)
                        val failure = LambdaConsumer({ error: Throwable -> Timber.e(error) }, 1)
                        val observer = ConsumerObserver(success, failure)
                        single.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                }
            }
        }
    }
}
