package com.dalvatra.foodlens.sdk.ui.util.binding

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives the view a rounded-rectangle outline over its whole size; radius is in pixels.
 */
class RoundRectOutlineProvider(
    private val radius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
