/*
 * Formats numbers for data-binding expressions: rounds to the nearest whole number, formats with
 * toComma, caps large values and shows "-" for negatives.
 */
package com.dalvatra.foodlens.sdk.ui.util.binding

import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object BindingParser {
    @JvmStatic
    fun getMaxPlus(number: Float): String {
        // Rounding happens before the checks, so 998.6f becomes 999 and gets "+", while -0.4f
        // becomes 0 rather than "-".
        val parsedNumber = number.roundToInt()
        return when {
            (parsedNumber >= 999) -> parsedNumber.toComma() + "+"
            (parsedNumber < 0) -> "-"
            else -> parsedNumber.toComma()
        }
    }

    @JvmStatic
    fun getIntKcal(number: Double): String {
        return when {
            (number >= 99999) -> 99999.toComma()
            (number < 0) -> "-"
            else -> number.roundToInt().toComma()
        }
    }

    @JvmStatic
    fun getInt(number: Float): String {
        return number.roundToInt().toComma()
    }

    @JvmStatic
    fun getInt(number: Double): Int {
        return number.roundToInt()
    }
}
