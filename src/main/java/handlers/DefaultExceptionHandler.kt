package handlers

import android.os.Build
import app.coroutines.ExceptionHandlerElement
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine exception handler that ExceptionHandlers runs first. Android 8.0 and 8.1 keep an
 * uncaught-exception pre-handler on Thread (a hidden method, so it is reached by reflection) that
 * must see a crash before the thread's own handler; there it is handed the coroutine's exception.
 * On other versions this does nothing.
 */
class DefaultExceptionHandler : AbstractCoroutineContextElement(ExceptionHandlerElement), ExceptionHandlerElement {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) return
        val getter = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
        val preHandler = getter.invoke(null) as Thread.UncaughtExceptionHandler? ?: return
        preHandler.uncaughtException(Thread.currentThread(), exception)
    }
}
