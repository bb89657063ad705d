package com.dalvatra.foodlens.sdk.ui.activity.info

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomNoFoodRetryBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig

/**
 * "No Food Found" retry bottom sheet.
 *
 * Provides these recovery options:
 *
 * 1. Take Photo      — CAMERA: caller should open the camera for re-detection
 * 2. Choose Gallery  — GALLERY: caller should open the gallery picker
 * 3. Search Food     — SEARCH_RESULT: opens FoodLensSearchActivity
 * 4. Nutrition Facts Scan — SEARCH_RESULT: opens FoodLensNutritionScanActivity
 * 5. My Food Add     — SEARCH_RESULT: opens FoodLensSearchActivity on the My Food tab
 */
class FoodLensNoFoodRetryActivity : BaseFoodLensActivity() {

    private lateinit var binding: FoodlensBottomNoFoodRetryBinding

    /** Tracks which option was tapped; returned to the caller on search/scan */
    private var lastRecordingMethod: String = ""

    // -------------------------------------------------------------------------
    // ActivityResultLaunchers — forward result to the caller
    // -------------------------------------------------------------------------

    private val searchForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK return closes this sheet. A cancelled search leaves it open so
            // another option can be picked.
            val resultIntent = Intent().apply {
                putExtra("RETRY_ACTION", ACTION_SEARCH_RESULT)
                // The Search and My Food buttons share this launcher, so this value is the only
                // thing telling the caller which of the two produced the result.
                putExtra("RECORDING_METHOD", lastRecordingMethod)
                // This runs after the two keys above, so a same-named extra in the search result
                // would replace them.
                result.data?.let { putExtras(it) }
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            // Called after finish() so it replaces the default exit animation. The sheet slides
            // down and the screen beneath stays still. Every close path here uses this pair.
            overridePendingTransition(R.anim.foodlens_no_anim, R.anim.foodlens_slide_down_exit)
        }
    }

    private val nutritionScanForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33 and later use the typed lookup. Older releases only have the untyped form.
            val food: Food? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("FOOD_SEARCH_DATA", Food::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra("FOOD_SEARCH_DATA")
            }
            // If the scan returns no food, the result is dropped and the sheet stays open.
            if (food != null) {
                // Preselects the first candidate. This is null when candidates is null or empty.
                food.userSelected = food.candidates?.firstOrNull()
                val resultIntent = Intent().apply {
                    putExtra("RETRY_ACTION", ACTION_SEARCH_RESULT)
                    putExtra("RECORDING_METHOD", lastRecordingMethod)
                    // Unlike the search path, only the food is forwarded, not every extra of the
                    // scan result.
                    putExtra("FOOD_SEARCH_DATA", food)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
                overridePendingTransition(R.anim.foodlens_no_anim, R.anim.foodlens_slide_down_exit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastRecordingMethod = savedInstanceState?.getString("RECORDING_METHOD") ?: lastRecordingMethod
        binding = FoodlensBottomNoFoodRetryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Log the meal screen with the retry popup shown
        FoodLensLogger.shared.onScreenView(
            screenName = EventLog.Screens.MEAL,
            popupName = EventLog.Popups.RETRY
        )

        // Show/hide nutrition scan button based on setting
        binding.btnNutritionScan.visibility =
            if (settingConfig.isEnableNutritionFactsScan) android.view.View.VISIBLE
            else android.view.View.GONE

        setupClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("RECORDING_METHOD", lastRecordingMethod)
    }

    private fun setupClickListeners() {
        // Take Photo → signal caller to launch camera
        binding.btnCamera.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_CAMERA, EventLog.Screens.MEAL, EventLog.Popups.RETRY)
            finishWithAction(ACTION_CAMERA)
        }

        // Choose Gallery → signal caller to open gallery
        binding.btnGallery.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_GALLERY, EventLog.Screens.MEAL, EventLog.Popups.RETRY)
            finishWithAction(ACTION_GALLERY)
        }

        // Search Food → open search activity directly (no round-trip through caller)
        binding.btnSearch.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_SEARCH, EventLog.Screens.MEAL, EventLog.Popups.RETRY)
            // Set before launch, because the shared callback reads it when the result arrives.
            lastRecordingMethod = RecordingMethod.SEARCH.wireValue
            val intent = Intent(this, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                // Same page type and extras as My Food Add, except there is no initial tab.
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                putExtra("FOOD_LENS_TYPE", foodLensType)
            }
            searchForResult.launch(intent)
        }

        // Nutrition Facts Scan → open nutrition scan activity directly
        binding.btnNutritionScan.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_SCAN, EventLog.Screens.MEAL, EventLog.Popups.RETRY)
            lastRecordingMethod = RecordingMethod.SCAN.wireValue
            val intent = Intent(this, FoodLensNutritionScanActivity::class.java).apply {
                putExtra("FOOD_LENS_TYPE", foodLensType)
                putExtra("UI_CONFIG", uiConfig)
                putExtra("SETTING_CONFIG", settingConfig)
                putExtra("NUTRITION_CONFIG", nutritionConfig)
                putExtra("return_food_result", true)
                putExtra("IS_FROM_RETRY", true)
            }
            nutritionScanForResult.launch(intent)
        }

        // My Food Add → open SearchActivity on My Food tab
        binding.btnMyFoodAdd.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_MY_FOOD, EventLog.Screens.MEAL, EventLog.Popups.RETRY)
            // This is the only difference from the Search branch apart from the initial tab, and
            // it reuses searchForResult.
            lastRecordingMethod = RecordingMethod.MY_FOOD.wireValue
            val intent = Intent(this, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                putExtra("FOOD_LENS_TYPE", foodLensType)
                putExtra("SEARCH_INITIAL_TAB", 1) // 1 = My Food tab
            }
            searchForResult.launch(intent)
        }

    }

    /** Returns [Activity.RESULT_OK] with the chosen [action] so the caller can branch. */
    private fun finishWithAction(action: String) {
        // Carries no RECORDING_METHOD. For camera and gallery the caller starts the next step
        // itself.
        val resultIntent = Intent().apply {
            putExtra("RETRY_ACTION", action)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(R.anim.foodlens_no_anim, R.anim.foodlens_slide_down_exit)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Back uses the same exit animation as the other close paths.
        overridePendingTransition(R.anim.foodlens_no_anim, R.anim.foodlens_slide_down_exit)
    }

    companion object {
        const val ACTION_CLOSE = "CLOSE"
        const val ACTION_CAMERA = "CAMERA"
        const val ACTION_GALLERY = "GALLERY"

        /** Returned when the user selected a food from the search or nutrition scan Activity directly. */
        const val ACTION_SEARCH_RESULT = "SEARCH_RESULT"
    }
}
