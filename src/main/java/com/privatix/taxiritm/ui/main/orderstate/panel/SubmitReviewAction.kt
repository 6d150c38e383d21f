/*
 * Passes an order's id, the chosen PaymentMethodWrapper and the order's bonus flag to callMethod,
 * then fetches active orders and rebinds the matching order to the panel. invoke subscribes
 * ReviewOrderListHandler and ReviewErrorHandler to the Single from getActiveOrders. Both handlers
 * dismiss the progress indicator, and the error handler also shows the error.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel

import app.callbacks.LambdaConsumer
import app.order2.OrderRepositoryImpl
import app.callbacks.LambdaConsumer as FunctionWrapper
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.data.domain.models.order.Order
import io.reactivex.rxjava3.core.Single as CardsSingle
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import kotlin.coroutines.cancellation.CancellationException

class SubmitReviewAction(
    private val fragment: SimplePanelReviewFragment,
    private val order: Order,
    private val review: PaymentMethodWrapper
) {
    suspend operator fun invoke() {
        // pageSettings must be an OrderRepositoryImpl; any other type throws ClassCastException,
        // which the Throwable catch reports.
        try {
            (fragment.pageSettings as OrderRepositoryImpl).callMethod(
                order.id,
                review,
                order.useBonuses()
            )
            val orders: CardsSingle<List<Order>> = fragment.addressFormatter.ordersRepository.getActiveOrders()
            orders.subscribe(
                ConsumerObserver(
                    FunctionWrapper(ReviewOrderListHandler(fragment, order), 4),
                    LambdaConsumer(ReviewErrorHandler(fragment), 5)
                )
            )
            // Cleared right after subscribing, so it can be false before either handler has run.
            fragment.getOrdersState().isLoading = false

        } catch (e: CancellationException) {
            // Rethrown first so coroutine cancellation still propagates instead of being caught
            // below and shown as an error.
            throw e
        } catch (e: Throwable) {
            // A failure in callMethod or getActiveOrders never reaches ReviewErrorHandler, so loading
            // is hidden here as well.
            fragment.requireMainActivity.dismissProgress()
            fragment.requireMainActivity.showError(e)
        }
    }

    class ReviewOrderListHandler(
        private val fragment: SimplePanelReviewFragment,
        private val order: Order
    ) : (List<Order>) -> Unit {
        override fun invoke(orders: List<Order>) {
             // Ids are compared as Long values; when no active order matches, nothing is rebound
             // but the progress indicator is still dismissed.
             orders.firstOrNull { it.id.toLong() == order.id.toLong() }
                ?.let<Order, Unit> { updatedOrder ->
                     fragment.viewModel.bindOrder(updatedOrder, false)
            }

            fragment.requireMainActivity.dismissProgress()
        }
    }

    class ReviewErrorHandler(
        private val fragment: SimplePanelReviewFragment
    ) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            fragment.requireMainActivity.dismissProgress()
            fragment.requireMainActivity.showError(throwable)
        }
    }
}
