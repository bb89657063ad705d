/*
 * Writes the rounded intake calories into the exhausted panel's text view.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding

/**
 * 코칭 소진 시 섭취 칼로리 표시 바인딩
 */
private class AiCoachingKcalHandler(
    private val coachingBinding: FoodlensViewAiCoachingBinding,
) : (Double?) -> Unit {
    override fun invoke(kcal: Double?) {
        // Math.round rounds half up, so 1234.5 becomes 1235, shown as 1,235 when comma separation
        // is on; null shows 0.
        val rounded = kcal?.let { Math.round(it).toInt() } ?: 0
        val kcalString = if (FoodLensUIServiceImpl.isCommaSeparated) "%,d".format(rounded) else "$rounded"
        coachingBinding.tvExhaustedIntakeKcal.setText(kcalString)
    }
}
