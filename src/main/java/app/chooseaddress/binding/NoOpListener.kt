/*
 * A singleton () -> Unit whose invoke has no effect at all.
 */
package app.chooseaddress.binding

object NoOpListener : () -> Unit {

    override fun invoke() {
        // intentionally empty
    }
}
