/*
 * Gathers several unrelated single-method callbacks in one class holding two values, receiver and
 * payload. Each method casts them to what it needs: an animator cancel listener, an Rx error
 * mapper for Retrofit calls, a traced Firebase component factory and a payment dialog hook. The
 * then continuation throws instead of acting.
 */
package app.dispatch

import com.google.firebase.components.ComponentContainer as u_2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import androidx.core.os.CancellationSignal
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Trace
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.privatix.taxiritm.data.dto.RetrofitException
import app.network.ErrorHandlingCallAdapterFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import retrofit2.Call
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

class ForwardingCallback(val receiver: Any, val payload: Any) :
    Function<Any, Any>, CancellationSignal.OnCancelListener,
    Continuation<Any?, Any?>, PaymentLCEDialogFragment.OnViewCreated, ComponentFactory<Any?> {
    /**
     * Ends the animator as soon as the operation is cancelled. The verbose message is written only
     * when the fragment manager's logging is enabled at that level.
     */
    override fun onCancel() {
        // payload is the fragment library's own (internal) special-effects operation.
        val action = payload
        (receiver as Animator).end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager",
                "Animator from operation " + action + " has been canceled.")
        }
    }

    override fun apply(it: Any): Any {
        val wrapper = receiver as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter<*>
        val observable: Observable<Any>
        // Non-Retrofit errors are converted through wrapError using the request's URL from
        // payload. Both paths return an observable that fails with the resulting error.
        if (it !is RetrofitException) {
            val error = it as Throwable
            // payload must be the Retrofit Call that failed, since its request URL is passed to
            // wrapError.
            val exception = wrapper.wrapError((payload as Call<*>).request().url.toString(), error)
            observable = Observable.error(exception)
        } else {
            val error = it as Throwable
            observable = Observable.error(error)
        }
        return observable
    }

    /**
     * Runs the component's own factory inside a trace section named by receiver.
     */
    override fun create(request: u_2): Any? {
        val name = receiver as String
        val component = payload as Component<*>
        try {
            Trace.beginSection(name)
            return component.factory.create(request)
        } finally {
            // Calling this in finally keeps begin and end paired on the thread even when the
            // factory throws.
            Trace.endSection()
        }
    }

    override fun then(task: Task<Any?>): Any? =
        // FCM's service-start retry (result 402): the library keeps that intent dispatch
        // internal, and nothing here registers this continuation.
        throw UnsupportedOperationException("FCM service-start retry is library-internal")

    /**
     * Passes the activity, the intent held in payload and the new dialog to
     * YandexPaymentActivity.v.
     */
    override fun invoke(fragment: PaymentLCEDialogFragment) {
        YandexPaymentActivity.v(
            receiver as YandexPaymentActivity,
            payload as Intent,
            fragment
        )
    }
}
