package app.profile

import android.location.Location
import android.net.wifi.WifiManager
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.Gender
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.domain.models.order.PaymentErrorData
import com.privatix.taxiritm.services.LeaveReceiver
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import com.google.android.material.snackbar.Snackbar
import app.auth.AuthHost
import app.datepicker.DatePickerFragment
import app.data.AccountRepositoryImpl
import app.favorites.support.FavoriteActionListener
import app.viewmodels.FeedbackViewModel
import app.location.LocationTracker
import app.main.AccountRefreshedAction
import app.map.interactor.MapInteractor
import app.map.MapViewModel
import app.orders.OrderUpdater
import app.personal.DeleteAccountClickListener
import util.DateFormatter
import app.util.StringCleaner
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import timber.log.Timber

/**
 * One object serves many single-method callback interfaces. `kind` picks the branch in methods
 * shared by several uses, and `target` is cast to whatever that callback needs. A mismatched kind
 * and target fails with ClassCastException only when the callback fires.
 */
class TaggedCallback(val kind: Int, val target: Any?) :
    DatePickerFragment.OnDateSetListener,
    io.reactivex.rxjava3.functions.Action,
    ru.lorvimex.tds.sdk.c.b_2.a_2,
    n7.a_2.a_3<Any?>,
    io.reactivex.rxjava3.functions.Consumer<Any>,
    LocationTracker.Listener,
    ActivityResultCallback<ActivityResult>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    io.reactivex.rxjava3.functions.Function<Any, Any>,
    Toolbar.OnMenuItemClickListener {

    /**
     * For this callback the target must be a WifiManager.
     */
    override fun a(listener: ru.lorvimex.tds.sdk.c.b_2) {
        ru.lorvimex.tds.sdk.c.a_2.k(target as WifiManager, listener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Kind 5 handles a finished sign-in. Every other kind treats the value as the fetched
        // order list.
        when (kind) {
            5 -> {
                val account = value as Account
                val fragment: Fragment = target as ConfirmCodeFragment
                (fragment.activity as AuthHost).onAuthCompleted()
                val context = fragment.requireContext()
                AppsFlyerLib.getInstance().logEvent(context, "af_complete_registration", StringCleaner.registrationEventValues(context))
            }
            else -> {
                val list = value as List<Order>
                val updater = target as OrderUpdater
                val empty = list.isEmpty()
                val orderRepository = updater.orderRepository
                // An empty list clears the stored orders and cancels every notification on that
                // manager. currentOrder is never asked about an empty list.
                if (empty) {
                    orderRepository.setOrders(ArrayList<Order>())
                    updater.notifications.manager.cancelAll()
                } else {
                    Timber.d("Current order to update: %s", orderRepository.currentOrder(list).id)
                    orderRepository.setOrders(list)
                    // The status service is started only when at least one order exists.
                    OrderStatusService.start(updater.context)
                }
            }
        }
    }

    override fun apply(value: Any): Any {
        // Applies the interactor's timeoutMs to the source as a timeout in milliseconds.
        return (value as io.reactivex.rxjava3.core.Flowable<*>).timeout((target as MapInteractor).timeoutMs, TimeUnit.MILLISECONDS)
    }

    override fun onActivityResult(result: ActivityResult) {
        val mainActivity = target as MainActivity
        // -1 is Activity.RESULT_OK, so cancelled results do nothing.
        if (result.resultCode == -1) {
            val single = (mainActivity.accountRepository as AccountRepositoryImpl).accountLoader.call()
            // The account load runs on the a9.a_2.b scheduler, and its result is observed on the
            // mainThread scheduler.
            val subscribed = O8.g_2(single).g(a9.a_2.b)
            val mainThread = G8.a_2.a()
            val completable: E8.a_2 = O8.h_2(subscribed, mainThread)
            val action = AccountRefreshedAction(mainActivity)
            val observer = N8.f_2(action)
            completable.a(observer)
            // Registering the observer with the activity lets it be disposed together with the
            // activity's other subscriptions.
            mainActivity.addDisposable(observer)
        }
    }

    override fun onDateSet(timeMillis: Long) {
        val editProfileSheet = target as EditProfileSheet
        // The picker gives milliseconds, but profileId holds seconds. For example, 86400000 ms is
        // stored as 86400.
        editProfileSheet.profileId = timeMillis / 1000
        // Throws if the sheet no longer has a binding.
        val binding = editProfileSheet.binding!!
        val text = DateFormatter.formatDate(editProfileSheet.profileId)
        binding.dateInput.setText(text)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(provider: n7.b_2<Any?>) {
        val proxy = target as P6.a_2
        val logger = Q6.e_2.a
        logger.b("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as K6.a_2
        val originEventLogger = Aa.n_2(analyticsConnector)
        val analyticsListener = P6.b_2()
        // Registration tries the "clx" origin first. If that returns null, it tries "crash" and
        // logs a warning when only that origin works.
        var listenerHandle = analyticsConnector.b("clx", analyticsListener)
        if (listenerHandle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            listenerHandle = analyticsConnector.b("crash", analyticsListener)
            if (listenerHandle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (listenerHandle != null) {
            logger.b("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = S0.c_2()
            val blockingLogger = R6.c_2(originEventLogger, TimeUnit.MILLISECONDS)
            // The replay and the swap happen under the proxy's lock. Any code that also locks on
            // the proxy cannot add a handler to c between them, so no queued handler is lost.
            synchronized(proxy) {
                for (handler in proxy.c as ArrayList<S6.a_2>) {
                    breadcrumbReceiver.a(handler)
                }
                analyticsListener.b = breadcrumbReceiver
                analyticsListener.a = blockingLogger
                proxy.b = breadcrumbReceiver
                proxy.a = blockingLogger
            }
        } else {
            // A null handle from both origins is treated as a listener already being registered.
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun onLocationChanged(location: Location) {
        val mapViewModel = target as MapViewModel
        // Only the most recent fix is kept.
        mapViewModel.lastLocation = location
    }

    // Posts the 3-D Secure form to the ACS and emits the returned page.
    fun requestAcsPage(emitter: R8.a_2.a_3<Any?>) {
        val order = target as Order
        try {
            val paymentErrorData: PaymentErrorData = order.paymentErrorData
            Timber.i("3ds %s", order.paymentErrorData.termUrl)
            val formBuilder = V9.q_2.a_2()
            // MD, PaReq and TermUrl are the form fields a 3-D Secure ACS expects in the POST.
            formBuilder.a("MD", paymentErrorData.md)
            formBuilder.a("PaReq", paymentErrorData.paReq)
            formBuilder.a("TermUrl", paymentErrorData.termUrl)
            val body = V9.q_2(formBuilder.a, formBuilder.b)
            val client = V9.x_2()
            val requestBuilder = V9.z_2.a_2()
            requestBuilder.f(paymentErrorData.acsUrl)
            requestBuilder.d("POST", body)
            val response = client.a(requestBuilder.b()).e()
            val reader = BufferedReader(InputStreamReader(response.g.byteStream()))
            val sb = StringBuilder()
            // readLine strips line terminators, so the emitted page has its lines joined with no
            // separators.
            while (true) {
                val line = reader.readLine() ?: break
                sb.append(line)
            }
            val responseStr = sb.toString()
            val current = emitter.get()
            val disposed = K8.b_2.DISPOSED
            // The emitter is swapped to DISPOSED before delivery, so the result is emitted at most
            // once and never after disposal.
            if (current !== disposed) {
                val previous = emitter.getAndSet(disposed) as H8.b_2?
                if (previous !== disposed) {
                    val observer = emitter.a
                    try {
                        if (responseStr == null) {
                            observer.a(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                        } else {
                            observer.onSuccess(responseStr)
                        }
                    } finally {
                        // The previous resource is disposed even if the observer throws.
                        previous?.dispose()
                    }
                    return
                }
            }
            return
        } catch (throwable: Throwable) {
            Timber.e(throwable, "catch error")
            emitter.a(throwable)
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val personalAreaMainFragment = target as PersonalAreaMainFragment
        val itemId = menuItem.itemId
        if (itemId == R.id.menuSave) {
            // Posted to the current thread's Looper with a 100 ms delay.
            Handler().postDelayed(FavoriteActionListener(2, personalAreaMainFragment), 100L)
            val email = personalAreaMainFragment.accountViewModel.email
            if (if (!TextUtils.isEmpty(email.get() as CharSequence?))
                    Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                        .matcher(email.get() as CharSequence).matches()
                else true
            ) {
                val profileBlock = personalAreaMainFragment.accountViewModel
                val selectedGender = profileBlock.gender.get()
                val gender = selectedGender ?: Gender.NONE
                val name = profileBlock.name.get()
                // Trimming chars up to ' ' removes spaces and control characters at both ends.
                val trimmedName = name?.trim { it <= ' ' }
                val emailValue = profileBlock.email.get()
                val trimmedEmail = emailValue?.trim { it <= ' ' }
                val phone = profileBlock.phone.get()
                // Strips whitespace, '+', parentheses and hyphens, so "+7 (900) 123-45-67" becomes
                // "79001234567".
                val cleanPhone = phone?.replace(Regex("\\s|[+]|[(]|[)]|[-]"), "")
                val birthday = profileBlock.birthday.get()
                val account = profileBlock.account
                // When account is null the update is skipped.
                account?.updateData(gender, trimmedName, trimmedEmail, cleanPhone, birthday, profileBlock.company.get(), profileBlock.noCall.get())
                val accountToSave = profileBlock.account
                // The refresh spinner is shown before the save starts. Kind 8 handlers receive
                // completion or error.
                personalAreaMainFragment.binding.refreshLayout.setRefreshing(true)
                val completable = personalAreaMainFragment.cardsRepository.save(accountToSave)
                val onComplete = CallbackRouter(8, personalAreaMainFragment)
                val onError = TaggedConsumer(8, personalAreaMainFragment)
                val observer = CallbackCompletableObserver(onError) { onComplete.run() }
                completable.subscribe(observer)
                // Kept in the fragment's disposables so it is cleared with them.
                personalAreaMainFragment.disposables.add(observer)
            } else {
                val view: View? = personalAreaMainFragment.view
                // -1 is Snackbar.LENGTH_SHORT. This throws if the fragment has no view.
                Snackbar.make(view!!, view.resources.getText(R.string.valid_email), -1).show()
            }
        } else if (itemId == R.id.menuDelete) {
            val builder = AlertDialog.Builder(personalAreaMainFragment.activity!!)
            builder.setTitle(R.string.confirm)
            builder.setMessage(R.string.alert_delete_user)
            // Deletion proceeds only from the positive button. The negative button just closes the
            // dialog.
            builder.setPositiveButton(R.string.deleteAccount, DeleteAccountClickListener(personalAreaMainFragment))
            builder.setNegativeButton(R.string.quit, null)
            builder.setCancelable(true)
            builder.show()
        }
        // Returns true for every item, unknown IDs included, so the click always counts as
        // handled.
        return true
    }

    override fun run() {
        // Kind 1 pops the back stack, kind 3 marks leaving, and any other kind clears the pending
        // feedback request.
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

    /**
     * The task is not inspected, so this runs whether the task succeeded or failed.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        (target as com.google.firebase.messaging.K_2.a_2).b.d(null)
    }
}
