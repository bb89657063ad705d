package com.dalvatra.foodlens.sdk.ui.type

/**
 * The quantity is entered either as a count of servings (COUNTS) or in the food's own unit such as
 * grams (UNIT).
 */
enum class FoodUnitType {
    COUNTS,
    UNIT,
}
