/*
 * Completes a scoped coroutine by resuming its delegate continuation c within that continuation's
 * thread context, after undoing any context still saved in threadLocalState. threadLocalState must
 * be assigned before G or clearStateIfSet runs, because both dereference it with !!.
 */
package app.coroutines

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.ThreadContextKt
import support.CompletionStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class UndispatchedCoroutine<T>(
    d: Continuation<T>,
    context: CoroutineContext
) : ScopeCoroutine<T>(d, context) {

    @JvmField
    var threadLocalState: ThreadLocal<Pair<CoroutineContext, Any?>>? = null

    override fun G(d: Any?) {
        val state = threadLocalState!!
        val saved = state.get()
        // A non-null pair means a thread context was saved and not yet restored.
        if (saved != null) {
            // Restore the thread context saved before this coroutine was resumed.
            ThreadContextKt.restoreThreadContext(saved.first, saved.second)
            state.set(null)
        }
        val d0: Result<T> = CompletionStates.toResult(d)
        val cwk: Continuation<T> = this.c
        val cwkContext = cwk.context
        val updatedState = ThreadContextKt.updateThreadContext(cwkContext, null)
        // A matching undispatched coroutine is looked up only when the update returned something
        // other than ThreadContextKt.a_5.
        val dupCoroutine: UndispatchedCoroutine<*>? = if (updatedState !== ThreadContextKt.a_5) CoroutineContextUtils.findUndispatchedCoroutine(cwk, cwkContext, updatedState) else null
        try {
            cwk.resumeWith(d0)
        } finally {
            // Restores here when no coroutine was found, or when the one found still held saved
            // state, which clearStateIfSet drops; if its slot was already empty, nothing is
            // restored here.
            if (dupCoroutine == null || dupCoroutine.clearStateIfSet())
                ThreadContextKt.restoreThreadContext(cwkContext, updatedState)
        }
    }

    /**
     * Returns true and empties the slot only when state was saved; an empty slot returns false and
     * stays unchanged.
     */
    fun clearStateIfSet(): Boolean {
        return threadLocalState!!.run {
            if (get() == null) false
            else {
                set(null)
                true
            }
        }
    }
}
