package com.dalvatra.foodlens.sdk.ui

import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult

/**
 * The interface about Get recognition result or error about {@link FoodLensUIService}
 */
interface UIServiceResultHandler {
    /**
     * Dispose Event invoked when the result of Image Recognition is successful.
     *
     * @param result : [RecognitionResult]
     */
    fun onSuccess(result: RecognitionResult?)

    /**
     * Dispose Event invoked when error occurred.
     *
     * @param errorReason : [BaseError]
     */
    fun onError(errorReason: BaseError?)

    /**
     * Dispose Event invoked when recognition was stopped.
     *
     */
    fun onCancel()
}
