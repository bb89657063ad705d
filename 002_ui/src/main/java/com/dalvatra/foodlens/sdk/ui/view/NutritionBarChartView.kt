package com.dalvatra.foodlens.sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensNutritionBarChartBinding

internal class NutritionBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated into this view only on first access to binding. Until then the view
     * has no children.
     */
    internal val binding: FoodlensNutritionBarChartBinding by lazy {
        FoodlensNutritionBarChartBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
