/*
 * Number helpers that turn serving, calorie, percentage and nutrient amounts into display strings.
 * Negative input is treated as unknown and shown as "-" or "-%", and clamp bounds values before
 * they are printed. Digit grouping appears only while FoodLensUIServiceImpl.isCommaSeparated is
 * set; the flag is read on each call, so its value at that moment decides the output.
 */
package com.dalvatra.foodlens.sdk.ui.util.extension

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import java.text.DecimalFormat
import kotlin.math.roundToInt

fun Double.toServingSizeText(): String {
    // The amount is rounded to one decimal before the comparison, so 1.04 becomes 1.0 and gets the
    // singular text, while 1.06 becomes 1.1 and gets the plural.
    val roundedAmount = (((this * 10).roundToInt()) / 10.0) // Number: 2.6 -> 2.6, 1.2 -> 1.2, 1 -> 1

    return (if (roundedAmount > 1) {
        ResourceUtils.getString(R.string.foodlens_servings)
    } else {
        ResourceUtils.getString(R.string.foodlens_serving)
    }) ?: ""
}

/**
 * A negative value falls back to a 2000 kcal default.
 */
fun Float.toRecommendCalorie(): Float = if (this < 0) 2000f else this

fun Double.toKcalString(): String {
    if (this < 0) return "-"
    // Rounds, then caps at 99999: 123456.7 becomes 99999, shown as "99,999" when grouping is on.
    return roundToInt().clamp(0, 99999).toComma()
}

fun Int.toPercentString(): String {
    if (this < 0) {
        return "-%"
    }

    val num = this.clamp()
    // Values capped at 999 get a "+", so 1500 becomes "999+%".
    if (num >= 999) {
        return "$num+%"
    } else {
        return "$num%"
    }
}

fun Float.toPercentString(): String {
    if (isNaN() || this < 0) {
        return "-%"
    }

    // Clamping happens before rounding, so 998.6 rounds to 999 and is shown as "999+%".
    val num = clamp().roundToInt()
    if (num >= 999) {
        return "$num+%"
    } else {
        return "$num%"
    }
}

fun Float.clamp(min: Float = 0f, max: Float = 999f): Float {
    // NaN compares false with everything, so it is checked first and mapped to min.
    return if (isNaN()) {
        min
    } else if (this < min) {
        min
    } else if (this > max) {
        max
    } else {
        this
    }
}

fun Int.clamp(min: Int = 0, max: Int = 999): Int {
    return if (this < min) {
        min
    } else if (this > max) {
        max
    } else {
        this
    }
}

fun Double.toFirstDecimalDouble(): Double = ((this * 10).roundToInt()) / 10.0 // 0.37 -> 0.4,

fun Double.plusNutritionSize(num: Double): Double =
    if (this < 0 && num < 0) -1.0 else minusToZero() + num.minusToZero()

fun Double.minusToZero(): Double = if (this < 0.0 || this.isNaN()) 0.0 else this

fun Double.toFirstDecimalString(): String {
    if (this < 0) return "-"
    val formatted = if (FoodLensUIServiceImpl.isCommaSeparated) "%,.1f".format(this) else "%.1f".format(this)
    // Drops a trailing ".0" from the one-decimal format: 1234.04 formats as "1,234.0" and is
    // returned as "1,234".
    return if (formatted.endsWith(".0")) formatted.substring(0, formatted.length - 2) else formatted
}

fun Float.toFirstDecimalString(): String {
    if (this < 0) return "-"
    val formatted = if (FoodLensUIServiceImpl.isCommaSeparated) "%,.1f".format(this) else "%.1f".format(this)
    return if (formatted.endsWith(".0")) formatted.substring(0, formatted.length - 2) else formatted
}

fun Double.toComma(): String {
    // The "###,###" pattern has no fraction digits, so any fraction is rounded away when grouping
    // is on.
    return if (FoodLensUIServiceImpl.isCommaSeparated) DecimalFormat("###,###").format(this) else this.toString()
}

fun Float.toComma(): String {
    return if (FoodLensUIServiceImpl.isCommaSeparated) DecimalFormat("###,###").format(this) else this.toString()
}

fun Int.toComma(): String {
    return if (FoodLensUIServiceImpl.isCommaSeparated) DecimalFormat("###,###").format(this) else this.toString()
}

fun isZeroRemainder(number: Double): Boolean {
    return number % 0.25 == 0.0 // true when the number is a multiple of 0.25
}
