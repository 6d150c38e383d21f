package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * Wraps a function as an Rx consumer; the function's result is dropped.
 */
@Suppress("UNCHECKED_CAST")
class LambdaConsumer(val t: Function1<*, *>, val key: Int) : Consumer<Any> {

    // Every key forwards the value to the function
    override fun accept(it: Any) {
        (t as Function1<Any?, Any?>).invoke(it)
    }
}
