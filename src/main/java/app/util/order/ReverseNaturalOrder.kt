/*
 * Orders values by swapped compareTo, descending; reversing yields NaturalOrder.
 */
package app.util.order

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed() = NaturalOrder
}
