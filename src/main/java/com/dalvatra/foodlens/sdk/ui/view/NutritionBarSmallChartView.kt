/*
 * Shows one nutrient as a small horizontal bar with a title, amount, unit and percent text,
 * through a binding layout that is inflated the first time it is used. Data comes either from code
 * through submitData or from layout XML through the static binding adapters. The adapters take
 * string resource ids instead of strings and turn null or zero inputs into empty text, zero
 * percent and the fixed fallback color. Bar height is set separately in dp and converted to pixels
 * before it is applied to the bar only.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.NutritionBarSmallChartBinding
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import com.dalvatra.foodlens.sdk.ui.util.binding.setHeight
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx
import com.dalvatra.foodlens.sdk.ui.util.extension.toPercentString

class NutritionBarSmallChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout as this view's child the first time
     * binding is read, so whichever setter runs first also triggers inflation.
     */
    internal val binding: NutritionBarSmallChartBinding by lazy {
        NutritionBarSmallChartBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun submitData(
        barChartTitle: String = "",
        barAmountText: String = "",
        barUnitText: String = "",
        barPercent: Float = 0f,
        barFgColor: Int? = Color.parseColor("#1E9C0A"),
    ) {
        val defaultMainColor = ResourceUtils.getColor(R.color.foodlens_default_main_color)
        val defaultSubColor = Color.parseColor("#1e9c0a")
        // A color equal to the default main color resource is swapped for the green_500 resource,
        // and any other non-null color passes through unchanged; a null color falls back to the
        // fixed hex color when it is assigned below.
        val color = if (barFgColor == defaultMainColor) {
            ResourceUtils.getColor(R.color.foodlens_green_500)
        } else {
            barFgColor
        }
        binding.tvName.text = barChartTitle
        binding.tvAmount.text = barAmountText
        binding.tvUnit.text = barUnitText
        binding.barGraph.fgColor = color ?: defaultSubColor
        binding.barGraph.percent = barPercent

        binding.tvPercent.text = barPercent.toPercentString()
    }

    /**
     * Height is given in dp, so the default 12 becomes 12.dpToPx pixels, and it is set on the bar
     * graph only, not on the whole view.
     */
    fun setBarHeight(barHeight: Int = 12) {
        binding.barGraph.setHeight(barHeight.dpToPx)
    }

    companion object {

        @BindingAdapter(
            "barChartTitle",
            "barAmountText",
            "barUnitText",
            "barPercent",
            "barFgColor",
        )
        @JvmStatic
        fun setData(
            view: NutritionBarSmallChartView,
            barChartTitle: Int?,
            barAmountText: String?,
            barUnitText: Int?,
            barPercent: Float?,
            barFgColor: Int?
        ) {
            // A zero resource id stands for no text, so a null title or unit leaves the label
            // empty instead of calling getString with 0.
            val titleResId = barChartTitle ?: 0
            val amountText = barAmountText ?: ""
            val unitTextResId = barUnitText ?: 0
            val percent = barPercent ?: 0f
            val fgColor = barFgColor ?: Color.parseColor("#1E9C0A")

            view.binding.tvName.text = if (titleResId != 0) view.context.getString(titleResId) else ""
            view.binding.tvAmount.text = amountText
            view.binding.tvUnit.text = if (unitTextResId != 0) view.context.getString(unitTextResId) else ""
            // Unlike submitData, the color is applied exactly as given, with no swap of the
            // default main color.
            view.binding.barGraph.fgColor = fgColor
            view.binding.barGraph.percent = percent

            view.binding.tvPercent.text = percent.toPercentString()
        }

        @BindingAdapter("barHeight")
        @JvmStatic
        fun setBarHeight(view: NutritionBarSmallChartView, barHeight: Int?) {
            // A null height falls back to 12 dp, the same default the instance method uses.
            val height = barHeight ?: 12
            view.binding.barGraph.setHeight(height.dpToPx)
        }
    }
}
