/*
 * One class serves several unrelated callbacks and picks its behaviour by the interface method
 * that is called, and for run also by kind. apply delays a Flowable by a MapInteractor's interval.
 * subscribe makes a blocking 3-D Secure form POST and emits the response body as a string.
 * onMenuItemClick handles the save and delete items for PersonalAreaMainFragment, and run pops a
 * back stack, sets a leaving flag or clears a pending request. target is cast to whatever type the
 * path expects, so a target of the wrong type fails with ClassCastException.
 */
package app.profile

import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Gender
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.domain.models.order.PaymentErrorData
import com.privatix.taxiritm.services.LeaveReceiver
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import com.google.android.material.snackbar.Snackbar
import app.ui2.DeferredActionRunnable as FavoriteActionListener
import app.viewmodels.FeedbackViewModel
import app.personal.DeleteAccountClickListener
import G2.TaggedConsumer
import app.map.interactor.MapInteractor
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Only run reads kind; the other three methods rely only on the type of target.
 */
class TaggedCallback(val kind: Int, val target: Any?) :
    io.reactivex.rxjava3.functions.Action,
    SingleOnSubscribe<Any>,
    io.reactivex.rxjava3.functions.Function<Flowable<Any>, Publisher<*>>,
    Toolbar.OnMenuItemClickListener {

    /**
     * The interval is read once, when apply is called, and the same delay is then applied to every
     * item.
     */
    override fun apply(value: Flowable<Any>): Publisher<*> {
        // Applies the interactor's update interval to the source as a delay in milliseconds.
        return value.delay((target as MapInteractor).updateIntervalMillis, TimeUnit.MILLISECONDS)
    }

    // Posts the 3-D Secure form to the ACS and emits the returned page.
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The cast sits outside the try, so a target that is not an Order is not logged by the
        // catch below.
        val order = target as Order
        try {
            val paymentErrorData: PaymentErrorData = order.paymentErrorData
            Timber.i("3ds %s", order.paymentErrorData.termUrl)
            val formBuilder = FormBody.Builder()
            // The three fields are sent as a URL-encoded form body, which is the usual shape of a
            // 3-D Secure challenge post.
            formBuilder.add("MD", paymentErrorData.md)
            formBuilder.add("PaReq", paymentErrorData.paReq)
            formBuilder.add("TermUrl", paymentErrorData.termUrl)
            val body = formBuilder.build()
            val client = OkHttpClient()
            val requestBuilder = Request.Builder()
            requestBuilder.url(paymentErrorData.acsUrl)
            requestBuilder.method("POST", body)
            // execute blocks the calling thread until the response arrives, so this Single has to
            // run on a background scheduler; Android rejects network calls on the main thread.
            val response = client.newCall(requestBuilder.build()).execute()
            val sb = StringBuilder()
            try {
                // Lines are joined without separators, so newlines in the page are dropped; body!!
                // throws when there is no body, and the outer catch turns that into an error.
                val reader = BufferedReader(InputStreamReader(response.body!!.byteStream()))
                while (true) {
                    val line = reader.readLine() ?: break
                    sb.append(line)
                }
            } finally {
                // close runs even if reading fails, which releases the response before the
                // exception reaches the outer catch.
                response.close()
            }
            val responseStr = sb.toString()
            // The emitter delivers the result at most once and never after disposal.
            emitter.onSuccess(responseStr)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "catch error")
            // tryOnError is used so that an error arriving after disposal is not sent to the
            // global RxJava error handler.
            emitter.tryOnError(throwable)
        }
    }

    /**
     * Always returns true, so every item, including unknown ids, is reported as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val personalAreaMainFragment = target as PersonalAreaMainFragment
        val itemId = menuItem.itemId
        if (itemId == R.id.menuSave) {
            // Schedules FavoriteActionListener kind 2 on the current thread's looper 100 ms later,
            // before validation, so it runs whether or not the email passes.
            Handler().postDelayed(FavoriteActionListener(2, personalAreaMainFragment), 100L)
            val email = personalAreaMainFragment.accountViewModel.email
            if (if (!TextUtils.isEmpty(email.get() as CharSequence?))
                    Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                        .matcher(email.get() as CharSequence).matches()
                else true
            ) {
                val profileBlock = personalAreaMainFragment.accountViewModel
                val selectedGender = profileBlock.gender.get()
                // A missing gender is sent as Gender.NONE.
                val gender = selectedGender ?: Gender.NONE
                val name = profileBlock.name.get()
                // Trimming with it <= ' ' removes spaces and all control characters at both ends.
                val trimmedName = name?.trim { it <= ' ' }
                val emailValue = profileBlock.email.get()
                val trimmedEmail = emailValue?.trim { it <= ' ' }
                val phone = profileBlock.phone.get()
                // Strips whitespace, plus signs, parentheses and hyphens, so +1 (234) 567-89-00
                // becomes 12345678900.
                val cleanPhone = phone?.replace(Regex("\\s|[+]|[(]|[)]|[-]"), "")
                val birthday = profileBlock.birthday.get()
                val account = profileBlock.account
                // When account is null the update is skipped, and null is then passed on to
                // updateAccount below.
                account?.updateData(gender, trimmedName, trimmedEmail, cleanPhone, birthday, profileBlock.noCall.get(), profileBlock.noSms.get())
                val accountToSave = profileBlock.account
                // Shows the refresh indicator before the request starts.
                personalAreaMainFragment.binding.refreshLayout.setRefreshing(true)
                val completable = personalAreaMainFragment.cardsRepository.updateAccount(accountToSave)
                val onComplete = CallbackRouter(8, personalAreaMainFragment)
                val onError = TaggedConsumer(8, personalAreaMainFragment)
                // Completion goes to CallbackRouter kind 8 and errors go to TaggedConsumer kind 8,
                // both bound to the fragment.
                val observer = CallbackCompletableObserver(onError) { onComplete.run() }
                completable.subscribe(observer)
                // Hands the observer to the fragment through addDisposable so the subscription can
                // be disposed from there.
                personalAreaMainFragment.addDisposable(observer)
            } else {
                val view: View? = personalAreaMainFragment.view
                // view!! throws if the fragment has no view; -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(view!!, view.resources.getText(R.string.valid_email), -1).show()
            }
        } else if (itemId == R.id.menuDelete) {
            // This dialog only confirms: deletion is left to DeleteAccountClickListener on the
            // positive button, and the negative button just dismisses.
            val builder = AlertDialog.Builder(personalAreaMainFragment.activity!!)
            builder.setTitle(R.string.confirm)
            builder.setMessage(R.string.alert_delete_user)
            builder.setPositiveButton(R.string.deleteAccount, DeleteAccountClickListener(personalAreaMainFragment))
            builder.setNegativeButton(R.string.quit, null)
            builder.setCancelable(true)
            builder.show()
        }
        return true
    }

    /**
     * Kind 1 pops the profile's navigation back stack, kind 3 marks the receiver as leaving, and
     * any other kind is treated as a FeedbackViewModel whose pending request is cleared.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val profileFragment = target as ProfileFragment
                NavHostFragment.findNavController(profileFragment).popBackStack()
            }
            3 -> (target as LeaveReceiver).leaveState.isLeaving = true
            else -> {
                val feedbackViewModel = target as FeedbackViewModel
                feedbackViewModel.pendingRequest = null
            }
        }
    }

}
