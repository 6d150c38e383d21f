package app.net.response

/** Where a request stands: sent and waiting, answered, or failed. */
enum class ResponseStatus {
    LOADING, SUCCESS, ERROR
}
