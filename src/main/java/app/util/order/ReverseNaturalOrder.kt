/*
 * Compares comparables descending by swapping compareTo's arguments; reversed returns
 * NaturalOrder.
 */
package app.util.order

internal object ReverseNaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder
}
