/*
 * Launches the SDK's camera, search, direct-input, gallery, nutrition-scan and meal-edit screens
 * through a caller-supplied ActivityResultLauncher, then turns the returned result into a success,
 * cancel or error call on a UIServiceResultHandler. Every start method goes through launch, which
 * stores the handler, clears any pending intake result in FoodLensSdkRuntime, logs analytics and
 * attaches the current setting, UI and nutrition configs plus the API type. The host must forward
 * the launcher's result to onActivityResult, which checks FoodLensSdkRuntime for an intake result
 * before it looks at error extras. Config setters change instance state that is read at the next
 * launch, while feedback config and the custom food provider go to FoodLensSdkRuntime.
 */
package com.dalvatra.foodlens.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dalvatra.foodlens.sdk.core.error.BadRequestError
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.error.ImageDecodingError
import com.dalvatra.foodlens.sdk.core.error.InvalidApplicationError
import com.dalvatra.foodlens.sdk.core.error.InvalidServerResponseError
import com.dalvatra.foodlens.sdk.core.error.InvalidTokenError
import com.dalvatra.foodlens.sdk.core.error.QuotaLimitExceedError
import com.dalvatra.foodlens.sdk.core.error.ServerNotWokError
import com.dalvatra.foodlens.sdk.core.error.SettingError
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.core.type.getMealTypeFromResult
import com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.logger.EventLog.ScreenStates
import com.dalvatra.foodlens.sdk.ui.logger.EventLog.Screens
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.type.EntryType
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.CustomFoodProvider
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putLocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putUserComment
import java.util.Date

internal class FoodLensUIServiceImpl(
    private val context: Context,
    private val apiType: FoodLensType
) : FoodLensUIService {
    val TAG = "foodLensSDK"

    /**
     * These three configs are read by putCommonExtra on each launch. The setting config is also
     * changed by startFoodLensDataEdit, so an edit's eat date and meal type remain for later
     * launches unless setSettingConfig replaces it.
     */
    private var foodLensSettingConfig = FoodLensSettingConfig()
    private var foodLensUiConfig = FoodLensUiConfig()
    private var foodLensNutritionConfig = FoodLensNutritionConfig()
    /**
     * Holds only the most recent handler, so a second launch before the first result arrives
     * replaces it, and onActivityResult does nothing while this is null.
     */
    private var callback: UIServiceResultHandler? = null

    override fun startFoodLensCamera(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        launch(activity, activityResult, handler, FoodLensCameraActivity::class.java, Screens.CAMERA)
    }

    override fun startFoodLensSearch(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        launch(activity, activityResult, handler, FoodLensCameraActivity::class.java, Screens.SEARCH) {
            it.putExtra("ENTRY_TYPE", EntryType.SEARCH.getType())
        }
    }

    override fun startFoodLensDirectInput(
        activity: Activity,
        activityResult: ActivityResultLauncher<Intent>,
        handler: UIServiceResultHandler
    ) {
        // Same screen and entry type as startFoodLensSearch; the only difference is
        // SEARCH_INITIAL_TAB set to 1.
        launch(activity, activityResult, handler, FoodLensCameraActivity::class.java, Screens.SEARCH) {
            it.putExtra("ENTRY_TYPE", EntryType.SEARCH.getType())
            it.putExtra("SEARCH_INITIAL_TAB", 1)
        }
    }

    override fun startFoodLensGallery(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        launch(activity, activityResult, handler, FoodLensCameraActivity::class.java, Screens.GALLERY) {
            it.putExtra("ENTRY_TYPE", EntryType.GALLERY.getType())
        }
    }

    override fun startFoodLensNutritionFactsScan(
        activity: Activity,
        activityResult: ActivityResultLauncher<Intent>,
        handler: UIServiceResultHandler
    ) {
        launch(activity, activityResult, handler, FoodLensNutritionScanActivity::class.java, Screens.NUTRITION_CAMERA_SCAN)
    }

    override fun startFoodLensDataEdit(
        activity: Activity,
        activityResult: ActivityResultLauncher<Intent>,
        recognitionResult: RecognitionResult,
        handler: UIServiceResultHandler,
        isAutoRefreshFeedback: Boolean
    ) {
        val predictList = recognitionResult.foods
        val fullImagePath = recognitionResult.imagePath
        val userComment = recognitionResult.userComment
        val date = recognitionResult.date
        // Epoch milliseconds of the result date, or the current time when date is null, whereas
        // eatDate below receives the raw and possibly null date.
        val localDateTime = date?.time ?: Date().time

        // The shared setting config is changed before launch so that putCommonExtra sends this
        // meal's date and meal type with the intent.
        foodLensSettingConfig.eatDate = recognitionResult.date
        foodLensSettingConfig.mealType = getMealTypeFromResult(context, recognitionResult.type)

        launch(activity, activityResult, handler, FoodLensInfoActivity::class.java, Screens.MEAL, ScreenStates.EDIT) {
            // A null image path is sent as an empty string rather than left out.
            it.putImagePath(fullImagePath ?: "")
            it.putPredictList(predictList)
            it.putUserComment(userComment)
            it.putLocalDate(localDateTime)
            it.putExtra("IS_FOOD_EDIT", true)
            it.putExtra("AUTO_REFRESH_FEEDBACK", isAutoRefreshFeedback)
            // FEEDBACK_RESULT is added only when the result carries feedback, so the receiving
            // screen may find the key absent.
            recognitionResult.feedback?.let { feedback -> it.putExtra("FEEDBACK_RESULT", feedback) }
        }
    }

    /**
     * Shared launch skeleton. Resets any stale intake result, starts a new analytics session,
     * fires funnel and screen-view events, lets the caller populate Intent extras, and dispatches.
     */
    private fun launch(
        activity: Activity,
        activityResult: ActivityResultLauncher<Intent>,
        handler: UIServiceResultHandler,
        target: Class<*>,
        screen: Screens,
        screenState: ScreenStates? = null,
        configure: (Intent) -> Unit = {}
    ) {
        // The handler is stored before the activity starts so onActivityResult can reach it when
        // the result comes back.
        this.callback = handler
        // Clearing here keeps an intake result left from an earlier flow from being reported as
        // this flow's success.
        FoodLensSdkRuntime.clearIntakeResult()
        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(screen)
        FoodLensLogger.shared.onScreenView(screen, null, screenState)
        val intent = Intent(activity, target)
        // configure runs before putCommonExtra, so a same-named extra set by a caller would be
        // overwritten by the common config extras.
        configure(intent)
        activityResult.launch(putCommonExtra(intent))
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        // With no stored handler the result is dropped and the pending intake result is not
        // consumed.
        val handler = callback ?: return
        // A stored intake result wins whatever the resultCode or extras are, and resultCode is
        // never read here.
        val result = FoodLensSdkRuntime.consumeIntakeResult()
        when {
            result != null -> handler.onSuccess(result)
            data == null -> {
                FoodLensLogger.shared.onCompleteMealLog(null, false)
                handler.onCancel()
            }
            else -> {
                // Missing extras become an empty errorType and an errorCode of -1, and mapError
                // treats -1 as "no code".
                val errorType = data.getStringExtra("errorType") ?: ""
                val errorMsg = data.getStringExtra("errorMsg") ?: ""
                val errorCode = data.getIntExtra("errorCode", -1)
                // An empty errorType counts as a cancel even when errorCode or errorMsg is
                // present, for example code 500 with no errorType goes to onCancel.
                if (errorType.isEmpty()) {
                    FoodLensLogger.shared.onCompleteMealLog(null, false)
                    handler.onCancel()
                } else {
                    FoodLensLogger.shared.onCompleteMealLog(null, false)
                    handler.onError(mapError(errorCode, errorType, errorMsg))
                }
            }
        }
    }

    /**
     * A numeric code takes precedence over errorType: code 402 with errorType "network" gives
     * QuotaLimitExceedError, and code 404 with message "x" gives InvalidServerResponseError("x
     * 404").
     */
    private fun mapError(errorCode: Int, errorType: String, errorMsg: String): BaseError = when {
        errorCode != -1 -> when (errorCode) {
            401 -> InvalidTokenError("InvalidAccessToken Error $errorCode")
            402 -> QuotaLimitExceedError("Quota limit exceed $errorCode")
            403 -> InvalidApplicationError("Invalid Application Error $errorCode")
            400 -> BadRequestError("BadRequest Error $errorCode")
            500 -> ServerNotWokError("Server error $errorCode")
            else -> InvalidServerResponseError(errorMsg + " " + errorCode)
        }
        // Reached only when no code was sent, so "network" or "file" choose the error class and
        // any other type becomes SettingError.
        errorType == "network" -> ServerNotWokError("ServerNotWokError " + errorType + " " + errorMsg)
        errorType == "file" -> ImageDecodingError("Image Process Error " + errorType + " " + errorMsg)
        else -> SettingError("Error $errorMsg")
    }

    override fun setSettingConfig(settingConfig: FoodLensSettingConfig) {
        foodLensSettingConfig = settingConfig
    }

    override fun setUiConfig(uiConfig: FoodLensUiConfig) {
        foodLensUiConfig = uiConfig
    }

    override fun setFeedbackConfig(feedbackConfig: FoodLensFeedbackConfig?) {
        FoodLensSdkRuntime.feedbackConfig = feedbackConfig
    }

    override fun setMainNutrientRecommendedIntake(
        carbohydrateRatio: Float,
        proteinRatio: Float,
        fatRatio: Float
    ): Boolean {
        // Ratios must sum to 100, with 0.01 tolerance for float drift.
        val sum = carbohydrateRatio + proteinRatio + fatRatio
        // For example 50 + 30 + 20 passes, while 50 + 30 + 19.9 fails and returns false with
        // nothing written.
        if (kotlin.math.abs(sum - 100f) > 0.01f) return false

        // All three ratios are written only after validation, so a rejected call leaves the
        // previous values in place.
        foodLensNutritionConfig.amountNutrients[NutrientType.CARBOHYDRATE] = carbohydrateRatio
        foodLensNutritionConfig.amountNutrients[NutrientType.PROTEIN] = proteinRatio
        foodLensNutritionConfig.amountNutrients[NutrientType.FAT] = fatRatio
        return true
    }

    override fun setSummaryNutrients(
        nutrient1: NutrientType,
        nutrient2: NutrientType,
        nutrient3: NutrientType,
        nutrient4: NutrientType
    ) {
        // Clearing first makes the list hold exactly these four in argument order, with duplicates
        // kept as given.
        with(foodLensNutritionConfig.summaryNutrients) {
            clear()
            add(nutrient1)
            add(nutrient2)
            add(nutrient3)
            add(nutrient4)
        }
    }

    override fun setNutrientRecommendedIntake(nutrient: NutrientType, amount: Float): Boolean {
        // The three macronutrients (carbohydrate, protein, fat) are set only through
        // setMainNutrientRecommendedIntake; direct amount writes for them are rejected.
        if (nutrient == NutrientType.CARBOHYDRATE ||
            nutrient == NutrientType.PROTEIN ||
            nutrient == NutrientType.FAT
        ) {
            return false
        }
        // Any other nutrient's amount is stored as given, with no range check, and replaces an
        // earlier value for the same key.
        foodLensNutritionConfig.amountNutrients[nutrient] = amount
        return true
    }

    private fun putCommonExtra(intent: Intent): Intent {
        // Each launch carries these four extras, built from the config instances held at the
        // moment of the call.
        intent.putExtra("UI_CONFIG", foodLensUiConfig)
        intent.putExtra("SETTING_CONFIG", foodLensSettingConfig)
        intent.putExtra("FOOD_LENS_TYPE", apiType.getType())
        intent.putExtra("NUTRITION_CONFIG", foodLensNutritionConfig)

        return intent
    }

    override fun setCustomFoodProvider(provider: CustomFoodProvider) {
        // Stored in FoodLensSdkRuntime rather than in this instance, the same as the feedback
        // config.
        FoodLensSdkRuntime.customFoodProvider = provider
    }
}
