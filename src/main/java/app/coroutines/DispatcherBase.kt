/*
 * Acts as the base for dispatchers that sit in a coroutine context under the
 * ContinuationInterceptor key. Each intercepted continuation is wrapped in a
 * DispatchedContinuation bound to this dispatcher, and subclasses supply the actual dispatch.
 * Lookups and removals answer both the plain interceptor key and polymorphic keys such as
 * DispatcherBase.Key, so either key finds or drops this element.
 */
package app.coroutines

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class DispatcherBase : AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun dispatchSafely(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    /**
     * Returns true for every dispatcher except UnconfinedDispatcher instances.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return this !is UnconfinedDispatcher
    }

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = DispatchedContinuation(this, continuation)

    /**
     * Only continuations created by interceptContinuation may be released here; any other type
     * throws ClassCastException.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).m()
    }

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var elm: CoroutineContext.Element? = null
        // A polymorphic key yields this element only when its base key is the interceptor key and
        // its safeCast accepts this instance.
        if (key is AbstractCoroutineContextKey<*, *>) {
            elm = getPolymorphicElement(key)
        } else {
            // The plain interceptor key is matched by identity, and any other key yields null.
            if (ContinuationInterceptor.Key === key) elm = this
        }
        @Suppress("UNCHECKED_CAST")
        return elm as E?
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key is AbstractCoroutineContextKey<*, *>) {
            minusPolymorphicKey(key)
        } else {
            // Removing the interceptor key leaves an empty context because this element is the
            // whole context.
            if (ContinuationInterceptor.Key === key) EmptyCoroutineContext else this
        }
    }

    override fun toString(): String = "${javaClass.simpleName}@${DimenUtils.hexAddress(this)}"

    class DispatcherKey(baseKey: CoroutineContext.Key<ContinuationInterceptor>, safeCast: (CoroutineContext.Element) -> DispatcherBase?) : AbstractCoroutineContextKey<ContinuationInterceptor, DispatcherBase>(baseKey, safeCast)

    companion object {
        /**
         * The safeCast returns null for interceptors that are not DispatcherBase, so a lookup with
         * Key skips them.
         */
        @JvmField
        val Key = DispatcherKey(ContinuationInterceptor.Key, { it as? DispatcherBase })
    }
}
