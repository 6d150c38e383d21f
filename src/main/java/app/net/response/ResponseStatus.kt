package app.net.response

/**
 * The state a Response reports; the order is the one ScreenStateConsumer matches on (0 done,
 * 1 failed, 2 loading).
 */
enum class ResponseStatus {
    SUCCESS,
    ERROR,
    LOADING
}
