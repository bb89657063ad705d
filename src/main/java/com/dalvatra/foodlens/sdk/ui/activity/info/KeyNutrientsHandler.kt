/*
 * Fills the four bar charts of the key nutrients card, one per list entry in order, colouring each
 * with the main colour from the UI config carried in the activity's intent. Each entry's title and
 * unit are string resource ids resolved through the activity. A null list, or one shorter than
 * four, gets fixed labels with zero values.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewKeyNutrientsBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.view.BarChartItem

/**
 * 주요 영양소(단백질, 탄수화물, 지방, 식이섬유)를 차트에 바인딩합니다.
 */
internal class KeyNutrientsHandler(
    private val binding: FoodlensViewKeyNutrientsBinding,
    private val activity: FoodLensInfoActivity,
) : (List<BarChartItem>?) -> Unit {
    override fun invoke(keyNutrientsList: List<BarChartItem>?) {
        // Only the first four entries are used: a list of three falls back to the zero
        // placeholders below, and a fifth entry is ignored.
        if (keyNutrientsList != null && keyNutrientsList.size >= 4) {
            // Chart n shows entry n-1, so the list order decides which nutrient lands in which
            // slot.
            binding.chartSummaryNutrient1.submitData(
                activity.getString(keyNutrientsList[0].title),
                keyNutrientsList[0].amount,
                activity.getString(keyNutrientsList[0].unit),
                keyNutrientsList[0].percent,
                activity.intent.getFoodLensUiConfig().mainColor,
            )
            binding.chartSummaryNutrient2.submitData(
                activity.getString(keyNutrientsList[1].title),
                keyNutrientsList[1].amount,
                activity.getString(keyNutrientsList[1].unit),
                keyNutrientsList[1].percent,
                activity.intent.getFoodLensUiConfig().mainColor,
            )
            binding.chartSummaryNutrient3.submitData(
                activity.getString(keyNutrientsList[2].title),
                keyNutrientsList[2].amount,
                activity.getString(keyNutrientsList[2].unit),
                keyNutrientsList[2].percent,
                activity.intent.getFoodLensUiConfig().mainColor,
            )
            binding.chartSummaryNutrient4.submitData(
                activity.getString(keyNutrientsList[3].title),
                keyNutrientsList[3].amount,
                activity.getString(keyNutrientsList[3].unit),
                keyNutrientsList[3].percent,
                activity.intent.getFoodLensUiConfig().mainColor,
            )
        } else {
            binding.chartSummaryNutrient1.submitData("단백질", "0g / 0", "g", 0f)
            binding.chartSummaryNutrient2.submitData("탄수화물", "0g / 0", "g", 0f)
            binding.chartSummaryNutrient3.submitData("지방", "0g / 0", "g", 0f)
            binding.chartSummaryNutrient4.submitData("식이섬유", "0g / 0", "g", 0f)
        }
    }
}
