/*
 * Opens the SDK's camera, search, direct-input, gallery, nutrition-label scan and meal-edit
 * screens through a launcher the caller supplies, then turns what comes back into a success,
 * cancel or error callback. Each start method first stores the handler and clears the result in
 * companion state, which every instance shares. It then starts a new logger session and attaches
 * the UI, setting and nutrition configs plus the API type through putCommonExtra. onActivityResult
 * reports success only if setIntakeData stored a non-null result after that start call. Otherwise
 * it reads the error extras from the returned Intent. Config setters must run before a start
 * method, because the configs are read into the Intent at launch.
 */
package com.dalvatra.foodlens.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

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
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.type.EntryType
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.CustomFoodProvider
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putLocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putUserComment

import java.util.Date

class FoodLensUIServiceImpl(private val context: Context, private val apiType: FoodLensType): FoodLensUIService {
    /**
     * State here lives outside any instance, so a start call on any instance replaces the handler
     * registered by another.
     */
    companion object{
        /**
         * Save recognition result for pass information to UIService
         * @see UIServiceResultHandler
         */
        private var result: RecognitionResult? = null
        /**
         * Assign callback for get result in activity transition.
         */
        private var callback: UIServiceResultHandler? = null
        /**
         * custom food provider.
         */
        var customFoodProvider: CustomFoodProvider? = null
        /**
         * Feedback configuration.
         */
        var feedbackConfig: FoodLensFeedbackConfig? = null;
        var isCommaSeparated: Boolean = false

        /**
         * A null argument is ignored, so this cannot clear a stored result; only the start methods
         * reset it to null.
         */
        fun setIntakeData(result: RecognitionResult?){
            result?.let {
                this.result = result
            }
        }
    }

    val TAG: String = "foodLensSDK"

    /**
     * startFoodLensDataEdit writes eatDate and mealType into this object in place. Those values
     * stay for later launches from this instance, and they also land in any object passed to
     * setSettingConfig.
     */
    private var foodLensSettingConfig = FoodLensSettingConfig()
    private var foodLensUiConfig = FoodLensUiConfig()
    /**
     * The nutrient setters below edit this object's collections in place rather than replacing it.
     */
    private var foodLensNutritionConfig = FoodLensNutritionConfig();

    /**
     * The handler is set and the result cleared before launching, so a result left over from an
     * earlier flow cannot be reported as this flow's success.
     */
    override fun startFoodLensCamera(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        callback = handler
        result = null

        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.CAMERA)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.CAMERA, null)

        val intent = Intent(activity, FoodLensCameraActivity::class.java)
            .putCommonExtra()
        activityResult.launch(intent)
    }

    override fun startFoodLensSearch(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        callback = handler
        result = null

        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.SEARCH)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.SEARCH, null)

        // Search reuses the camera activity; the ENTRY_TYPE extra selects the mode, and no extra
        // means camera mode.
        val intent = Intent(activity, FoodLensCameraActivity::class.java)
            .putExtra("ENTRY_TYPE", EntryType.SEARCH.type)
            .putCommonExtra()
        activityResult.launch(intent)
    }

    override fun startFoodLensDirectInput(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        callback = handler
        result = null

        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.SEARCH)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.SEARCH, null)

        // Same launch as search, except it adds SEARCH_INITIAL_TAB 1, and it is logged under the
        // SEARCH screen.
        val intent = Intent(activity, FoodLensCameraActivity::class.java)
            .putExtra("ENTRY_TYPE", EntryType.SEARCH.type)
            .putExtra("SEARCH_INITIAL_TAB", 1)
            .putCommonExtra()
        activityResult.launch(intent)
    }

    override fun startFoodLensGallery(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        callback = handler
        result = null

        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.GALLERY)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.GALLERY, null)

        val intent = Intent(activity, FoodLensCameraActivity::class.java)
            .putExtra("ENTRY_TYPE", EntryType.GALLERY.type)
            .putCommonExtra()
        activityResult.launch(intent)
    }

    override fun startFoodLensNutritionFactsScan(activity: Activity, activityResult: ActivityResultLauncher<Intent>, handler: UIServiceResultHandler) {
        callback = handler
        result = null

        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.NUTRITION_CAMERA_SCAN)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.NUTRITION_CAMERA_SCAN, null)

        val intent = Intent(activity, FoodLensNutritionScanActivity::class.java)
            .putCommonExtra()
        activityResult.launch(intent)
    }

    override fun startFoodLensDataEdit(
        activity: Activity,
        activityResult: ActivityResultLauncher<Intent>,
        recognitionResult: RecognitionResult,
        handler: UIServiceResultHandler,
        isAutoRefreshFeedback: Boolean
    ) {
        val predictList = recognitionResult.foods
        val fullImagePath: String? = recognitionResult.imagePath
        val userComment: String? = recognitionResult.userComment
        // With no date on the result, the current time in epoch milliseconds is passed instead.
        val localDateTime: Long = recognitionResult.date?.time ?: Date().time

        // eatDate is overwritten even when the result's date is null, which clears any date set
        // earlier.
        this.foodLensSettingConfig.eatDate = recognitionResult.date;
        this.foodLensSettingConfig.mealType = context.getMealTypeFromResult(recognitionResult.type);

        callback = handler
        result = null

        FoodLensLogger.shared.startNewSession()
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.MEAL)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.MEAL, null, EventLog.ScreenStates.EDIT)

        val intent = Intent(activity, FoodLensInfoActivity::class.java).apply {
            // A missing image path is sent as an empty string rather than left out.
            putImagePath(fullImagePath ?: "")
            putPredictList(predictList)
            putUserComment(userComment)
            putLocalDate(localDateTime)
            putCommonExtra()
            putExtra("IS_FOOD_EDIT", true)
            putExtra("AUTO_REFRESH_FEEDBACK", isAutoRefreshFeedback)
        }

        // The feedback object must actually implement Parcelable, or this cast throws before the
        // launch.
        recognitionResult.feedback?.let {
            intent.putExtra("FEEDBACK_RESULT", it as Parcelable)
        }

        activityResult.launch(intent)
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {

        // With no handler, because nothing was started or the outcome was already delivered, the
        // outcome is dropped. Clearing the handler before any callback limits delivery to one per
        // launch.
        val callback = FoodLensUIServiceImpl.callback ?: return
        FoodLensUIServiceImpl.callback = null

        // A stored result takes priority over the returned data, and resultCode is never
        // consulted.
        if(result != null) {
            callback.onSuccess(result)
            return
        } else if(data == null) {
            FoodLensLogger.shared.onCompleteMealLog(null, false)
            callback.onCancel()
            return
        }

        // A missing errorType becomes an empty string, which the branch below treats as a cancel.
        val type = data.getStringExtra("errorType")?:""
        val message = data.getStringExtra("errorMsg")?:""
        val code = data.getIntExtra("errorCode",-1)

        when {
            type.isEmpty() -> {
                FoodLensLogger.shared.onCompleteMealLog(null, false)
                callback.onCancel()
            }
            else -> {
                // HTTP-style codes are mapped first. For example, errorCode 404 with errorMsg "x"
                // gives InvalidServerResponseError("x 404"). An absent code reads as -1, gives
                // null, and falls through to the type-based choice.
                val error : BaseError? = when(code) {
                    400 -> BadRequestError("BadRequest Error $code")
                    403 -> InvalidApplicationError("Invalid Application Error $code")
                    401 -> InvalidTokenError("InvalidAccessToken Error $code")
                    402 -> QuotaLimitExceedError("Quota limit exceed $code")
                    500 -> ServerNotWokError("Server error $code")
                    -1 -> null
                    else -> InvalidServerResponseError("$message $code")
                }

                // For example, type "network" with no code gives ServerNotWokError, and any type
                // other than "file" or "network" gives SettingError.
                val safeError = error ?: when (type) {
                    "file" -> ImageDecodingError("Image Process Error $type $message")
                    "network" -> ServerNotWokError("ServerNotWokError $type $message")
                    else -> SettingError("Error $message")
                }

                FoodLensLogger.shared.onCompleteMealLog(null, false)
                callback.onError(safeError)
            }
        }
    }

    override fun setSettingConfig(settingConfig: FoodLensSettingConfig) {
        this.foodLensSettingConfig = settingConfig
    }

    override fun setUiConfig(uiConfig: FoodLensUiConfig) {
        this.foodLensUiConfig = uiConfig
    }

    /**
     * Stored in the companion, so the provider applies to every instance, not just this one.
     */
    override fun setCustomFoodProvider(provider: CustomFoodProvider) {
        customFoodProvider = provider
    }

    /**
     * Passing null removes the feedback config for all instances.
     */
    override fun setFeedbackConfig(feedbackConfig: FoodLensFeedbackConfig?) {
        FoodLensUIServiceImpl.feedbackConfig = feedbackConfig
    }

    /**
     * Every launch carries the same four extras, so each screen receives the configs as they stand
     * at launch.
     */
    private fun Intent.putCommonExtra(): Intent {
        putExtra("UI_CONFIG", foodLensUiConfig)
        putExtra("SETTING_CONFIG", foodLensSettingConfig)
        putExtra("FOOD_LENS_TYPE", apiType.type)
        putExtra("NUTRITION_CONFIG", foodLensNutritionConfig)

        // If the target activity is already in the task, the activities above it are finished and
        // that instance is reused instead of a new copy being stacked.
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return this
    }

    /**
     * The three ratios are percentages and must sum to exactly 100 under float equality. Whole
     * numbers such as 50, 20 and 30 pass, but fractional values may miss by rounding and be
     * rejected.
     */
    override fun setMainNutrientRecommendedIntake(carbohydrateRatio: Float, proteinRatio: Float, fatRatio: Float): Boolean {
        if ((carbohydrateRatio + proteinRatio + fatRatio) != 100f) {
            return false
        }

        // The ratios share one map with the absolute amounts set by setNutrientRecommendedIntake,
        // keyed by nutrient.
        this.foodLensNutritionConfig.amountNutrients.apply {
            put(NutrientType.CARBOHYDRATE, carbohydrateRatio)
            put(NutrientType.PROTEIN, proteinRatio)
            put(NutrientType.FAT, fatRatio)
        }

        return true
    }

    /**
     * Clearing first leaves exactly these four entries in argument order; duplicates are not
     * filtered.
     */
    override fun setSummaryNutrients(nutrient1: NutrientType, nutrient2: NutrientType, nutrient3: NutrientType, nutrient4: NutrientType) {
        this.foodLensNutritionConfig.summaryNutrients.run {
            clear()
            add(nutrient1)
            add(nutrient2)
            add(nutrient3)
            add(nutrient4)
        }
    }

    /**
     * Carbohydrate, protein and fat are refused here, so they can only be set together as ratios
     * through setMainNutrientRecommendedIntake.
     */
    override fun setNutrientRecommendedIntake(nutrient: NutrientType, amount: Float): Boolean {
        if (listOf(NutrientType.CARBOHYDRATE, NutrientType.PROTEIN, NutrientType.FAT).contains(nutrient)) {
            return false
        }

        this.foodLensNutritionConfig.amountNutrients.put(nutrient, amount)

        return true
    }
}
