/*
 * Three ways to show a nutrient summary: hidden, as a percentage or as a weight.
 */
package com.dalvatra.foodlens.sdk.ui.config

enum class NutrientSummaryDisplayOption {
    HIDDEN, PERCENTAGE, WEIGHT
}
