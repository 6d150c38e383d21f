/*
 * Reports a coroutine exception to every registered handler and then to the current thread's
 * uncaught exception handler, which always receives it.
 */
package app.coroutines

import handlers.DefaultExceptionHandler
import app.coroutines.ContextDiagnosticException as ProfileViewModel
import java.util.ServiceConfigurationError
import kotlin.coroutines.CoroutineContext

object ExceptionHandlers {
    @JvmField
    val handlers: List<ExceptionHandlerElement> = run {
        val services = try {
            listOf<ExceptionHandlerElement>(DefaultExceptionHandler()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        return@run services.asSequence().toList()
    }

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        handlers.forEach {
            try {
                it.handleException(context, e)
            } catch (e2: Throwable) {
                val cur = Thread.currentThread()
                val uce = cur.uncaughtExceptionHandler
                // A handler that rethrows the same exception has it forwarded as is; any other
                // handler failure is wrapped, with the original exception suppressed.
                val x: Throwable = if (e === e2) e else {
                    RuntimeException("Exception while trying to handle coroutine exception", e2).apply {
                        addSuppressed(e)
                    }
                }
                uce.uncaughtException(cur, x)
            }
        }

        val cur = Thread.currentThread()
        // Attaching the context diagnostic may itself throw, and runCatching keeps that from
        // stopping the report below.
        runCatching {
            e.addSuppressed(ProfileViewModel(context))
        }
        cur.uncaughtExceptionHandler.uncaughtException(cur, e)
    }
}
