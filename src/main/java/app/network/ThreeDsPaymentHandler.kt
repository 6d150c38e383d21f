/*
 * Serves two RxJava roles from one class, decided by what the two untyped fields hold. As a
 * consumer it starts ThreeDSCheckWebViewActivity with the order's ACS URL and the received value
 * as extras. As an error mapper it turns a throwable into a completable that fails with it. accept
 * casts the fields to OrderStateFragment and Order, while apply casts them to an error-handling
 * call adapter and a Retrofit call, so the wrong pairing throws ClassCastException.
 */
package app.network

import android.content.Intent
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.dto.RetrofitException
import com.privatix.taxiritm.ui.common.ThreeDSCheckWebViewActivity
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.internal.operators.completable.CompletableError as ErrorSource
import java.util.Objects as Checks
import logging.Logger2
import retrofit2.Call as HttpCall

class ThreeDsPaymentHandler(
    @JvmField val fragment: Any?,
    @JvmField val order: Any?
) : ValueConsumer<Any>, Mapper<Throwable, CompletableSource> {

    override fun accept(o: Any) {
        // Throws when the fragment is not attached to a context.
        val context = (fragment as OrderStateFragment).context!!
        val acsUrl = (order as Order).paymentErrorData.acsUrl
        val s = o.toString()
        val intent = Intent(context, ThreeDSCheckWebViewActivity::class.java)
        intent.putExtra("EXTRA_URL", acsUrl)
        intent.putExtra("EXTRA_DATA", s)
        context.startActivity(intent)
        Logger2.logEvent("success")
    }

    override fun apply(e: Throwable): CompletableSource {
        var error = e
        val adapter = fragment as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter<*>
        // Errors that are already RetrofitException pass through; any other error is wrapped by
        // the adapter together with the request URL.
        if (error !is RetrofitException) {
            val call = order as HttpCall<*>
            val url = call.request().url.toString()
            error = adapter.wrapError(url, error)
        }
        // Throws NullPointerException with "error is null" if the wrapping returned null.
        Checks.requireNonNull(error, "error is null")
        return ErrorSource(error)
    }
}
