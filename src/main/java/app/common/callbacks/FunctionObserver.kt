/*
 * Wraps a function as a LiveData Observer that passes each new value straight to it.
 */
package app.common.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val callback: (value: T) -> Unit) : Observer<T>, FunctionAdapter {
	override fun onChanged(value: T) {
		callback(value)
	}

	override fun getFunctionDelegate(): Function<*> = callback

	/**
	 * Equality and hash follow the wrapped function, so two wrappers of one function compare
	 * equal.
	 */
	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate

	override fun hashCode(): Int = callback.hashCode()
}
