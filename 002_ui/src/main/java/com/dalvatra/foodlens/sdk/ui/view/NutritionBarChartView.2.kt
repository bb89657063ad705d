package com.dalvatra.foodlens.sdk.ui.view

import android.graphics.Color
import androidx.databinding.BindingAdapter
import com.dalvatra.foodlens.sdk.ui.util.binding.setHeight
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx
import com.dalvatra.foodlens.sdk.ui.util.extension.toPercentString

/**
 * Data binding supplies all four attributes; one percent value drives both the bar fill and the
 * percent label.
 */
@BindingAdapter(
    "barChartTitle",
    "barAmountText",
    "barPercent",
    "barFgColor",
)
fun NutritionBarChartView.submitData(
    barChartTitle: String = "",
    barAmountText: String = "",
    barPercent: Int = 0,
    barFgColor: Int = Color.parseColor("#2c5601")
) {
    binding.tvName.text = barChartTitle
    binding.tvAmount.text = barAmountText
    binding.barGraph.setFgColor(barFgColor)
    binding.barGraph.setPercent(barPercent.toFloat())

    binding.tvPercent.text = barPercent.toPercentString()
}

/**
 * Height is given in dp and converted to pixels before it is applied.
 */
@BindingAdapter("barHeight")
fun NutritionBarChartView.setBarHeight(barHeight: Int = 12) {
    binding.barGraph.setHeight(barHeight.dpToPx)
}
