/*
 * Joins MutableProperty1 and Property into one type without new members.
 */
package reflect

interface Property1<T, V> : MutableProperty1<T, V>, Property<V> {

}
