/*
 * Draws a ring chart for one nutrient, showing how much of a target the user-selected foods
 * supply. The view inflates its binding layout the first time it is used and offers setColor for
 * resource-based coloring. The submitData extension, registered as a binding adapter, picks the
 * nutrient type and sums that nutrient over the food list. It then derives the target from the
 * recommended kcal or a custom amount and writes the title, the amount text, the ring progress and
 * the percent label. Because submitData also sets the ring colors, whichever of it or setColor
 * runs last decides the colors.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import android.view.LayoutInflater
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensNutritionRingChartBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.type.getNutritionEatAmount
import com.dalvatra.foodlens.sdk.ui.util.extension.clamp
import com.dalvatra.foodlens.sdk.ui.util.extension.plusNutritionSize
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toPercentString

class NutritionRingChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: FoodlensNutritionRingChartBinding by lazy {
        FoodlensNutritionRingChartBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Both arguments are color resource ids resolved through ContextCompat; the ring foreground
     * gets the main color at start and end, so it draws as one solid color, and the percent text
     * uses the same color.
     */
    fun setColor(
        @ColorRes main: Int = R.color.foodlens_default_main_color,
        @ColorRes sub: Int = R.color.foodlens_food_name_tag1
    ) {
        val mainColor = ContextCompat.getColor(context, main)
        val subColor = ContextCompat.getColor(context, sub)

        binding.chart.bgColor = subColor
        binding.chart.fgColorStart = mainColor
        binding.chart.fgColorEnd = mainColor
        binding.percent.setTextColor(mainColor)
    }
}

@BindingAdapter(
    "ringChartRecommendKcal",
    "ringDefaultType",
    "ringBgColor",
    "ringFgColor",
    "ringCustomNutritionAmountList",
    "ringCustomNutritionType",
    "ringChartFoodInfoList"
)
fun NutritionRingChartView.submitData(
    ringChartRecommendKcal: Float = 2000f,
    ringDefaultType: NutrientType = NutrientType.CARBOHYDRATE,
    ringBgColor: Int = R.color.foodlens_red_100,
    ringFgColor: Int = R.color.foodlens_red_200,
    ringCustomNutritionAmountList: Map<NutrientType, Float>?,
    ringCustomNutritionType: NutrientType?,
    ringChartFoodInfoList: List<FoodInfoItem>?
) {
    // A custom type from the caller takes priority over the default, and the chosen type supplies
    // the title and unit resources, the per-food amount and the target.
    val nutritionType = ringCustomNutritionType ?: ringDefaultType
    val title = context.getString(nutritionType.title)
    val unit = context.getString(nutritionType.unit)

    binding.title.text = title
    binding.chart.bgColor = ContextCompat.getColor(context, ringBgColor)
    binding.chart.fgColorStart = ContextCompat.getColor(context, ringFgColor)
    binding.chart.fgColorEnd = ContextCompat.getColor(context, ringFgColor)

    // Starts at -1.0 and changes only through plusNutritionSize, so with a null list or no
    // selected items it stays -1.0 in both the amount text and the percent.
    var currentValue = -1.0
    // -1 when no custom amount is given for this type
    val customValue = ringCustomNutritionAmountList?.get(nutritionType) ?: -1f
    // map is used only to loop, and its result is discarded. Items whose userSelected is null add
    // nothing, and a null eatAmount counts as one portion, so a size of 12 with eatAmount 2.0 adds
    // 24.
    ringChartFoodInfoList?.map { foodInfoItem ->
        val quantity = foodInfoItem?.eatAmount ?: 1.0
        foodInfoItem?.userSelected?.let {
            val size = nutritionType.getNutritionEatAmount(foodInfoItem)
            currentValue = currentValue.plusNutritionSize(size * quantity)
        }
    }

    // The target comes from the nutrient type, given the recommended kcal and the custom amount,
    // which is -1 when the map has no entry for this type.
    val maxValue = nutritionType.getAmount(ringChartRecommendKcal, customValue)
    binding.amount.text = currentValue.toFirstDecimalString() + "/" + maxValue.toFirstDecimalString() + unit

    // For 50 eaten against a target of 200 this gives 25. The ring receives the clamped value
    // while the label shows the raw one, so 300 of 200 is labelled 150 but the ring is drawn
    // clamped.
    var percent: Float = (currentValue / maxValue * 100).toFloat()
    binding.chart.percent = percent.clamp()
    binding.percent.text = percent.toPercentString()
}
