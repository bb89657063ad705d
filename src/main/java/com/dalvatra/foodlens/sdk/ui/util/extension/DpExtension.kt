/*
 * Converts dp and sp values to pixels by using the system-wide display metrics from
 * Resources.getSystem(), not a particular Context's resources.
 */
package com.dalvatra.foodlens.sdk.ui.util.extension

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

val Int.dpToPx: Int
    get() = floatDpToPx.roundToInt()

val Float.dpToPx: Int
    get() = floatDpToPx.roundToInt()

/**
 * The scale is densityDpi divided by DENSITY_DEFAULT (160). For example, at 480 dpi, 10 dp becomes
 * 10 × 3 = 30f, and the Int dpToPx variants round that to 30.
 */
val Int.floatDpToPx: Float
    get() = this * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

val Float.floatDpToPx: Float
    get() = this * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

val Int.floatSp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity

val Float.floatSp: Float
    get() = this * Resources.getSystem().displayMetrics.scaledDensity
