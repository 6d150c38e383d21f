/*
 * Places an order from the options screen using the view model's state. It reports progress on
 * noticeFlow and blocking problems on errorFlow. It first asks canMakeOrderUseCase whether
 * ordering is allowed, and stops with an alert on an Error or Warning result. On Ok it builds the
 * request body, sends it through the order repository and emits Ordered with the result.
 */
package com.privatix.taxiritm.ui.order.make.content.options

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.privatix.taxiritm.network.models.RoutePointDTO
import app.order.options.OrderOptionsError
import app.ui.payment.PaymentMethodWrapper
import app.domain.CanMakeOrderUseCase
import orderoptions.ErrorEvent

internal suspend fun makeOrder(
    category: Int,
    paymentMethod: PaymentMethodWrapper,
    purpose: RoutePointDTO,
    orderOptionsViewModel: OrderOptionsViewModel,
    points: List<RoutePointDTO>
) = with(orderOptionsViewModel) {
    // Loading is emitted before any check, so an Error or Warning result leaves it without a
    // following Ordered or Failed event.
    noticeFlow.emit(OrderEvent.Loading)
    try {
        val account = accountState.account
        // Selected reasons are joined with commas, so reasons "A" and "B" give "A, B"; when there
        // are no reasons, the empty string becomes null.
        val optionsText = selectedReasons.values.joinToString(", ").ifEmpty { null }
        val canOrderResult = canMakeOrderUseCase.canMakeOrder(
            orderState.countType,
            purpose,
            points,
            account,
            orderState.timeForth,
            optionsText
        )

        when (canOrderResult) {
            is CanMakeOrderUseCase.Result.Ok -> Unit
            is CanMakeOrderUseCase.Result.Error -> {
                errorFlow.emit(ErrorEvent(
                    OrderOptionsError(
                        OptionsError.SimpleAlertError(
                            canOrderResult.error,
                            canOrderResult.humanError
                        )
                    )
                ))
                // Returning from the with block skips building and sending the order.
                return@with
            }
            is CanMakeOrderUseCase.Result.Warning -> {
                errorFlow.emit(ErrorEvent(
                    OrderOptionsError(
                        OptionsError.CorporateAlertError(
                            canOrderResult.message
                        )
                    )
                ))
                return@with
            }
        }
        val body = viewTracker.orderBodyFactory.createOrderBody(
            false,
            ArrayList(tariffOptionsList.map {it.id}),
            category,
            orderState.countType,
            purpose,
            orderState.porch,
            orderState.porchNumber,
            points,
            if (accountState.account.isCorporateActivated) PaymentMethodWrapper.CORPORATE else paymentMethod,
            orderState.useBonuses,
            selectedExtraOptions as Map<String, Boolean>,
            orderState.timeForth,
            orderState.timeBack,
            orderState.comment,
            orderState.contact,
            selectedReasons.values.joinToString(", ").ifEmpty { null },
            tariffCosts
                ?.cost
                ?.find {
                    // The cost is the amount of the entry whose tariffId matches the chosen
                    // tariff; a missing costs object, list or match gives 0.
                    it.tariffId == orderState.tariffId
                }?.amount ?: 0,
            partnerUUID,
            partnerId
        )
        val order = viewTracker.orderRepository.makeOrder(body, true)
        noticeFlow.emit(OrderEvent.Ordered(order))
    } catch (err: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a failed
        // order below.
        throw err
    } catch (err: Throwable) {
        // Any other error thrown in the try block is logged and surfaced as Failed.
        Log.e("OrderOptionsViewModel", err.localizedMessage, err)
        noticeFlow.emit(OrderEvent.Failed)
    }
}
