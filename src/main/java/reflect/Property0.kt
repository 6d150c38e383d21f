/*
 * Joins MutableProperty0 and Property into one type without new members.
 */
package reflect

interface Property0<V> : MutableProperty0<V>, Property<V> {

}
