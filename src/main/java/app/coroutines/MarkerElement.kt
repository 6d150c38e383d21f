/*
 * A singleton context element that is its own key, so context[MarkerElement] tells whether a
 * context carries it.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

object MarkerElement : CoroutineContext.Element, CoroutineContext.Key<MarkerElement> {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    /**
     * Folding visits only this one element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)

    override val key: CoroutineContext.Key<*>
        get() = this
}
