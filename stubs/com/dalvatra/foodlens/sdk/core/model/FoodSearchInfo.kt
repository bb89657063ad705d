// Stand-in for the FoodLens core SDK (not available here): one food found by a name search.
package com.dalvatra.foodlens.sdk.core.model

/**
 * The values come as display text: energy in kcal, countsValue counts per serving (e.g. "1"
 * "bowl"), then subCountsValue subCounts, and weight with its unit (e.g. "210g").
 */
data class FoodSearchInfo(
    val id: Int = 0,
    val foodName: String? = null,
    val predictKey: String? = null,
    val manufacturer: String? = null,
    val weight: String? = null,
    val energy: String? = null,
    val countsValue: String? = null,
    val counts: String? = null,
    val subCountsValue: String? = null,
    val subCounts: String? = null,
) {
    /**
     * From a nutrition's display values: counts and subCounts are the numbers, unit and subUnit
     * their names, servingSize the weight with its unit.
     */
    constructor(
        id: Int,
        name: String?,
        manufacturer: String?,
        servingSize: String?,
        energy: String?,
        counts: String?,
        unit: String?,
        subCounts: String?,
        subUnit: String?,
    ) : this(
        id = id,
        foodName = name,
        manufacturer = manufacturer,
        weight = servingSize,
        energy = energy,
        countsValue = counts,
        counts = unit,
        subCountsValue = subCounts,
        subCounts = subUnit,
    )
}
