/*
 * Writes an optional calorie value into the intake text view as a whole number, with the default
 * locale's digit grouping when the service's comma flag is on.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding

/**
 * 섭취 칼로리 포맷터 — 반올림한 kcal 표시.
 */
internal class AiCoachingCalorieFormatter(
  private val binding: FoodlensViewAiCoachingBinding,
) : (Double?) -> Unit {

  override fun invoke(kcal: Double?) {
    // A null value shows as 0, and halves round up, so 1234.5 becomes 1235 and, under an English
    // default locale, displays as "1,235".
    val kcalInt = kcal?.let { Math.round(it).toInt() } ?: 0
    val displayText = if (FoodLensUIServiceImpl.isCommaSeparated) {
      String.format("%,d", kcalInt)
    } else {
      kcalInt.toString()
    }
    binding.tvIntakeKcal.text = displayText
  }
}
