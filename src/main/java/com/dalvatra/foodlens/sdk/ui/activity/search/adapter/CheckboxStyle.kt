package com.dalvatra.foodlens.sdk.ui.activity.search.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.dalvatra.foodlens.sdk.ui.R

/**
 * Applies a checkbox selection state with a custom main color when provided, otherwise falls back
 * to the default drawable. With a main color, the unselected state renders as white fill with a
 * main-colored border. ivCheck is visible when selected, hidden otherwise.
 */
fun applyCheckState(
    cbCheck: View,
    ivCheck: ImageView,
    isChecked: Boolean,
    @ColorInt mainColor: Int? = null
) {
    // A main color replaces the default drawable with one built in code. Sizes are given in dp and
    // turned into pixels with the screen density.
    if (mainColor != null) {
        val density = cbCheck.resources.displayMetrics.density
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4f * density
        }
        if (isChecked) {
            drawable.setColor(mainColor)
        } else {
            drawable.setColor(android.graphics.Color.WHITE)
            // The 1dp border is cut down to whole pixels. At density 2.75 it comes to 2px.
            drawable.setStroke((1 * density).toInt(), mainColor)
        }
        cbCheck.background = drawable
    } else {
        cbCheck.setBackgroundResource(R.drawable.foodlens_bg_checkbox)
        // The default drawable picks its look from the selected state, so the state must be set
        // along with the background.
        cbCheck.isSelected = isChecked
    }
    // The tick icon follows isChecked in both branches.
    ivCheck.visibility = if (isChecked) View.VISIBLE else View.GONE
}
