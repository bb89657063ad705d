/*
 * Draws rounded name labels over an image that is fitted and centred inside the view, and reports
 * taps on them. Callers give the source image size and a list of TagData whose positions are in
 * source-image pixels. onDraw scales each box by the fit factor, centres a label on it, keeps the
 * label horizontally inside the drawn image and records its bounds in tagRects. onTouchEvent
 * hit-tests only those recorded bounds, so taps work only after a draw, and it reports the tag's
 * originalIndex. Mono style swaps the translucent per-tag fill for a shadowed, bordered neutral
 * label.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvatra.foodlens.sdk.core.model.Position
import com.dalvatra.foodlens.sdk.ui.R

import kotlin.math.min

class FoodTagOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * position is in source-image pixels, and originalIndex is the value passed to the click
     * listener, not the tag's place in the list.
     */
    data class TagData(
        val foodName: String,
        val position: Position,
        val color: Int,
        val originalIndex: Int,
    )

    private val tags = mutableListOf<TagData>()

    private var originalImageWidth = 0
    private var originalImageHeight = 0

    private var isMonoStyle = false

    private var onTagClickListener: ((Int) -> Unit)? = null

    private val boxPaint =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

    private val textPaint =
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            typeface = Typeface.SANS_SERIF
        }

    private val textSize by lazy {
        resources.getDimensionPixelSize(R.dimen.foodlens_food_tag_text_size).toFloat()
    }

    private val density by lazy { resources.displayMetrics.density }

    private val monoStrokeWidth by lazy { 0.5f * density }

    private val monoBgColor by lazy {
        ContextCompat.getColor(context, R.color.foodlens_food_name_tag_mono_bg)
    }
    private val monoBorderColor by lazy {
        ContextCompat.getColor(context, R.color.foodlens_grey_400)
    }
    private val monoTextColor by lazy {
        ContextCompat.getColor(context, R.color.foodlens_food_name_tag_mono_text)
    }

    private val monoShadowRadius by lazy { 2f * density }
    private val monoShadowDy by lazy { 1f * density }
    private val monoShadowColor = 0x1A000000

    private val textMargin = 34f

    private val boxRadius = 38f

    /**
     * Pairs each drawn label's bounds with its index in tags. It is rebuilt on each draw only for
     * tags that were not skipped, so it can be shorter than tags.
     */
    private val tagRects = mutableListOf<Pair<RectF, Int>>()

    fun setOriginalImageSize(
        width: Int,
        height: Int,
    ) {
        originalImageWidth = width
        originalImageHeight = height
        invalidate()
    }

    fun setTags(tagList: List<TagData>) {
        tags.clear()
        tags.addAll(tagList)
        invalidate()
    }

    fun setMonoStyle(mono: Boolean) {
        // Returning early avoids resetting the layer type when the style has not changed.
        if (isMonoStyle == mono) return
        isMonoStyle = mono
        // The mono fill draws a shadow layer on a shape, which hardware rendering supports only on
        // newer API levels, so mono uses a software layer.
        setLayerType(
            if (mono) LAYER_TYPE_SOFTWARE else LAYER_TYPE_HARDWARE,
            null,
        )
        invalidate()
    }

    fun clearTags() {
        tags.clear()
        tagRects.clear()
        invalidate()
    }

    fun setOnTagClickListener(listener: (Int) -> Unit) {
        onTagClickListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With a zero source size the scale would divide by zero, so nothing is drawn.
        if (tags.isEmpty() || originalImageWidth == 0 || originalImageHeight == 0) return

        tagRects.clear()

        // The image is fitted inside the view. Example: a 400x200 view and a 1000x1000 image give
        // min(0.4, 0.2) = 0.2, a 200x200 drawn image, offsetX = 100 and offsetY = 0.
        val scale = min(width.toFloat() / originalImageWidth, height.toFloat() / originalImageHeight)

        val drawWidth = originalImageWidth * scale
        val drawHeight = originalImageHeight * scale

        val offsetX = (width - drawWidth) / 2f
        val offsetY = (height - drawHeight) / 2f

        val imageRight = offsetX + drawWidth

        textPaint.textSize = textSize

        tags.forEachIndexed { index, tag ->
            val position = tag.position
            // Skipped tags get no hit rectangle, so they cannot be tapped.
            if (position.xmax <= 0 || tag.foodName.isEmpty()) return@forEachIndexed

            val left = position.xmin * scale + offsetX
            val right = position.xmax * scale + offsetX
            val top = position.ymin * scale + offsetY
            val bottom = position.ymax * scale + offsetY

            val centerX = (left + right) / 2f
            val centerY = (top + bottom) / 2f

            val showName = truncateString(tag.foodName)

            val textWidth = textPaint.measureText(showName)
            val tagWidth = textWidth + textMargin
            // Width is the text plus a fixed 34 px padding, and height is twice the text size.
            val tagHeight = textSize * 2f

            var finalLeft = centerX - tagWidth / 2f
            var finalRight = centerX + tagWidth / 2f
            val tagTop = centerY - tagHeight / 2f
            val tagBottom = centerY + tagHeight / 2f

            // Shift the tag back inside the drawn image horizontally
            if (finalLeft < offsetX) {
                // Example: with offsetX 100 and finalLeft 90, the label slides right by 10 and
                // keeps its width.
                finalRight += offsetX - finalLeft
                finalLeft = offsetX
            }
            // This check runs after the left one, so a label wider than the drawn image ends flush
            // right and sticks out on the left. Vertical position is never clamped.
            if (finalRight > imageRight) {
                val diff = finalRight - imageRight
                finalLeft -= diff
                finalRight = imageRight
            }

            val tagRect = RectF(finalLeft, tagTop, finalRight, tagBottom)

            // Rectangles are stored in draw order, which decides which label wins a tap when
            // labels overlap.
            tagRects.add(tagRect to index)

            if (isMonoStyle) {
                boxPaint.style = Paint.Style.FILL
                boxPaint.color = monoBgColor
                boxPaint.setShadowLayer(monoShadowRadius, 0f, monoShadowDy, monoShadowColor)
                canvas.drawRoundRect(tagRect, boxRadius, boxRadius, boxPaint)
                // Cleared so the border stroke and the following labels do not cast the shadow.
                boxPaint.clearShadowLayer()

                boxPaint.style = Paint.Style.STROKE
                boxPaint.strokeWidth = monoStrokeWidth
                boxPaint.color = monoBorderColor
                canvas.drawRoundRect(tagRect, boxRadius, boxRadius, boxPaint)
                // The fill style is restored because boxPaint is shared by every label in both
                // styles.
                boxPaint.style = Paint.Style.FILL

                textPaint.color = monoTextColor
            } else {
                boxPaint.style = Paint.Style.FILL
                boxPaint.color = tag.color
                // Alpha is set after the colour because setting the colour replaces the alpha. 204
                // of 255 is 80% opacity.
                boxPaint.alpha = 204
                canvas.drawRoundRect(tagRect, boxRadius, boxRadius, boxPaint)

                textPaint.color = Color.WHITE
            }

            // This puts the text start half the padding (17 px) in from the label's left edge, so
            // the text stays centred after the label has been shifted.
            val adjustedCenterX = finalLeft + (tagWidth - textWidth) / 2f
            // The baseline sits 0.35 text sizes below the box centre so the glyphs look vertically
            // centred.
            val textY = centerY + textSize * 0.35f

            canvas.drawText(showName, adjustedCenterX, textY, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true for a DOWN inside a label makes this view receive the rest of the
                // gesture. Other DOWNs go to the default View handling.
                tagRects.forEach { (rect, _) ->
                    if (rect.contains(touchX, touchY)) {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // The UP only needs to land inside some label, not the one pressed on DOWN. The
                // first match in draw order wins.
                tagRects.forEach { (rect, index) ->
                    if (rect.contains(touchX, touchY)) {
                        // getOrNull covers a tag list that has been replaced since the last draw.
                        tags.getOrNull(index)?.let { onTagClickListener?.invoke(it.originalIndex) }
                        return true
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Example: a 20-character name becomes its first 15 characters plus "...", 18 characters in
     * all.
     */
    private fun truncateString(
        str: String,
        maxLength: Int = 15,
    ): String {
        return if (str.length > maxLength) {
            str.substring(0, maxLength) + "..."
        } else {
            str
        }
    }
}
