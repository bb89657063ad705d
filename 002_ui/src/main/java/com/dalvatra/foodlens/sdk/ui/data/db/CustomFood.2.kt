package com.dalvatra.foodlens.sdk.ui.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.Nutrition

/**
 * No table name is given, so the table is named after the class, and the DAO's lowercase
 * "customfood" still matches because SQLite ignores case in table names. updatedAt defaults to the
 * build time, and copy() keeps the old time unless it is set.
 */
@Entity
data class CustomFood (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "foodname")
    val foodname: String,
    //kcal 단위
    @ColumnInfo(name = "calories")
    val calories: Double = 0.0,
    @ColumnInfo(name = "totalGram")
    val totalGram: Double = 0.0,
    //g, ml
    @ColumnInfo(name = "unit")
    val unit: String = "",
    @ColumnInfo(name = "counts")
    val counts: String = "",
    @ColumnInfo(name = "manufacturer")
    val manufacturer: String = "",
    @ColumnInfo(name = "carbonHydrate")
    val carbonHydrate: Double = 0.0,
    @ColumnInfo(name = "sugar")
    val sugar: Double = 0.0,
    @ColumnInfo(name = "protein")
    val protein: Double = 0.0,
    @ColumnInfo(name = "fat")
    val fat: Double = 0.0,
    @ColumnInfo(name = "saturatedFat")
    val saturatedFat: Double = 0.0,
    @ColumnInfo(name = "transFat")
    val transFat: Double = 0.0,
    @ColumnInfo(name = "dietrayfiber")
    val dietrayfiber: Double = 0.0,
    @ColumnInfo(name = "sodium")
    val sodium: Double = 0.0,
    @ColumnInfo(name = "cholesterol")
    val cholesterol: Double = 0.0,
    @ColumnInfo(name = "calcium")
    val calcium: Double = 0.0,
    @ColumnInfo(name = "vitaminA")
    val vitaminA: Double = 0.0,
    @ColumnInfo(name = "vitaminB")
    val vitaminB: Double = 0.0,
    @ColumnInfo(name = "vitaminC")
    val vitaminC: Double = 0.0,
    @ColumnInfo(name = "vitaminD")
    val vitaminD: Double = 0.0,
    @ColumnInfo(name = "vitaminE")
    val vitaminE: Double = 0.0,
    @ColumnInfo(name = "totalFolate")
    val totalFolate: Double = 0.0,
    @ColumnInfo(name = "phosphorus")
    val phosphorus: Double = 0.0,
    @ColumnInfo(name = "potassium")
    val potassium: Double = 0.0,
    @ColumnInfo(name = "magnesium")
    val magnesium: Double = 0.0,
    @ColumnInfo(name = "iron")
    val iron: Double = 0.0,
    @ColumnInfo(name = "zinc")
    val zinc: Double = 0.0,

    /**
     * 식품 자동 등록 여부
     */
    @ColumnInfo(name = "isAuto")
    var isAuto: Boolean = false,

    /**
     * 식품 등록/수정 날짜
     */
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = System.currentTimeMillis()

)

// Converts a stored custom food into a Food whose only candidate is its own nutrition
fun CustomFood.toFoodInfo(): Food {
    // foodname is passed twice, and totalGram also serves as servingSize, so a stored food of 250
    // g has a 250 g serving.
    val nutrition = Nutrition(
        id,
        manufacturer,
        foodname,
        foodname,
        totalGram = totalGram,
        servingSize = totalGram,
        unit = unit,
        counts = counts,
        calories = calories,
        carbonHydrate = carbonHydrate,
        protein = protein,
        fat = fat,
        sugar = sugar,
        dietrayfiber = dietrayfiber,
        calcium = calcium,
        sodium = sodium,
        saturatedFat = saturatedFat,
        transFat = transFat,
        cholesterol = cholesterol,
        vitaminA = vitaminA,
        vitaminC = vitaminC,
        vitaminD = vitaminD,
        totalFolate = totalFolate,
        phosphorus = phosphorus,
        potassium = potassium,
        magnesium = magnesium,
        iron = iron,
        zinc = zinc
    )
    // The candidate list always holds exactly one entry, the same object passed as nutrition.
    val candidates = ArrayList<Nutrition>()
    candidates.add(nutrition)
    return Food(
        foodname,
        foodname,
        candidates = candidates,
        nutrition = nutrition,
        position = null
    )
}
