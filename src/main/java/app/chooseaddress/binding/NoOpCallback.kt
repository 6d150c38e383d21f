/*
 * A single shared no-argument function that does nothing when invoked.
 */
package app.chooseaddress.binding

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
