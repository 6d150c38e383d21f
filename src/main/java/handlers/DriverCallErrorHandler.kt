package handlers

import android.view.View
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import io.reactivex.rxjava3.functions.Action

/**
 * The driver-call request's completion (kind 7; its failure goes to the fragment's error consumer):
 * the call button, hidden when the request went out, shows again.
 */
class DriverCallErrorHandler(
    private val kind: Int,
    private val fragment: OrderStateFragment
) : Action {
    override fun run() {
        fragment.viewModel.callVisibility.set(View.VISIBLE)
    }
}
