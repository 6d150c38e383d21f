package handlers

import android.view.View
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed driver-call request (kind 7): the call button, hidden when the request went out, shows
 * again and the error is shown.
 */
class DriverCallErrorHandler(
    private val kind: Int,
    private val fragment: OrderStateFragment
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragment.viewModel.callVisibility.set(View.VISIBLE)
        fragment.mainActivity.showError(error)
    }
}
