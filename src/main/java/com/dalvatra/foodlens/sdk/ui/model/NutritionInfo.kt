/*
 * Holds one food item's name, image path, optional type, amounts, count details and nutrient
 * values as a mutable data class.
 */
package com.dalvatra.foodlens.sdk.ui.model

import com.dalvatra.foodlens.sdk.core.model.CountsDetail
import com.dalvatra.foodlens.sdk.core.model.FoodType

/**
 * Only imagePath has no default, so every constructor call must pass it. Nutrients from energy
 * through calcium start at 0.0, while vitaminA through zinc start at -1.0, so a value left unset
 * there differs from one explicitly set to zero.
 */
data class NutritionInfo(
    var foodName: String = "",
    var imagePath: String,
    var type: FoodType? = null,
    var amount: Double = 0.0,
    var servingSize: Double = 0.0,
    var unit: String = "",
    var counts: String = "",
    var countsDetail: List<CountsDetail> = emptyList(),
    var energy: Double = 0.0,
    var carb: Double = 0.0,
    var sugar: Double = 0.0,
    var protein: Double = 0.0,
    var fat: Double = 0.0,
    var saturatedFat: Double = 0.0,
    var transFat: Double = 0.0,
    var dietaryFiber: Double = 0.0,
    var sodium: Double = 0.0,
    var cholesterol: Double = 0.0,
    var calcium: Double = 0.0,

    var vitaminA: Double = -1.0,
    var vitaminB: Double = -1.0,
    var vitaminC: Double = -1.0,
    var vitaminD: Double = -1.0,
    var vitaminE: Double = -1.0,
    var totalFolate: Double = -1.0,
    var phosphorus: Double = -1.0,
    var potassium: Double = -1.0,
    var magnesium: Double = -1.0,
    var iron: Double = -1.0,
    var zinc: Double = -1.0
)
