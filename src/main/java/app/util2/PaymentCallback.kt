package app.util2

/**
 * Told when a request of a screen starts (onSuccess: the loading indicator shows) and when it
 * has failed or ended (onError: the indicator goes).
 */
interface PaymentCallback {
    fun onSuccess()
    fun onError()
}
