/*
 * Checks that highlightKeyword bolds every case-insensitive match of the keyword with a StyleSpan,
 * and adds no span when the keyword is empty or absent. boldRanges turns the spans into index
 * ranges.
 */
package com.dalvatra.foodlens.sdk.ui.util.text

import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextHighlightUtilTest {
    private fun boldRanges(text: String, keyword: String) = TextHighlightUtil.highlightKeyword(text, keyword).let { s ->
        s.getSpans(0, s.length, StyleSpan::class.java).map { s.getSpanStart(it) until s.getSpanEnd(it) }
    }

    @Test
    fun theKeywordIsBoldWhereverItStandsIgnoringCase() {
        // "Kimchi" covers 0 to 5, and "kimchi" starts at 13 because "Kimchi stew, " is 13
        // characters long.
        assertEquals(listOf(0 until 6, 13 until 19), boldRanges("Kimchi stew, kimchi", "KIMCHI"))
        assertEquals(emptyList<IntRange>(), boldRanges("Kimchi stew", ""))
        assertEquals(emptyList<IntRange>(), boldRanges("Kimchi stew", "rice"))
    }
}
