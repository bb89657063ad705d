package com.dalvatra.foodlens.example

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.model.CustomFoodInfo
import com.google.gson.Gson
import java.io.File

/**
 * search: types [text] (the -Dinput) into the search screen, picks every food found as a chip,
 * shows the picks kept as recent searches, confirms, and saves the meal on the meal info screen.
 */
fun ExampleDriver.runSearch(host: ExampleHostActivity, text: String) {
    val camera = next(host, FoodLensCameraActivity::class.java)
    val search = next(camera, FoodLensSearchActivity::class.java)
    typeSearch(search, text)
    val results = search.findViewById<RecyclerView>(R.id.list_search_overlay)
    // Row 0 is the section header; rows may still be arriving, so the count is read afresh.
    await("the results for '$text'") { results.adapter!!.itemCount > 1 }
    var row = 1
    while (row < results.adapter!!.itemCount) tapRow(results, row++)
    snap(search)
    typeSearch(search, "")
    confirmAndSave(search)
    back(camera)
}

/**
 * direct / direct-provider: adds the custom food described by the JSON file [input] (a
 * CustomFoodInfo, as typed into the form) on the My Food tab, which picks it, then confirms and
 * saves the meal.
 */
fun ExampleDriver.runDirect(host: ExampleHostActivity, input: String) {
    val camera = next(host, FoodLensCameraActivity::class.java)
    val search = next(camera, FoodLensSearchActivity::class.java)
    search.findViewById<View>(R.id.btn_add_my_food).performClick()
    val add = next(search, FoodLensMyFoodAddActivity::class.java)
    fillMyFood(add, Gson().fromJson(File(input).readText(), CustomFoodInfo::class.java))
    add.findViewById<View>(R.id.btn_nutrition_detail_toggle).performClick()
    snap(add)
    add.findViewById<View>(R.id.btn_add).performClick()
    await("the food saved") { add.isFinishing }
    back(add)
    await("the new food on the My Food tab") { search.findViewById<RecyclerView>(R.id.list_my_food).adapter!!.itemCount > 0 }
    snap(search)
    confirmAndSave(search)
    back(camera)
}

/**
 * Types [text] into the search field and waits out the 500 ms debounce (its timer runs on real
 * time), until the result overlay shows, or hides for an empty text.
 */
internal fun ExampleDriver.typeSearch(search: FoodLensSearchActivity, text: String) {
    search.findViewById<EditText>(R.id.et_search).setText(text)
    val overlay = search.findViewById<View>(R.id.search_overlay)
    await("the search for '$text'") { (overlay.visibility == View.VISIBLE) == text.isNotEmpty() }
    snap(search)
}

/** Taps the row at [position] of [list]. */
fun ExampleDriver.tapRow(list: RecyclerView, position: Int) {
    // List adapters work out their changes off the main thread.
    await("row $position listed") { list.adapter!!.itemCount > position }
    list.scrollToPosition(position)
    pass(20)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Fills the add screen's form with [food]; nutrients below zero are left blank. */
fun fillMyFood(add: FoodLensMyFoodAddActivity, food: CustomFoodInfo) {
    fun field(layout: Int, value: String) = add.findViewById<View>(layout).findViewById<EditText>(R.id.et_input).setText(value)
    fun number(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
    field(R.id.layout_food_name, food.foodname)
    field(R.id.layout_food_product, food.manufacturer)
    field(R.id.layout_food_calorie, number(food.calories))
    field(R.id.layout_food_unit, food.counts)
    add.findViewById<EditText>(R.id.et_input_amount).setText(number(food.totalGram))
    add.findViewById<Spinner>(R.id.sp_unit_amount).setSelection(if (food.unit == "ml") 1 else 0)
    mapOf(
        R.id.layout_food_carb to food.carbonHydrate, R.id.layout_food_sugar to food.sugar,
        R.id.layout_food_diet_fiber to food.dietrayfiber, R.id.layout_food_protein to food.protein,
        R.id.layout_food_fat to food.fat, R.id.layout_food_saturated_fat to food.saturatedFat,
        R.id.layout_food_trans_fat to food.transFat, R.id.layout_food_sodium to food.sodium,
        R.id.layout_food_cholesterol to food.cholesterol, R.id.layout_food_calcium to food.calcium,
        R.id.layout_food_vitamin_a to food.vitaminA, R.id.layout_food_vitamin_d to food.vitaminD,
        R.id.layout_food_vitamin_c to food.vitaminC, R.id.layout_food_total_folate to food.totalFolate,
        R.id.layout_food_phosphorus to food.phosphorus, R.id.layout_food_potassium to food.potassium,
        R.id.layout_food_magnesium to food.magnesium, R.id.layout_food_iron to food.iron,
        R.id.layout_food_zinc to food.zinc,
    ).forEach { (layout, value) -> if (value >= 0) field(layout, number(value)) }
}

/** Confirms the picks on [search] and saves the meal on the meal info screen it opens. */
internal fun ExampleDriver.confirmAndSave(search: FoodLensSearchActivity) {
    search.findViewById<View>(R.id.btn_confirm_selection).performClick()
    val info = next(search, FoodLensInfoActivity::class.java)
    info.findViewById<View>(R.id.btn_confirm).performClick()
    back(info)
    back(search)
}
