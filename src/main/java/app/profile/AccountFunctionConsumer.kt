/*
 * Adapts an untyped one-argument function to the consumer and mapper interfaces, invoking it in
 * both and casting the mapped result to Account.
 */
package app.profile

import com.privatix.taxiritm.data.domain.models.Account
import functional.Mapper
import functional.ValueConsumer

@Suppress("UNCHECKED_CAST")
class AccountFunctionConsumer(val t: Function1<*, *>, val key: Int) : ValueConsumer<Any?>, Mapper<Any?, Any> {

    // Every key forwards the value to the function
    override fun accept(it: Any?) {
        (t as Function1<Any?, Any?>).invoke(it)
    }

    override fun apply(it: Any?): Any =
        (t as Function1<Any?, Any?>).invoke(it) as Account
}
