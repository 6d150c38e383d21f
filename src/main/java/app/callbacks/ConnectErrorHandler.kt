package app.callbacks

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A failed connection request is only logged; the dialog stays as it is.
 */
object ConnectErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
