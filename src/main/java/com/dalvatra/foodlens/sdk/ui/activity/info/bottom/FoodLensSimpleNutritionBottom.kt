/*
 * Shows one food's nutrients against daily targets in a bottom sheet, with a button that opens the
 * full nutrition screen. The constructor arguments carry the configs, the food, the food list, the
 * image path and the selected index. onSaveInstanceState writes them to the Bundle and onCreate
 * reads them back, so they survive recreation. onCreateView binds the layout to this fragment, and
 * setupNutritionInfo fills the display fields the layout reads. A show listener set in
 * onCreateDialog expands the sheet once it is on screen.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomSimpleNutritionInfoBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.extension.putFoodInfoList
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that the fragment manager uses when it re-creates the sheet; in that case the real values come
 * from the saved Bundle, not from these defaults.
 */
class FoodLensSimpleNutritionBottom(
    var uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    var settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    var nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig(),
    private var food: Food = Food(),
    private var allFoodItems: List<FoodInfoItem>? = null,
    private var imagePath: String? = null,
    private var selectedFoodIndex: Int = 0
) : BottomSheetDialogFragment() {
    
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FoodlensBottomSimpleNutritionInfoBinding
    
    // Data for display
    var energyAmount: String = ""
    /**
     * Percents are rounded to the nearest whole number; all these fields keep their empty or zero
     * defaults when the food has no userSelected data.
     */
    var energyPercent: Int = 0
    var carbAmount: String = ""
    var carbPercent: Int = 0
    var proteinAmount: String = ""
    var proteinPercent: Int = 0
    var fatAmount: String = ""
    var fatPercent: Int = 0
    var sugarAmount: String = ""
    var dietaryFiberAmount: String = ""
    var saturatedFatAmount: String = ""
    var transFatAmount: String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
        // A sheet recreated with its host (rotation, process restore) gets its data back here.
        @Suppress("DEPRECATION")
        savedInstanceState?.let {
            uiConfig = it.getParcelable("UI_CONFIG") ?: uiConfig
            settingConfig = it.getParcelable("SETTING_CONFIG") ?: settingConfig
            nutritionConfig = it.getParcelable("NUTRITION_CONFIG") ?: nutritionConfig
            food = it.getParcelable("FOOD") ?: food
            // Unlike the configs and food, these three take whatever the Bundle holds: null list
            // or path if absent, and getInt gives 0 for a missing index.
            allFoodItems = it.getParcelableArrayList("FOOD_ITEM_LIST")
            imagePath = it.getString("IMAGE_PATH")
            selectedFoodIndex = it.getInt("SELECTED_FOOD_INDEX")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("UI_CONFIG", uiConfig)
        outState.putParcelable("SETTING_CONFIG", settingConfig)
        outState.putParcelable("NUTRITION_CONFIG", nutritionConfig)
        outState.putParcelable("FOOD", food)
        // A Bundle only accepts an ArrayList, so the list is copied into one; a null list is
        // stored as null.
        outState.putParcelableArrayList("FOOD_ITEM_LIST", allFoodItems?.let { ArrayList(it) })
        outState.putString("IMAGE_PATH", imagePath)
        outState.putInt("SELECTED_FOOD_INDEX", selectedFoodIndex)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FoodlensBottomSimpleNutritionInfoBinding.inflate(inflater, container, false)
        // Lets layout expressions read the public display fields of this fragment.
        binding.view = this
        
        // Runs before the view is returned, so the fields are set before the layout first shows
        // them.
        setupNutritionInfo()
        setupAllNutritionButton()
        
        return binding.root
    }
    
    private fun setupNutritionInfo() {
        // Calculate recommended calorie
        val recommendCalorie = settingConfig.recommendedKcal.toRecommendCalorie()
        val eatAmount = food.eatAmount
        
        // With a null userSelected, nothing is computed and no pending binding is forced, so the
        // sheet shows the defaults.
        food.userSelected?.let { foodData ->
            // Energy calculation
            energyPercent = (foodData.energy * eatAmount / recommendCalorie * 100).roundToInt()
            energyAmount = "${(foodData.energy * eatAmount).roundToInt()}/${recommendCalorie.roundToInt()} kcal"
            
            // Carbohydrate calculation; a missing configured ratio is passed as -1
            val carbTotal = NutrientType.CARBOHYDRATE.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.CARBOHYDRATE) ?: -1.0f
            )
            // Same pattern as energy against the gram target from getAmount: carbohydrate 30,
            // eatAmount 2 and carbTotal 300 give 60 / 300 * 100 = 20.
            carbPercent = (foodData.carbohydrate * eatAmount / carbTotal * 100).roundToInt()
            carbAmount = "${(foodData.carbohydrate * eatAmount).toFirstDecimalString()}/${carbTotal.toFirstDecimalString()}g"
            
            // Protein calculation
            val proteinTotal = NutrientType.PROTEIN.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.PROTEIN) ?: -1.0f
            )
            proteinPercent = (foodData.protein * eatAmount / proteinTotal * 100).roundToInt()
            proteinAmount = "${(foodData.protein * eatAmount).toFirstDecimalString()}/${proteinTotal.toFirstDecimalString()}g"
            
            // Fat calculation
            val fatTotal = NutrientType.FAT.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.FAT) ?: -1.0f
            )
            fatPercent = (foodData.fat * eatAmount / fatTotal * 100).roundToInt()
            fatAmount = "${(foodData.fat * eatAmount).toFirstDecimalString()}/${fatTotal.toFirstDecimalString()}g"
            
            // Detail values
            val sugarTotal = NutrientType.TOTAL_SUGARS.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.TOTAL_SUGARS) ?: -1.0f
            )
            // The detail nutrients get only an "amount/target g" string and no percent.
            sugarAmount = "${(foodData.totalSugars * eatAmount).toFirstDecimalString()}/${sugarTotal.toFirstDecimalString()}g"
            
            val fiberTotal = NutrientType.TOTAL_DIETARY_FIBER.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.TOTAL_DIETARY_FIBER) ?: -1.0f
            )
            dietaryFiberAmount = "${(foodData.totalDietaryFiber * eatAmount).toFirstDecimalString()}/${fiberTotal.toFirstDecimalString()}g"
            
            val satFatTotal = NutrientType.SATURATED_FATTY_ACID.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.SATURATED_FATTY_ACID) ?: -1.0f
            )
            saturatedFatAmount = "${(foodData.saturatedFattyAcid * eatAmount).toFirstDecimalString()}/${satFatTotal.toFirstDecimalString()}g"
            
            val transFatTotal = NutrientType.TRANS_FATTY_ACID.getAmount(
                recommendCalorie,
                nutritionConfig.amountNutrients?.get(NutrientType.TRANS_FATTY_ACID) ?: -1.0f
            )
            transFatAmount = "${(foodData.transFattyAcid * eatAmount).toFirstDecimalString()}/${transFatTotal.toFirstDecimalString()}g"
            
            // Trigger data binding update
            binding.executePendingBindings()
        }
    }
    
    private fun setupAllNutritionButton() {
        // Packs the same configs, list and path this sheet holds into the Intent for the detail
        // screen.
        binding.btnAllNutrients.setOnClickListener {
            // Open detailed nutrition page
            val intent = Intent(requireContext(), FoodLensNutritionInfoActivity::class.java)
            intent.putUiConfig(uiConfig)
            intent.putSettingConfig(settingConfig)
            intent.putNutritionConfig(nutritionConfig)
            // A null list is sent as an empty list and a null path as an empty string, so the
            // extras are always present.
            intent.putFoodInfoList(allFoodItems ?: listOf())
            intent.putImagePath(imagePath ?: "")
            
            // Logs the all-nutrients screen view with the meal screen as its source before the
            // activity starts.
            FoodLensLogger.shared.onScreenView(
                EventLog.Screens.ALL_NUTRIENTS,
                EventLog.Screens.MEAL
            )
            
            // Set the selected food index for the detail activity
            intent.putExtra("SELECTED_FOOD_INDEX", selectedFoodIndex + 1)
            
            // The index extra put just before is one more than selectedFoodIndex, so a
            // selectedFoodIndex of 0 is sent as 1.
            startActivity(intent)
        }
        
        binding.btnClose.setOnClickListener {
            // Closes only this sheet; the host screen stays.
            dismiss()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener {
                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog;
                // expanding waits for show so the sheet view exists.
                expandBottomSheet(it as BottomSheetDialog)
            }
        }
    }
    
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog?.let {
            // The cast to FrameLayout is non-null, so it throws if the dialog has no view with
            // this id.
            val bottomSheet = it.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens the sheet at full height instead of its collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
