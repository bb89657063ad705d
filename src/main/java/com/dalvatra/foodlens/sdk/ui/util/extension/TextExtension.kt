/*
 * Styles every number in a string, such as "12" or "3.5", as bold text in the grey 900 colour. It
 * returns a SpannableString ready for a TextView.
 */
package com.dalvatra.foodlens.sdk.ui.util.extension

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.dalvatra.foodlens.sdk.ui.R

fun String.applyBoldNumberStyle(context: Context): SpannableString {
    val spannable = SpannableString(this)

    val grey900Color = ContextCompat.getColor(context, R.color.foodlens_grey_900)

    // An optional fraction follows the digits, so "1.2.3" matches as "1.2" and "3".
    val pattern = Regex("\\d+(\\.\\d+)?")
    val matches = pattern.findAll(this)
    matches.forEach { match ->
        val start = match.range.first
        // Regex ranges are inclusive, but setSpan takes an exclusive end, hence the plus one.
        val end = match.range.last + 1

        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(ForegroundColorSpan(grey900Color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannable
}
