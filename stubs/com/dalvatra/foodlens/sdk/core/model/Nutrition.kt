// Stand-in for the FoodLens core SDK (not available here): the nutrition of one serving of a food.
package com.dalvatra.foodlens.sdk.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Amounts are per serving of servingSize (in unit); a negative amount means it is not known.
 * Energy is in kcal, sodium, cholesterol and the minerals in mg.
 */
@Parcelize
data class Nutrition(
    val id: Int = 0,
    val manufacturer: String = "",
    var foodName: String = "",
    var fullFoodName: String = "",
    val servingSize: Double = -1.0,
    val unit: String? = null,
    val counts: String? = null,
    val countsDetail: List<CountsDetail> = emptyList(),
    val energy: Double = -1.0,
    val carbohydrate: Double = -1.0,
    val protein: Double = -1.0,
    val fat: Double = -1.0,
    val totalSugars: Double = -1.0,
    val totalDietaryFiber: Double = -1.0,
    val sodium: Double = -1.0,
    val cholesterol: Double = -1.0,
    val saturatedFattyAcid: Double = -1.0,
    val transFattyAcid: Double = -1.0,
    val omega3FattyAcid: Double = -1.0,
    val omega6FattyAcid: Double = -1.0,
    val epa: Double = -1.0,
    val dha: Double = -1.0,
    val calcium: Double = -1.0,
    val iron: Double = -1.0,
    val magnesium: Double = -1.0,
    val phosphorus: Double = -1.0,
    val potassium: Double = -1.0,
    val zinc: Double = -1.0,
    val selenium: Double = -1.0,
    val retinol: Double = -1.0,
    val betaCarotene: Double = -1.0,
    val vitaminA: Double = -1.0,
    val thiamin: Double = -1.0,
    val riboflavin: Double = -1.0,
    val niacin: Double = -1.0,
    val vitaminB6: Double = -1.0,
    val biotin: Double = -1.0,
    val totalFolate: Double = -1.0,
    val vitaminC: Double = -1.0,
    val vitaminD: Double = -1.0,
    val vitaminE: Double = -1.0,
    val vitaminK: Double = -1.0,
    val isoleucine: Double = -1.0,
    val leucine: Double = -1.0,
    val valine: Double = -1.0,
    val bcaa: Double = -1.0,
) : Parcelable {

    /**
     * From a custom food's fields, which name energy calories and so on. totalGram, the food's
     * whole weight, is also what custom foods pass as servingSize, so only servingSize is kept.
     */
    constructor(
        id: Int,
        manufacturer: String,
        foodName: String,
        fullFoodName: String,
        @Suppress("UNUSED_PARAMETER") totalGram: Double,
        servingSize: Double,
        unit: String,
        counts: String,
        calories: Double,
        carbonHydrate: Double,
        protein: Double,
        fat: Double,
        sugar: Double,
        dietrayfiber: Double,
        calcium: Double,
        sodium: Double,
        saturatedFat: Double,
        transFat: Double,
        cholesterol: Double,
        vitaminA: Double,
        vitaminC: Double,
        vitaminD: Double,
        totalFolate: Double,
        phosphorus: Double,
        potassium: Double,
        magnesium: Double,
        iron: Double,
        zinc: Double,
    ) : this(
        id = id,
        manufacturer = manufacturer,
        foodName = foodName,
        fullFoodName = fullFoodName,
        servingSize = servingSize,
        unit = unit,
        counts = counts,
        energy = calories,
        carbohydrate = carbonHydrate,
        protein = protein,
        fat = fat,
        totalSugars = sugar,
        totalDietaryFiber = dietrayfiber,
        calcium = calcium,
        sodium = sodium,
        saturatedFattyAcid = saturatedFat,
        transFattyAcid = transFat,
        cholesterol = cholesterol,
        vitaminA = vitaminA,
        vitaminC = vitaminC,
        vitaminD = vitaminD,
        totalFolate = totalFolate,
        phosphorus = phosphorus,
        potassium = potassium,
        magnesium = magnesium,
        iron = iron,
        zinc = zinc,
    )
}

/**
 * One way of counting the food: countType "serving" is one serving, "total" the whole package. It
 * is countsValue counts (e.g. 1 bowl), holding subCountsValue subCounts, and weighs servingSize in
 * the nutrition's unit.
 */
@Parcelize
data class CountsDetail(
    val countType: String = "",
    val countsValue: Double = 0.0,
    val counts: String = "",
    val subCountsValue: Double = 0.0,
    val subCounts: String = "",
    val servingSize: Double = 0.0,
) : Parcelable
