/*
 * Logs a failed card deletion at debug level through Timber; INSTANCE is one shared logger.
 */
package app.common.callbacks

import timber.log.Timber as a_2

class DeleteCardFailureLogger : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		a_2.d(throwable, "failed to delete card")
	}

	companion object {
		val `INSTANCE` = DeleteCardFailureLogger()
	}
}
