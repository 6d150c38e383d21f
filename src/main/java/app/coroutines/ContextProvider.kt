/*
 * Exposes one coroutine context that implementers supply to callers.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface ContextProvider {

    val context: CoroutineContext
}
