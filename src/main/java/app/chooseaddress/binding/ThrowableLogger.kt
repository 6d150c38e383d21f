/*
 * Logs the given value as an error through Timber, after casting it to Throwable.
 */
package app.chooseaddress.binding

import timber.log.Timber

class ThrowableLogger : (Any?) -> Unit {

  override fun invoke(t: Any?) {
    Timber.e(t as Throwable?)
  }

  companion object {

    val LOGGER = ThrowableLogger()

  }

}
