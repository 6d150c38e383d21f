/*
 * An Error that pairs a message with the throwable that caused it.
 */
package app.coroutines

class CoroutineInternalError(s: String, e: Throwable) : Error(s, e)
