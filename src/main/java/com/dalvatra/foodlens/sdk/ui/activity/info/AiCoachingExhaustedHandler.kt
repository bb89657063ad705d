/*
 * Shows the coaching card's exhausted panel when the daily coaching limit is reached, hiding the
 * content, skeleton and error panels and the activity's retry layouts; false or null only hides
 * the exhausted panel.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding

/**
 * 코칭 소진(일일 제한 초과) 상태를 처리합니다.
 */
internal class AiCoachingExhaustedHandler(
    private val coachingBinding: FoodlensViewAiCoachingBinding,
    private val activity: FoodLensInfoActivity,
) : (Boolean?) -> Unit {
    override fun invoke(exhausted: Boolean?) {
        if (exhausted == true) {
            coachingBinding.llContent.isInvisible = true
            coachingBinding.llSkeleton.isVisible = false
            coachingBinding.llError.isVisible = false
            coachingBinding.llExhausted.isVisible = true
            // The configured daily limit is formatted into the message; without a config the value
            // used is -1.
            val count = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
            coachingBinding.tvExhaustedMessage.setText(activity.getString(R.string.foodlens_ai_coaching_exhausted, count))
            activity.binding.lyCoachingRetry.isVisible = false
            activity.binding.lyCoachingRetryDone.isVisible = false
        } else {
            coachingBinding.llExhausted.isVisible = false
        }
    }
}
