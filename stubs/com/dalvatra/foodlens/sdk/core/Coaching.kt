// Stand-in for the FoodLens core SDK (not available here): the stand-in server's coaching on a meal's totals.
package com.dalvatra.foodlens.sdk.core

import com.dalvatra.foodlens.sdk.core.model.FeedbackRequest
import com.dalvatra.foodlens.sdk.core.model.FeedbackSection
import com.dalvatra.foodlens.sdk.core.model.FeedbackSubSection
import com.dalvatra.foodlens.sdk.core.model.FeedbackSuitability
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.type.EatType
import com.dalvatra.foodlens.sdk.core.type.FeedbackIconType
import com.dalvatra.foodlens.sdk.core.type.FeedbackProgressState
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

/**
 * Rates a request's energy against its share of the day's calorie (a third for a meal, a tenth for
 * a snack): within 20% is GOOD, within 40% NORMAL, else BAD. Sodium is held against the same share
 * of 2000 mg. Answers are kept by feedbackId.
 */
internal object Coaching {
    private val answers = ConcurrentHashMap<String, FeedbackResult>()

    fun coach(request: FeedbackRequest): FeedbackResult {
        val foods = request.dateInfo.flatMap { it.foods }
        fun total(amount: (Nutrition) -> Double) = foods.sumOf { amount(it.food).coerceAtLeast(0.0) * it.eatAmount }
        val energy = total { it.energy }
        val carbohydrate = total { it.carbohydrate }
        val protein = total { it.protein }
        val fat = total { it.fat }
        val sodium = total { it.sodium }

        val day = request.option.calorie.takeIf { it > 0 } ?: 2000.0
        val mealsPerDay = if (request.dateInfo.all { it.eatType == EatType.SNACK }) 10 else 3
        val share = day / mealsPerDay
        val percent = (energy / share * 100).roundToInt()
        val result = when (percent) {
            in 80..120 -> "GOOD"
            in 60..140 -> "NORMAL"
            else -> "BAD"
        }
        val macroEnergy = (carbohydrate * 4 + protein * 4 + fat * 9).takeIf { it > 0 } ?: 1.0
        fun ratio(kcal: Double) = (kcal / macroEnergy * 100).roundToInt()
        val ko = request.language == "ko"

        val summary = if (ko)
            "이번 식사는 ${energy.roundToInt()}kcal로, 한 끼 권장량 ${share.roundToInt()}kcal의 $percent%입니다."
        else
            "This meal has ${energy.roundToInt()} kcal, $percent% of the ${share.roundToInt()} kcal it may have."
        val macros = if (ko)
            "에너지 중 탄수화물 ${ratio(carbohydrate * 4)}%, 단백질 ${ratio(protein * 4)}%, 지방 ${ratio(fat * 9)}%"
        else
            "Of its energy, carbohydrate ${ratio(carbohydrate * 4)}%, protein ${ratio(protein * 4)}%, fat ${ratio(fat * 9)}%."
        val sodiumShare = (2000.0 / mealsPerDay).roundToInt()
        val sodiumHigh = sodium > sodiumShare
        val section = FeedbackSection(
            title = if (ko) "에너지와 영양소" else "Energy and nutrients",
            content = macros,
            subSection = listOf(
                FeedbackSubSection(
                    iconType = (if (result == "BAD") FeedbackIconType.CRYING else FeedbackIconType.SMILE).value,
                    title = if (ko) "에너지" else "Energy",
                    content = summary,
                ),
                FeedbackSubSection(
                    iconType = (if (sodiumHigh) FeedbackIconType.CRYING else FeedbackIconType.SMILE).value,
                    title = if (ko) "나트륨" else "Sodium",
                    content = when {
                        ko && sodiumHigh -> "${sodium.roundToInt()}mg: 한 끼 기준 ${sodiumShare}mg보다 많습니다."
                        ko -> "${sodium.roundToInt()}mg: 한 끼 기준 ${sodiumShare}mg 이내입니다."
                        sodiumHigh -> "${sodium.roundToInt()} mg, more than a meal's $sodiumShare mg."
                        else -> "${sodium.roundToInt()} mg, within a meal's $sodiumShare mg."
                    },
                ),
            ),
            additionalComponents = listOf("NutritionTableRatio", "FullNutritionTable"),
        )
        val answer = FeedbackResult(
            feedbackId = UUID.randomUUID().toString(),
            progressState = FeedbackProgressState.FINISH.value,
            readIndex = 1,
            feedbackSummary = summary,
            feedback = listOf(section),
            suitability = FeedbackSuitability(result = result),
        )
        answers[answer.feedbackId!!] = answer
        return answer
    }

    /** An unknown feedbackId reads as an ERROR answer. */
    fun read(feedbackId: String): FeedbackResult =
        answers[feedbackId] ?: FeedbackResult(feedbackId = feedbackId, progressState = FeedbackProgressState.ERROR.value)
}
