/*
 * Builds styled one-line food summaries: bold colored numbers, plain labels, and thin vertical
 * dividers between segments. Each public builder appends its optional segments in a fixed order
 * and skips any input that is null or blank. Values pass through normalizedOrNull, and calories
 * pass through toRoundedKcalOrNull. appendDivider adds a divider only when the builder already
 * holds text, so the first segment present never gets a leading divider. Divider colors and sizes
 * come from a FoodDetailTextStyle.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString

internal fun buildFoodDetailsText(
    energy: String? = null,
    countsValue: String? = null,
    counts: String? = null,
    subCountsValue: String? = null,
    subCounts: String? = null,
    weight: String? = null,
    manufacturer: String? = null,
    style: FoodDetailTextStyle,
): CharSequence {
    val builder = SpannableStringBuilder()

    // Energy is rounded to whole kcal, so "152.6" becomes a bold "153" followed by "kcal".
    // Negative or non-numeric energy drops the whole segment.
    energy.toRoundedKcalOrNull()?.let {
        builder.appendBold(it, style.boldTextColor)
        builder.append("kcal")
    }
    val servingText = buildServingSegment(
        countsValue = countsValue,
        counts = counts,
        subCountsValue = subCountsValue,
        subCounts = subCounts,
        boldColor = style.boldTextColor,
    )
    // An empty serving segment adds neither a divider nor text.
    if (servingText.isNotEmpty()) {
        builder.appendDivider(style)
        builder.append(servingText)
    }

    weight.normalizedOrNull()?.let {
        builder.appendDivider(style)
        // A weight such as "150 g" becomes a bold "150" followed by a plain "g". Text that does
        // not start with a number is appended plain.
        builder.appendNumberWithUnit(it, style.boldTextColor)
    }
    manufacturer.normalizedOrNull()?.let {
        builder.appendDivider(style)
        builder.append(it)
    }

    return builder
}

private fun buildServingSegment(
    countsValue: String?,
    counts: String?,
    subCountsValue: String?,
    subCounts: String?,
    @ColorInt boldColor: Int,
): CharSequence {
    // Each part is a bold value followed directly by its label, with no space between them. When
    // both parts exist, they are joined with a middle dot. When only one exists, it is returned
    // alone.
    val primary = joinCountParts(value = countsValue, label = counts, boldColor = boldColor)
    val secondary = joinCountParts(value = subCountsValue, label = subCounts, boldColor = boldColor)

    return when {
        primary.isNotEmpty() && secondary.isNotEmpty() -> {
            SpannableStringBuilder().apply {
                append(primary)
                append("·")
                append(secondary)
            }
        }

        primary.isNotEmpty() -> primary
        secondary.isNotEmpty() -> secondary
        else -> ""
    }
}

private fun joinCountParts(
    value: String?,
    label: String?,
    @ColorInt boldColor: Int,
): CharSequence {
    val normalizedValue = value.normalizedOrNull()
    val normalizedLabel = label.normalizedOrNull()

    return when {
        normalizedValue != null && normalizedLabel != null -> {
            SpannableStringBuilder().apply {
                appendBold(normalizedValue, boldColor)
                append(normalizedLabel)
            }
        }

        normalizedValue != null -> {
            SpannableStringBuilder().apply {
                appendBold(normalizedValue, boldColor)
            }
        }

        // A label with no value is returned as plain text, with no styling.
        normalizedLabel != null -> normalizedLabel
        else -> ""
    }
}

internal fun buildCustomFoodDetailsText(
    calories: String? = null,
    unitLabel: String? = null,
    amount: String? = null,
    amountUnit: String? = null,
    manufacturer: String? = null,
    style: FoodDetailTextStyle,
): CharSequence {
    val builder = SpannableStringBuilder()

    calories.toRoundedKcalOrNull()?.let {
        builder.appendBold(it, style.boldTextColor)
        builder.append("kcal")
    }
    unitLabel.normalizedOrNull()?.let {
        builder.appendDivider(style)
        // The unit label is always shown as a count of one: a bold "1" followed by the label.
        builder.appendBold("1", style.boldTextColor)
        builder.append(it)
    }
    amount.normalizedOrNull()?.let {
        builder.appendDivider(style)
        builder.appendBold(it, style.boldTextColor)
        // The amount unit is printed only after an amount. A unit given without an amount is
        // dropped.
        amountUnit.normalizedOrNull()?.let { unit ->
            builder.append(unit)
        }
    }
    manufacturer.normalizedOrNull()?.let {
        builder.appendDivider(style)
        builder.append(it)
    }

    return builder
}

private fun SpannableStringBuilder.appendDivider(style: FoodDetailTextStyle) {
    // A zero-width space is appended as the one character the divider span covers, because a span
    // needs a non-empty range.
    if (length == 0) return
    val start = length
    append("\u200B")
    setSpan(
        VerticalDividerSpan(
            lineColor = style.dividerColor,
            lineWidthPx = style.dividerWidthPx,
            lineHeightPx = style.dividerHeightPx,
            horizontalMarginPx = style.dividerMarginPx,
        ),
        start,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

private fun SpannableStringBuilder.appendBold(text: String, @ColorInt color: Int) {
    val start = length
    append(text)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the bold style or the
    // color.
    setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private fun SpannableStringBuilder.appendNumberWithUnit(text: String, @ColorInt boldColor: Int) {
    // With no leading number, the whole text is appended plain.
    val match = NUMBER_PREFIX_REGEX.find(text) ?: run {
        append(text)
        return
    }
    val numberPart = match.groupValues[1]
    val unitPart = match.groupValues[2].trimStart()

    if (numberPart.isNotEmpty()) {
        appendBold(numberPart, boldColor)
    }
    if (unitPart.isNotEmpty()) {
        append(unitPart)
    }
}

private fun String?.normalizedOrNull(): String? {
    // Blank input becomes null, which makes callers skip the segment. Numeric text is reformatted
    // with toFirstDecimalString. When that returns null, the trimmed text is kept.
    if (this.isNullOrBlank()) return null
    val normalized = this.trim()
    val numeric = normalized.toDoubleOrNull()
    if (numeric != null) {
        val formatted = numeric.toFirstDecimalString()
        if (formatted != null) return formatted
    }

    return normalized
}

private fun String?.toRoundedKcalOrNull(): String? {
    if (this.isNullOrBlank()) return null
    val number = this.trim().toDoubleOrNull() ?: return null
    if (number < 0.0) return null
    // Math.round on a Double returns a Long and rounds halves up. "%,d" groups thousands with the
    // default locale's separator, so 1234.5 becomes "1,235" in English locales.
    val rounded = Math.round(number)
    return if (FoodLensUIServiceImpl.isCommaSeparated)
        String.format("%,d", rounded)
    else
        rounded.toString()
}

/**
 * Group 1 holds an optional minus sign, digits and commas, an optional decimal point, and at least
 * one digit. Group 2 holds the rest. For example, "1,200.5 kcal" splits into "1,200.5" and "
 * kcal".
 */
private val NUMBER_PREFIX_REGEX = Regex("^(-?[\\d,]*\\.?\\d+)(.*)$")
