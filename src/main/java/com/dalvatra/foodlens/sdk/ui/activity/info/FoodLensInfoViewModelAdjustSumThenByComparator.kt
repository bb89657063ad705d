/*
 * Chains a tiebreak onto another comparator: thenBy decides first, and only when it returns 0 are
 * the two pairs ordered by their first values ascending.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class FoodLensInfoViewModelAdjustSumThenByComparator<T>(
    private val thenBy: Comparator<Pair<Comparable<*>, Comparable<*>>>
) :
        Comparator<Pair<Comparable<*>, Comparable<*>>> {

    override fun compare(a: Pair<Comparable<*>, Comparable<*>>, b: Pair<Comparable<*>, Comparable<*>>): Int {
        val previousCompare = thenBy.compare(a, b)
        // compareValues puts a null first value before any non-null one; the unchecked casts
        // assume both first values share a comparable type.
        return if (previousCompare != 0) previousCompare else compareValues(
            a.first as Comparable<T>, b.first as Comparable<T>
        )
    }

}
