/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards every value to it; equality and
 * hashing follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.privatix.taxiritm.ui.order.make.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PaymentResultObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int = callback.hashCode()
}
