package app.chooseaddress.binding

class ThrowableLogger : (Any?) -> Unit {

  /**
   * A non-Throwable argument throws ClassCastException; null passes the cast.
   */
  override fun invoke(t: Any?) {
    Xa.a_2.c(t as Throwable?)
  }

  companion object {

    val LOGGER = ThrowableLogger()

  }

}
