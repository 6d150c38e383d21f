package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Attached as suppressed to an uncaught coroutine exception, so the crash report names the
 * coroutine's context. It carries no stack trace of its own.
 */
class ContextDiagnosticException(private val context: CoroutineContext) : RuntimeException() {

    override val message: String
        get() = context.toString()

    override fun fillInStackTrace(): Throwable = this
}
