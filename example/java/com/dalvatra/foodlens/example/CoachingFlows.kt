package com.dalvatra.foodlens.example

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.edit.FoodLensEditActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensCoachingDetailActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.view.FoodTagOverlayView
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import org.robolectric.shadows.ShadowDialog
import kotlin.math.min

/**
 * Opens the food edit screen from the first food's tag on the meal photo, picks another of its
 * candidates there ([candidate]), and saves the edit and then the meal.
 */
fun ExampleDriver.runEditFood(host: ExampleHostActivity, candidate: String = "Kimchi fried rice"): FoodLensInfoActivity {
    val info = next(host, FoodLensInfoActivity::class.java)
    tapFoodTag(info, 0)
    val edit = next(info, FoodLensEditActivity::class.java)
    clickText(edit.findViewById(R.id.list_food_name), candidate)
    snap(edit)
    edit.findViewById<View>(R.id.btn_update).performClick()
    back(edit)
    awaitFoodList(info)
    snap(info)
    info.findViewById<View>(R.id.btn_confirm).performClick()
    back(info)
    return info
}

/**
 * Shows the meal's nutrients: the key-nutrient card of the carousel and the nutrition screen it
 * opens (the whole meal), then the first food's nutrition sheet and the nutrition screen it opens
 * (that food).
 */
fun ExampleDriver.runNutritionDetail(host: ExampleHostActivity) {
    val info = next(host, FoodLensInfoActivity::class.java)
    val carousel = info.findViewById<RecyclerView>(R.id.list_view)
    (carousel.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
    idle()
    snap(info)
    carousel.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_all_nutrient).performClick()
    next(info, FoodLensNutritionInfoActivity::class.java).finish()

    foodRowAt(info, 0).findViewById<View>(R.id.btn_all_nutrients).performClick()
    val sheet = dialogFragment(info, FoodLensSimpleNutritionBottom::class.java)
    snap(sheet.dialog!!, "SimpleNutritionBottom")
    sheet.binding.btnAllNutrients.performClick()
    next(info, FoodLensNutritionInfoActivity::class.java).finish()
    sheet.binding.btnClose.performClick()
    info.findViewById<View>(R.id.btn_confirm).performClick()
    back(info)
}

/**
 * AI coaching on the meal: written while the screen opens (loading, then the result), its detail
 * screen, a food deleted and the coaching rewritten (the host allows once), the meal saved with
 * it; then a second meal the same day, when the day's coaching (one) is used up.
 */
fun ExampleDriver.runCoaching(host: ExampleHostActivity) {
    val info = next(host, FoodLensInfoActivity::class.java)
    awaitCoaching(info)

    info.findViewById<View>(R.id.btn_coaching_detail).performClick()
    next(info, FoodLensCoachingDetailActivity::class.java).finish()

    foodRowAt(info, 1).findViewById<View>(R.id.btn_delete).performClick()
    ShadowDialog.getShownDialogs().filterIsInstance<FoodLensAlertDialog>().last()
        .findViewById<View>(R.id.tv_positive).performClick()
    snap(info)
    info.findViewById<View>(R.id.btn_coaching_retry).performClick()
    val retry = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensBaseDialog>().last()
    snap(retry, "CoachingRetryDialog")
    retry.findViewById<View>(R.id.tv_positive).performClick()
    snap(info)
    awaitCoaching(info)
    info.findViewById<View>(R.id.btn_confirm).performClick()
    back(info)

    val nextMeal = next(startHost("coaching", host.intent.getStringExtra("input")), FoodLensInfoActivity::class.java)
    nextMeal.findViewById<View>(R.id.btn_confirm).performClick()
    back(nextMeal)
}

/** A meal with no food: the coaching card tells so, and the unchanged edit is left. */
fun ExampleDriver.runCoachingError(host: ExampleHostActivity) {
    val info = next(host, FoodLensInfoActivity::class.java)
    info.findViewById<View>(R.id.btn_back).performClick()
    back(info)
}

/** Lets the coaching come while its card loads (the screen reads it after a second), and snaps it. */
fun ExampleDriver.awaitCoaching(info: FoodLensInfoActivity) {
    pass(1_000)
    check(info.viewModel.isFeedbackLoading.value == false) { "coaching still loading" }
    snap(info)
}

/** Taps the tag of food [index] on the meal photo: at the centre of its box, where the tag is drawn. */
fun ExampleDriver.tapFoodTag(info: FoodLensInfoActivity, index: Int) {
    val overlay = info.findViewById<FoodTagOverlayView>(R.id.food_tag_overlay)
    val photo = info.viewModel.foodItemLiveData.value!![index].position!!
    val image = android.graphics.BitmapFactory.decodeFile(info.fullImagePath)
    val scale = min(overlay.width.toFloat() / image.width, overlay.height.toFloat() / image.height)
    val x = (overlay.width - image.width * scale) / 2 + (photo.xmin + photo.xmax) / 2f * scale
    val y = (overlay.height - image.height * scale) / 2 + (photo.ymin + photo.ymax) / 2f * scale
    tap(overlay, x, y)
}

/** Waits until the food list shows the screen's foods (the list works out its changes off the main thread). */
fun ExampleDriver.awaitFoodList(info: FoodLensInfoActivity) = await("the food list") {
    (info.findViewById<RecyclerView>(R.id.list).adapter as ListAdapter<*, *>).currentList == info.viewModel.foodItemLiveData.value
}

private fun foodRowAt(info: FoodLensInfoActivity, index: Int): View =
    info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(index)!!.itemView

private fun <T : DialogFragment> ExampleDriver.dialogFragment(info: FoodLensInfoActivity, type: Class<T>): T {
    idle()
    return info.supportFragmentManager.fragments.filterIsInstance(type).last()
}

/** Clicks the text view under [group] that reads [text]. */
private fun clickText(group: ViewGroup, text: String) {
    fun all(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)
    all(group).first { it is TextView && it.text == text }.performClick()
}
