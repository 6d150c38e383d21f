/*
 * Adapts an untyped one-argument function to the consumer and mapper interfaces. accept just
 * invokes it, while apply casts the result to a SingleSource for key 5 and to a List for every
 * other key.
 */
package app.profile

import functional.Mapper
import functional.ValueConsumer
import io.reactivex.rxjava3.core.SingleSource as CardsSingleSource

@Suppress("UNCHECKED_CAST")
class FunctionConsumerA(val t: Function1<*, *>, val key: Int) : ValueConsumer<Any?>, Mapper<Any?, Any> {

    // Every key forwards the value to the function
    override fun accept(it: Any?) {
        (t as Function1<Any?, Any?>).invoke(it)
    }

    override fun apply(it: Any?): Any {
        return when (key) {
            5 -> (t as Function1<Any?, Any?>).invoke(it) as CardsSingleSource<*>
            else -> (t as Function1<Any?, Any?>).invoke(it) as List<*>
        }
    }
}
