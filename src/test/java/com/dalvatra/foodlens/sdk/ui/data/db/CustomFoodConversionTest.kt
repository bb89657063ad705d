/*
 * Checks CustomFood.toFoodInfo. The food's name fills both name and fullName, and its fields move
 * into a single Nutrition candidate: totalGram becomes servingSize, carbonHydrate becomes
 * carbohydrate, sugar becomes totalSugars, dietrayfiber becomes totalDietaryFiber, and
 * saturatedFat and transFat become the fatty-acid fields.
 */
package com.dalvatra.foodlens.sdk.ui.data.db

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFoodConversionTest {

    @Test
    fun aCustomFoodBecomesAFoodWhoseOnlyCandidateIsItsOwnNutrition() {
        val food = CustomFood(
            id = 3, foodname = "Oat bar", calories = 190.0, totalGram = 40.0, unit = "g", counts = "bar",
            manufacturer = "Acme", carbonHydrate = 30.0, sugar = 9.0, protein = 4.0, fat = 6.0, dietrayfiber = 3.0,
            sodium = 100.0, saturatedFat = 1.5, transFat = 0.0, iron = 1.2,
        ).toFoodInfo()

        assertEquals("Oat bar" to "Oat bar", food.name to food.fullName)
        // single() fails if the conversion gives no candidate or more than one.
        val nutrition = food.candidates!!.single()
        assertEquals(listOf(3, "Acme", "Oat bar", "g", "bar"), listOf(nutrition.id, nutrition.manufacturer, nutrition.foodName, nutrition.unit, nutrition.counts))
        assertEquals(
            listOf(40.0, 190.0, 30.0, 9.0, 4.0, 6.0, 3.0, 100.0, 1.5, 0.0, 1.2),
            listOf(nutrition.servingSize, nutrition.energy, nutrition.carbohydrate, nutrition.totalSugars, nutrition.protein,
                nutrition.fat, nutrition.totalDietaryFiber, nutrition.sodium, nutrition.saturatedFattyAcid, nutrition.transFattyAcid, nutrition.iron),
        )
        // Nutrients left blank stay unknown rather than becoming zero.
        assertEquals(-1.0, nutrition.cholesterol, 0.0)
        assertEquals(-1.0, nutrition.vitaminC, 0.0)
    }
}
