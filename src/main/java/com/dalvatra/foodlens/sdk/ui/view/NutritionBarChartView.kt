/*
 * A labelled horizontal bar row whose title, amount, percent text, bar fill and bar height are set
 * through data-binding layout attributes. Both adapters write through the lazily created binding,
 * so the row's child views are inflated the first time an adapter runs.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter

import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensNutritionBarChartBinding
import com.dalvatra.foodlens.sdk.ui.util.binding.setHeight
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx
import com.dalvatra.foodlens.sdk.ui.util.extension.toPercentString

internal class NutritionBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true adds the layout's views as children of this LinearLayout.
     */
    internal val binding: FoodlensNutritionBarChartBinding by lazy {
        FoodlensNutritionBarChartBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

@BindingAdapter(
    "barChartTitle",
    "barAmountText",
    "barPercent",
    "barFgColor",
)
/**
 * The same integer percent drives both the bar's fill and the percent label, so the two always
 * agree.
 */
internal fun NutritionBarChartView.submitData(
    barChartTitle: String = "",
    barAmountText: String = "",
    barPercent: Int = 0,
    barFgColor: Int = Color.parseColor("#2c5601")
) {
    binding.tvName.text = barChartTitle
    binding.tvAmount.text = barAmountText
    binding.barGraph.fgColor = barFgColor
    binding.barGraph.percent = barPercent.toFloat()

    binding.tvPercent.text = barPercent.toPercentString()
}

@BindingAdapter("barHeight")
internal fun NutritionBarChartView.setBarHeight(barHeight: Int = 12) {
    binding.barGraph.setHeight(barHeight.dpToPx)
}
