package app.callbacks

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * The corporate info could not be loaded, for the dialog its kind names: 0, the corporate
 * connect dialog, which then shows no VIP list.
 */
class CorporateInfoErrorHandler(val kind: Int, val model: TariffViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
