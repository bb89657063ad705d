// Stand-in for the FoodLens core SDK (not available here): the service, answering from the food table.
package com.dalvatra.foodlens.sdk.core

import android.graphics.BitmapFactory
import com.dalvatra.foodlens.sdk.core.error.BadRequestError
import com.dalvatra.foodlens.sdk.core.error.ImageDecodingError
import com.dalvatra.foodlens.sdk.core.model.EstimatedAmount
import com.dalvatra.foodlens.sdk.core.model.FeedbackRequest
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.core.model.Position
import com.dalvatra.foodlens.sdk.core.model.result.FoodSearchResult
import com.dalvatra.foodlens.sdk.core.model.result.NutritionFactsResult
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.ImageResizeOption
import com.dalvatra.foodlens.sdk.core.type.LanguageConfig

/**
 * Answers at once, on the caller's thread. Recognition and label reading find one food covering
 * the whole image: the table's first food, and its first packaged food for a label.
 */
internal class StandInCoreService : FoodLensCoreService {
    private var language = LanguageConfig.DEVICE

    override fun setLanguage(language: LanguageConfig) {
        this.language = language
    }

    // Nothing is uploaded or kept, so these options change nothing here.
    override fun setImageResizeOption(option: ImageResizeOption) {}
    override fun setSaveImageToFile(isSave: Boolean) {}
    override fun setGenerateCaloAiCandidateEnabled(isEnabled: Boolean) {}

    override fun predict(
        image: ByteArray,
        uploadHandler: UploadHandler,
        handler: RecognitionResultHandler,
    ) {
        val box = imageBox(image) ?: return handler.onError(ImageDecodingError("Image can't be decoded"))
        uploadHandler.onUploadCompleted()
        val food = FoodTable.foods.first().toFood(language.language).apply {
            position = box
            estimatedAmount = EstimatedAmount(estimatedServingAmount = 1.0)
        }
        handler.onSuccess(RecognitionResult(foods = mutableListOf(food)))
    }

    override fun foodInfo(foodId: Int, handler: RecognitionResultHandler) {
        val entry = FoodTable.foods.firstOrNull { it.id == foodId }
            ?: return handler.onError(BadRequestError("No food with id $foodId"))
        handler.onSuccess(RecognitionResult(foods = mutableListOf(entry.toFood(language.language))))
    }

    override fun searchFoodsByName(name: String, limit: Int, handler: SearchResultHandler) {
        val keyword = name.trim()
        val found = if (keyword.isEmpty()) emptyList() else FoodTable.foods
            .filter { entry -> entry.name.values.any { it.contains(keyword, ignoreCase = true) } }
            .take(limit)
            .map { entry ->
                val nutrition = entry.toNutrition(language.language)
                FoodSearchInfo(
                    id = entry.id,
                    foodName = nutrition.foodName,
                    manufacturer = nutrition.manufacturer,
                    weight = "${nutrition.servingSize.plain()}${nutrition.unit}",
                    energy = nutrition.energy.plain(),
                    countsValue = "1",
                    counts = nutrition.counts,
                )
            }
        handler.onSuccess(FoodSearchResult(foodSearchList = found))
    }

    override fun scanNutritionFacts(
        image: ByteArray,
        uploadHandler: UploadHandler,
        handler: NutritionFactsResultHandler,
    ) {
        val box = imageBox(image) ?: return handler.onError(ImageDecodingError("Image can't be decoded"))
        uploadHandler.onUploadCompleted()
        val food = FoodTable.foods.first { it.packaged }.toFood(language.language).apply {
            candidates = candidates?.take(1)?.toMutableList()
            position = box
        }
        handler.onSuccess(NutritionFactsResult(foodList = listOf(food)))
    }

    override fun feedback(request: FeedbackRequest, handler: FeedbackResultHandler) {
        handler.onSuccess(Coaching.coach(request))
    }

    override fun readFeedback(feedbackId: String, readIndex: Int, handler: FeedbackResultHandler) {
        handler.onSuccess(Coaching.read(feedbackId))
    }

    /** The whole image as a box, or null when the bytes are no image. */
    private fun imageBox(image: ByteArray): Position? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(image, 0, image.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        return Position(xmin = 0, ymin = 0, xmax = bounds.outWidth, ymax = bounds.outHeight)
    }

    private fun Double.plain(): String = if (this % 1.0 == 0.0) toLong().toString() else toString()
}
