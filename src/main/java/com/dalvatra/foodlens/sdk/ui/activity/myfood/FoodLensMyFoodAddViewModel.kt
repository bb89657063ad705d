/*
 * Backs a form that creates or edits a user-defined food and its nutrients, with each input field
 * held as LiveData text. toCustomFood turns the fields into a CustomFood record. setModifyData
 * loads an existing record by id and fills the fields. registerCustomFood writes the record back
 * and reports the outcome through confirmClickEvent or saveFailedEvent. Both loading and saving
 * use FoodLensUIServiceImpl.customFoodProvider when it is set, and otherwise the local
 * FoodLensAppDataBase. saveInstanceData and restoreInstanceData keep a snapshot of the form and
 * put it back.
 */
package com.dalvatra.foodlens.sdk.ui.activity.myfood

import android.app.Application
import android.content.Context
import android.widget.AdapterView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase
import com.dalvatra.foodlens.sdk.ui.model.toCustomFood
import com.dalvatra.foodlens.sdk.ui.model.toCustomFoodInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * A customFoodId of -1 means a new food, and isModify starts true only for ids of 0 or more.
 * customFoodName only seeds the initial value of foodName.
 */
class FoodLensMyFoodAddViewModel(
    application: Application,
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    internal val customFoodId: Int = -1, customFoodName: String = "",
): AndroidViewModel(application) {
    /**
     * Carries the constructor arguments that a plain NewInstanceFactory cannot supply, so the view
     * model can be built with a food id and name.
     */
    class FoodLensMyFoodAddViewModelFactory(
        val application: Application,
        private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
        private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        private val customFoodId: Int = -1,
        private val customFoodName: String = ""
    ): ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FoodLensMyFoodAddViewModel::class.java)) {
                return FoodLensMyFoodAddViewModel(application,
                    uiConfig, settingConfig, customFoodId, customFoodName) as? T ?:
                throw IllegalArgumentException()
            }
            // Any class that FoodLensMyFoodAddViewModel cannot be assigned to is rejected here.
            throw IllegalArgumentException()
        }
    }

    /**
     * Only foodName starts with a value. Every other field starts empty and is filled by
     * setModifyData, restoreInstanceData or user input.
     */
    val foodName: MutableLiveData<CharSequence> = MutableLiveData(customFoodName)
    val calories: MutableLiveData<CharSequence> = MutableLiveData("")
    val totalAmount: MutableLiveData<CharSequence> = MutableLiveData("")
    var unit: MutableLiveData<String> = MutableLiveData("")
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
     * Index into the unit spinner. It stays 0 unless setModifyData loads a food whose unit is not
     * "g", which sets it to 1.
     */
    private val _selectedUnitItemPosition = MutableStateFlow<Int>(0)
    val selectedUnitItemPosition: StateFlow<Int> = _selectedUnitItemPosition
    fun setUnitPosition(position: Int) {
        _selectedUnitItemPosition.value = position
    }

    /**
     * StateFlow skips a value equal to the current one, so once an event is true, emitting true
     * again notifies no collector.
     */
    val confirmClickEvent: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val saveFailedEvent: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Lazy, so the strings are read on the first spinner selection. Position 0 gives the gram
     * string and 1 the ml string; any other position throws an index error.
     */
    private val spinnerAmountUnit: Array<String> by lazy { arrayOf(
        application.getString(R.string.foodlens_unit_gram),
        application.getString(R.string.foodlens_unit_ml))
    }

    /**
     * Baseline for isChangeData. It is a default CustomFood while adding, and it becomes the
     * loaded record, or null if none is found, after setModifyData.
     */
    private var originCustomFood: CustomFood? = CustomFood()
    private var savedInstanceCustomFood: CustomFood? = null

    var isModify: MutableLiveData<Boolean> = MutableLiveData(customFoodId >= 0)
    /**
     * updated_at of the loaded or restored record, copied into comparisons and snapshots so the
     * timestamp never counts as a user change.
     */
    private var modifyTime: Long = 0

    var isFromNutritionScan = false

    /**
     * A null parent leaves the unit unchanged.
     */
    fun onSpinnerItemSelected(parent: AdapterView<*>?, position: Int) {
        parent?.let {
            unit.value = spinnerAmountUnit[position]
        }
    }

    /**
     * toCustomFood always yields the default id and an updated_at of 0. In modify mode both are
     * overwritten with the loaded values, so that only the form fields can make the records differ
     * under CustomFood's equals. A null originCustomFood always reports a change.
     */
    fun isChangeData(): Boolean {
        val newFood = toCustomFood()
        if (isModify.value == true) {
            newFood.id = customFoodId
            newFood.updated_at = modifyTime
        }

        return newFood != originCustomFood
    }

    /**
     * The button is disabled when any one of these holds. An example: "0" or "abc" as the amount
     * parses to 0.0 or fails, and either case disables it. calories is not trimmed, so "  " counts
     * as filled, unlike name, amount and counts.
     */
    fun isDisabledAddButton(): Boolean {
        return (totalAmount.value?.trim().isNullOrEmpty() ||
                ((totalAmount.value?.trim()?.toString()?.toDoubleOrNull() ?: 0.0) <= 0.0)) || foodName.value?.trim()
            .isNullOrEmpty() || calories.value.isNullOrEmpty() || counts.value?.trim().isNullOrEmpty(
        )
    }

    /**
     * The isModify parameter, not the isModify LiveData, chooses between update and insert.
     */
    fun registerCustomFood(context: Context, isModify: Boolean = false) {
        if (FoodLensUIServiceImpl.customFoodProvider == null) {
            val appDatabase = FoodLensAppDataBase.getInstance(context)
            val customFood = toCustomFood()

            // If getInstance returns null, nothing is written and neither event fires.
            appDatabase?.let {
                viewModelScope.launch {
                    try {
                        // Only the database path stamps the save time. Records sent to the
                        // provider keep the updated_at of 0 set by toCustomFood.
                        customFood.updated_at = System.currentTimeMillis()
                        if (isModify) {
                            customFood.id = customFoodId
                            appDatabase.CustomFoodDao().update(customFood)
                        }
                        else {
                            appDatabase.CustomFoodDao().insert(customFood)
                        }
                        // Emitted only after the insert or update has returned without throwing.
                        confirmClickEvent.emit(true)
                    }
                    catch (e: Exception) {
                        saveFailedEvent.emit(true)
                    }
                }
            }
        }
        else {
            FoodLensUIServiceImpl.customFoodProvider?.let {
                val customFood = toCustomFood()
                viewModelScope.launch {
                    try {
                        if (isModify) {
                            customFood.id = customFoodId
                            // Only the provider update is moved to Dispatchers.IO. addCustomFood
                            // below runs on the dispatcher of viewModelScope.
                            withContext(Dispatchers.IO) {
                                FoodLensUIServiceImpl.customFoodProvider?.updateCustomFood(customFood.toCustomFoodInfo())
                            }
                        } else {
                            FoodLensUIServiceImpl.customFoodProvider?.addCustomFood(customFood.toCustomFoodInfo())
                        }
                        confirmClickEvent.emit(true)
                    } catch (e: Exception) {
                        // Any exception from the conversion or the provider call reports failure
                        // instead of confirmation.
                        saveFailedEvent.emit(true)
                    }
                }
            }
        }
    }

    /**
     * Keeps modifyTime in the snapshot, because toCustomFood always zeroes updated_at and
     * restoreInstanceData reads it back from here.
     */
    fun saveInstanceData() {
        savedInstanceCustomFood = toCustomFood().also { it.updated_at = modifyTime }
    }

    /**
     * Nothing happens when no snapshot was saved. Numbers go through toFloatMinusEmpty, so the
     * -1.0 stored for empty optional fields shows as empty text again. The spinner position is not
     * touched here.
     */
    fun restoreInstanceData() {
        savedInstanceCustomFood?.let { customFood ->
            foodName.value = customFood.foodname
            calories.value = toFloatMinusEmpty(customFood.calories)
            totalAmount.value = toFloatMinusEmpty(customFood.totalGram)
            unit.value = customFood.unit
            counts.value = customFood.counts
            manufacture.value = customFood.manufacturer
            carb.value = toFloatMinusEmpty(customFood.carbonHydrate)
            sugar.value = toFloatMinusEmpty(customFood.sugar)
            protein.value = toFloatMinusEmpty(customFood.protein)
            fat.value = toFloatMinusEmpty(customFood.fat)
            saturatedFat.value = toFloatMinusEmpty(customFood.saturatedFat)
            transFat.value = toFloatMinusEmpty(customFood.transFat)
            dietaryFiber.value = toFloatMinusEmpty(customFood.dietrayfiber)
            sodium.value = toFloatMinusEmpty(customFood.sodium)
            cholesterol.value = toFloatMinusEmpty(customFood.cholesterol)
            calcium.value = toFloatMinusEmpty(customFood.calcium)
            vitaminA.value = toFloatMinusEmpty(customFood.vitaminA)
            vitaminC.value = toFloatMinusEmpty(customFood.vitaminC)
            vitaminD.value = toFloatMinusEmpty(customFood.vitaminD)
            totalFolate.value = toFloatMinusEmpty(customFood.totalFolate)
            phosphorus.value = toFloatMinusEmpty(customFood.phosphorus)
            potassium.value = toFloatMinusEmpty(customFood.potassium)
            magnesium.value = toFloatMinusEmpty(customFood.magnesium)
            iron.value = toFloatMinusEmpty(customFood.iron)
            zinc.value = toFloatMinusEmpty(customFood.zinc)
            modifyTime = customFood.updated_at
        }
    }

    // The id and the nutrients without an input field keep their defaults.
    private fun toCustomFood(): CustomFood {
        // calories and totalGram fall back to 0.0 and the other nutrients to -1.0 when their field
        // is empty or not numeric. Kotlin's toString on a null value gives "null", so a text field
        // set to null would be stored as that word.
        return CustomFood(
            foodname = foodName.value.toString(),
            calories = toFloatEmpty(calories, 0.0),
            totalGram = toFloatEmpty(totalAmount, 0.0),
            unit = unit.value.toString(),
            counts = counts.value.toString(),
            manufacturer = manufacture.value.toString(),
            carbonHydrate = toFloatEmpty(carb),
            sugar = toFloatEmpty(sugar),
            protein = toFloatEmpty(protein),
            fat = toFloatEmpty(fat),
            saturatedFat = toFloatEmpty(saturatedFat),
            transFat = toFloatEmpty(transFat),
            dietrayfiber = toFloatEmpty(dietaryFiber),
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
            updated_at = 0L
        )
    }

    /**
     * Only -1 is skipped. Any other id, even a negative one, switches the form to modify mode and
     * tries a load.
     */
    fun setModifyData() {
        if (customFoodId == -1) return

        isModify.value = true
        viewModelScope.launch {

            if (FoodLensUIServiceImpl.customFoodProvider == null) {
                val appDatabase = FoodLensAppDataBase.getInstance(getApplication())
                appDatabase?.let {
                    // If the lookup finds nothing, originCustomFood becomes null and the fields
                    // keep their current values.
                    originCustomFood = appDatabase.CustomFoodDao().getMyFood(customFoodId)
                }
            }
            else {
                FoodLensUIServiceImpl.customFoodProvider?.let {
                    originCustomFood = FoodLensUIServiceImpl.customFoodProvider?.selectCustomFood(customFoodId)?.toCustomFood()
                }
            }

            originCustomFood?.let { customFood ->
                foodName.value = customFood.foodname
                calories.value = toFloatMinusEmpty(customFood.calories)
                totalAmount.value = toFloatMinusEmpty(customFood.totalGram)
                unit.value = customFood.unit
                counts.value = customFood.counts
                manufacture.value = customFood.manufacturer
                carb.value = toFloatMinusEmpty(customFood.carbonHydrate)
                sugar.value = toFloatMinusEmpty(customFood.sugar)
                protein.value = toFloatMinusEmpty(customFood.protein)
                fat.value = toFloatMinusEmpty(customFood.fat)
                saturatedFat.value = toFloatMinusEmpty(customFood.saturatedFat)
                transFat.value = toFloatMinusEmpty(customFood.transFat)
                dietaryFiber.value = toFloatMinusEmpty(customFood.dietrayfiber)
                sodium.value = toFloatMinusEmpty(customFood.sodium)
                cholesterol.value = toFloatMinusEmpty(customFood.cholesterol)
                calcium.value = toFloatMinusEmpty(customFood.calcium)
                vitaminA.value = toFloatMinusEmpty(customFood.vitaminA)
                vitaminC.value = toFloatMinusEmpty(customFood.vitaminC)
                vitaminD.value = toFloatMinusEmpty(customFood.vitaminD)
                totalFolate.value = toFloatMinusEmpty(customFood.totalFolate)
                phosphorus.value = toFloatMinusEmpty(customFood.phosphorus)
                potassium.value = toFloatMinusEmpty(customFood.potassium)
                magnesium.value = toFloatMinusEmpty(customFood.magnesium)
                iron.value = toFloatMinusEmpty(customFood.iron)
                zinc.value = toFloatMinusEmpty(customFood.zinc)
                modifyTime = customFood.updated_at

                // Any unit other than "g", including an empty one, selects position 1.
                if (customFood.unit != "g") {
                    _selectedUnitItemPosition.emit(1)
                }
            }
        }
    }

    /**
     * Negative values, such as the -1.0 marker for an empty field, become "". Otherwise the value
     * is rounded to one decimal. For example, 0.0 gives "0" and 2.46 gives "2.5".
     */
    private fun toFloatMinusEmpty(num: Double): String {
        return try {
            when {
                num < 0 -> ""
                else -> toFirstDecimalString(num)
            }
        }
        catch (e: Exception) {
            return ""
        }
    }

    /**
     * Formats to one decimal and then drops a trailing ".0". For example, 3.0 becomes "3.0" and
     * then "3", 3.04 also becomes "3", and 12.25 becomes "12.3".
     */
    private fun toFirstDecimalString(number: Double): String {
        return when {
            // Calls from toFloatMinusEmpty never reach this branch, because negatives are filtered
            // out first.
            number < 0 -> "-"
            else -> {
                // String.format uses Locale.US, so the separator is always a dot regardless of
                // the device locale.
                val formatted = String.format(Locale.US, "%.1f", number)
                // The constant ".0" is compared with the last two characters. "%.1f" always yields
                // at least three characters, such as "0.0", so the substring cannot go out of
                // range.
                when (".0") {
                    formatted.substring(formatted.length - 2, formatted.length) ->
                        formatted.substring(0, formatted.length - 2)
                    else -> formatted
                }
            }
        }
    }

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
