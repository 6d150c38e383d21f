/*
 * Logs any throwable at error level through Timber; INSTANCE is shared.
 */
package app.ui.pickaddress

import timber.log.Timber as a_2

class ThrowableLogger : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		a_2.e(throwable)
	}

	companion object {
		val `INSTANCE` = ThrowableLogger()
	}
}
