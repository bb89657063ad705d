/*
 * Fills the coaching card from one feedback result: summary text, grade tag, recommendation row
 * and detail button. It then asks the activity to resize the carousel. The summary takes one of
 * three paths. With full feedback configured, the whole text is shown with no line limit. With
 * detailed feedback present, it is cut to two lines ending in a bold, main-colored "more" suffix.
 * Otherwise it is plain text ellipsized at the end of line two. The suffix path sets the unclamped
 * text first and builds the spans in doOnLayout, because line offsets and widths exist only once
 * the TextView has been laid out.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.doOnLayout
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding

/**
 * 피드백 결과 핸들러 — "더보기" 문구 및 등급/추천 반영.
 */
internal class AiCoachingFeedbackHandler(
  private val binding: FoodlensViewAiCoachingBinding,
  private val activity: FoodLensInfoActivity,
  private val view: View,
  private val mainColor: Int,
) : (FeedbackResult?) -> Unit {

  override fun invoke(result: FeedbackResult?) {
    // A null result changes nothing, not even the carousel height.
    if (result == null) return

    val apiFeedbackText = result.feedbackSummary ?: ""
    // A missing config counts as not-full here, while further down a missing config leaves the
    // recommendation row shown.
    val isFullFeedback = FoodLensUIServiceImpl.feedbackConfig?.showFullFeedback ?: false

    if (isFullFeedback) {
      binding.tvFeedback.text = apiFeedbackText
      binding.tvFeedback.maxLines = Integer.MAX_VALUE
      binding.tvFeedback.ellipsize = null
    } else {
      val hasDetailedFeedback = result.feedback?.isNotEmpty() == true
      if (hasDetailedFeedback) {
        // 1. 일단 전체 텍스트를 설정 (측정을 위해)
        binding.tvFeedback.maxLines = Integer.MAX_VALUE
        binding.tvFeedback.ellipsize = null
        binding.tvFeedback.text = apiFeedbackText

        // 2. 레이아웃 완료 후 스팬 적용을 위해 doOnLayout 사용
        binding.tvFeedback.doOnLayout {
          val layout = binding.tvFeedback.layout ?: return@doOnLayout
          val moreText = activity.getString(R.string.foodlens_coaching_more)
          val paint = binding.tvFeedback.paint

          val moreTextWidth = paint.measureText(moreText)

          // 최대 2번째 줄(인덱스 1)까지를 기준으로 사용
          val secondLineIndex = (layout.lineCount - 1).coerceAtMost(1)
          val secondLineStartOffset = layout.getLineStart(secondLineIndex)
          val secondLineEndOffset = layout.getLineEnd(secondLineIndex)
          // The whole layout width is treated as the capacity of that line.
          val secondLineWidth = layout.width.toFloat()
          val secondLineContentWidth = paint.measureText(
            apiFeedbackText,
            secondLineStartOffset,
            secondLineEndOffset,
          )

          // "더보기" 버튼이 들어갈 공간이 있는지 확인
          val hasSpaceForMore =
            layout.lineCount <= 2 && (secondLineContentWidth + moreTextWidth <= secondLineWidth)

          var appendedText: String
          val moreStartOffset: Int

          // The suffix is appended untouched only when the text has at most two lines and that
          // line plus the suffix fits the width; otherwise the line is cut to leave room for "..."
          // and the suffix.
          if (!hasSpaceForMore) {
            val ellipsis = "..."
            val ellipsisWidth = paint.measureText(ellipsis)
            // For example, width 600 with suffix 80 and ellipsis 20 leaves 500 pixels for the kept
            // part of the line.
            val targetWidth = secondLineWidth - moreTextWidth - ellipsisWidth

            val lineStart = if (layout.lineCount >= 2) layout.getLineStart(1) else layout.getLineStart(0)
            val lineEnd = if (layout.lineCount >= 2) layout.getLineEnd(1) else layout.getLineEnd(0)

            // The cut falls at the first character whose inclusion pushes the measured width past
            // the target; if none does, the cut stays at the line end.
            var breakIndex = lineEnd
            for (i in lineStart until lineEnd) {
              val widthSoFar = paint.measureText(apiFeedbackText, lineStart, i + 1)
              if (widthSoFar > targetWidth) {
                breakIndex = i
                break
              }
            }

            // With two or more lines, the cut never lands before the end of line one, so the first
            // line is always kept whole.
            breakIndex = if (layout.lineCount >= 2) {
              breakIndex.coerceAtLeast(layout.getLineEnd(0))
            } else {
              breakIndex
            }
            // Trailing spaces are dropped so the ellipsis sits directly after the last word.
            val trimmedText = apiFeedbackText.substring(0, breakIndex).trimEnd()

            appendedText = trimmedText + ellipsis
            // Marks where the suffix begins, so both spans cover only the suffix.
            moreStartOffset = appendedText.length
            appendedText += moreText
          } else {
            appendedText = apiFeedbackText
            moreStartOffset = appendedText.length
            appendedText += moreText
          }

          val spannable = SpannableString(appendedText)
          spannable.setSpan(
            ForegroundColorSpan(mainColor),
            moreStartOffset,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
          )
          spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            moreStartOffset,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
          )

          // Ellipsize is still null at this point, so the trimmed text plus suffix is what fills
          // the two lines.
          binding.tvFeedback.maxLines = 2
          binding.tvFeedback.text = spannable
        }
      } else {
        // Without detailed feedback no suffix is added, and the TextView itself ends line two with
        // an ellipsis.
        binding.tvFeedback.text = apiFeedbackText
        binding.tvFeedback.maxLines = 2
        binding.tvFeedback.ellipsize = TextUtils.TruncateAt.END
      }
    }

    // 등급에 따른 배지 및 텍스트 색상 변경 (suitability.result 사용)
    val suitabilityResult = result.suitability?.result ?: ""
    // 'type' 필드를 우선 노출하고, 없으면 result 로 fallback
    binding.tvGradeText.text = result.suitability?.type?.takeIf { it.isNotBlank() }
      ?: suitabilityResult
    // Matching ignores case, and an empty or unknown result gets the same look as GOOD.
    when (suitabilityResult.uppercase()) {
      "BAD" -> {
        binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_bad)
        binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade_bad)
        binding.tvGradeText.setTextColor(activity.getColor(R.color.foodlens_red_500))
      }
      "NORMAL" -> {
        binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_normal)
        binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade_normal)
        binding.tvGradeText.setTextColor(activity.getColor(R.color.foodlens_orange_200))
      }
      "GOOD" -> {
        binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_good)
        binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade)
        binding.tvGradeText.setTextColor(activity.getColor(R.color.foodlens_green_500))
      }
      else -> {
        // 기본값
        binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_good)
        binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade)
        binding.tvGradeText.setTextColor(activity.getColor(R.color.foodlens_green_500))
      }
    }

    // 하단 추천 메뉴 (nextRecommend) 처리
    val isShowNextRecommend = FoodLensUIServiceImpl.feedbackConfig?.isShowRecipe ?: true
    // The row shows only when recipes are enabled and nextRecommend is non-empty. It is one
    // ellipsized line unless full feedback is on.
    if (isShowNextRecommend) {
      if (!result.nextRecommend.isNullOrEmpty()) {
        binding.llRecommendation.visibility = View.VISIBLE
        binding.tvRecommendation.text = result.nextRecommend
        if (isFullFeedback) {
          binding.tvRecommendation.maxLines = Integer.MAX_VALUE
          binding.tvRecommendation.ellipsize = null
        } else {
          binding.tvRecommendation.maxLines = 1
          binding.tvRecommendation.ellipsize = TextUtils.TruncateAt.END
        }
      } else {
        binding.llRecommendation.visibility = View.GONE
      }
    } else {
      binding.llRecommendation.visibility = View.GONE
    }

    // 상세 피드백이 없으면 "상세보기" 버튼 숨김
    if (result.feedback.isNullOrEmpty()) {
      // This is the same emptiness test that chooses the suffix path.
      binding.btnCoachingDetail.visibility = View.GONE
    } else {
      binding.btnCoachingDetail.visibility = View.VISIBLE
    }

    // 모든 콘텐츠(등급, feedback, 추천메뉴)가 적용된 후 실제 높이를 인식하게 만들기 위해 Carousel 크기 재조정
    activity.adjustCarouselHeight(view)
  }
}
