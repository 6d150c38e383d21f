/*
 * Forwards any throwable, null included, to Logger2.error as an error callback.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import logging.Logger2

internal object ErrorLogger : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Logger2.error(error)
    }
}
