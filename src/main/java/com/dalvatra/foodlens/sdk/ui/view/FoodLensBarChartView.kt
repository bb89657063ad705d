/*
 * Draws a horizontal progress bar: a translucent track filling the padded content area and a
 * rounded, gradient-filled bar whose width is a percentage of that area. XML attributes set the
 * starting colours and percent at construction. onSizeChanged and the percent setter rebuild both
 * rectangles, and onDraw only paints what they hold. The colour setters change only the stored
 * colours and then call refresh. A custom bgColor lasts only if it is set after fgColor or
 * fgColorStart.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.util.binding.clipToRoundRect

class FoodLensBarChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Starts at 75, but init replaces it with the percent attribute, which defaults to 0 when
     * absent.
     */
    private var mPercent = 75f
    private var mBgColor = context.getColor(R.color.foodlens_default_bar_graph_bg)
    private var mFgColorStart = context.getColor(R.color.foodlens_default_main_color)
    private var mFgColorEnd = context.getColor(R.color.foodlens_default_main_color)

    private val mContext: Context

    private var mBgRectF: RectF? = null
    private var mBgPaint: Paint = Paint()

    private var mFgRectF: RectF? = null
    private var mFgPaint: Paint = Paint()


    init {
        mContext = context
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FoodLensBarChartView,
            0,
            0
        )

        try {
            mFgColorStart = typedArray.getColor(
                R.styleable.FoodLensBarChartView_fgColorStart,
                context.getColor(R.color.foodlens_default_main_color)
            )
            mFgColorEnd = typedArray.getColor(
                R.styleable.FoodLensBarChartView_fgColorEnd,
                context.getColor(R.color.foodlens_default_main_color)
            )
            // The track colour ignores any XML background value and is always the start colour at
            // alpha 40.
            mBgColor = adjustAlpha(mFgColorStart)

            mPercent = typedArray.getFloat(R.styleable.FoodLensBarChartView_percent,0f)
        } finally {
            // Recycled in finally, so the typed array is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }

        init()
    }

    private fun init() {
        mBgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        mFgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private var animator: ObjectAnimator? = null

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track colour is derived from the start colour whenever the start colour is set.
        mBgPaint.color = mBgColor
        mFgPaint.color = mFgColorStart

        // Both rects stay null until the first onSizeChanged, so nothing is drawn before the view
        // is sized.
        val bgRectF = mBgRectF ?: return
        canvas.drawRect(bgRectF, mBgPaint)

        val fgRectF = mFgRectF ?: return
        // The gradient spans only the filled bar, so the end colour sits at the bar's right edge
        // rather than the track's. A new shader is built on every draw from the current fill rect.
        mFgPaint.shader = LinearGradient(
            fgRectF.left, 0f, fgRectF.right, 0f,
            mFgColorStart, mFgColorEnd, Shader.TileMode.CLAMP
        )
        // The radius is half the full view height, not half the padded rect height.
        canvas.drawRoundRect(
            fgRectF, height / 2f, height / 2f,

            mFgPaint
        )

        clipToRoundRect(height / 2f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rects depend on width, height and padding, so they are rebuilt whenever the size
        // changes.
        updateRect()
    }

    private fun updateRect() {
        val xp = paddingLeft + paddingRight
        val yp = paddingBottom + paddingTop

        mBgRectF = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (paddingLeft + (width - xp)).toFloat(),
            (paddingTop + (height - yp)).toFloat()
        )

        // The right edge is paddingLeft + content width * percent / 100, for example 10 + 200
        // * 50 / 100 = 110. Percent is not clamped.
        mFgRectF = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft + (width - xp) * (mPercent / 100),
            (paddingTop + (height - yp)).toFloat()
        )
    }

    var percent : Float
        set(percent) {
            // Stored before updateRect, because updateRect reads mPercent to size the fill.
            mPercent = percent
            updateRect()
            refresh()
        }
        get() = mPercent

    /**
     * Setting both gradient ends to one colour gives a solid bar, and the track is reset to that
     * colour at alpha 40.
     */
    var fgColor : Int
        set(fgColor) {
            this.mFgColorStart = fgColor
            this.mFgColorEnd = fgColor
            this.mBgColor = adjustAlpha(fgColor)
            refresh()
        }
        get() = mFgColorStart

    var fgColorStart : Int
        set(fgColor) {
            this.mFgColorStart = fgColor
            this.mBgColor = adjustAlpha(fgColor)
            refresh()
        }
        get() = mFgColorStart

    /**
     * Leaves the track colour unchanged, unlike the start-colour setters.
     */
    var fgColorEnd : Int
        set(fgColor) {
            this.mFgColorEnd = fgColor
            refresh()
        }
        get() = mFgColorEnd

    /**
     * Overwritten by the next fgColor or fgColorStart assignment.
     */
    var bgColor : Int
        set(bgColor) {
            this.mBgColor = bgColor
            refresh()
        }
        get() = mBgColor

    private fun dp2px(dp: Float): Int {
        val scale = mContext.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dp * scale + 0.5f).toInt()
    }

    private fun refresh() {
        invalidate()
        requestLayout()
    }

    /**
     * Keeps the RGB channels and replaces the alpha with 40 of 255, so 0xFF336699 becomes
     * 0x28336699.
     */
    private fun adjustAlpha(color: Int): Int {
        val alpha = 40
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }
}
