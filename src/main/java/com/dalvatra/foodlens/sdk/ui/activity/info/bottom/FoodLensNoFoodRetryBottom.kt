/*
 * Shows a bottom sheet of retry choices after a meal photo yields no food: camera, gallery, food
 * search, nutrition scan and adding one of my foods. Configs and callbacks live in the companion
 * object, so newInstance must run before the sheet builds its view, and any sheet still alive
 * reads whatever the latest call stored. Camera and gallery dismiss the sheet and call their
 * callback at once. The other three buttons record a recording method and launch an activity; only
 * a RESULT_OK return dismisses the sheet and passes an intent plus that method to onSearchResult.
 * A generation counter decides whether onDestroy may clear the shared callbacks.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomNoFoodRetryBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FoodLensNoFoodRetryBottom : BottomSheetDialogFragment() {

    /**
     * These static fields are shared by every instance and outlive fragment recreation in the same
     * process. After process death they fall back to the defaults, and the callbacks are null.
     */
    companion object {
        private var uiConfig: FoodLensUiConfig = FoodLensUiConfig()
        private var settingConfig: FoodLensSettingConfig = FoodLensSettingConfig()
        private var nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig()
        private var foodLensType: String? = null
        /**
         * Counts newInstance calls. Example: the first call makes it 1 and sheet A captures 1; a
         * second call makes it 2 and sheet B captures 2. When A is later destroyed, 1 != 2, so B's
         * callbacks survive.
         */
        private var generation = 0

        // 콜백들
        private var onClose: (() -> Unit)? = null
        private var onCamera: (() -> Unit)? = null
        private var onGallery: (() -> Unit)? = null
        private var onSearchResult: ((Intent?, String) -> Unit)? = null

        /**
         * Stores its inputs in the shared fields rather than in an arguments bundle, overwriting
         * whatever an earlier call set.
         */
        fun newInstance(
            uiConfig: FoodLensUiConfig,
            settingConfig: FoodLensSettingConfig,
            nutritionConfig: FoodLensNutritionConfig,
            foodLensType: String?,
            onClose: () -> Unit,
            onCamera: () -> Unit,
            onGallery: () -> Unit,
            onSearchResult: (Intent?, String) -> Unit
        ): FoodLensNoFoodRetryBottom {
            this.uiConfig = uiConfig
            this.settingConfig = settingConfig
            this.nutritionConfig = nutritionConfig
            this.foodLensType = foodLensType
            this.onClose = onClose
            this.onCamera = onCamera
            this.onGallery = onGallery
            this.onSearchResult = onSearchResult
            // Incremented before construction so the new instance's createdGeneration initializer
            // captures the new value.
            generation++
            return FoodLensNoFoodRetryBottom()
        }
    }

    private lateinit var binding: FoodlensBottomNoFoodRetryBinding

    /**
     * Also set at construction, so a sheet the system recreates with the no-arg constructor starts
     * with the current generation.
     */
    private var createdGeneration = generation

    /**
     * Empty until the search, scan or my-food button is pressed. Saved in onSaveInstanceState
     * because the launcher result can be delivered to a recreated fragment.
     */
    private var lastRecordingMethod: String = ""

    // Search 결과 콜백
    private val searchForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled or failed search leaves the sheet open. On success the sheet is
            // dismissed before the callback runs.
            dismiss()
            onSearchResult?.invoke(result.data, lastRecordingMethod)
        }
    }

    // Trinh quét ấn dinh dưỡng / quét nhãn món ăn
    private val nutritionScanForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33 and above use the typed overload; older versions fall back to the deprecated
            // untyped one.
            val resultFoodData: Food? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("FOOD_SEARCH_DATA", Food::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra("FOOD_SEARCH_DATA")
            }

            // If the extra is missing, nothing happens and the sheet stays open.
            resultFoodData?.let { food ->
                food.userSelected = food.candidates?.firstOrNull()
                dismiss()
                onSearchResult?.let { callback ->
                    val resultIntent = Intent().apply {
                        putExtra("FOOD_SEARCH_DATA", food)
                    }
                    callback(resultIntent, lastRecordingMethod)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
        // A saved value wins; without saved state the field keeps its empty default.
        lastRecordingMethod = savedInstanceState?.getString("LAST_RECORDING_METHOD") ?: lastRecordingMethod
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("LAST_RECORDING_METHOD", lastRecordingMethod)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are kept during a configuration change so the recreated sheet can still use
        // them. They are also kept if a newer newInstance call has replaced them since this sheet
        // captured its generation.
        if (activity?.isChangingConfigurations != true && createdGeneration == generation) {
            onClose = null
            onCamera = null
            onGallery = null
            onSearchResult = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FoodlensBottomNoFoodRetryBinding.inflate(inflater, container, false)
        // A sheet restored with a recreated host owns the callbacks that the host has just set.
        createdGeneration = generation

        // 화면 조회 이벤트 로깅
        FoodLensLogger.shared.onScreenView(
            screenName = EventLog.Screens.MEAL,
            popupName = EventLog.Popups.RETRY
        )

        // 설정에 따라 영양 성분 스캔 버튼 표시 여부 적용
        binding.btnNutritionScan.isVisible = settingConfig.isEnableNutritionFactsScan

        setupClickListeners()

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet opens fully expanded and skips the collapsed state, so dragging it
        // down dismisses it instead of leaving it at peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // This is the sheet container id from the Material library. If it is not found, the
            // behavior is left unchanged.
            val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    private fun setupClickListeners() {
        binding.btnCamera.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_CAMERA,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.RETRY
            )

            // No activity is launched here; the host callback handles the next step after the
            // sheet closes.
            dismiss()
            onCamera?.invoke()
        }

        binding.btnGallery.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_GALLERY,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.RETRY
            )

            dismiss()
            onGallery?.invoke()
        }

        binding.btnSearch.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_SEARCH,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.RETRY
            )

            // Set before launch so the result callback can report which button started the flow.
            lastRecordingMethod = RecordingMethod.SEARCH.wireValue
            val intent = Intent(activity, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                putExtra("FOOD_LENS_TYPE", foodLensType)
            }
            searchForResult.launch(intent)
        }

        binding.btnNutritionScan.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_SCAN,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.RETRY
            )

            lastRecordingMethod = RecordingMethod.SCAN.wireValue
            // Unlike the search path, this passes the configs with plain putExtra calls, and it is
            // the only path that passes nutritionConfig.
            val intent = Intent(activity, FoodLensNutritionScanActivity::class.java).apply {
                putExtra("FOOD_LENS_TYPE", foodLensType)
                putExtra("UI_CONFIG", uiConfig)
                putExtra("SETTING_CONFIG", settingConfig)
                putExtra("NUTRITION_CONFIG", nutritionConfig)
                putExtra("return_food_result", true)
                putExtra("IS_FROM_RETRY", true)
            }
            nutritionScanForResult.launch(intent)
        }

        binding.btnMyFoodAdd.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_MY_FOOD,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.RETRY
            )

            lastRecordingMethod = RecordingMethod.MY_FOOD.wireValue
            val intent = Intent(activity, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                putExtra("FOOD_LENS_TYPE", foodLensType)
                // Same as the search button except for SEARCH_INITIAL_TAB. Because both buttons
                // share searchForResult, lastRecordingMethod is the only thing that tells their
                // results apart.
                putExtra("SEARCH_INITIAL_TAB", 1)
            }
            searchForResult.launch(intent)
        }
    }
}
