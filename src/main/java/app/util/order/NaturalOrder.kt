/*
 * Orders values by their own compareTo; reversing yields ReverseNaturalOrder.
 */
package app.util.order

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed() = ReverseNaturalOrder
}
