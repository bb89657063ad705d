/*
 * Draws a translucent black fill over the whole view except for a rounded-rectangle window inset
 * by a fixed margin on every side. onSizeChanged rebuilds one cached Path from the view's size,
 * and onDraw only fills that path, so the window's shape changes only when the view is resized.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ScanOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** overlay 색상 */
    private val overlayPaint = Paint().apply {
        color = 0x80000000.toInt()  // 반투명 검정
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val path = Path()
    /**
     * Margin and corner radius are given in dp and scaled by screen density; for example, at
     * density 2.0 the window is inset 32 px on each side with 24 px corner radii.
     */
    private val margin = 16f * resources.displayMetrics.density
    private val cornerRadius = 12f * resources.displayMetrics.density  // 모서리 둥근 정도
    private val transparentRect = RectF()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 중심 rect 위치 계산 (margin이 적용된 영역)
        transparentRect.set(
            margin,
            margin,
            w - margin,
            h - margin
        )

        // The path is reused across resizes, so it must be cleared first, or shapes from earlier
        // sizes would pile up. With the EVEN_ODD fill set below, points inside both the full
        // rectangle and the rounded rectangle are left unfilled, which cuts the window.
        path.reset()
        // 배경 전체를 오버레이 사각형으로 덮기
        path.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)

        // 중심 둥근 사각형을 반대 방향으로 그리기 (구멍 생김)
        path.addRoundRect(
            transparentRect,
            cornerRadius,
            cornerRadius,
            Path.Direction.CCW
        )

        // 채우기 설정
        path.fillType = Path.FillType.EVEN_ODD
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until the first onSizeChanged the path is empty, so nothing is drawn.
        canvas.drawPath(path, overlayPaint)
    }
}
