/*
 * Tests FoodLensEditViewModel on a two-food meal. Choosing a candidate, searching a food and
 * setting a gram amount all change only the food at selectFoodIndex, and setSelectBg marks the
 * tags. Candidates are read from getCandidateItemLiveData as name and isSelect pairs. The second
 * test shows that a chosen food missing from the candidates is placed first.
 */
package com.dalvatra.foodlens.sdk.ui.activity.edit

import org.robolectric.RuntimeEnvironment
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodLensEditViewModelTest {
    /**
     * Per-serving values used by the checks: noodles are 400 kcal per 250 g, and soup is measured
     * in ml.
     */
    private val rice = Nutrition(id = 1, foodName = "Rice", fullFoodName = "Rice", servingSize = 200.0, unit = "g", energy = 300.0)
    private val porridge = Nutrition(id = 2, foodName = "Porridge", fullFoodName = "Porridge", servingSize = 300.0, unit = "g", energy = 150.0)
    private val noodles = Nutrition(id = 3, foodName = "Noodles", fullFoodName = "Noodles", servingSize = 250.0, unit = "g", energy = 400.0)
    private val soup = Nutrition(id = 4, foodName = "Soup", fullFoodName = "Soup", servingSize = 100.0, unit = "ml", energy = 50.0)

    /**
     * Food 0 has rice and porridge with rice chosen. Food 1 has only soup, eaten at 2 servings.
     */
    private fun model(selected: Int) = FoodLensEditViewModel(
        RuntimeEnvironment.getApplication(),
        selectFoodIndex = selected,
        foodItemList = listOf(
            FoodInfoItem(candidates = mutableListOf(rice, porridge), userSelected = rice),
            FoodInfoItem(candidates = mutableListOf(soup), userSelected = soup, eatAmount = 2.0),
        ),
    )

    private fun FoodLensEditViewModel.candidates() =
        getCandidateItemLiveData().value!!.map { it.nutrition.foodName to it.isSelect }

    @Test
    fun candidateSearchAndAmountChangeOnlyTheSelectedFood() {
        val model = model(selected = 0)
        assertEquals(listOf("Rice" to true, "Porridge" to false), model.candidates())
        assertFalse(model.isChangeData)

        // Candidate index 1 is porridge. The food's name and its userSelected follow that choice.
        model.setFoodNameListData(1)
        assertEquals(listOf("Rice" to false, "Porridge" to true), model.candidates())
        assertEquals("Porridge", model.foodName.value)
        assertEquals(porridge, model.foodItemList[0].userSelected)

        // A searched food goes first and replaces the one searched before.
        model.updateSearchFood(rice.copy(id = 9, foodName = "Fried rice", fullFoodName = "Fried rice"))
        model.updateSearchFood(noodles)
        assertEquals(listOf("Noodles" to true, "Rice" to false, "Porridge" to false), model.candidates())

        // 375 g of a 250 g serving is 1.5 servings.
        model.setAmountGram(375.0)
        assertEquals(1.5, model.foodItemList[0].eatAmount, 0.0)
        // 1.5 servings × 400 kcal = 600, shown without decimals. The soup's 2 × 50 kcal does not
        // count here.
        assertEquals("600", model.totalKcal.value)

        // After setSelectBg, isChangeData is true and only food 0's tag is marked. Food 1 keeps
        // soup at 2 servings.
        model.setSelectBg()
        assertTrue(model.isChangeData)
        assertEquals(listOf(true, false), model.foodItemList.map { it.isTagSelect })
        assertEquals(listOf(noodles, soup), model.foodItemList.map { it.userSelected })
        assertEquals(2.0, model.foodItemList[1].eatAmount, 0.0)
    }

    @Test
    fun foodSearchedBeforeOpensAsTheFirstSelectedCandidate() {
        val model = FoodLensEditViewModel(
            RuntimeEnvironment.getApplication(),
            foodItemList = listOf(FoodInfoItem(candidates = mutableListOf(rice, porridge), userSelected = noodles)),
        )

        // noodles is not among the candidates, so it is put first and marked selected.
        assertEquals(listOf("Noodles" to true, "Rice" to false, "Porridge" to false), model.candidates())

        // With noodles first, index 2 is porridge. Reading food 0 again still shows porridge
        // selected, so the choice was stored on the food.
        model.setFoodNameListData(2)
        model.setFoodInfoListData(0)
        assertEquals(listOf("Noodles" to false, "Rice" to false, "Porridge" to true), model.candidates())
    }
}
