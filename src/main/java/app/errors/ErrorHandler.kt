package app.errors

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger2

/**
 * Error consumer of a screen's request, by kind. Kind 11: the order screen's cancel failed; the
 * progress shown for it goes and the error is shown.
 */
class ErrorHandler(val kind: Int, val target: Any) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val fragment = target as OrderStateFragment
        Logger2.logError(error)
        fragment.mainActivity.dismissProgress()
        fragment.mainActivity.showError(error)
    }
}
