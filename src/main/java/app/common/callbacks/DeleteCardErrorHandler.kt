/*
 * Shared error consumer for card deletion; it only logs the throwable.
 */
package app.common.callbacks

import logging.Logger2

val DeleteCardErrorHandler: (Throwable) -> Unit = object : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger2.d(throwable, "failed to delete card")
    }
}
