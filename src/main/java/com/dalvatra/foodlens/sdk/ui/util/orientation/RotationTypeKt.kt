/*
 * Maps each RotationType to the Surface rotation constant for the same turn, ignoring
 * rotationValue.
 */
@file:JvmName("RotationTypeKt")

package com.dalvatra.foodlens.sdk.ui.util.orientation

import android.view.Surface

fun RotationType.asSurfaceRotationType(): Int {
    // The when is exhaustive, so a new enum constant needs a branch here.
    return when (this) {
        RotationType.ROTATION_0 -> Surface.ROTATION_0
        RotationType.ROTATION_90 -> Surface.ROTATION_90
        RotationType.ROTATION_180 -> Surface.ROTATION_180
        RotationType.ROTATION_270 -> Surface.ROTATION_270
    }
}
