/*
 * Wraps one untyped function so it can act as an RxJava Consumer, an RxJava Function or an
 * activity-result callback. Each method casts the stored function and calls it, and every mode
 * branch makes the same call.
 */
package orderdetails

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import androidx.activity.result.ActivityResultCallback
import ru.tinkoff.acquiring.sdk.cardscanners.delegate.ScannedCardResult
import ru.tinkoff.acquiring.sdk.redesign.common.carddatainput.CardDataInputFragment

class ConsumerAdapter(val function: Function1<*, *>, val mode: Int): Consumer<Any>, Function<Any, Any>, ActivityResultCallback<Any?> {

    override fun accept(value: Any) {
        when(mode) {
            0 -> (function as Function1<Any?, Any?>)(value)
            1 -> (function as Function1<Any?, Any?>)(value)
            else -> (function as Function1<Any?, Any?>)(value)
        }
    }

    override fun apply(t: Any): Any {
        return when(mode) {
            else -> (function as Function1<Any?, SingleSource<*>>)(t)
        }
    }

    /**
     * A result that is null or not a ScannedCardResult makes the cast throw before
     * CardDataInputFragment.x is reached.
     */
    override fun onActivityResult(result: Any?) {
        return when(mode) {
            else -> CardDataInputFragment.x(function as Function1<ScannedCardResult, Unit>, result as ScannedCardResult)
        }
    }
}
