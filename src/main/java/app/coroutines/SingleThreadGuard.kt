/*
 * A context element carrying a mutable active flag, found through GuardKey.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SingleThreadGuard : AbstractCoroutineContextElement(GuardKey) {

    /**
     * A plain field that is read and written without any locking.
     */
    @JvmField
    var active = false

    companion object GuardKey : CoroutineContext.Key<SingleThreadGuard>
}
