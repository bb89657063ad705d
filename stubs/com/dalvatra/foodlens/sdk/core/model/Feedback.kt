// Stand-in for the FoodLens core SDK (not available here): a coaching request and the parts of its answer.
package com.dalvatra.foodlens.sdk.core.model

import android.os.Parcelable
import com.dalvatra.foodlens.sdk.core.type.EatType
import com.dalvatra.foodlens.sdk.core.type.FeedbackDietMethod
import com.dalvatra.foodlens.sdk.core.type.FeedbackMode
import com.dalvatra.foodlens.sdk.core.type.FeedbackPurposeDetail
import com.dalvatra.foodlens.sdk.core.type.Sex
import kotlinx.android.parcel.Parcelize
import java.util.Date

/** dateInfo holds the meals to coach on; language is the ISO 639 code of the answer's language. */
data class FeedbackRequest(
    val option: FeedbackOption,
    val dateInfo: List<Meal>,
    val language: String,
)

/** calorie is the user's recommended daily energy in kcal. */
data class FeedbackOption(
    val generateFeedback: Boolean,
    val feedbackMode: FeedbackMode,
    val sex: Sex?,
    val age: Double?,
    val height: Double?,
    val calorie: Double,
    val feedbackPurposeDetail: FeedbackPurposeDetail?,
    val feedbackDietMethod: FeedbackDietMethod?,
    val feedbackTone: List<String>?,
)

data class Meal(
    val foods: List<FeedbackFoodInfo>,
    val startDate: Date,
    val endDate: Date,
    val eatType: EatType?,
)

/** eatAmount servings of food were eaten. */
data class FeedbackFoodInfo(
    val food: Nutrition,
    val eatAmount: Double,
)

/** result is "GOOD", "NORMAL" or "BAD"; type is a label to show instead of it. */
@Parcelize
data class FeedbackSuitability(
    val result: String? = null,
    val type: String? = null,
) : Parcelable

/**
 * One card of the detailed feedback. additionalComponents names extra views the card asks for
 * ("NutritionTableRatio", "FullNutritionTable", "NextRecommendReason").
 */
@Parcelize
data class FeedbackSection(
    val title: String? = null,
    val subTitle: String? = null,
    val content: String? = null,
    val subSection: List<FeedbackSubSection>? = null,
    val additionalComponents: List<String>? = null,
) : Parcelable

/** iconType is a FeedbackIconType value; the colours are hex RGB. */
@Parcelize
data class FeedbackSubSection(
    val iconType: String? = null,
    val bgColor: String? = null,
    val borderColor: String? = null,
    val title: String? = null,
    val content: String? = null,
) : Parcelable
