/*
 * Installs per-thread state and returns the prior state for restoreThreadContext.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface ThreadContextElement<S> : CoroutineContext.Element {

    fun updateThreadContext(context: CoroutineContext): S
    fun restoreThreadContext(oldState: S)
}
