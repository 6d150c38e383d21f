/*
 * A property read as a function of D and E, plus set.
 */
package reflect

interface MutableProperty2<D, E, V> : Property<V>, kotlin.Function2<D, E, V> {

    fun set()
}
