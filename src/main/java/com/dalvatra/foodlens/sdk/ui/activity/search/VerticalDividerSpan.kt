package com.dalvatra.foodlens.sdk.ui.activity.search

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.ceil

/**
 * Draws a vertical line of the given size, centred on the line box, with a margin on each side in
 * place of the characters it covers.
 */
internal class VerticalDividerSpan(
    @ColorInt private val lineColor: Int,
    private val lineWidthPx: Float,
    private val lineHeightPx: Float,
    private val horizontalMarginPx: Float,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return ceil(horizontalMarginPx * 2 + lineWidthPx).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val oldColor = paint.color
        paint.color = lineColor
        val left = x + horizontalMarginPx
        val centerY = (top + bottom) / 2f
        canvas.drawRect(left, centerY - lineHeightPx / 2, left + lineWidthPx, centerY + lineHeightPx / 2, paint)
        paint.color = oldColor
    }
}
