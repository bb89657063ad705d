/*
 * Wraps one Nutrition with an int id and mutable selection and search flags.
 */
package com.dalvatra.foodlens.sdk.ui.model

import com.dalvatra.foodlens.sdk.core.model.Nutrition

data class NutritionItem(
    var id: Int = 0,
    var nutrition: Nutrition,
    var isSelect: Boolean = false,
    var isSearch: Boolean = false
)
