/*
 * Declares the operations a FoodLens UI service offers: six start methods, each taking a caller
 * Activity, an ActivityResultLauncher and a UIServiceResultHandler, plus onActivityResult and
 * setters for configuration. The data-edit start method also takes an existing RecognitionResult.
 * Both recommended-intake setters return a Boolean.
 */
package com.dalvatra.foodlens.sdk.ui

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.CustomFoodProvider

interface FoodLensUIService {

    fun startFoodLensCamera(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler)
    fun startFoodLensSearch(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler)
    fun startFoodLensDirectInput(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler)
    fun startFoodLensGallery(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler)
    fun startFoodLensNutritionFactsScan(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler)
    /**
     * isAutoRefreshFeedback defaults to false, so Kotlin callers may omit it, but Java callers
     * must pass it because the default does not carry over to Java.
     */
    fun startFoodLensDataEdit(activity: Activity, activityResult: ActivityResultLauncher<Intent>, recognitionResult: RecognitionResult, handler: UIServiceResultHandler, isAutoRefreshFeedback : Boolean = false)

    /**
     * Takes the result code and a nullable Intent, so implementations must handle a result with no
     * data.
     */
    fun onActivityResult(resultCode : Int, data : Intent?)
    fun setSettingConfig(settingConfig: FoodLensSettingConfig)
    fun setUiConfig(uiConfig: FoodLensUiConfig)
    /**
     * Unlike the other config setters, this one accepts null.
     */
    fun setFeedbackConfig(feedbackConfig: FoodLensFeedbackConfig?)
    fun setCustomFoodProvider(provider: CustomFoodProvider)
    fun setSummaryNutrients(nutrient1:NutrientType, nutrient2: NutrientType, nutrient3: NutrientType, nutrient4: NutrientType)
    fun setMainNutrientRecommendedIntake(carbohydrateRatio: Float, proteinRatio: Float, fatRatio: Float) : Boolean
    fun setNutrientRecommendedIntake(nutrient: NutrientType, amount: Float) : Boolean
}
