/*
 * Checks the nutrition facts result form and the nutrition info view model: how a label fills the
 * form and comes back out as a food, which fields allow confirming, and how amounts eaten scale
 * each food and the meal's totals.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import android.content.Intent
import android.os.Looper
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NutritionFactsRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun labelFillsTheFormAndTheEditedFormIsOneServingOfTheAmount() {
        // The label's "ML" and "1.0carton" show in the form as "ml" and "1carton", 200.0 shows as
        // "200", and the unset sodium shows as empty.
        val label = Nutrition(foodName = "Milk", servingSize = 200.0, unit = "ML", counts = "1.0carton", energy = 130.0, protein = 6.5)
        val intent = Intent(app, FoodLensNutritionFactsResultActivity::class.java).putExtra("nutrition_data", label)
        val model = Robolectric.buildActivity(FoodLensNutritionFactsResultActivity::class.java, intent).setup().get().viewModel
        // Idling the main looper lets the form's live data be filled from the label before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("200", "ml", "1carton", "130", "6.5", ""),
            listOf(model.totalAmount.value, model.unit.value, model.counts.value, model.calories.value, model.protein.value, model.sodium.value).map { it.toString() })

        // Changing the amount to 250 keeps 130 kcal and 6.5 g of protein, so the form describes
        // one serving of whatever amount it holds; empty sodium becomes -1.0.
        model.totalAmount.value = "250"
        val serving = model.toFood(null).userSelected!!
        assertEquals(listOf(250.0, 130.0, 6.5, -1.0), listOf(serving.servingSize, serving.energy, serving.protein, serving.sodium))
        assertEquals("ml" to "1carton", serving.unit to serving.counts)
    }

    @Test
    fun confirmNeedsAPositiveAmountANameCaloriesAndCounts() {
        val model = FoodLensNutritionFactsResultViewModel(app).apply {
            foodName.value = "Milk"; calories.value = "130"; counts.value = "carton"; totalAmount.value = "200"
        }
        assertFalse(model.isConfirmDisabled())
        // Each bad value is set alone and then undone, so every case disables confirm for that one
        // field only.
        for ((field, value) in listOf(model.totalAmount to "0", model.totalAmount to "abc", model.foodName to " ", model.calories to "", model.counts to " ")) {
            val kept = field.value
            field.value = value
            assertTrue("$value", model.isConfirmDisabled())
            field.value = kept
        }
    }

    @Test
    fun nutrientsScaleWithTheServingsEatenAndTotalsLeaveOutUnknownValues() {
        // The content provider is registered before the view model is built.
        Robolectric.setupContentProvider(FoodLensProvider::class.java)
        val ramyeon = FoodInfoItem(eatAmount = 1.5, userSelected = Nutrition(
            fullFoodName = "Ramyeon", servingSize = 120.0, unit = "g", counts = "packet", energy = 500.0, sodium = 1790.0))
        val milk = FoodInfoItem(userSelected = Nutrition(fullFoodName = "Milk", servingSize = 200.0, unit = "ml", energy = 130.0))
        val model = FoodLensNutritionInfoViewModel(foodItemList = listOf(ramyeon, milk), customNutrientAmounts = null)

        val (total, row) = model.nutritionInfoList
        // 1.5 servings of ramyeon: 1.5 × 120 = 180 g, 1.5 × 500 = 750 kcal and 1.5 × 1790 = 2685
        // mg of sodium.
        assertEquals(listOf(180.0, 750.0, 2685.0), listOf(row.servingSize, row.energy, row.sodium))
        // The total adds 750 + 130 = 880 kcal; the milk's unknown sodium adds nothing, and vitamin
        // D, unknown in both, stays -1.
        assertEquals(listOf(880.0, 2685.0, -1.0), listOf(total.energy, total.sodium, total.vitaminD))
        // 880 of 2000 kcal is 44 percent; an unknown total gives -1 as its percent.
        assertEquals(44 to -1, model.energyPercent.value to model.vitaminDPercent.value)

        // Selecting the ramyeon row gives 750 of 2000 kcal, 37.5 percent, which rounds to 38.
        model.setNutritionInfo(1)
        assertEquals("1.5 servings | 180 g", model.totalAmount.value)
        assertEquals(38, model.energyPercent.value)
    }
}
