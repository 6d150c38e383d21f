package app.profile

import functional.ValueConsumer

/**
 * Wraps a function as a ValueConsumer. The function's result is dropped.
 */
@Suppress("UNCHECKED_CAST")
class FunctionConsumerB(val t: Function1<*, *>, val key: Int) : ValueConsumer<Any?> {

    // Every key forwards the value to the function
    override fun accept(it: Any?) {
        (t as Function1<Any?, Any?>).invoke(it)
    }
}
