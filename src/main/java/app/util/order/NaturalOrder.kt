/*
 * Compares comparables ascending by their own compareTo; reversed returns ReverseNaturalOrder.
 */
package app.util.order

internal object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseNaturalOrder
}
