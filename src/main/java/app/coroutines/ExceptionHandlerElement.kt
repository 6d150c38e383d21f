/*
 * Defines a context element that receives coroutine exceptions, found through its companion key,
 * so a context holds at most one.
 */
package app.coroutines

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ExceptionHandlerElement : CoroutineContext.Element {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)

    companion object Key : CoroutineContext.Key<ExceptionHandlerElement>
}
