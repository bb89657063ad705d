/*
 * Maps each NutrientType to the matching per-serving field of the food's chosen Nutrition. A
 * top-level function serves Java callers through the NutrientTypeKt class name, and an extension
 * form serves Kotlin callers.
 */
@file:JvmName("NutrientTypeKt")

package com.dalvatra.foodlens.sdk.ui.type

import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem

/**
 * The amount of the nutrient in one serving of the food's selected nutrition, in the nutrient's
 * unit; callers multiply it by eatAmount. -1.0 when no nutrition is selected.
 */
fun getNutritionEatAmount(type: NutrientType, item: FoodInfoItem): Double {
    // If no candidate is chosen, the elvis returns before the when, so no Nutrition field is read.
    val nutrition = item.userSelected ?: return -1.0
    // The when covers every enum entry with no else branch, so adding a NutrientType entry stops
    // compilation until it gets a branch here.
    return when (type) {
        NutrientType.CARBOHYDRATE -> nutrition.carbohydrate
        NutrientType.TOTAL_SUGARS -> nutrition.totalSugars
        NutrientType.PROTEIN -> nutrition.protein
        NutrientType.FAT -> nutrition.fat
        NutrientType.SATURATED_FATTY_ACID -> nutrition.saturatedFattyAcid
        NutrientType.TRANS_FATTY_ACID -> nutrition.transFattyAcid
        NutrientType.TOTAL_DIETARY_FIBER -> nutrition.totalDietaryFiber
        NutrientType.SODIUM -> nutrition.sodium
        NutrientType.CHOLESTEROL -> nutrition.cholesterol
        NutrientType.CALCIUM -> nutrition.calcium
        NutrientType.VITAMIN_A -> nutrition.vitaminA
        NutrientType.VITAMIN_D -> nutrition.vitaminD
        NutrientType.VITAMIN_C -> nutrition.vitaminC
        NutrientType.TOTAL_FOLATE -> nutrition.totalFolate
        NutrientType.PHOSPHORUS -> nutrition.phosphorus
        NutrientType.POTASSIUM -> nutrition.potassium
        NutrientType.MAGNESIUM -> nutrition.magnesium
        NutrientType.IRON -> nutrition.iron
        NutrientType.ZINC -> nutrition.zinc
    }
}

/**
 * On the JVM the extension would compile to the same static signature as the function above
 * (NutrientType, FoodInfoItem), so it needs a different JvmName.
 */
@JvmName("getNutritionEatAmountOf")
fun NutrientType.getNutritionEatAmount(item: FoodInfoItem): Double = getNutritionEatAmount(this, item)
