/*
 * A property read as a function of T, with no-argument set.
 */
package reflect

interface MutableProperty1<T, V> : Property<V>, Function1<T, V> {

    fun set()
}
