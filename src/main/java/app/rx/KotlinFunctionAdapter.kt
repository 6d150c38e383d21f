package app.rx

import io.reactivex.rxjava3.functions.Function

/**
 * A Kotlin function given to RxJava operators as their Function; kind tells the wrapped steps apart
 * (3: the cancel response mapping, 4: the repository update after a cancel).
 */
class KotlinFunctionAdapter<T : Any, R : Any>(
    val function: (T) -> R,
    val kind: Int
) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}

typealias KotlinFunctionBridge<T, R> = KotlinFunctionAdapter<T, R>
