/*
 * Round-trips a CustomFood with distinct values in its fields through toCustomFoodInfo and back,
 * both singly and as a list. A field dropped or swapped in either direction makes the result
 * unequal.
 */
package com.dalvatra.foodlens.sdk.ui.model

import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomFoodInfoTest {

    @Test
    fun aFoodGoesToTheHostsProviderAndComesBackUnchanged() {
        // Every nutrient gets a different number, and unit "ml" and isAuto true differ from the
        // usual values, so a swap or a default would show.
        val food = CustomFood(
            id = 12, foodname = "Oat bar", calories = 190.0, totalGram = 40.0, unit = "ml", counts = "bar", manufacturer = "Acme",
            carbonHydrate = 30.0, sugar = 9.0, protein = 4.0, fat = 6.0, saturatedFat = 1.5, transFat = 0.1, dietrayfiber = 3.0,
            sodium = 100.0, cholesterol = 2.0, calcium = 50.0, vitaminA = 7.0, vitaminB = 8.0, vitaminC = 9.0, vitaminD = 10.0,
            vitaminE = 11.0, totalFolate = 12.0, phosphorus = 13.0, potassium = 14.0, magnesium = 15.0, iron = 16.0, zinc = 17.0,
            isAuto = true,
        )
        assertEquals(food, food.toCustomFoodInfo().toCustomFood())
        assertEquals(listOf(food), listOf(food.toCustomFoodInfo()).toCustomFoodList())
    }
}
