// Stand-in for the FoodLens core SDK (not available here): the callbacks of the service's requests.
package com.dalvatra.foodlens.sdk.core

import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.model.result.FoodSearchResult
import com.dalvatra.foodlens.sdk.core.model.result.NutritionFactsResult
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.ErrorType

interface RecognitionResultHandler {
    fun onSuccess(result: RecognitionResult?)
    fun onError(errorReason: BaseError?)
}

interface SearchResultHandler {
    fun onSuccess(result: FoodSearchResult?)
    fun onError(errorReason: BaseError?)
}

abstract class NutritionFactsResultHandler {
    abstract fun onSuccess(result: NutritionFactsResult?)
    abstract fun onError(errorReason: BaseError?)
}

interface FeedbackResultHandler {
    fun onSuccess(result: FeedbackResult)
    fun onError(type: ErrorType)
}

/** Told when the image has been sent, before the answer comes. */
interface UploadHandler {
    fun onUploadCompleted()
}
