/*
 * Draws rounded name tags on copies of a bitmap, each centered on a detected box, and can also
 * compute where a tag would sit without drawing it. Each tag is sized from the measured text plus
 * textMargin, then slid horizontally to stay inside the width; only the x axis is clamped. Text
 * size, margin and corner radius live in shared object state from setUpTagAttributes, which needs
 * to run before any drawing because all three start at 0. The public entry points return null on
 * missing input and otherwise pass that state to the private layout helpers.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface

import com.dalvatra.foodlens.sdk.core.model.Position
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.util.extension.floatDpToPx

object BoxTaggingUtil {
    /**
     * Shared by every caller of this object, so a later setUpTagAttributes call changes the layout
     * of all tags drawn after it.
     */
    private var textSize: Float = 0F
    private var textMargin: Float = 0F
    private var boxRadius: Float = 0F
    /**
     * Holds color resource ids, not resolved color ints, so an entry has to be resolved, for
     * example through ResourceUtils.getColor, before it can serve as a paint color.
     */
    private val circleColorTable = intArrayOf(
        R.color.foodlens_food_name_tag1,
        R.color.foodlens_food_name_tag2,
        R.color.foodlens_food_name_tag3,
        R.color.foodlens_food_name_tag4,
        R.color.foodlens_food_name_tag5,
        R.color.foodlens_food_name_tag6,
        R.color.foodlens_food_name_tag7,
        R.color.foodlens_food_name_tag8,
        R.color.foodlens_food_name_tag9,
        R.color.foodlens_food_name_tag10
    )

    /**
     * Returns the table itself rather than a copy, so a caller writing into it changes the colors
     * every other caller sees.
     */
    fun getCircleColorTable(): IntArray{
        return circleColorTable
    }

    /**
     * Must run before any draw or getTagBox call; until then all three values are 0.
     */
    fun setUpTagAttributes(txSize: Float, txMargin: Float, bRadius: Float){
        textSize = txSize
        textMargin = txMargin
        boxRadius = bRadius
    }

    /**
     * Returns a new bitmap with a boxColor tag at the box center, or null when the bitmap or box
     * is null or the text is empty. The input bitmap is not drawn on, because drawTag works on a
     * copy.
     */
    fun drawBoxTagging(bitmap: Bitmap?, box: Position?, boxColor: Int, text: String, scaleFactor: Float): Bitmap?{
        var reBitmap: Bitmap? = null
        if (bitmap != null && box != null && text != "") {
            reBitmap = drawTag(
                bitmap,
                text,
                box,
                textSize,
                textMargin,
                boxRadius,
                boxColor,
                scaleFactor
            )
        }

        return reBitmap
    }

    /**
     * Follows the same null and empty-text rules as drawBoxTagging, but draws a translucent white
     * tag with an outline and black text, and leaves long text untruncated.
     */
    fun drawWhiteBoxTagging(bitmap: Bitmap?, box: Position?, text: String, scaleFactor: Float): Bitmap?{
        var reBitmap: Bitmap? = null
        if (bitmap != null && box != null && text != "") {
            reBitmap = drawWhiteTag(
                bitmap,
                text,
                box,
                textSize,
                textMargin,
                boxRadius,
                scaleFactor
            )
        }

        return reBitmap
    }

    /**
     * Takes a width instead of a bitmap and returns the rect drawWhiteTag would fill for the same
     * inputs.
     */
    fun getTagBox(bitmapWidth: Int, bitmapHeight: Int, box: Position, text: String, scaleFactor: Float): RectF?{

        return getTag(
            bitmapWidth,
            bitmapHeight,
            text,
            box,
            textSize,
            textMargin,
            scaleFactor
        )
    }

    /**
     * Repeats drawWhiteTag's layout step by step but returns the clamped rect instead of drawing.
     */
    private fun getTag(bitmapWidth: Int, bitmapHeight: Int, name: String, box: Position, textSize: Float, textMargin: Float, scaleFactor: Float): RectF{
        var xMax: Float = box.xmax.toFloat()
        var xMin: Float = box.xmin.toFloat()
        var yMax: Float = box.ymax.toFloat()
        var yMin: Float = box.ymin.toFloat()
        val paint = Paint()
        val strokePaint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE

        paint.alpha = 204
        paint.style = Paint.Style.FILL

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#f4f4f4")
        strokePaint.strokeWidth = 1.floatDpToPx
        strokePaint.strokeCap = Paint.Cap.ROUND

        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = Color.BLACK
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.typeface = Typeface.SANS_SERIF

        val textWidth: Float = textPaint.measureText(name)

        ///////////////////////// drawing box ///////////////////////////////
        val mWidth: Float = (xMax - xMin) / 2
        // mWidth and mHeight are half the box size, so subtracting them from the max edges gives
        // the box center; x and y stay 0 here, so no offset applies.
        val mHeight: Float = (yMax - yMin) / 2
        var x = 0
        var y = 0

        val size: Int = bitmapWidth

        var xPt: Float = xMax - mWidth  - x
        val yPt: Float = yMax - mHeight - y

        // Builds the tag around the center with width textWidth + textMargin and height 2 *
        // textSize - 8, where yMin is the bottom edge and yMax the top. Example: center (200,
        // 100), textWidth 120, textMargin 20 and textSize 40 give xMin 130, xMax 270, bottom 136
        // and top 64.
        xMin =  (xPt) - (textWidth + textMargin)/2
        yMin =  (yPt) + textSize - 4
        xMax =  (xPt) + (textWidth + textMargin)/2
        yMax =  (yPt) - textSize + 4

        // Text starts one full textMargin past xMin, so with the numbers above it runs from 150 to
        // 270.
        var textXpt = (xPt) - (textWidth/2) + textMargin/2
        // drawText takes a baseline, so placing it 0.35 * textSize below the center lowers the
        // glyphs to sit about centered; with textSize 40 the baseline is at 114.
        val textYpt = (yPt) + (textSize * 0.35).toFloat()

        // Adding textMargin to the right edge gives equal padding on both sides: 290 in the
        // example, 20 past the end of the text.
        var boxMax = xMax + textMargin

        // On left overflow, the tag is pinned to x 0 and widened by the overflow minus half a
        // margin, and the text starts half a margin in. Example: center 30 gives xMin -40 and
        // boxMax 120; after the clamp the tag spans 0 to 150 and the text starts at 10.
        if (xMin < 0) {
            boxMax  += -xMin - textMargin/2
            textXpt = textMargin/2
            xMin = 0f
            xPt = 0f
        }


        // Checked after the left clamp: everything shifts left by the overflow so boxMax lands on
        // the width. Example: width 280 and boxMax 290 move the tag to 120..280 and the text to
        // 140.
        if (boxMax > size) {
            xMin -= (boxMax - size)
            xMax -= (boxMax - size)
            xPt -= (boxMax - size)

            textXpt -= (boxMax - size)
            boxMax -= (boxMax - size)
        }


        // RectF takes left, top, right, bottom, so yMax (the top) comes before yMin.
        return RectF(xMin, yMax, boxMax, yMin)
    }

    /**
     * Uses the same layout as getTag, but truncates the text first, fills with boxColor, draws
     * white text, and returns the drawn copy.
     */
    private fun drawTag(bitmap: Bitmap, name: String, box: Position, textSize: Float, textMargin: Float, boxRadius: Float, boxColor: Int, scaleFactor: Float): Bitmap? {
        // This is the same inset the other layouts write as a literal 4, trimmed from each side of
        // the 2 * textSize height.
        val offset = 4
        var xMax: Float = box.xmax.toFloat()
        var xMin: Float = box.xmin.toFloat()
        var yMax: Float = box.ymax.toFloat()
        var yMin: Float = box.ymin.toFloat()

        // The mutable copy keeps the caller's bitmap undrawn; ARGB_8888 is used when the source
        // reports no config.
        val tMap = bitmap
            .copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

        val canvas: Canvas = Canvas(tMap)

        val paint = Paint()
        val strokePaint = Paint()
        var showName: String = name

        showName = truncateString(showName)

        paint.isAntiAlias = true
        paint.color = boxColor

        // Alpha is set after color because assigning a color also replaces its alpha.
        paint.alpha = 204
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 4.5f


        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.typeface = Typeface.SANS_SERIF

        val textWidth: Float = textPaint.measureText(showName)

        ///////////////////////// drawing box ///////////////////////////////
        val mWidth: Float = (xMax - xMin) / 2
        val mHeight: Float = (yMax - yMin) / 2
        var x = 0
        var y = 0
        val size: Int = bitmap.width

        var xPt: Float = xMax  - mWidth  - x
        val yPt: Float = yMax - mHeight - y

        xMin = (xPt) - (textWidth + textMargin)/2
        yMin = (yPt) + textSize - offset
        xMax = (xPt) + (textWidth + textMargin)/2
        yMax = (yPt) - textSize + offset

        var textXpt = (xPt) - (textWidth/2) + textMargin/2
        val textYpt = (yPt) + (textSize * 0.35).toFloat()

        var boxMax = xMax + textMargin

        if (xMin < 0) {
            boxMax  += -xMin - textMargin/2
            textXpt = textMargin/2
            xMin = 0f
            xPt = 0f
        }


        if (boxMax > size) {
            xMin -= (boxMax - size)
            xMax -= (boxMax - size)
            xPt -= (boxMax - size)

            textXpt -= (boxMax - size)
            boxMax -= (boxMax - size)
        }


        val rectF: RectF = RectF(xMin, yMax, boxMax, yMin)

        // The fill goes first so the text is drawn on top of it.
        canvas.drawRoundRect(rectF, boxRadius, boxRadius, paint)
        canvas.drawText(showName, textXpt, textYpt, textPaint)
        return tMap
    }

    /**
     * Keeps the first 45 characters and appends three dots, so a long name comes out 48 characters
     * long; 45 or fewer pass through unchanged.
     */
    fun truncateString(str: String): String{

        return if (str.length > 45){

            "${str.substring(0, 45)}..."
        } else {
            str
        }
    }


    /**
     * Draws the tag getTag computes: a translucent white fill, an outline and black text.
     */
    private fun drawWhiteTag(bitmap: Bitmap, name: String, box: Position, textSize: Float, textMargin: Float, boxRadius: Float, scaleFactor: Float): Bitmap? {
        var xMax: Float = box.xmax.toFloat()
        var xMin: Float = box.xmin.toFloat()
        var yMax: Float = box.ymax.toFloat()
        var yMin: Float = box.ymin.toFloat()

        val tMap = bitmap
            .copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

        val canvas: Canvas = Canvas(tMap)

        val paint = Paint()
        val strokePaint = Paint()

        paint.isAntiAlias = true
        paint.color = Color.WHITE

        paint.alpha = 204
        paint.style = Paint.Style.FILL

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#f4f4f4")
        strokePaint.strokeWidth = 1.floatDpToPx
        strokePaint.strokeCap = Paint.Cap.ROUND


        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = Color.BLACK
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.typeface = Typeface.SANS_SERIF

        val textWidth: Float = textPaint.measureText(name)

        ///////////////////////// drawing box ///////////////////////////////
        val mWidth: Float = (xMax - xMin) / 2
        val mHeight: Float = (yMax - yMin) / 2
        var x = 0
        var y = 0
        val size: Int = bitmap.width

        var xPt: Float = xMax  - mWidth  - x
        val yPt: Float = yMax - mHeight - y

        xMin =  (xPt) - (textWidth + textMargin)/2
        yMin =  (yPt) + textSize - 4
        xMax =  (xPt) + (textWidth + textMargin)/2
        yMax =  (yPt) - textSize + 4

        var textXpt = (xPt) - (textWidth/2) + textMargin/2
        val textYpt = (yPt) + (textSize * 0.35).toFloat()

        var boxMax = xMax + textMargin

        if (xMin < 0) {
            boxMax  += -xMin - textMargin/2
            textXpt = textMargin/2
            xMin = 0f
            xPt = 0f
        }


        if (boxMax > size) {
            xMin -= (boxMax - size)
            xMax -= (boxMax - size)
            xPt -= (boxMax - size)

            textXpt -= (boxMax - size)
            boxMax -= (boxMax - size)
        }


        val rectF: RectF = RectF(xMin, yMax, boxMax, yMin)

        canvas.drawRoundRect(rectF, boxRadius, boxRadius, paint)
        // The outline follows the fill so the fill does not cover it, and the text comes last so
        // neither covers the text.
        canvas.drawRoundRect(rectF, boxRadius, boxRadius, strokePaint)
        canvas.drawText(name, textXpt, textYpt, textPaint)

        return tMap
    }



    /**
     * Works like drawWhiteTag, but places the tag relative to a centered square crop of the
     * bitmap.
     */
    private fun drawWhiteTag2(bitmap: Bitmap, name: String, box: Position, textSize: Float, textMargin: Float, boxRadius: Float, scaleFactor: Float): Bitmap? {
        var xMax: Float = box.xmax.toFloat()
        var xMin: Float = box.xmin.toFloat()
        var yMax: Float = box.ymax.toFloat()
        var yMin: Float = box.ymin.toFloat()

        val tMap = bitmap
            .copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

        val canvas: Canvas = Canvas(tMap)

        val paint = Paint()
        val strokePaint = Paint()

        paint.isAntiAlias = true
        paint.color = Color.WHITE

        paint.alpha = 204
        paint.style = Paint.Style.FILL

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#f4f4f4")
        strokePaint.strokeWidth = 1.floatDpToPx
        strokePaint.strokeCap = Paint.Cap.ROUND


        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = Color.BLACK
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.typeface = Typeface.SANS_SERIF

        val textWidth: Float = textPaint.measureText(name)

        ///////////////////////// drawing box ///////////////////////////////
        val mWidth: Float = (xMax - xMin) / 2
        val mHeight: Float = (yMax - yMin) / 2
        var x = 0
        var y = 0
        var size: Int = bitmap.width
        // Center-crop offset when the bitmap is not square
        if(bitmap.width != bitmap.height){

            // The longer side is offset by half the difference, and the shorter side becomes size.
            // Example: a 1000 x 800 bitmap gives x 100, y 0 and size 800.
            if(bitmap.width > bitmap.height){
                x = ((bitmap.width / 2).toFloat() - (bitmap.height/2)).toInt()
                y = 0
                size = bitmap.height
            } else {
                x = 0
                y = ((bitmap.height / 2).toFloat() - (bitmap.width/2)).toInt()
                size = bitmap.width
            }
        }
        // Subtracting x and y makes the center relative to the crop's top-left corner.
        var xPt: Float = xMax  - mWidth  - x
        val yPt: Float = yMax - mHeight - y

        xMin =  (xPt) - (textWidth + textMargin)/2
        yMin =  (yPt) + textSize - 4
        xMax =  (xPt) + (textWidth + textMargin)/2
        yMax =  (yPt) - textSize + 4

        var textXpt = (xPt) - (textWidth/2) + textMargin/2
        val textYpt = (yPt) + (textSize * 0.35).toFloat()

        var boxMax = xMax + textMargin

        if (xMin < 0) {
            boxMax  += -xMin - textMargin/2
            textXpt = textMargin/2
            xMin = 0f
            xPt = 0f
        }


        if (boxMax > size) {
            xMin -= (boxMax - size)
            xMax -= (boxMax - size)
            xPt -= (boxMax - size)

            textXpt -= (boxMax - size)
            boxMax -= (boxMax - size)
        }


        val rectF: RectF = RectF(xMin, yMax, boxMax, yMin)

        canvas.drawRoundRect(rectF, boxRadius, boxRadius, paint)
        canvas.drawRoundRect(rectF, boxRadius, boxRadius, strokePaint)
        canvas.drawText(name, textXpt, textYpt, textPaint)

        return tMap
    }

}
