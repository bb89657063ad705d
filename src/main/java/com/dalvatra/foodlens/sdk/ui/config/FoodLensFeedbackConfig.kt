package com.dalvatra.foodlens.sdk.ui.config

import android.os.Parcelable
import com.dalvatra.foodlens.sdk.core.type.FeedbackDietMethod
import com.dalvatra.foodlens.sdk.core.type.FeedbackMode
import com.dalvatra.foodlens.sdk.core.type.FeedbackPurposeDetail
import com.dalvatra.foodlens.sdk.core.type.Sex
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so any new field needs a parcelable type. Both
 * count limits default to -1, while dataEditMaxRetryCount defaults to 0 and may be null. The
 * fields are var, so equals and hashCode follow their current values.
 */
@Parcelize
data class FoodLensFeedbackConfig(
    /** 피드백 생성을 활성화할 것인지 여부 (default: true) */
    var generateFeedback: Boolean = true,
    /** 피드백 생성 모드 (default: FeedbackMode.ASYNC) */
    var feedbackMode: FeedbackMode = FeedbackMode.ASYNC,
    var sex: Sex? = null, // default: null
    var age : Double? = null, // default: null
    var height : Double? = null, // default: null
    var feedbackPurposeDetail: FeedbackPurposeDetail? = null, // default: null
    var feedbackDietMethod: FeedbackDietMethod? = null,
    var feedbackTone: List<String>? = null,
    var maxDailyCoachingCount: Int = -1,
    var maxRetryCount: Int = -1,
    var dataEditMaxRetryCount: Int? = 0,
    /** 전체 피드백 표시 여부 (default: false)  */
    var showFullFeedback: Boolean = false,
    /** 피드백에 레시피 전달할 것인지 (default: true)  */
    var isShowRecipe: Boolean = true
) : Parcelable {
}
