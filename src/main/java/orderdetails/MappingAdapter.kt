/*
 * Lets one untyped function serve as an RxJava Consumer or mapping Function. Each method casts the
 * stored function to a concrete Function1 and invokes it with the incoming value.
 */
package orderdetails

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.CorporateInfo
import com.privatix.taxiritm.network.models.RoutePointDTO

class MappingAdapter(val function: Function1<*, *>, val mode: Int) : Consumer<Any>, Function<Any, Any> {

    /**
     * Every mode runs the same call, and any return value is dropped.
     */
    override fun accept(value: Any) {
        when (mode) {
            0 -> (function as Function1<Any?, Any?>).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as Function1<Any?, Any?>).invoke(value)
        }
    }

    /**
     * Modes 3 to 6 and any other value invoke the same function. The result is returned as Any.
     */
    override fun apply(t: Any): Any {
        // Generic arguments are erased at runtime, so these casts never check the result type.
        // Whatever the function returns passes through unchanged, and a mismatch only fails later
        // where a caller uses the value.
        return when (mode) {
            3 -> (function as Function1<Any?, SingleSource<*>>).invoke(t)
            4 -> (function as Function1<Any?, CorporateInfo>).invoke(t)
            5 -> (function as Function1<Any?, RoutePointDTO>).invoke(t)
            6 -> (function as Function1<Any?, Account>).invoke(t)
            else -> (function as Function1<Any?, List<*>>).invoke(t)
        }
    }
}
