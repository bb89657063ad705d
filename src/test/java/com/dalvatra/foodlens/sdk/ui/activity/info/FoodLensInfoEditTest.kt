/*
 * Exercises the meal info screen opened by the example host in edit mode. Each test drives one
 * control, such as quantity sheets, date pickers, delete, search or the add menu, then checks
 * either the view model's live data or the meal the host receives after save(). JUnit builds a new
 * instance for each test, so every test gets a fresh host and screen from the field initialisers.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.addFood
import com.dalvatra.foodlens.example.deleteFood
import com.dalvatra.foodlens.example.editDate
import com.dalvatra.foodlens.example.editQuantity
import com.dalvatra.foodlens.example.editTotalQuantity
import com.dalvatra.foodlens.example.pickDate
import com.dalvatra.foodlens.example.pickTime
import com.dalvatra.foodlens.example.searchAnswer
import com.dalvatra.foodlens.example.deleteAllAndLeave
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensNoFoodRetryBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodLensInfoEditTest {
    /**
     * The fields initialise in this order: the driver first, then the host started on meal.json,
     * then the info screen that the host opens, which needs the host.
     */
    private val driver = ExampleDriver()
    private val host = driver.startHost("edit", "example/data/meal.json")
    private val info = driver.next(host, FoodLensInfoActivity::class.java)

    /**
     * Confirm alone does not hand control back: going back to the host is what makes host.result
     * readable.
     */
    private fun save() {
        info.findViewById<View>(R.id.btn_confirm).performClick()
        driver.back(info)
    }

    /**
     * Pairing each name with its amount lets one assertion check the order, the members and the
     * amounts of the saved meal.
     */
    private fun savedFoods() = host.result!!.foods.map { it.name to it.eatAmount }

    @Test
    fun amountOfOneFoodChangesItsRowTheTotalAndTheSavedMeal() {
        driver.editQuantity(info, 0, "1.5")

        // Bibimbap at 596 kcal times 1.5 plus kimchi at 13 kcal times its 2 servings: 894 + 26 =
        // 920.
        assertEquals(596 * 1.5 + 13 * 2, info.viewModel.totalKcal.value!!, 1e-9)
        save()
        assertEquals(listOf("Bibimbap" to 1.5, "Napa cabbage kimchi" to 2.0), savedFoods())
    }

    @Test
    fun plusOnTheQuantitySheetStepsPastTenServings() {
        // The row's intake button opens the quantity sheet; idle() runs the fragment transaction,
        // and single() fails if no sheet or more than one is shown.
        info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.btn_modify_intake).performClick()
        driver.idle()
        val sheet = info.supportFragmentManager.fragments.filterIsInstance<FoodLensQuantityBottom>().single()
        // The expected 10.0 is where one plus step from 9.9 lands, which shows the sheet does not
        // stop at ten.
        sheet.binding.inputText.setText("9.9")
        sheet.binding.btnAmountControlPlus.performClick()
        sheet.binding.btnEdit.performClick()

        assertEquals(10.0, info.viewModel.foodItemLiveData.value!![0].eatAmount, 1e-9)
    }

    @Test
    fun mealAmountAfterOneFoodChangedAsksToResetAndScalesTheOriginalAmounts() {
        // Once one food differs from its original amount, the meal amount button first asks to
        // reset; the negative button dismisses the question.
        driver.editQuantity(info, 0, "1.5")
        // Cancelling the reset leaves the amounts and opens no sheet.
        info.findViewById<View>(R.id.btn_all_amount).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<FoodLensAlertDialog>().last()
            .findViewById<View>(R.id.tv_negative).performClick()
        assertEquals(listOf(1.5, 2.0), info.viewModel.foodItemLiveData.value!!.map { it.eatAmount })

        // The meal amount scales the original 1.0 and 2.0 servings, not the edited 1.5, giving 2.0
        // and 4.0.
        driver.editTotalQuantity(info, "2")
        save()
        assertEquals(listOf("Bibimbap" to 2.0, "Napa cabbage kimchi" to 4.0), savedFoods())
    }

    @Test
    fun dateScreenChangesTheMealTypeAndDateOfTheSavedMeal() {
        // The month is passed 1-based here, so 5 gives the May date expected below; picking dinner
        // changes both the label and the saved type.
        driver.editDate(info, year = 2024, month = 5, day = 14, hour = 19, minute = 5, mealType = R.id.tv_dinner)

        assertEquals("Dinner", info.findViewById<TextView>(R.id.tv_food_meal_type).text)
        save()
        assertEquals("dinner", host.result!!.type)
        // SimpleDateFormat parses in the default time zone, so both sides of the comparison use
        // the same zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-14 19:05"), host.result!!.date)
    }

    @Test
    fun screensOwnPickersChangeOnlyTheirPartOfTheDate() {
        // The screen adds its pickers under these tags; idle() after each click lets the picker's
        // fragment be added before the lookup.
        fun picker(tag: String) = info.supportFragmentManager.findFragmentByTag(tag)
        info.findViewById<View>(R.id.tv_food_date).performClick()
        driver.idle()
        driver.pickDate(picker("FoodLensDatePicker") as DatePickerDialog, 2024, 5, 10)
        info.findViewById<View>(R.id.tv_food_time).performClick()
        driver.idle()
        // Picking a date keeps the time, and picking a time keeps the date, giving 10 May at
        // 08:15.
        driver.pickTime(picker("FoodLensTimePicker") as TimePickerDialog, 8, 15)

        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-10 08:15"), info.viewModel.localDate.value!!.toDate())
    }

    @Test
    fun deletedFoodIsLeftOutOfTheSavedMeal() {
        // Index 1 is the kimchi, so only the bibimbap should remain.
        driver.deleteFood(info, 1)
        save()
        assertEquals(listOf("Bibimbap" to 1.0), savedFoods())
    }

    @Test
    fun mealWithEveryFoodDeletedCannotBeSavedAndLeavingCancels() {
        // With no food left, confirm is hidden, a toast explains why, and leaving sends the host
        // only onCancel.
        driver.deleteAllAndLeave(info)

        assertEquals(View.GONE, info.findViewById<View>(R.id.btn_confirm).visibility)
        assertEquals(info.getString(R.string.foodlens_no_food_in_meal), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("onCancel"), host.received)
    }

    @Test
    fun foodPickedOnTheSearchScreenJoinsTheMeal() {
        // Food 1002 is added from the search screen as cooked white rice at 1.0 serving, after the
        // two foods already in the meal.
        val search = driver.addFood(info, 1002)

        assertEquals(FoodLensSearchActivity.PAGE_TYPE_ADD, search.getStringExtra("SEARCH_FOOD_PAGE_TYPE"))
        save()
        assertEquals(listOf("Bibimbap" to 1.0, "Napa cabbage kimchi" to 2.0, "Cooked white rice" to 1.0), savedFoods())
    }

    @Test
    fun noFoodSheetOfARecreatedScreenStaysOneAndHandsItsSearchedFoodToThatScreen() {
        // An empty predict list makes the screen offer the no-food sheet; it is built directly,
        // without the host.
        val intent = Intent(RuntimeEnvironment.getApplication(), FoodLensInfoActivity::class.java).putPredictList(listOf())
        val screen = Robolectric.buildActivity(FoodLensInfoActivity::class.java, intent).setup()
        fun sheets() = screen.get().supportFragmentManager.fragments.filterIsInstance<FoodLensNoFoodRetryBottom>()
        driver.idle()
        sheets().single().dialog!!.findViewById<View>(R.id.btn_search).performClick()
        // The search intent is captured here so its result can be delivered after recreation.
        val search = shadowOf(screen.get()).nextStartedActivityForResult

        // After recreation exactly one sheet must exist, so a restored sheet is not joined by a
        // new one.
        screen.recreate()
        driver.idle()
        assertEquals(1, sheets().size)
        // The result reaches the recreated screen; after one more recreation the meal holds the
        // rice and no sheet is shown.
        shadowOf(screen.get()).receiveResult(search.intent, Activity.RESULT_OK, searchAnswer(1002))
        driver.idle()
        screen.recreate()
        driver.idle()
        assertEquals(listOf("Cooked white rice"), screen.get().viewModel.foodItemLiveData.value!!.map { it.name })
        assertEquals(0, sheets().size)
    }

    @Test
    fun myFoodOptionOpensTheSearchScreenOnItsSecondTabAndScanIsOfferedOnlyWhenEnabled() {
        // The add card opens an options dialog, the last DialogFragment added; the scan row stays
        // gone while scanning is not enabled.
        info.findViewById<View>(R.id.card_food_add).performClick()
        driver.idle()
        val options = info.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        assertEquals(View.GONE, options.findViewById<View>(R.id.row_nutrition_scan).visibility)
        options.findViewById<View>(R.id.row_direct_input).performClick()

        val search = shadowOf(info).nextStartedActivity
        assertEquals(FoodLensSearchActivity::class.java.name, search.component!!.className)
        assertEquals(FoodLensSearchActivity.PAGE_TYPE_ADD, search.getStringExtra("SEARCH_FOOD_PAGE_TYPE"))
        // The default -1 makes a missing tab extra fail instead of matching.
        assertEquals(1, search.getIntExtra("SEARCH_INITIAL_TAB", -1))
    }
}
