/*
 * Stores user-entered foods as rows of a Room table and turns a row into the SDK's Food model.
 * Calories and grams default to 0.0, while each nutrient field defaults to -1.0; the conversion
 * copies these values unchanged. The conversion does not pass vitaminB, vitaminE, quantity, isAuto
 * or updated_at on to Nutrition.
 */
package com.dalvatra.foodlens.sdk.ui.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.Nutrition

@Entity(tableName = "customfood")
data class CustomFood(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var foodname: String = "",
    //kcal 단위
    var calories: Double = 0.0,
    var totalGram: Double = 0.0,
    //g, ml
    var unit: String = "g",
    var counts: String = "",
    var manufacturer: String = "",
    var carbonHydrate: Double = -1.0,
    var sugar: Double = -1.0,
    var protein: Double = -1.0,
    var fat: Double = -1.0,
    var saturatedFat: Double = -1.0,
    var transFat: Double = -1.0,
    var dietrayfiber: Double = -1.0,
    var sodium: Double = -1.0,
    var cholesterol: Double = -1.0,
    var calcium: Double = -1.0,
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
    var zinc: Double = -1.0,
    var quantity: Double = -1.0,
    /**
     * 식품 자동 등록 여부
     */
    var isAuto: Boolean = false,

    /**
     * 식품 등록/수정 날짜
     */
    var updated_at: Long = 0
)

// Converts a stored custom food into a Food whose only candidate is its own nutrition
fun CustomFood.toFoodInfo(): Food {
    /**
     * The row's id, manufacturer and foodname are passed by position, with foodname filling two
     * slots. totalGram also becomes servingSize, so one serving is the whole amount: totalGram
     * 250.0 gives servingSize 250.0.
     */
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
    /**
     * The same Nutrition instance is both the single candidate and the selected nutrition below.
     */
    val candidates = ArrayList<Nutrition>()
    candidates.add(nutrition)
    /**
     * Position is left null.
     */
    return Food(
        foodname,
        foodname,
        candidates = candidates,
        nutrition = nutrition,
        position = null
    )
}
