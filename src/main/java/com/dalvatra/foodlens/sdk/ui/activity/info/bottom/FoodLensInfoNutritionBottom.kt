/*
 * Shows, in a bottom sheet over FoodLensInfoActivity, one food's nutrients scaled by the eaten
 * quantity and measured against recommended daily amounts. onCreateView inflates the layout and
 * passes this fragment to it through setView. It then works out each nutrient's recommended amount
 * from the configured calorie target, with per-nutrient custom amounts taking precedence. Last, it
 * fills the public percent and amount fields from the user-selected nutrition. onCreateDialog
 * hooks the show event to open the sheet fully expanded and locked against dragging, and onPause
 * dismisses the sheet.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomFoodinfoNutritionBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.binding.setImageUriSkipMemoryCache
import com.dalvatra.foodlens.sdk.ui.util.extension.clamp
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import com.dalvatra.foodlens.sdk.ui.util.extension.toServingSizeText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * foodItem may be null or have no userSelected nutrition. In that case only the image, if any, is
 * set, and every percent stays 0 and every amount string stays empty. customNutrientAmounts may be
 * null, which means no nutrient has a custom recommended amount.
 */
class FoodLensInfoNutritionBottom(
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    private val foodItem: FoodInfoItem? = FoodInfoItem(),
    val customNutrientAmounts: Map<NutrientType, Float>?
) :
    BottomSheetDialogFragment() {
    val TAG = "foodLensSDK"
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FoodlensBottomFoodinfoNutritionBinding
    /**
     * This private field shadows the Fragment's own context property inside this class, so every
     * getString call below goes through the activity stored here.
     */
    private lateinit var context: FoodLensInfoActivity
    /**
     * Multiplier for every per-serving value. It must be set from foodItem before any formatting
     * helper runs, because getServingSize, toPercent, toAmountInt and toAmount all read it.
     */
    var quantity = 1.0
    /**
     * Share of the recommended amount, rounded to a whole percent. It is -1 when the source value
     * is negative, and 0 until onCreateView fills it. Sugar, saturated fat and trans fat have an
     * amount string but no percent field.
     */
    var energyPercent = 0
    var carbPercent = 0
    var proteinPercent = 0
    var fatPercent = 0
    var dietaryFiberPercent = 0
    var cholesterolPercent = 0
    var sodiumPercent = 0
    var calciumPercent = 0
    var vitaminAPercent = 0
    var vitaminDPercent = 0
    var vitaminCPercent = 0
    var totalFolatePercent = 0
    var phosphorusPercent = 0
    var potassiumPercent = 0
    var magnesiumPercent = 0
    var ironPercent = 0
    var zincPercent = 0

    /**
     * Each string has the form "scaled amount/recommended amount unit", for example "12.5/300 g".
     * The exact digits depend on toFirstDecimalString.
     */
    var energyAmount = ""
    var carbAmount = ""
    var sugarAmount = ""
    var proteinAmount = ""
    var fatAmount = ""
    var saturatedFatAmount = ""
    var transFatAmount = ""
    var dietaryFiberAmount = ""
    var sodiumAmount = ""
    var cholesterolAmount = ""
    var calciumAmount = ""
    var vitaminAAmount = ""
    var vitaminDAmount = ""
    var vitaminCAmount = ""
    var totalFolateAmount = ""
    var phosphorusAmount = ""
    var potassiumAmount = ""
    var magnesiumAmount = ""
    var ironAmount = ""
    var zincAmount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent bottom-sheet theme. It has to be set in onCreate, before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FoodLensInfoActivity; any other host makes this cast throw
        // ClassCastException.
        this.context = context as FoodLensInfoActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root, and the dialog attaches
        // it itself.
        binding = FoodlensBottomFoodinfoNutritionBinding.inflate(inflater, container, false)
        // The layout receives this fragment before the fields below are filled. All of the fields
        // are assigned before onCreateView returns the root.
        binding.setView(this)

        // With outside taps ignored and dragging turned off in expandBottomSheet, the sheet closes
        // only through btnClose, back or onPause.
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(false)
        }

        // Closing the sheet is done explicitly here, because outside taps and dragging are
        // disabled.
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The calorie target from the settings is the base for every getAmount call below, and it
        // is also the denominator for the energy percent.
        val recommendKcal = settingConfig.recommendedKcal.toRecommendCalorie()
        // Each lookup falls back to -1f when the map is null or has no entry for that nutrient, so
        // getAmount then works only from recommendKcal.
        val carbRecommend =
            NutrientType.CARBOHYDRATE.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.CARBOHYDRATE) ?: -1f
            )
        val sugarRecommend =
            NutrientType.TOTAL_SUGARS.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.TOTAL_SUGARS) ?: -1f
            )
        val proteinRecommend =
            NutrientType.PROTEIN.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.PROTEIN) ?: -1f
            )
        val fatRecommend =
            NutrientType.FAT.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.FAT) ?: -1f
            )
        val saturatedFatRecommend =
            NutrientType.SATURATED_FATTY_ACID.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.SATURATED_FATTY_ACID) ?: -1f
            )
        val transFatRecommend =
            NutrientType.TRANS_FATTY_ACID.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.TRANS_FATTY_ACID) ?: -1f
            )
        val dietaryFiberRecommend =
            NutrientType.TOTAL_DIETARY_FIBER.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.TOTAL_DIETARY_FIBER) ?: -1f
            )
        val sodiumRecommend =
            NutrientType.SODIUM.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.SODIUM) ?: -1f
            )
        val cholesterolRecommend =
            NutrientType.CHOLESTEROL.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.CHOLESTEROL) ?: -1f
            )
        val calciumRecommend =
            NutrientType.CALCIUM.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.CALCIUM) ?: -1f
            )
        val vitaminARecommend =
            NutrientType.VITAMIN_A.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.VITAMIN_A) ?: -1f
            )
        val vitaminDRecommend =
            NutrientType.VITAMIN_D.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.VITAMIN_D) ?: -1f
            )
        val vitaminCRecommend =
            NutrientType.VITAMIN_C.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.VITAMIN_C) ?: -1f
            )
        val totalFolateRecommend =
            NutrientType.TOTAL_FOLATE.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.TOTAL_FOLATE) ?: -1f
            )
        val phosphorusRecommend =
            NutrientType.PHOSPHORUS.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.PHOSPHORUS) ?: -1f
            )
        val potassiumRecommend =
            NutrientType.POTASSIUM.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.POTASSIUM) ?: -1f
            )
        val magnesiumRecommend =
            NutrientType.MAGNESIUM.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.MAGNESIUM) ?: -1f
            )
        val ironRecommend =
            NutrientType.IRON.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.IRON) ?: -1f
            )
        val zincRecommend =
            NutrientType.ZINC.getAmount(
                recommendKcal,
                customNutrientAmounts?.get(NutrientType.ZINC) ?: -1f
            )

        // The image is loaded only for a non-null, non-empty path. Otherwise the layout's default
        // image remains.
        if (!foodItem?.imagePath.isNullOrEmpty()) {
            binding.imgFood.setImageUriSkipMemoryCache(foodItem?.imagePath)
        }

        // Set before the let block, because getServingSize and the extension helpers below all
        // multiply by quantity. A null item or a null eatAmount gives 1.0.
        quantity = foodItem?.eatAmount ?: 1.0
        foodItem?.userSelected?.let { nutrition ->
            binding.tvFood.text = nutrition.fullFoodName
            // A null unit becomes an empty string, so the text ends with a trailing space rather
            // than "null".
            binding.tvAmount.text =
                getServingSize(nutrition.servingSize, nutrition.unit ?: "")
            // Example: energy 250 with quantity 2 against recommendKcal 2000 gives 500 / 2000 *
            // 100 = 25.
            energyPercent = nutrition.energy.toPercent(recommendKcal)
            carbPercent = nutrition.carbohydrate.toPercent(carbRecommend)
            proteinPercent = nutrition.protein.toPercent(proteinRecommend)
            fatPercent = nutrition.fat.toPercent(fatRecommend)
            dietaryFiberPercent = nutrition.totalDietaryFiber.toPercent(dietaryFiberRecommend)
            cholesterolPercent = nutrition.cholesterol.toPercent(cholesterolRecommend)
            sodiumPercent = nutrition.sodium.toPercent(sodiumRecommend)
            calciumPercent = nutrition.calcium.toPercent(calciumRecommend)
            vitaminAPercent = nutrition.vitaminA.toPercent(vitaminARecommend)
            vitaminDPercent = nutrition.vitaminD.toPercent(vitaminDRecommend)
            vitaminCPercent = nutrition.vitaminC.toPercent(vitaminCRecommend)
            totalFolatePercent = nutrition.totalFolate.toPercent(totalFolateRecommend)
            phosphorusPercent = nutrition.phosphorus.toPercent(phosphorusRecommend)
            potassiumPercent = nutrition.potassium.toPercent(potassiumRecommend)
            magnesiumPercent = nutrition.magnesium.toPercent(magnesiumRecommend)
            ironPercent = nutrition.iron.toPercent(ironRecommend)
            zincPercent = nutrition.zinc.toPercent(zincRecommend)

            // Energy is shown as a whole number. For example, 250.4 * 2 = 500.8 rounds to 501, and
            // that is shown over the rounded calorie target with the kcal unit.
            energyAmount =
                nutrition.energy.toAmountInt(
                    recommendKcal,
                    context.getString(R.string.foodlens_unit_kcal)
                )

            // Macronutrients use toAmount's default "g" unit. Minerals and vitamins below pass
            // their unit strings explicitly.
            carbAmount =
                nutrition.carbohydrate.toAmount(carbRecommend)

            sugarAmount =
                nutrition.totalSugars.toAmount(sugarRecommend)

            proteinAmount =
                nutrition.protein.toAmount(proteinRecommend)

            fatAmount =
                nutrition.fat.toAmount(fatRecommend)

            saturatedFatAmount =
                nutrition.saturatedFattyAcid.toAmount(saturatedFatRecommend)

            transFatAmount =
                nutrition.transFattyAcid.toAmount(transFatRecommend)

            dietaryFiberAmount =
                nutrition.totalDietaryFiber.toAmount(dietaryFiberRecommend)

            // Sodium, cholesterol, calcium, vitamin C, phosphorus, potassium, magnesium, iron and
            // zinc use milligrams. Vitamin A uses µg RAE, and vitamin D and folate use µg.
            sodiumAmount =
                nutrition.sodium.toAmount(
                    sodiumRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            cholesterolAmount =
                nutrition.cholesterol.toAmount(
                    cholesterolRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            calciumAmount =
                nutrition.calcium.toAmount(
                    calciumRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            vitaminAAmount =
                nutrition.vitaminA.toAmount(
                    vitaminARecommend,
                    context.getString(R.string.foodlens_unit_ug_RAE)
                )

            vitaminDAmount =
                nutrition.vitaminD.toAmount(
                    vitaminDRecommend,
                    context.getString(R.string.foodlens_unit_ug)
                )

            vitaminCAmount =
                nutrition.vitaminC.toAmount(
                    vitaminCRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            totalFolateAmount =
                nutrition.totalFolate.toAmount(
                    totalFolateRecommend,
                    context.getString(R.string.foodlens_unit_ug)
                )

            phosphorusAmount =
                nutrition.phosphorus.toAmount(
                    phosphorusRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            potassiumAmount =
                nutrition.potassium.toAmount(
                    potassiumRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            magnesiumAmount =
                nutrition.magnesium.toAmount(
                    magnesiumRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            ironAmount =
                nutrition.iron.toAmount(
                    ironRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )

            zincAmount =
                nutrition.zinc.toAmount(
                    zincRecommend,
                    context.getString(R.string.foodlens_unit_milligram)
                )
        }

        return binding.root
    }

    /**
     * Builds the text "<quantity><servingSizeText> | <total> <unit>". For example, with quantity
     * 1.5, servingSize 200 and unit "g", total is 200 * 1.5 = 300, formatted by
     * toFirstDecimalString.
     */
    private fun getServingSize(servingSize: Double, unit: String): String {
        val servingSizeText = quantity.toServingSizeText()
        return "${quantity.toFirstDecimalString()}$servingSizeText | ${(servingSize * quantity).toFirstDecimalString()} $unit"
    }

    /**
     * A negative source value yields -1 instead of a percentage. Otherwise the value is scaled by
     * quantity, divided by the Float total (widened to Double), multiplied by 100 and rounded.
     * Example: 30 g carbohydrate, quantity 1, total 300 gives 10.
     */
    private fun Double.toPercent(total: Float): Int {
        return if (this < 0) -1 else ((this * quantity / total) * 100).roundToInt()
    }

    /**
     * Rounds the scaled value to an Int and caps it with clamp(max = 99999) before toComma. The
     * total is rounded separately. Unlike toPercent, a negative value gets no special handling
     * here.
     */
    private fun Double.toAmountInt(total: Float, unit: String = "g"): String {
        return "${(this * quantity).roundToInt().clamp(max = 99999).toComma()}/${(total.roundToInt().toComma())} $unit"
    }

    /**
     * Both the scaled value and the total pass through toFirstDecimalString. Negative values are
     * not special-cased, so they show as they are.
     */
    private fun Double.toAmount(total: Float, unit: String = "g"): String {
        return "${(this * quantity).toFirstDecimalString()}/${total.toFirstDecimalString()} $unit"
    }

    /**
     * The listener runs once the dialog is shown, at which point the sheet's design_bottom_sheet
     * container exists and its behavior can be changed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            expandBottomSheet(bottomSheetDialog)
        }
        return dialog
    }

    /**
     * The sheet opens straight to the expanded state. With isDraggable false, it cannot be swiped
     * down or collapsed, which leaves the close button and back as the in-sheet ways out.
     */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog?.let { sheetDialog ->
            val bottomSheet =
                sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                }
            }
        }
    }

    /**
     * The sheet closes whenever the fragment pauses, for example when the app goes to the
     * background, so it is not shown again on return.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
