/*
 * Routes many unrelated callbacks through one class: the RxJava Function, Consumer and Action
 * methods, the activity-result callback and the Play services Continuation and OnSuccessListener
 * each take their input and act on target. Most of these methods choose a branch by the integer
 * kind, and each branch casts target and its input to the types it expects. A kind paired with the
 * wrong target type therefore fails with a ClassCastException, not a silent no-op. No state is
 * shared beyond the two constructor values, and some kinds throw UnsupportedOperationException
 * instead of acting.
 */
package app.callbacks3

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.Driver
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse
import com.privatix.taxiritm.network.models.status.objects.Config
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.OrderPanelFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.WaitPanelFragment
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.firebase.messaging.FirebaseMessaging
import interactor.OrderStateInteractor
import app.map.interactor.MapInteractor
import app.favorites.OrderStateViewModel
import app.order2.HttpClientFactory
import app.order2.OrderRepositoryImpl
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher
import prefs.PreferencesStorage
import ui.fragments.OrderTrackingFragment
import app.viewmodels.FeedbackViewModel
import app.viewmodels.SendFeedbackFirstCoroutine

/**
 * kind and target are fixed at construction, so one instance can be registered as any of these
 * interfaces, but only the method and kind matching target's real type run without a cast failure.
 */
class CallbackHandler(val kind: Int, val target: Any) :
    Consumer<Any>, ActivityResultCallback<Any?>,
    Continuation<Any?, Any?>, Function<Any, Any>, Action, OnSuccessListener<Any?> {

    /**
     * Kind 9 handles a drivers response on a map interactor and passes it through unchanged. Kinds
     * other than 5 and 9 ignore the input and return an orders source.
     */
    override fun apply(it: Any): Any = when (kind) {
        5 -> {
            // The code screen's account hand-over: nothing registers this kind and the screen has
            // no step that takes the loaded account.
            throw UnsupportedOperationException("no account hand-over on ConfirmCodeFragment")
        }
        9 -> {
            val driversList = it as DriversListResponse
            target as MapInteractor
            val orderView = target.orderView as OrderStateFragment
            orderView.viewModel.hintVisibility.set(8)
            // A null drivers list leaves the markers untouched. Otherwise each entry is wrapped in
            // a domain Driver, and the whole list is shown in one call.
            if (driversList.drivers != null) {
                val drivers = ArrayList<Driver>()
                for (driver in driversList.drivers) {
                    drivers.add(Driver(driver))
                }
                target.showDriverMarkers(drivers)
            }
            // The colour changes only when there is a nearest driver, the current order is still
            // searching and that driver's time is positive. For example, a time of 0 leaves the
            // colour, while a time of 3 sets it.
            if (driversList.nearest != null && target.ordersState.currentOrder().status === Order.State.SEARCHING) {
                if (driversList.nearest.time.toInt() > 0) {
                    orderView.viewModel.statusColor.set(2131951630)
                }
                timber.log.Timber.d("Nearest driver found, order searching")
            }
            // Runs on every response, whatever the drivers and nearest fields hold.
            target.updateIntervalMillis = driversList.timeout.toLong()

            // Returning the same response lets downstream operators keep working with it.
            it
        }
        else -> {
            target as OrderStateInteractor
            // Signed-out users get an empty list right away, with no repository call. The cast
            // assumes ordersRepository is OrderRepositoryImpl.
            if (target.userStore.account.isAuth) {
                (target.ordersRepository as OrderRepositoryImpl).getActiveOrders()
            } else {
                io.reactivex.rxjava3.core.Single.just(ArrayList<Any>())
            }
        }
    }

    /**
     * Copies the task's outcome into the TaskCompletionSource held in target. A failed task with
     * no exception, such as a canceled one, leaves the source incomplete. The continuation's own
     * value is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val source = target as TaskCompletionSource<Any?>
        if (successful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    override fun onSuccess(result: Any?) {
        // FirebaseMessaging's topics-sync start on its topics subscriber: the library keeps that
        // subscriber internal and runs this step itself.
        throw UnsupportedOperationException("FCM topics subscriber is library-internal")
    }

    override fun onActivityResult(it: Any?) {
        when (kind) {
            // A successful attach refreshes the builder's card list and an error shows a dialog.
            // Any other result type does nothing.
            2 -> {
                val result = it as AttachCardLauncher.Result
                val activity = target as OrderBuilderActivity
                if (result is AttachCardLauncher.Success) {
                    activity.router.updateCardListAsync()
                } else if (result is AttachCardLauncher.Error) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(2132017478)
                    builder.setMessage(2132017481)
                    // A null listener means the button only dismisses the dialog.
                    builder.setPositiveButton(2132017330, null)
                    activity.showDialog(builder.create())
                }
            }
            // Both panel branches navigate to the cards destination only on an OK result. Any
            // other code leaves the screen as it is.
            13 -> {
                val result = it as ActivityResult
                target as OrderPanelFragment
                // -1 is RESULT_OK
                if (result.resultCode == -1) {
                    target.mainActivity.navController.navigate(R.id.nav_home_cards)
                }
            }
            else -> {
                val result = it as ActivityResult
                target as WaitPanelFragment
                if (result.resultCode == -1) {
                    target.mParentActivity.navController.navigate(R.id.nav_home_cards)
                }
            }
        }
    }

    override fun run() {
        val viewModel = target as FeedbackViewModel
        // launch returns at once, and the coroutine is cancelled along with the view model's
        // scope.
        viewModel.viewModelScope.launch { SendFeedbackFirstCoroutine(viewModel).invoke() }
    }

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                // The Boolean is only cast, never read, so any emitted value shows the same
                // message.
                it as Boolean
                val activity = target as SelectCancelReasonActivity
                activity.showMessage(activity.getString(2132017351))
            }
            7 -> {
                (target as OrderTrackingFragment).onAccountLoaded(it as Account)
            }
            11 -> {
                // The error is logged and swallowed after the spinner is hidden, so the stream's
                // subscriber sees no rethrow.
                val error = it as Throwable
                (target as OrderStateViewModel).spinnerVisibility.set(8)
                timber.log.Timber.e(error)
            }
            12 -> {
                val config = it as Config
                val factory = target as HttpClientFactory
                val applicationIsActive = config.applicationIsActive
                val storage = factory.storage
                // Each setting gets its own edit and synchronous commit, so a failure in one write
                // does not undo the earlier ones.
                storage.sharedPreferences.edit().putBoolean("APPLICATION_IS_ACTIVE", applicationIsActive).commit()
                val requestDelay = config.requestDelay
                val preferences = storage.sharedPreferences
                preferences.edit().putLong("NETWORK_REQUEST_DELAY", requestDelay).commit()
                val maxStickyAddressDistanceInMeters = config.maxStickyAddressDistanceInMeters
                preferences.edit().putInt("MAX_STICKY_ADDRESS_DISTANCE_IN_METERS", maxStickyAddressDistanceInMeters).commit()
                // The static field is set first so the in-memory value and the stored one match.
                PreferencesStorage.autocompleteId = config.autocomplete_id
                preferences.edit().putInt("AUTO_COMPLETE_ID", PreferencesStorage.autocompleteId).commit()
            }
            else -> {
                // An orders list for PersonalAreaMainFragment (stop its refresh, snackbar, fill an
                // orders adapter and a hasItems flag): the fragment keeps no orders list or such
                // flag, and nothing registers this kind.
                throw UnsupportedOperationException("PersonalAreaMainFragment has no orders list")
            }
        }
    }
}
