package com.dalvatra.foodlens.example

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionFactsResultActivity
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The nutrition-facts scan: the camera takes the picture in [input] and the scan screen reads it.
 * With a label, the facts screen shows it, the name is corrected and the food logged: the meal
 * info screen shows it with all its nutrients and saves it for the host. With no label found, the
 * scan screen's error goes back to the camera, and closing it cancels.
 */
fun ExampleDriver.runNutrition(host: ExampleHostActivity, input: String) {
    grantCamera()
    val scan = next(host, FoodLensNutritionScanActivity::class.java)
    takePicture(scan.findViewById(R.id.camera), File(input).readBytes())
    snap(scan)
    scan.findViewById<View>(R.id.btn_scan_nutrition).performClick()
    idle()
    if (shadowOf(scan).peekNextStartedActivity() == null) {
        snap(ShadowDialog.getLatestDialog(), "NoLabelDialog")
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        snap(scan)
        scan.findViewById<View>(R.id.btn_close).performClick()
        back(scan)
        return
    }
    val facts = next(scan, FoodLensNutritionFactsResultActivity::class.java)
    facts.findViewById<View>(R.id.layout_food_name).findViewById<EditText>(R.id.et_input).setText("Spicy ramyeon")
    snap(facts)
    facts.findViewById<View>(R.id.btn_confirm).performClick()
    val info = next(facts, FoodLensInfoActivity::class.java)
    info.findViewById<View>(R.id.btn_all_nutrient).performClick()
    val detail = next(info, FoodLensNutritionInfoActivity::class.java)
    await("the meal's image") { detail.findViewById<ImageView>(R.id.img_food).drawable != null }
    snap(detail)
    detail.findViewById<View>(R.id.btn_back).performClick()
    back(detail)
    info.findViewById<View>(R.id.btn_confirm).performClick()
    back(info)
    back(scan)
}
