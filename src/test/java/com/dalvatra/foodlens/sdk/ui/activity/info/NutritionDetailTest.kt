/*
 * Checks the info screen's nutrition views against the example lunch: the per-food sheet and the
 * full nutrition screen, the sheet after recreation, the key nutrients card, and when the
 * missing-macro dialog appears. Amounts come from lunch.json, where the kimchi is eaten twice.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.ExampleHostActivity
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensNutrientMissingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class NutritionDetailTest {
    private val driver = ExampleDriver()

    /**
     * Stored state is cleared before and after each test, so a don't-show-again choice saved by
     * one test cannot hide the dialog in another.
     */
    @Before
    @After
    fun forgetTheStoredState() = forgetPreferences()

    @Test
    fun foodsNutritionSheetShowsTheEatenAmountAndOpensTheNutritionScreenAtThatFood() {
        val host = driver.startHost("nutrition-detail", "example/data/lunch.json")
        val info = driver.next(host, FoodLensInfoActivity::class.java)

        // The kimchi is eaten twice: 2 x 13 kcal and 2 x 1.9 g of carbohydrate.
        info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.btn_all_nutrients).performClick()
        driver.idle()
        val sheet = info.supportFragmentManager.fragments.filterIsInstance<FoodLensSimpleNutritionBottom>().single()
        // 2 × 13 kcal = 26 against 2000 kcal, and 2 × 1.9 g = 3.8 g against 275 g.
        assertEquals("26/2000 kcal", sheet.energyAmount)
        assertEquals("3.8/275g", sheet.carbAmount)

        sheet.binding.btnAllNutrients.performClick()
        val screen = driver.next(info, FoodLensNutritionInfoActivity::class.java)
        assertEquals("Napa cabbage kimchi", screen.viewModel.foodName.value)
        // The nutrition screen opens at the tapped food; its list starts with a Total row followed
        // by the foods in meal order, and that total adds 596 kcal and 26 kcal.
        assertEquals(listOf("Total", "Bibimbap", "Napa cabbage kimchi"), screen.viewModel.nutritionInfoList.map { it.foodName })
        assertEquals(596.0 + 26.0, screen.viewModel.nutritionInfoList[0].energy, 1e-9)
    }

    @Test
    fun foodsNutritionSheetComesBackWithItsFoodWhenTheScreenIsRecreated() {
        // The meal is read straight from lunch.json and handed to a screen built without the host.
        val lunch = ExampleHostActivity.readMeal(File("example/data/lunch.json")).foods
        val intent = Intent(RuntimeEnvironment.getApplication(), FoodLensInfoActivity::class.java).putPredictList(lunch)
        val screen = Robolectric.buildActivity(FoodLensInfoActivity::class.java, intent).setup()
        // Index 1 opens the kimchi's sheet; after recreation the restored sheet must still show 2
        // × 13 = 26 kcal.
        screen.get().showSimpleNutritionBottomSheet(1)
        driver.idle()

        screen.recreate()
        driver.idle()
        val sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<FoodLensSimpleNutritionBottom>().single()
        assertEquals("26/2000 kcal", sheet.energyAmount)
    }

    @Test
    fun keyNutrientsCardShowsTheHostsSummaryNutrientsInTheirUnitsAgainstTheirAmounts() {
        val info = driver.next(driver.startHost("nutrition-detail", "example/data/lunch.json"), FoodLensInfoActivity::class.java)
        // Position 1 of this list is the key nutrients card; each bar's name, amount, unit and
        // percent are joined with spaces.
        val card = info.findViewById<RecyclerView>(R.id.list_view).findViewHolderForAdapterPosition(1)!!.itemView
        val bars = listOf(R.id.chart_summary_nutrient_1, R.id.chart_summary_nutrient_2, R.id.chart_summary_nutrient_3,
            R.id.chart_summary_nutrient_4).map { bar ->
            listOf(R.id.tv_name, R.id.tv_amount, R.id.tv_unit, R.id.tv_percent)
                .joinToString(" ") { card.findViewById<View>(bar).findViewById<TextView>(it).text }
        }
        // Sodium 1100 + 2 x 300 mg against the host's 1000 mg; the others against their standards.
        assertEquals(listOf("Sodium 1700mg / 1000 mg 170%", "Calcium 138mg / 700 mg 20%",
            "Iron 4.6mg / 12 mg 38%", "Sugars 9.2g / 100 g 9%"), bars)
    }

    /**
     * Counts from ShadowDialog accumulate over the whole test, so each assertion checks how many
     * dialogs have appeared in total.
     */
    @Test
    fun missingMacroIsToldOnceForANewMealAndNeverWhenEditingOrAfterDontShowAgain() {
        // A fat value of -1 marks it as unknown, which is the missing macro.
        val unknownFat = Nutrition(id = 7, foodName = "Dumplings", fullFoodName = "Dumplings", servingSize = 200.0,
            unit = "g", energy = 400.0, carbohydrate = 50.0, protein = 15.0, fat = -1.0)
        val meal = listOf(Food(name = "Dumplings", candidates = mutableListOf(unknownFat), userSelected = unknownFat))
        // Each call builds a fresh info screen for the meal; IS_FOOD_EDIT chooses between editing
        // and a new meal.
        fun open(edit: Boolean): FoodLensInfoActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), FoodLensInfoActivity::class.java)
                .putPredictList(meal).putExtra("IS_FOOD_EDIT", edit)
            return Robolectric.buildActivity(FoodLensInfoActivity::class.java, intent).setup().get().also { driver.idle() }
        }
        fun told() = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensNutrientMissingDialog>().size

        open(edit = true)
        assertEquals(0, told())

        val info = open(edit = false)
        assertEquals(1, told())
        // Changing an amount on a meal already told does not show the dialog again.
        info.viewModel.changeFoodItemQuantity(0, 2.0)
        driver.idle()
        assertEquals(1, told())

        // "Don't show again" starts checked.
        ShadowDialog.getShownDialogs().filterIsInstance<FoodLensNutrientMissingDialog>().single()
            .findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming with the box checked stores the choice, so a new meal opened afterwards shows
        // no further dialog.
        open(edit = false)
        assertEquals(1, told())
    }
}
