/*
 * Orders comparables descending by swapping operands; reversed() yields the library's internal
 * natural-order comparator, hence the visibility suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.comparisons.NaturalOrderComparator as ComparatorReverseNaturalComparator

object ReverseNaturalOrder : Comparator<Comparable<Any?>> { 
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a) 
    override fun reversed() = ComparatorReverseNaturalComparator as Comparator<Comparable<Any?>> 
}
