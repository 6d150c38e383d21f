package common

import app.data.location.OrderRepository
import app.order.usecase.OrderBodyFactory

/**
 * The order options screen's tariff estimate step: the order repository and the request body
 * factory it is built with (the view-model component makes one beside OrderCostTask).
 */
class TariffCostTask(
    @JvmField val orderRepository: OrderRepository,
    @JvmField val orderBodyFactory: OrderBodyFactory
)
