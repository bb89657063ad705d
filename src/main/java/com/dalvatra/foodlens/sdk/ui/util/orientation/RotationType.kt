/*
 * Four screen turns with signed angles: 90° is -90 and 270° is 90.
 */
package com.dalvatra.foodlens.sdk.ui.util.orientation

enum class RotationType(val rotationValue: Float) {
    ROTATION_0(0F),
    ROTATION_90(-90F),
    ROTATION_180(180F),
    ROTATION_270(90F),
}
