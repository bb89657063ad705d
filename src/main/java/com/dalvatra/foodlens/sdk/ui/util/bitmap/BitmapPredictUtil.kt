package com.dalvatra.foodlens.sdk.ui.util.bitmap

import android.graphics.Bitmap
import kotlin.math.min

object BitmapPredictUtil {
    const val SINGLE_PREDICT_MIN_SIZE: Float = 299F
    const val CROP_THUMBNAIL_MARGIN_RATIO = 0.1

    /**
     * Division the bitmap os using distance extension size
     *
     * @param bitmapW image original width
     * @param bitmapH image original height
     * @param orgBitmap image original bitmap
     * @param originLeft "Top Left (x,y)" original rectangle left
     * @param originTop "Top Left (x,y)" original rectangle top
     * @param originRight "Bottom Right (x, y)" original rectangle right
     * @param originBottom "Bottom Right (x, y)" original rectangle bottom
     * @return the extension rectangle area
     */
    // 바운딩 박스 영역만 가져와 100% 비트맵으로 만드는 것이 아니라 margin을 더함
    fun cropBitmap(
        marginRatio: Double,
        bitmapW: Double,
        bitmapH: Double,
        orgBitmap: Bitmap,
        originLeft: Double,
        originTop: Double,
        originRight: Double,
        originBottom: Double
    ): Bitmap {
        // crop image config
        var left = originLeft
        var top = originTop
        var right = originRight
        var bottom = originBottom
        // The margin scales with each coordinate, not with the box size. With ratio 0.1, left 200
        // becomes 180 and right 400 becomes 440. Left and top are clamped at 0.
        left = if (left - left * marginRatio < 0) 0.0 else left - left * marginRatio
        top = if (top - top * marginRatio < 0) 0.0 else top - top * marginRatio
        // Right and bottom are clamped to the given bitmap size, not to orgBitmap's real size.
        right = min(right + right * marginRatio, bitmapW)
        bottom = min(bottom + bottom * marginRatio, bitmapH)
        // draw image rect size
        return Bitmap.createBitmap(
            orgBitmap,
            left.toInt(),
            top.toInt(),
            (right - left).toInt(),
            (bottom - top).toInt()
        )
    }

    /**
     * Right and bottom are exclusive. A region outside the bitmap, or with zero or negative width
     * or height, makes createBitmap throw, and that returns null here.
     */
    fun cropBitmap(orgBitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Bitmap? {
        val wImg = right - left
        val hImg = bottom - top
        return try {
            Bitmap.createBitmap(
                orgBitmap,
                left,
                top,
                wImg, // 넓이
                hImg // 높이
            )
        } catch (e: Exception) {
            // out of range crop exception
            null
        }
    }
}
