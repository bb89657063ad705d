package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.model.toFoodItem
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodLensInfoViewModelTest {

    private fun food(amount: Double, energy: Double = 100.0, carbohydrate: Double = -1.0, protein: Double = -1.0,
                     fat: Double = -1.0, fiber: Double = -1.0) =
        Food(name = "food", eatAmount = amount, userSelected = Nutrition(
            energy = energy, carbohydrate = carbohydrate, protein = protein, fat = fat, totalDietaryFiber = fiber))

    private fun model(vararg foods: Food) = FoodLensInfoViewModel(
        fullImagePath = null, foodInfoList = foods.toList(), userComment = "", localDate = LocalDate(),
        recordingMethod = null, foodSourceList = null)

    private fun FoodLensInfoViewModel.amounts() = foodItemLiveData.value!!.map { it.eatAmount }

    @Test
    fun mealAmountScalesEachFoodsOriginalAmountWhichResetRestores() {
        val model = model(food(1.0), food(2.0))
        assertEquals(1.0, model.calculateTotalAmount(), 0.0)

        model.changeFoodItemQuantity(0, 1.5)
        assertEquals(listOf(1.5, 2.0), model.amounts())
        // Foods changed one by one share no factor, so the screen asks to reset them first.
        assertEquals(0.0, model.calculateTotalAmount(), 0.0)

        model.changeQuantityData(2.0)
        assertEquals(listOf(2.0, 4.0), model.amounts())
        assertEquals(2.0, model.calculateTotalAmount(), 1e-9)

        model.resetFoodItemQuantity()
        assertEquals(listOf(1.0, 2.0), model.amounts())

        // A deleted or added food takes its original amount out of or into the meal with it.
        model.deleteFoodItem(0)
        model.addFoodItem(food(3.0).toFoodItem(""))
        model.changeQuantityData(0.5)
        assertEquals(listOf(1.0, 1.5), model.amounts())

        model.deleteFoodItem(0)
        model.deleteFoodItem(0)
        assertEquals(0.0, model.calculateTotalAmount(), 0.0)
    }

    @Test
    fun totalsFollowTheAmountsAndUnknownAmountsAddNothing() {
        val model = model(
            food(1.0, energy = 300.0, protein = 20.0, fiber = 5.0),
            food(2.0, energy = -1.0, protein = -1.0, fiber = -1.0),
        )
        model.changeFoodItemQuantity(0, 2.0)

        assertEquals(600.0, model.totalKcal.value!!, 1e-9)
        assertEquals(30f, model.percentKcal.value!!, 1e-4f)
        // The kcal of the meal at the foods' original amounts, which the meal amount sheet scales.
        assertEquals(300.0, model.totalCalorieOneAmount, 1e-9)
        // Protein 40 g of 2000 kcal × 20% / 4 = 100 g; fiber 10 g of 25 g.
        val (protein, _, _, fiber) = model.keyNutrientsData.value!!
        assertEquals(40f, protein.percent, 1e-4f)
        assertEquals(40f, fiber.percent, 1e-4f)
    }

    @Test
    fun macroRatiosAreWholePercentsAddingUpTo100() {
        fun ratios(model: FoodLensInfoViewModel) =
            listOf(model.carbRatio.value, model.proteinRatio.value, model.fatRatio.value)

        // 4, 4 and 9 kcal: 23.5, 23.5 and 52.9 percent; the largest fraction gets the first point
        // missing from 100, then the lower index of a tie.
        assertEquals(listOf(24f, 23f, 53f), ratios(model(food(1.0, carbohydrate = 1.0, protein = 1.0, fat = 1.0))))
        // Thirds: the one point left goes to carbohydrate.
        assertEquals(listOf(34f, 33f, 33f), ratios(model(food(1.0, carbohydrate = 1.0, protein = 1.0, fat = 4.0 / 9))))

        val model = model(food(1.0, carbohydrate = 10.0, protein = 0.0, fat = 0.0))
        assertEquals(listOf(100f, 0f, 0f), ratios(model))
        model.deleteFoodItem(0)
        assertEquals(listOf(null, null, null), ratios(model))
    }
}
