/*
 * Handles a tap on the coaching retry layout: counts the retry, shows the retry-limit notice once
 * the session limit is reached, then clears the view model's feedback state and requests feedback
 * again.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.widget.TextView

import androidx.core.view.isVisible

import com.dalvatra.foodlens.sdk.ui.R

/**
 * 코칭 재시도 클릭을 처리합니다.
 */
internal class CoachingRetryClickHandler(
    private val activity: FoodLensInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.sessionRetryCount++
        activity.binding.lyCoachingRetry.isVisible = false

        // 최대 재시도 횟수 도달 시 재시도 제한 안내 표시
        val maxRetry = activity.effectiveMaxRetryCount
        // The count rises before this check, so with a limit of 3 the third tap shows the notice;
        // a limit of 0 or less never shows it, and feedback is still requested below.
        if (maxRetry > 0 && activity.sessionRetryCount >= maxRetry) {
            activity.binding.lyCoachingRetryDone
                .findViewById<TextView>(R.id.tv_coaching_retry_done_message)?.text =
                activity.getString(R.string.foodlens_coaching_retry_limit, maxRetry)
            activity.binding.lyCoachingRetryDone.isVisible = true
        }

        // ViewModel 피드백 상태 초기화
        activity.feedbackPollingJob?.cancel()
        activity.viewModel.setFeedbackLoading(true)
        activity.viewModel.setFeedbackResult(null)
        activity.viewModel.setFeedbackErrorType(null)
        activity.viewModel.setFeedbackExhausted(false)
        activity.requestFeedback(true)
    }
}
