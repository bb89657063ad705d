/*
 * Drives the coaching card's error state. A non-null error type hides the content, skeleton and
 * exhausted panels and the activity's retry layouts, shows the error panel and sets its message. A
 * null type only hides the error panel. For a failed request with no daily limit, a retry button
 * resets the view model's feedback state and requests feedback again.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding
import com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType

/**
 * 코칭 에러 상태를 처리합니다.
 */
internal class AiCoachingErrorHandler(
    private val coachingBinding: FoodlensViewAiCoachingBinding,
    private val activity: FoodLensInfoActivity,
) : (FeedbackErrorType?) -> Unit {
    override fun invoke(errorType: FeedbackErrorType?) {
        if (errorType != null) {
            // isInvisible keeps the content's space in the layout, so the card keeps its size
            // while the error panel shows.
            coachingBinding.llContent.isInvisible = true
            coachingBinding.llSkeleton.isVisible = false
            coachingBinding.llExhausted.isVisible = false
            coachingBinding.llError.isVisible = true
            activity.binding.lyCoachingRetry.isVisible = false
            activity.binding.lyCoachingRetryDone.isVisible = false

            // The when has no else branch, so it must cover every FeedbackErrorType value; a new
            // value needs a message here.
            val messageRes = when (errorType) {
                FeedbackErrorType.NO_FOOD -> activity.getString(R.string.foodlens_ai_coaching_error_no_food)
                FeedbackErrorType.FEEDBACK_FAILED -> activity.getString(R.string.foodlens_ai_coaching_error_failed)
            }
            coachingBinding.tvErrorMessage.text = messageRes

            // 일일 제한이 설정되어 있으면 에러 시에도 "다시 받기" 버튼 숨김 (NO_FOOD는 항상 숨김)
            val maxCount = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
            // With no feedbackConfig the limit reads -1 and the button shows; with a limit of 3 it
            // stays hidden.
            if (errorType == FeedbackErrorType.FEEDBACK_FAILED && maxCount < 0) {
                coachingBinding.btnErrorRetry.isVisible = true
                coachingBinding.btnErrorRetry.setOnClickListener {
                    activity.sessionRetryCount++
                    activity.feedbackPollingJob?.cancel()
                    activity.viewModel.setFeedbackLoading(true)
                    activity.viewModel.setFeedbackResult(null)
                    activity.viewModel.setFeedbackErrorType(null)
                    activity.viewModel.setFeedbackExhausted(false)
                    activity.requestFeedback(true)
                }
            } else {
                coachingBinding.btnErrorRetry.isVisible = false
            }
        } else {
            coachingBinding.llError.isVisible = false
        }
    }
}
