/*
 * Progress events for placing an order: loading, failure, or success carrying the created Order.
 */
package com.privatix.taxiritm.ui.order.make.content.options

import com.privatix.taxiritm.data.domain.models.order.Order

internal sealed class OrderEvent {
    object Loading : OrderEvent()
    object Failed : OrderEvent()
    data class Ordered(val order: Order) : OrderEvent()
}
