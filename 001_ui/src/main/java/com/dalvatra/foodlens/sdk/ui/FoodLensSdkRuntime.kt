/*
 * Process-wide singleton holding shared settings and one pending recognition result, which callers
 * store, read and clear explicitly.
 */
package com.dalvatra.foodlens.sdk.ui

import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.util.CustomFoodProvider

object FoodLensSdkRuntime {
    var isCommaSeparated: Boolean = false

    private var intakeInformation: RecognitionResult? = null
    /**
     * A null argument is ignored and the earlier result is kept, so only clearIntakeResult resets
     * it.
     */
    fun setIntakeData(result: RecognitionResult?) {
        result?.let {
            intakeInformation = it
        }
    }

    /**
     * Reading does not clear the stored result.
     */
    fun consumeIntakeResult(): RecognitionResult? = intakeInformation
    fun clearIntakeResult() {
        intakeInformation = null
    }

    var customFoodProvider: CustomFoodProvider? = null

    var feedbackConfig: FoodLensFeedbackConfig? = null
}
