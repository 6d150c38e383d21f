/*
 * Closed set of option failures: a titled alert, a message-only corporate alert, or a wrapped
 * throwable.
 */
package com.privatix.taxiritm.ui.order.make.content.options

sealed class OptionsError {

    data class SimpleAlertError(val title: String, val message: String): OptionsError()

    data class CorporateAlertError(val message: String): OptionsError()

    data class ThrowableError(val throwable: Throwable): OptionsError()
}
