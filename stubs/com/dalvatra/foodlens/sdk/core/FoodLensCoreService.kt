// Stand-in for the FoodLens core SDK (not available here): the requests a service answers.
package com.dalvatra.foodlens.sdk.core

import com.dalvatra.foodlens.sdk.core.model.FeedbackRequest
import com.dalvatra.foodlens.sdk.core.type.ImageResizeOption
import com.dalvatra.foodlens.sdk.core.type.LanguageConfig

/** Each request answers through its handler. */
interface FoodLensCoreService {
    /** The language of the food names in answers. */
    fun setLanguage(language: LanguageConfig)
    fun setImageResizeOption(option: ImageResizeOption)
    fun setSaveImageToFile(isSave: Boolean)
    fun setGenerateCaloAiCandidateEnabled(isEnabled: Boolean)

    /** Recognises the foods in a JPEG or PNG image. */
    fun predict(image: ByteArray, uploadHandler: UploadHandler, handler: RecognitionResultHandler)

    /** The food with this id, as a result with one food. */
    fun foodInfo(foodId: Int, handler: RecognitionResultHandler)

    /** At most limit foods whose name contains name. */
    fun searchFoodsByName(name: String, limit: Int, handler: SearchResultHandler)

    /** Reads the nutrition-facts label in an image. */
    fun scanNutritionFacts(
        image: ByteArray,
        uploadHandler: UploadHandler,
        handler: NutritionFactsResultHandler,
    )

    /** Asks for coaching on meals; the answer carries the feedbackId to read it with. */
    fun feedback(request: FeedbackRequest, handler: FeedbackResultHandler)

    /** Reads the coaching of feedbackId from readIndex on. */
    fun readFeedback(feedbackId: String, readIndex: Int, handler: FeedbackResultHandler)
}
