/*
 * Sorts pairs by their second value, largest first: for seconds 3 and 5, compareValues(5, 3) is
 * positive, so 5 sorts first.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class FoodLensInfoViewModelAdjustSumComparator<T> :
        Comparator<Pair<Comparable<*>, Comparable<*>>> {

    override fun compare(a: Pair<Comparable<*>, Comparable<*>>, b: Pair<Comparable<*>, Comparable<*>>): Int =
            compareValues(b.second as Comparable<T>, a.second as Comparable<T>)
}
