/*
 * Checks the text that the search list shows under a food name: parts joined by a zero-width
 * space, numbers rounded and set in bold, blank or unknown parts left out, and thousands
 * separators added only while the service's comma flag is on.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FoodDetailsFormatterTest {
    private val style = FoodDetailTextStyle.from(RuntimeEnvironment.getApplication())
    /**
     * A zero-width space separates the parts, so it shows in the expected strings without taking
     * visible space.
     */
    private val divider = "\u200B"

    /**
     * Collects the text under each bold StyleSpan, in span order.
     */
    private fun bold(text: CharSequence) = (text as Spanned).let { s ->
        s.getSpans(0, s.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }.map { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() }
    }

    @Test
    fun searchDetailsShowRoundedKcalServingsWeightAndMakerSkippingBlanks() {
        // 557.6 kcal rounds to 558, "350 g" loses its space, and each number is bold but no unit
        // is.
        val text = buildFoodDetailsText("557.6", "1", "bowl", "2", "pieces", "350 g", "Acme", style)
        assertEquals("558kcal${divider}1bowl·2pieces${divider}350g${divider}Acme", text.toString())
        assertEquals(listOf("558", "1", "2", "350"), bold(text))

        // An energy of -1 and a blank weight or maker are dropped, leaving the count unit alone.
        assertEquals("bowl", buildFoodDetailsText(energy = "-1", counts = "bowl", weight = " ", manufacturer = "", style = style).toString())
        // The flag is global, so finally puts it back even when the assertion fails.
        FoodLensUIServiceImpl.isCommaSeparated = true
        try {
            assertEquals("1,234kcal", buildFoodDetailsText(energy = "1234", style = style).toString())
        } finally {
            FoodLensUIServiceImpl.isCommaSeparated = false
        }
    }

    @Test
    fun customFoodDetailsShowOneUnitAndTheAmountWithItsUnit() {
        // 210.0 kcal shows as 210, and a custom food always shows one of its unit, here "1bar".
        assertEquals("210kcal${divider}1bar${divider}60g${divider}Good Grain",
            buildCustomFoodDetailsText("210.0", "bar", "60", "g", "Good Grain", style).toString())
        // A unit without an amount is left out.
        assertEquals("0kcal", buildCustomFoodDetailsText(calories = "0", amountUnit = "g", style = style).toString())
    }
}
