package orderoptions

import app.order.options.OrderOptionsError

/** A hint shown next to the row at [position] of the options list (-1: no such row). */
data class HintEvent(val position: Int, val title: String, val text: String)

/** An error of the order options screen. */
data class ErrorEvent(val error: OrderOptionsError)
