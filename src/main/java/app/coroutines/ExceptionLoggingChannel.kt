package app.coroutines

import providers.CryptoProviders
import kotlin.coroutines.CoroutineContext

open class ExceptionLoggingChannel(parentContext: CoroutineContext, initParentJob: Boolean, active: Boolean) : AbstractCoroutine<Unit>(parentContext, initParentJob, active) {

    /**
     * Every job exception goes to CryptoProviders.handleException and is reported as handled.
     */
    final override fun handleJobException(e: Throwable): Boolean {
        CryptoProviders.handleException(context, e)
        return true
    }
}
