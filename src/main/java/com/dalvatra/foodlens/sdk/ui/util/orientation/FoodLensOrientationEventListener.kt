/*
 * Reduces sensor angles to turn indexes 0–3 (0°, 90°, 180°, 270°) and calls
 * onSimpleOrientationChanged only when the index changes; rotation holds the last accepted turn,
 * and prevOrientation holds the last computed result.
 */
package com.dalvatra.foodlens.sdk.ui.util.orientation

import android.content.Context
import android.provider.Settings
import android.view.OrientationEventListener

abstract class FoodLensOrientationEventListener(
    private val context: Context
) : OrientationEventListener(context) {

    private var prevOrientation = -1
    private var rotation = -1

    override fun onOrientationChanged(orientation: Int) {
        // 핸드폰 회전 자동 적용 여부 확인
        if (Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            return
        }

        var newRotation = -1
        // 340..359 and 0..19 take the else branch only when leaving another turn. When already at 0,
        // they fall through with newRotation -1.
        if (orientation in 20 until 340 || rotation == 0) {
            // 70 ~ 110 i.e. 90
            if (orientation in 70 until 110 && rotation != 1) {
                newRotation = 1
                rotation = 1
            }
            // 160 ~ 200 i.e. 180
            else if (orientation in 160 until 200 && rotation != 2) {
                newRotation = 2
                rotation = 2
            }
            // 250 ~ 290 i.e. 270
            else if (orientation in 250 until 290 && rotation != 3) {
                newRotation = 3
                rotation = 3
            }
        } else {
            // 340 ~ 20 i.e. 0
            newRotation = 0
            rotation = 0
        }

        // Example: with rotation 0, angle 95 gives newRotation 1 and a callback with 1. A second
        // reading of 100 leaves newRotation at -1, which only resets prevOrientation, so there is
        // no repeat call. Angles between bands, such as 130, also give -1.
        if (prevOrientation != newRotation && orientation != -1) {
            prevOrientation = newRotation
            if (newRotation != -1) {
                onSimpleOrientationChanged(rotation)
            }
        }
    }

    abstract fun onSimpleOrientationChanged(orientation: Int)
}
