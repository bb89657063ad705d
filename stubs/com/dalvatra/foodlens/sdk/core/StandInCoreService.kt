// Stand-in for the FoodLens core SDK (not available here): the service, answering from the food table.
package com.dalvatra.foodlens.sdk.core

import android.graphics.BitmapFactory
import android.graphics.Color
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
import kotlin.math.abs

/**
 * Answers at once, on the caller's thread. Recognition finds one food covering the whole image:
 * the table's first food, or none when the image is blank (one flat colour). Label reading finds
 * the table's first packaged food at the label, or no food when the image shows no label.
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
        if (isBlank(image)) return handler.onSuccess(RecognitionResult())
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
        val size = imageBox(image) ?: return handler.onError(ImageDecodingError("Image can't be decoded"))
        uploadHandler.onUploadCompleted()
        val box = labelBox(image, size) ?: return handler.onSuccess(NutritionFactsResult())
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

    /** True when every pixel has about the colour of the first: nothing is on the image. */
    private fun isBlank(image: ByteArray): Boolean {
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size, BitmapFactory.Options().apply { inSampleSize = 8 })
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val first = pixels[0]
        return pixels.all { p -> listOf(Color::red, Color::green, Color::blue).all { abs(it(p) - it(first)) <= 16 } }
    }

    /**
     * Where a label is: dark print on a light panel. The box of the light pixels, found when they
     * cover a tenth of the image and dark pixels a twentieth of their box; null when there is none.
     */
    private fun labelBox(image: ByteArray, size: Position): Position? {
        val sample = maxOf(1, maxOf(size.xmax, size.ymax) / 256)
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size, BitmapFactory.Options().apply { inSampleSize = sample })
        val (w, h) = bitmap.width to bitmap.height
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
        val luma = pixels.map { (Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 1000 }
        val light = luma.indices.filter { luma[it] >= 200 }
        if (light.size * 10 < w * h) return null
        val (left, right) = light.minOf { it % w } to light.maxOf { it % w }
        val (top, bottom) = light.first() / w to light.last() / w
        val dark = (top..bottom).sumOf { y -> (left..right).count { x -> luma[y * w + x] <= 60 } }
        if (dark * 20 < (right - left + 1) * (bottom - top + 1)) return null
        val scale = size.xmax.toDouble() / w
        return Position((left * scale).toInt(), (top * scale).toInt(), ((right + 1) * scale).toInt(), ((bottom + 1) * scale).toInt())
    }

    private fun Double.plain(): String = if (this % 1.0 == 0.0) toLong().toString() else toString()
}
