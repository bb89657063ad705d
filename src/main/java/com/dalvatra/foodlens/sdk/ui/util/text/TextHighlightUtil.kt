package com.dalvatra.foodlens.sdk.ui.util.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

/**
 * 텍스트 하이라이팅 유틸리티 클래스
 */
object TextHighlightUtil {

    /**
     * 텍스트에서 특정 키워드를 볼드 처리합니다.
     *
     * @param text 원본 텍스트
     * @param keyword 볼드 처리할 키워드
     * @param ignoreCase 대소문자 구분 여부 (기본값: true - 대소문자 구분 안함)
     * @return 키워드가 볼드 처리된 SpannableString
     */
    fun highlightKeyword(
        text: String,
        keyword: String,
        ignoreCase: Boolean = true
    ): SpannableString {
        val spannableString = SpannableString(text)

        // An empty keyword would match at every index, so it returns the text unstyled.
        if (keyword.isEmpty()) return spannableString

        // With ignoreCase, both sides are lowercased and the match indices are used on the
        // original text.
        val searchKeyword = if (ignoreCase) keyword.lowercase() else keyword
        val searchText = if (ignoreCase) text.lowercase() else text

        var startIndex = 0
        while (startIndex < searchText.length) {
            val index = searchText.indexOf(searchKeyword, startIndex)
            if (index == -1) break

            // 볼드 스타일을 키워드가 실제로 나타나는 위치에 적용
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                index + searchKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Advancing by one instead of the keyword length also bolds overlapping matches. For
            // example, "aa" in "aaa" marks 0..2 and 1..3.
            startIndex = index + 1
        }

        return spannableString
    }

    /**
     * 여러 키워드를 동시에 볼드 처리합니다.
     *
     * @param text 원본 텍스트
     * @param keywords 볼드 처리할 키워드 리스트
     * @param ignoreCase 대소문자 구분 여부 (기본값: true - 대소문자 구분 안함)
     * @return 키워드들이 볼드 처리된 SpannableString
     */
    fun highlightKeywords(
        text: String,
        keywords: List<String>,
        ignoreCase: Boolean = true
    ): SpannableString {
        val spannableString = SpannableString(text)

        // Each keyword is searched separately in the full text, so spans from different keywords
        // may overlap. Empty keywords are skipped.
        keywords.forEach { keyword ->
            if (keyword.isNotEmpty()) {
                val searchKeyword = if (ignoreCase) keyword.lowercase() else keyword
                val searchText = if (ignoreCase) text.lowercase() else text

                var startIndex = 0
                while (startIndex < searchText.length) {
                    val index = searchText.indexOf(searchKeyword, startIndex)
                    if (index == -1) break

                    // 볼드 스타일을 키워드가 실제로 나타나는 위치에 적용
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        index,
                        index + searchKeyword.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    startIndex = index + 1
                }
            }
        }

        return spannableString
    }
}
