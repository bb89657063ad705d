/*
 * Reads a nutrient's eaten amount from the item's userSelected Nutrition, through both the
 * top-level function and the NutrientType member. With no selection the amount is -1.
 */
package com.dalvatra.foodlens.sdk.ui.type

import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import org.junit.Assert.assertEquals
import org.junit.Test

class NutrientTypeTest {

    @Test
    fun eatAmountIsTheSelectedServingsNutrientOrMinusOneWithoutSelection() {
        val item = FoodInfoItem(userSelected = Nutrition(carbohydrate = 30.0, protein = 7.5, sodium = 410.0))

        assertEquals(30.0, getNutritionEatAmount(NutrientType.CARBOHYDRATE, item), 0.0)
        assertEquals(410.0, NutrientType.SODIUM.getNutritionEatAmount(item), 0.0)
        assertEquals(-1.0, getNutritionEatAmount(NutrientType.PROTEIN, FoodInfoItem()), 0.0)
    }
}
