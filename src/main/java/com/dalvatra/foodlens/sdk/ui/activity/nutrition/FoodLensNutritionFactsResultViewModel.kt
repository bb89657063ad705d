/*
 * Each label field lives as text in its own LiveData, which the screen reads and writes.
 * isConfirmDisabled checks the amount, name, counts and calories before confirming. toFood then
 * parses every field through toFloatEmpty and adds foodPosition to build the Food. The Factory is
 * what passes the application and both configs into the constructor.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.FoodType
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.Position
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the scanned nutrition facts as editable text, one LiveData per input field, and turns
 * them back into a Food when the user confirms.
 */
internal class FoodLensNutritionFactsResultViewModel(
    application: Application,
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
) : AndroidViewModel(application) {
    /**
     * Passes the screen arguments through to the view model; any other requested class throws
     * IllegalArgumentException.
     */
    class Factory(
        val application: Application,
        private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * create is generic over T but builds one concrete class, so the result has to be cast to
         * T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is true for FoodLensNutritionFactsResultViewModel itself and for
            // its supertypes, such as AndroidViewModel or ViewModel.
            if (modelClass.isAssignableFrom(FoodLensNutritionFactsResultViewModel::class.java)) {
                return FoodLensNutritionFactsResultViewModel(application, settingConfig, uiConfig) as? T
                    ?: throw IllegalArgumentException()
            }
            throw IllegalArgumentException()
        }
    }

    /**
     * Every field starts empty. toFloatEmpty turns an empty nutrient into -1.0, so a field the
     * user never fills reaches the Nutrition as unknown rather than zero.
     */
    val foodName: MutableLiveData<CharSequence> = MutableLiveData("")
    val calories: MutableLiveData<CharSequence> = MutableLiveData("")
    val totalAmount: MutableLiveData<CharSequence> = MutableLiveData("")
    /**
     * Unlike the other fields, unit is a var, so the LiveData object itself can be swapped. toFood
     * reads whatever unit.value holds at call time.
     */
    var unit: MutableLiveData<String> = MutableLiveData("")
    /**
     * counts stays text: toFood passes it to Nutrition as a string and never parses it.
     */
    val counts: MutableLiveData<CharSequence> = MutableLiveData("")
    val manufacture: MutableLiveData<CharSequence> = MutableLiveData("")
    val carb: MutableLiveData<CharSequence> = MutableLiveData("")
    val sugar: MutableLiveData<CharSequence> = MutableLiveData("")
    val protein: MutableLiveData<CharSequence> = MutableLiveData("")
    val fat: MutableLiveData<CharSequence> = MutableLiveData("")
    val saturatedFat: MutableLiveData<CharSequence> = MutableLiveData("")
    val transFat: MutableLiveData<CharSequence> = MutableLiveData("")
    val dietaryFiber: MutableLiveData<CharSequence> = MutableLiveData("")
    val sodium: MutableLiveData<CharSequence> = MutableLiveData("")
    val cholesterol: MutableLiveData<CharSequence> = MutableLiveData("")
    val calcium: MutableLiveData<CharSequence> = MutableLiveData("")
    val vitaminA: MutableLiveData<CharSequence> = MutableLiveData("")
    val vitaminC: MutableLiveData<CharSequence> = MutableLiveData("")
    val vitaminD: MutableLiveData<CharSequence> = MutableLiveData("")
    val totalFolate: MutableLiveData<CharSequence> = MutableLiveData("")
    val phosphorus: MutableLiveData<CharSequence> = MutableLiveData("")
    val potassium: MutableLiveData<CharSequence> = MutableLiveData("")
    val magnesium: MutableLiveData<CharSequence> = MutableLiveData("")
    val iron: MutableLiveData<CharSequence> = MutableLiveData("")
    val zinc: MutableLiveData<CharSequence> = MutableLiveData("")

    /**
     * Position of the chosen unit item, 0 until set. As a StateFlow it keeps only the latest
     * value, and setting an equal value emits nothing new.
     */
    private val _selectedUnitItemPosition = MutableStateFlow<Int>(0)
    val selectedUnitItemPosition: StateFlow<Int> = _selectedUnitItemPosition
    fun setUnitPosition(position: Int) {
        _selectedUnitItemPosition.value = position
    }

    /**
     * The label's box in the scanned image, kept on the food so the info screen can place it.
     */
    var foodPosition: Position? = null

    /**
     * Disabled when the amount is blank, not a number, or not above zero, or when the name or
     * counts is blank, or calories is empty.
     */
    fun isConfirmDisabled(): Boolean {
        // The amount is trimmed before it is parsed. For example, " 0 " becomes "0", which parses
        // to 0.0, and "abc" parses to null and falls back to 0.0; both fail the above-zero test
        // and disable confirm. Calories is not trimmed, so "  " counts as filled.
        return (totalAmount.value?.trim().isNullOrEmpty() ||
                ((totalAmount.value?.trim()?.toString()?.toDoubleOrNull() ?: 0.0) <= 0.0)) || foodName.value?.trim()
            .isNullOrEmpty() || calories.value.isNullOrEmpty() || counts.value?.trim().isNullOrEmpty()
    }

    /**
     * One serving of totalAmount with the entered values; an empty nutrient becomes -1.0, the
     * "not known" marker. The edited nutrition is the food's only candidate and its selection.
     */
    fun toFood(imagePath: String?): Food {
        // servingSize and energy pass 0.0 as the fallback, so an empty or unparsable amount or
        // calories gives 0.0, while every other nutrient falls back to -1.0.
        val nutrition = Nutrition(
            manufacturer = manufacture.value.toString(),
            foodName = foodName.value.toString(),
            fullFoodName = foodName.value.toString(),
            servingSize = toFloatEmpty(totalAmount, 0.0),
            unit = unit.value.toString(),
            counts = counts.value.toString(),
            energy = toFloatEmpty(calories, 0.0),
            carbohydrate = toFloatEmpty(carb),
            totalSugars = toFloatEmpty(sugar),
            protein = toFloatEmpty(protein),
            fat = toFloatEmpty(fat),
            saturatedFattyAcid = toFloatEmpty(saturatedFat),
            transFattyAcid = toFloatEmpty(transFat),
            totalDietaryFiber = toFloatEmpty(dietaryFiber),
            sodium = toFloatEmpty(sodium),
            cholesterol = toFloatEmpty(cholesterol),
            calcium = toFloatEmpty(calcium),
            vitaminA = toFloatEmpty(vitaminA),
            vitaminC = toFloatEmpty(vitaminC),
            vitaminD = toFloatEmpty(vitaminD),
            totalFolate = toFloatEmpty(totalFolate),
            phosphorus = toFloatEmpty(phosphorus),
            potassium = toFloatEmpty(potassium),
            magnesium = toFloatEmpty(magnesium),
            iron = toFloatEmpty(iron),
            zinc = toFloatEmpty(zinc),
        )
        // The same Nutrition object is passed as the single candidate, as nutrition and as
        // userSelected.
        return Food(
            name = nutrition.foodName,
            fullName = nutrition.fullFoodName,
            foodName = nutrition.foodName,
            position = foodPosition,
            imagePath = imagePath,
            candidates = mutableListOf(nutrition),
            nutrition = nutrition,
            userSelected = nutrition,
            type = FoodType.TABLE,
        )
    }

    /**
     * Empty or null input and text that does not parse both give num. Example: "" gives -1.0,
     * "7.5" gives 7.5.
     */
    private fun toFloatEmpty(liveData: MutableLiveData<CharSequence>, num: Double = -1.0): Double {
        return try {
            when (liveData.value.isNullOrEmpty()) {
                true -> num
                false -> (liveData.value.toString().toDouble())
            }
        } catch (e: Exception) {
            return num
        }
    }
}
