/*
 * Formatting and clamping helpers that turn nutrition numbers into display strings. A negative
 * input acts as a "no value" marker: the string formatters render it as "-" or "-%".
 * plusNutritionSize returns -1.0 only when both operands are negative. Thousands grouping follows
 * FoodLensSdkRuntime.isCommaSeparated(), which is read on every call.
 */
package com.dalvatra.foodlens.sdk.ui.util.extension

import com.dalvatra.foodlens.sdk.ui.FoodLensSdkRuntime
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import java.text.DecimalFormat
import kotlin.math.roundToInt

fun Double.toServingSizeText(): String {
    // Rounding to one decimal happens before the comparison, so 1.04 becomes 1.0 and picks the
    // singular string, while 1.06 becomes 1.1 and picks the plural. A null resource yields "".
    val servingSize = (this * 10).roundToInt() / 10.0
    val suffix = if (servingSize <= 1) {
        ResourceUtils.getString(R.string.foodlens_serving)
    } else {
        ResourceUtils.getString(R.string.foodlens_servings)
    }
    return suffix ?: ""
}

fun Float.toRecommendCalorie(): Float {
    // A negative value is treated as unset and replaced by 2000.
    return if (this < 0) 2000f else this
}

fun Double.toKcalString(): String {
    val value = this
    if (value < 0)
        return "-"
    // Example: 123456.7 rounds to 123457 and is capped at 99999, giving "99,999" when grouping is
    // on.
    return "${value.roundToInt().clamp(0, 99999).toComma()}"
}

fun Int.toPercentString(): String {
    if (this < 0)
        return "-%"
    // Values at the 999 cap get a "+", so 1500 becomes "999+%".
    val value = this.clamp()

    if (value >= 999)
        return "$value+%"

    return "${value}%"
}

fun Float.toPercentString(): String {
    if (this.isNaN() || this < 0)
        return "-%"
    val value = this.clamp().roundToInt()

    if (value >= 999)
        return "$value+%"

    return "${value}%"
}

fun Float.clamp(min: Float = 0f, max: Float = 999f): Float {
    return when {
        // NaN is mapped to min explicitly; every comparison with NaN is false, so NaN would
        // otherwise be returned unchanged.
        this.isNaN() -> min
        this < min -> min
        this > max -> max
        else -> this
    }
}

fun Int.clamp(min: Int = 0, max: Int = 999): Int {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

fun Double.toFirstDecimalDouble(): Double {
    return (this * 10).roundToInt() / 10.0
}

fun Double.plusNutritionSize(num: Double): Double {
    // Otherwise negative or NaN parts count as zero: -1.0 plus 2.5 gives 2.5.
    if (this < 0 && num < 0) return -1.0
    return this.minusToZero() + num.minusToZero()
}

fun Double.minusToZero(): Double {
    return if (this < 0 || this.isNaN()) 0.0 else this
}

fun Double.toFirstDecimalString(): String {
    if (this < 0)
        return "-"
    if (FoodLensSdkRuntime.isCommaSeparated()) {
        // A trailing ".0" is trimmed, so 1234.0 becomes "1,234" while 2.46 becomes "2.5".
        var text = String.format("%,.1f", this)
        if(text.endsWith(".0"))
            text = text.substring(0, text.length - 2)
        return text
    } else {
        var text =String.format("%.1f", this)
        if(text.endsWith(".0"))
            text = text.substring(0, text.length - 2)
        return text
    }
}

fun Float.toFirstDecimalString(): String {
    if (this < 0)
        return "-"
    if (FoodLensSdkRuntime.isCommaSeparated()) {
        var text = String.format("%,.1f", this)
        if(text.endsWith(".0"))
            text = text.substring(0, text.length - 2)
        return text
    } else {
        var text =String.format("%.1f", this)
        if(text.endsWith(".0"))
            text = text.substring(0, text.length - 2)
        return text
    }
}

fun Double.toComma(): String {
    return if (FoodLensSdkRuntime.isCommaSeparated()) {
        // The pattern has no fraction digits, so 1234.5 formats as "1,234", while the ungrouped
        // branch keeps the decimals as "1234.5".
        DecimalFormat("###,###").format(this)
    } else {
        this.toString()
    }
}

fun Float.toComma(): String {
    return if (FoodLensSdkRuntime.isCommaSeparated()) {
        DecimalFormat("###,###").format(this)
    } else {
        this.toString()
    }
}

fun Int.toComma(): String {
    return if (FoodLensSdkRuntime.isCommaSeparated()) {
        DecimalFormat("###,###").format(this)
    } else {
        this.toString()
    }
}

/**
 * True only for exact multiples of 0.25: 1.75 gives true, 0.1 gives false.
 */
fun isZeroRemainder(number: Double): Boolean = number % 0.25 == 0.0
