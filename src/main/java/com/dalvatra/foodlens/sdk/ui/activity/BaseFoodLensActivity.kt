package com.dalvatra.foodlens.sdk.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensDialogLoadingBinding
import com.dalvatra.foodlens.sdk.ui.type.LoadingStatus
import com.dalvatra.foodlens.sdk.ui.util.extension.foodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.foodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensUiConfig

/**
 * Base of every screen. The configs are read from the Intent extras that FoodLensUIServiceImpl and
 * the screens put ("UI_CONFIG", "SETTING_CONFIG", "NUTRITION_CONFIG", "FOOD_LENS_TYPE") on first
 * access, so they must not be read before onCreate.
 */
open class BaseFoodLensActivity : AppCompatActivity() {

    val uiConfig: FoodLensUiConfig by lazy { intent.getFoodLensUiConfig() }

    val settingConfig: FoodLensSettingConfig by lazy { intent.foodLensSettingConfig }

    val nutritionConfig: FoodLensNutritionConfig by lazy { intent.foodLensNutritionConfig }

    /**
     * The [FoodLensType.type] string; a missing extra falls back to FoodLens.
     */
    val foodLensType: String by lazy {
        intent.getStringExtra("FOOD_LENS_TYPE") ?: FoodLensType.FoodLens.type
    }

    private val loadingBinding: FoodlensDialogLoadingBinding by lazy {
        FoodlensDialogLoadingBinding.inflate(layoutInflater)
    }

    val loadingDialog: Dialog by lazy {
        Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(loadingBinding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }
    }

    /**
     * Shows the loading dialog with the message of [status]. [isGallery] is true when the image
     * comes from the gallery, where resizing is shown as loading the photo.
     */
    fun setLoadingStatus(status: LoadingStatus, isGallery: Boolean = false) {
        loadingBinding.tvLoadingMessage.text = getString(
            when (status) {
                LoadingStatus.CAPTURING -> R.string.foodlens_loading_capturing
                LoadingStatus.RESIGING ->
                    if (isGallery) R.string.foodlens_loading_gallery else R.string.foodlens_loading_resizing
                LoadingStatus.ANALYZING -> R.string.foodlens_loading_analyzing
                LoadingStatus.UPLOADING_NUTRITION -> R.string.foodlens_loading_uploading_nutrition
                LoadingStatus.ANALYZING_NUTRITION -> R.string.foodlens_loading_analyzing_nutrition
            }
        )
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Ends the screen for FoodLensUIServiceImpl.onActivityResult: Success gives RESULT_OK, Cancel
     * gives RESULT_CANCELED with no data, and Error gives RESULT_CANCELED with the "errorType",
     * "errorCode" and "errorMsg" extras.
     */
    fun finishActivityWithStat(state: UIServiceStatus, errorType: String, errorCode: Int, errorMsg: String) {
        when (state) {
            UIServiceStatus.Success -> setResult(RESULT_OK)
            UIServiceStatus.Cancel -> setResult(RESULT_CANCELED)
            UIServiceStatus.Error -> setResult(RESULT_CANCELED, Intent().apply {
                putExtra("errorType", errorType)
                putExtra("errorCode", errorCode)
                putExtra("errorMsg", errorMsg)
            })
        }
        finish()
    }
}
