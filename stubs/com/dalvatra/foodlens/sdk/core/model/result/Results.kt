// Stand-in for the FoodLens core SDK (not available here): the answers of the service's requests.
package com.dalvatra.foodlens.sdk.core.model.result

import android.os.Parcelable
import com.dalvatra.foodlens.sdk.core.model.FeedbackSection
import com.dalvatra.foodlens.sdk.core.model.FeedbackSuitability
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * The foods of a meal. The UI also hands a finished meal back in it: its image, comment, date,
 * meal type (a MealType name) and coaching feedback.
 */
data class RecognitionResult(
    var foods: MutableList<Food> = mutableListOf(),
    var imagePath: String? = null,
    var userComment: String? = null,
    var date: Date? = null,
    var type: String? = null,
    var feedback: FeedbackResult? = null,
)

data class FoodSearchResult(
    val foodSearchList: List<FoodSearchInfo> = emptyList(),
)

/** The foods read off a nutrition-facts label, each with the label's nutrition as its candidate. */
data class NutritionFactsResult(
    val foodList: List<Food> = emptyList(),
)

/**
 * Coaching on a meal. The request's answer carries feedbackId; reading it back gives the rest,
 * with progressState a FeedbackProgressState value and readIndex how much has been read.
 */
@Parcelize
data class FeedbackResult(
    val feedbackId: String? = null,
    val progressState: String? = null,
    val readIndex: Int? = null,
    val feedbackSummary: String? = null,
    val feedback: List<FeedbackSection>? = null,
    val suitability: FeedbackSuitability? = null,
    val nextRecommend: String? = null,
    val nextRecommendReason: String? = null,
) : Parcelable
