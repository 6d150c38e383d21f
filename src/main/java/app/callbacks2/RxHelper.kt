/*
 * Supplies small RxJava, paging and registrar callbacks selected by kind, plus static
 * string-building helpers. apply either delays a retry source by five seconds or wraps a failure
 * in an error load result. accept and onCollect ignore kind. The companion helpers build strings
 * by appending nullable parts.
 */
package app.callbacks2

import androidx.paging.PagingSource as ConnectivityReceiver
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector as a_2
import ru.lorvimex.tds.sdk.device.DeviceInfoItem as b_2
import logging.Logger2
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import com.google.firebase.components.ComponentFactory as d_2
import com.google.firebase.components.ComponentContainer as u_2
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.bouncycastle.asn1.ASN1ObjectIdentifier

class RxHelper(
    val kind: Int,
) : b_2.Callback,
    d_2<Any?>,
    Mapper<Any, Any>,
    ValueConsumer<Any> {

    /**
     * Ignores kind and passes only the item t to a_2.readExternalStorageState.
     */
    override fun onCollect(t: b_2?) {
        a_2.readExternalStorageState(t)
    }

    /**
     * Logs the same message for every value and never reads the value.
     */
    override fun accept(value: Any) {
        Logger2.debug("mapStopScrollEvent subscribed")
    }

    /**
     * Kind 2 receives an Observable and returns it delayed by 5000 ms, so each of its emissions
     * reaches the subscriber five seconds later. Any other kind must receive a Throwable and wraps
     * it in a ConnectivityReceiver.LoadResult.Error.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            2 -> {
                val s = value as Observable<*>
                Logger2.info("retried")
                return s.delay(5000L, TimeUnit.MILLISECONDS)
            }
            else -> {
                val throwable = value as Throwable
                return ConnectivityReceiver.LoadResult.Error<Any, Any>(throwable)
            }
        }
    }

    companion object {

        /**
         * A null identifier or name is appended by StringBuilder as the text null, e.g. prefix "a"
         * with both null gives "anullnull".
         */
        @JvmStatic
        fun concatWithIdentifier(
            prefix: String,
            identifier: ASN1ObjectIdentifier?,
            name: String?
        ): String {
            return StringBuilder(prefix)
                .append(identifier)
                .append(name)
                .toString()
        }

        @JvmStatic
        fun newBuilder(s: String?): StringBuilder {
            // newBuilder(null) yields a builder holding "null", not an empty one; builderOf treats
            // its nullable parts the same way.
            return StringBuilder().append(s)
        }

        @JvmStatic
        fun builderOf(prefix: String, first: String?, second: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(second)
        }
    }

    override fun create(container: u_2): Any? {
        // Kind 1 is the executor registrar's shared value and the others the installations
        // registrar's factory: both are private to the Firebase libraries, which build their own.
        throw UnsupportedOperationException("Firebase registrar factories are library-internal")
    }
}
