package app.dispatch

import N6.u_2
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Trace
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a0
import com.privatix.taxiritm.data.dto.RetrofitException
import app.network.ErrorHandlingCallAdapterFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import retrofit2.Call
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity

/**
 * `receiver` and `payload` are cast differently by each interface method; each call relies on the
 * pairing its creator set up.
 */
class ForwardingCallback(val receiver: Any, val payload: Any) :
    I4.a_2.a_3<Any?>, Function<Any, Any>, L.i_2.a_2,
    H5.a_2<Any?, Any?>, PaymentLCEDialogFragment.OnViewCreated, N6.d_2<Any?> {
    override fun a() {
        val action = payload as a0.b_2
        (receiver as Animator).end()
        // The animator is ended first; the cancellation is logged only when FragmentManager
        // logging is enabled at this level.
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
            val exception = wrapper.wrapError((payload as Call<*>).request().url.toString(), error)
            observable = Observable.error(exception)
        } else {
            val error = it as Throwable
            observable = Observable.error(error)
        }
        return observable
    }

    override fun c(request: u_2): Any? {
        val name = receiver as String
        val component = payload as N6.a_2<*>
        try {
            // endSection sits in finally, so trace sections stay balanced even when c throws.
            Trace.beginSection(name)
            return component.f.c(request)
        } finally {
            Trace.endSection()
        }
    }

    override fun e(): Any? {
        return (receiver as EvaluateSink).eventStore.v(payload as A4.u_2)
    }

    /**
     * The intent is dispatched again only when c5.d_2.a() holds and the task result is 402;
     * otherwise the original task is returned unchanged.
     */
    override fun h(task: H5.g_2<Any?>): Any? =
        if (c5.d_2.a() && (task.h() as Int) == 402) {
            com.google.firebase.messaging.k_2.a(receiver as Context, payload as Intent)
                .e(w0.c_2(), D8.a_2())
        } else {
            task
        }

    override fun invoke(fragment: PaymentLCEDialogFragment) {
        YandexPaymentActivity.v(
            receiver as YandexPaymentActivity,
            payload as Intent,
            fragment
        )
    }
}
