/*
 * Runs a Unit-result coroutine whose constructor arguments pass straight to AbstractCoroutine: the
 * parent context, whether to link the parent job, and whether it starts active.
 */
package app.coroutines

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
open class ExceptionLoggingChannel(parentContext: CoroutineContext, initParentJob: Boolean, active: Boolean) : AbstractCoroutine<Unit>(parentContext, initParentJob, active) {

    /**
     * Every job exception goes to handleCoroutineException and is reported as handled.
     */
    final override fun handleJobException(e: Throwable): Boolean {
        // This is the kotlinx.coroutines handleCoroutineException imported above, not the one in
        // ExceptionHandlers.
        handleCoroutineException(context, e)
        return true
    }
}
