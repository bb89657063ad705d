/*
 * Converts custom food entries in both directions between the UI model CustomFoodInfo and
 * CustomFood from the db package, field by field with named arguments. A list helper applies the
 * forward conversion to each element. JvmName fixes the Java-facing class name of these top-level
 * functions as CustomFoodInfoKt.
 */
@file:JvmName("CustomFoodInfoKt")

package com.dalvatra.foodlens.sdk.ui.model

import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood

/**
 * Each CustomFoodInfo property, id and isAuto included, is passed by name. A field added to
 * CustomFoodInfo needs a matching argument here and in toCustomFoodInfo, or its value is not
 * carried across.
 */
fun CustomFoodInfo.toCustomFood(): CustomFood {
    return CustomFood(
        id = this.id,
        foodname = this.foodname,
        calories = this.calories,
        totalGram = this.totalGram,
        unit = this.unit,
        counts = this.counts,
        manufacturer = this.manufacturer,
        carbonHydrate = this.carbonHydrate,
        sugar = this.sugar,
        protein = this.protein,
        fat = this.fat,
        saturatedFat = this.saturatedFat,
        transFat = this.transFat,
        dietrayfiber = this.dietrayfiber,
        sodium = this.sodium,
        cholesterol = this.cholesterol,
        calcium = this.calcium,
        vitaminA = this.vitaminA,
        vitaminB = this.vitaminB,
        vitaminC = this.vitaminC,
        vitaminD = this.vitaminD,
        vitaminE = this.vitaminE,
        totalFolate = this.totalFolate,
        phosphorus = this.phosphorus,
        potassium = this.potassium,
        magnesium = this.magnesium,
        iron = this.iron,
        zinc = this.zinc,
        isAuto = this.isAuto
    )
}

/**
 * Keeps order and size, so an empty list gives an empty list.
 */
fun List<CustomFoodInfo>.toCustomFoodList(): List<CustomFood> {
    return this.map { it.toCustomFood() }
}

/**
 * Mirror of toCustomFood: each CustomFood property feeds the same-named CustomFoodInfo argument,
 * so the result keeps the same id.
 */
fun CustomFood.toCustomFoodInfo(): CustomFoodInfo {
    return CustomFoodInfo(
        id = this.id,
        foodname = this.foodname,
        calories = this.calories,
        totalGram = this.totalGram,
        unit = this.unit,
        counts = this.counts,
        manufacturer = this.manufacturer,
        carbonHydrate = this.carbonHydrate,
        sugar = this.sugar,
        protein = this.protein,
        fat = this.fat,
        saturatedFat = this.saturatedFat,
        transFat = this.transFat,
        dietrayfiber = this.dietrayfiber,
        sodium = this.sodium,
        cholesterol = this.cholesterol,
        calcium = this.calcium,
        vitaminA = this.vitaminA,
        vitaminB = this.vitaminB,
        vitaminC = this.vitaminC,
        vitaminD = this.vitaminD,
        vitaminE = this.vitaminE,
        totalFolate = this.totalFolate,
        phosphorus = this.phosphorus,
        potassium = this.potassium,
        magnesium = this.magnesium,
        iron = this.iron,
        zinc = this.zinc,
        isAuto = this.isAuto
    )
}
