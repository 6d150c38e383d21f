/*
 * Wraps one response as a status, an optional payload and an optional message.
 */
package app.net.response

data class Response <out T> (
    val status: ResponseStatus,
    val data: T?,
    val message: String?
)
