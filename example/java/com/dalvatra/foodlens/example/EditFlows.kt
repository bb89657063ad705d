package com.dalvatra.foodlens.example

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.RecognitionResultHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensTotalQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.date.FoodLensDateChangeActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.dialog.FoodLensMealTypeChangeDialog
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Edits the host's meal on the meal info screen, one edit after the other, and saves it: one
 * food's amount, the whole meal's amount (through the reset dialog), the meal type and date on the
 * date screen, a food deleted, a food added from the search screen.
 */
fun ExampleDriver.runEditMeal(host: ExampleHostActivity) {
    val info = next(host, FoodLensInfoActivity::class.java)
    editQuantity(info, 0, "1.5")
    editTotalQuantity(info, "2")
    snapKeyNutrients(info)
    editDate(info, year = 2024, month = 5, day = 14, hour = 19, minute = 0, mealType = R.id.tv_dinner)
    deleteFood(info, 1)
    addFood(info, 1002)
    info.findViewById<View>(R.id.btn_confirm).performClick()
    back(info)
}

/**
 * Deletes the host's foods one by one down to none: the meal can't be saved then, and leaving the
 * screen cancels the edit.
 */
fun ExampleDriver.runEditDeleteAll(host: ExampleHostActivity) = deleteAllAndLeave(next(host, FoodLensInfoActivity::class.java))

/** Deletes every food of the meal, then leaves the screen, confirming. */
fun ExampleDriver.deleteAllAndLeave(info: FoodLensInfoActivity) {
    while (info.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount > 0) deleteFood(info, 0)
    info.findViewById<View>(R.id.btn_back).performClick()
    val leave = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensBaseDialog>().last()
    snap(leave, "LeaveDialog")
    leave.findViewById<View>(R.id.tv_positive).performClick()
    back(info)
}

/** Sets the amount of food [index] in its quantity sheet by typing [amount]. */
fun ExampleDriver.editQuantity(info: FoodLensInfoActivity, index: Int, amount: String) {
    foodRow(info, index).findViewById<View>(R.id.btn_modify_intake).performClick()
    val sheet = sheet(info, FoodLensQuantityBottom::class.java)
    sheet.binding.inputText.setText(amount)
    snap(sheet.dialog!!, "QuantityBottom")
    sheet.binding.btnEdit.performClick()
    snap(info)
}

/**
 * Sets the whole meal's amount to [amount] times the foods' original amounts. When the foods were
 * changed one by one, the screen first asks to reset them, which is accepted.
 */
fun ExampleDriver.editTotalQuantity(info: FoodLensInfoActivity, amount: String) {
    info.findViewById<View>(R.id.btn_all_amount).performClick()
    idle()
    if (info.supportFragmentManager.fragments.none { it is FoodLensTotalQuantityBottom }) {
        val reset = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensAlertDialog>().last()
        snap(reset, "QuantityResetDialog")
        reset.findViewById<View>(R.id.tv_positive).performClick()
    }
    val sheet = sheet(info, FoodLensTotalQuantityBottom::class.java)
    tapTag(sheet.binding.listAmountTag, amount)
    snap(sheet.dialog!!, "TotalQuantityBottom")
    sheet.binding.btnEdit.performClick()
    snap(info)
}

/**
 * Opens the date screen from the date row, picks [mealType] (a meal type's view id in its dialog),
 * the day and the time in the material pickers, and confirms.
 */
fun ExampleDriver.editDate(info: FoodLensInfoActivity, year: Int, month: Int, day: Int, hour: Int, minute: Int, mealType: Int) {
    info.findViewById<View>(R.id.ly_food_date_time).performClick()
    val screen = next(info, FoodLensDateChangeActivity::class.java)

    screen.findViewById<View>(R.id.food_type_body).performClick()
    val types = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensMealTypeChangeDialog>().last()
    types.findViewById<View>(mealType).performClick()
    snap(types, "MealTypeChangeDialog")
    types.findViewById<View>(R.id.tv_confirm).performClick()

    screen.findViewById<View>(R.id.date_body).performClick()
    pickDate(sheet(screen, DatePickerDialog::class.java), year, month, day)
    screen.findViewById<View>(R.id.time_body).performClick()
    pickTime(sheet(screen, TimePickerDialog::class.java), hour, minute)

    snap(screen)
    screen.findViewById<View>(R.id.btn_confirm).performClick()
    back(screen)
    snap(info)
}

/** Shows the key nutrients, the carousel's last card, and goes back to its first. */
fun ExampleDriver.snapKeyNutrients(info: FoodLensInfoActivity) {
    val carousel = info.findViewById<RecyclerView>(R.id.list_view)
    carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
    snap(info)
    carousel.scrollToPosition(0)
}

/** Picks the day in the material date picker ([month] from 1) and confirms. */
fun ExampleDriver.pickDate(picker: DatePickerDialog, year: Int, month: Int, day: Int) {
    picker.onDayOfMonthSelected(year, month - 1, day)
    snap(picker.dialog!!, "DatePicker")
    picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
}

/** Sets the clock of the material time picker and confirms. */
fun ExampleDriver.pickTime(picker: TimePickerDialog, hour: Int, minute: Int) {
    find(picker.dialog!!.window!!.decorView, RadialPickerLayout::class.java)!!.setTime(Timepoint(hour, minute))
    snap(picker.dialog!!, "TimePicker")
    picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
}

/** Deletes food [index], confirming the screen's question. */
fun ExampleDriver.deleteFood(info: FoodLensInfoActivity, index: Int) {
    val list = info.findViewById<RecyclerView>(R.id.list).adapter!!
    val count = list.itemCount
    foodRow(info, index).findViewById<View>(R.id.btn_delete).performClick()
    val dialog = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensAlertDialog>().last()
    snap(dialog, "DeleteDialog")
    dialog.findViewById<View>(R.id.tv_positive).performClick()
    // The list works out its change in the background.
    await("the food's row to go") { list.itemCount == count - 1 }
    snap(info)
}

/**
 * Adds the food [foodId] of the food table from the add-food sheet's search option: the search
 * screen opens and answers as it does when a food is picked there. Gives the search screen's
 * intent.
 */
fun ExampleDriver.addFood(info: FoodLensInfoActivity, foodId: Int): Intent {
    info.findViewById<View>(R.id.card_food_add).performClick()
    val options = sheet(info, DialogFragment::class.java)
    snap(options.dialog!!, "AddFoodOptionsBottom")
    options.dialog!!.findViewById<View>(R.id.row_search).performClick()
    val search = next(info, FoodLensSearchActivity::class.java)
    search.setResult(Activity.RESULT_OK, searchAnswer(foodId))
    search.finish()
    back(search)
    snap(info)
    return search.intent
}

/** What the search screen hands back for a food picked there, looked up as it does. */
fun searchAnswer(foodId: Int): Intent {
    var found: Food? = null
    FoodLensCore.createFoodLensService(RuntimeEnvironment.getApplication(), FoodLensType.FoodLens)
        .foodInfo(foodId, object : RecognitionResultHandler {
            override fun onSuccess(result: RecognitionResult?) { found = result?.foods?.first() }
            override fun onError(errorReason: BaseError?) = error("no food $foodId")
        })
    return Intent()
        .putParcelableArrayListExtra("FOOD_SEARCH_DATA_LIST", arrayListOf(found!!))
        .putExtra("RECORDING_METHOD", RecordingMethod.SEARCH.wireValue)
        .putStringArrayListExtra("FOOD_SOURCE_LIST", arrayListOf(RecordingMethod.SEARCH.wireValue))
}

private fun foodRow(info: FoodLensInfoActivity, index: Int): View =
    info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(index)!!.itemView

/** The dialog fragment of [type] that [activity] shows. */
private fun <T : DialogFragment> ExampleDriver.sheet(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T {
    idle()
    return activity.supportFragmentManager.fragments.filterIsInstance(type).last()
}

/** Taps the amount tag that reads [amount]. */
private fun tapTag(tags: ViewGroup, amount: String) {
    (0 until tags.childCount).map { tags.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_amount)?.text == amount }
        .findViewById<View>(R.id.ll_amount_tag).performClick()
}

/** The first view of [type] in [view]'s tree. */
private fun <T : View> find(view: View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
    else -> null
}
