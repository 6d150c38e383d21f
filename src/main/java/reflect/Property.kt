/*
 * Marks a callable yielding V as a property; it adds no members.
 */
package reflect

interface Property<out V> : Callable2<V> {

}
