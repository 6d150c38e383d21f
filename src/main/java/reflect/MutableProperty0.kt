/*
 * A receiverless property, readable as Function0, with a no-argument set.
 */
package reflect

interface MutableProperty0<V> : Property<V>, Function0<V> {

    fun set()
}
