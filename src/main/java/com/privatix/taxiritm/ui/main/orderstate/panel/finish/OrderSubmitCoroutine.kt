/*
 * Runs an order's payment submission from a coroutine through the fragment's repository, passing
 * the order id, the payment callback and the order's bonus setting. On failure it clears the
 * activity's dialog and progress indicator, then shows a message dialog unless the error is a
 * RetrofitException with code 404. Cancellation is kept apart from ordinary failures so the
 * calling scope can still stop the work.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import android.text.TextUtils
import java.util.concurrent.CancellationException
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.dto.RetrofitException
import ui.base.BaseActivity
import app.util2.MessageDialogs
import logging.Logger2
import app.ui.payment.PaymentMethodWrapper
import app.order2.OrderRepositoryImpl

class OrderSubmitCoroutine(
    private val fragment: PanelFinishFragment,
    private val order: Order,
    private val callback: PaymentMethodWrapper
) {

    /**
     * Any throwable but a cancellation is logged and turned into dialogs here rather than thrown
     * to the caller.
     */
    suspend fun submit() {
        try {
            (fragment.orderRepository as OrderRepositoryImpl).callMethod(
                order.id, callback, order.useBonuses()

            )
        } catch (cancellation: CancellationException) {
            // Rethrowing lets coroutine cancellation reach the caller instead of being shown to
            // the user as a connection error.
            throw cancellation
        } catch (throwable: Throwable) {
            Logger2.logError(throwable)
            (fragment.activity as BaseActivity).dismissDialog()
            (fragment.activity as BaseActivity).dismissProgress()
            // A null or empty message falls back to the no-connection string, so the dialog has
            // text to show.
            var badConnectionMessage: String? = throwable.localizedMessage
            if (TextUtils.isEmpty(badConnectionMessage)) {
                badConnectionMessage = fragment.getString(R.string.error_no_connection)
            }
            if (throwable is RetrofitException && throwable.getCode() == 404) {
                // no dialog for 404
            } else {
                (fragment.activity as BaseActivity).showDialog(
                    MessageDialogs.createMessageDialog(
                        fragment.activity,
                        badConnectionMessage
                    )
                )
            }
        }
    }
}
