/*
 * Holds the resolved colors and pixel sizes used to style food detail text and its dividers.
 * from() reads two color resources and multiplies fixed dp sizes by the display density. For
 * example, at density 3.0 the divider comes out 42px tall and 3px wide, with 6px margins.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dalvatra.foodlens.sdk.ui.R

internal data class FoodDetailTextStyle(
    @ColorInt val boldTextColor: Int,
    @ColorInt val dividerColor: Int,
    val dividerHeightPx: Float,
    val dividerWidthPx: Float,
    val dividerMarginPx: Float,
) {
    companion object {
        private const val DIVIDER_HEIGHT_DP = 14f
        private const val DIVIDER_WIDTH_DP = 1f
        private const val DIVIDER_MARGIN_DP = 2f

        fun from(context: Context): FoodDetailTextStyle {
            val density = context.resources.displayMetrics.density
            return FoodDetailTextStyle(
                boldTextColor = ContextCompat.getColor(context, R.color.foodlens_grey_900),
                dividerColor = ContextCompat.getColor(context, R.color.foodlens_gray_blue_100),
                dividerHeightPx = DIVIDER_HEIGHT_DP * density,
                dividerWidthPx = DIVIDER_WIDTH_DP * density,
                dividerMarginPx = DIVIDER_MARGIN_DP * density,
            )
        }
    }
}
