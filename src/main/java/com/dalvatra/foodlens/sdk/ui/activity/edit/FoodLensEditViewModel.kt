package com.dalvatra.foodlens.sdk.ui.activity.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.model.NutritionItem
import com.dalvatra.foodlens.sdk.ui.model.nutritionToNutritionItem
import com.dalvatra.foodlens.sdk.ui.model.nutritionToNutritionItems
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toKcalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toServingSizeText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Backs the food edit screen. The foods are edited in place: userSelected (the chosen candidate or
 * a searched food) and eatAmount (servings). The LiveData show the food at selectIndex.
 */
class FoodLensEditViewModel(
    application: Application,
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    selectFoodIndex: Int = 0,
    foodItemList: List<FoodInfoItem>?,
) : AndroidViewModel(application) {

    class FoodLensEditViewModelFactory(
        val application: Application,
        private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
        private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        private val selectFoodIndex: Int = 0,
        private val foodItemList: List<FoodInfoItem>?
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FoodLensEditViewModel::class.java)) {
                return FoodLensEditViewModel(application,
                    uiConfig, settingConfig, selectFoodIndex, foodItemList) as? T ?:
                throw IllegalArgumentException()
            }
            throw IllegalArgumentException()
        }
    }

    val foodItemList: List<FoodInfoItem> = foodItemList ?: listOf()

    val foodName: MutableLiveData<String> = MutableLiveData("")
    val totalKcal: MutableLiveData<String> = MutableLiveData("")
    val totalAmount: MutableLiveData<String> = MutableLiveData("")
    val servingSize: MutableLiveData<String> = MutableLiveData("")
    val directAmount: MutableLiveData<String> = MutableLiveData("")

    /**
     * true while the simple stepper sets the quantity, false once a detail amount is entered.
     */
    val simpleAmountControlEnable: MutableLiveData<Boolean> = MutableLiveData(true)

    private val _selectIndex = MutableStateFlow(selectFoodIndex)
    val selectIndex: StateFlow<Int> = _selectIndex

    /**
     * Emits the index of each food that is changed.
     */
    val changeEvent = MutableSharedFlow<Int>()

    private val changedFoodIndexes = mutableSetOf<Int>()

    val isChangeData: Boolean
        get() = changedFoodIndexes.isNotEmpty()

    /**
     * 0 shows the detail amount in the nutrition's unit (servingSize × eatAmount), 1 in servings.
     */
    private var directType = 0

    /**
     * One candidate list per food. The selected one is userSelected; a userSelected that is not
     * among the candidates (a searched food) is put first and marked isSearch.
     */
    private val candidateItemList: List<MutableList<NutritionItem>> = this.foodItemList.map { food ->
        nutritionToNutritionItems(food.candidates).apply {
            forEach { it.isSelect = it.nutrition == food.userSelected }
            food.userSelected?.let { selected ->
                if (none { it.isSelect }) add(0, searchItem(selected))
            }
        }
    }

    private val candidateItemLiveData = MutableLiveData<List<NutritionItem>>()

    init {
        setFoodData()
    }

    fun getCandidateItemLiveData(): LiveData<List<NutritionItem>> = candidateItemLiveData

    fun setFoodInfoListData(selectFoodIndex: Int) {
        _selectIndex.value = selectFoodIndex
        setFoodData()
    }

    fun setFoodNameListData(candidateIndex: Int) {
        val candidates = candidateItemList[selectIndex.value]
        candidates.forEachIndexed { index, item -> item.isSelect = index == candidateIndex }
        setUserSelected(candidates[candidateIndex].nutrition)
    }

    /**
     * A searched food replaces the one searched before, if any, at the head of the candidates.
     */
    fun updateSearchFood(nutrition: Nutrition) {
        val candidates = candidateItemList[selectIndex.value]
        candidates.removeAll(IsSearchItem)
        candidates.forEach { it.isSelect = false }
        candidates.add(0, searchItem(nutrition))
        setUserSelected(nutrition)
    }

    fun setAmountQuantity(amount: Double) {
        val food = foodItemList[selectIndex.value]
        if (food.eatAmount == amount) return
        food.eatAmount = amount
        setAmountData(food)
        notifyChange()
    }

    /**
     * Converts an amount in the nutrition's unit into servings, e.g. 300 g of a 200 g serving is 1.5.
     */
    fun setAmountGram(gram: Double) {
        val food = foodItemList[selectIndex.value]
        setAmountQuantity(gram / (food.userSelected?.servingSize ?: 1.0))
    }

    fun setDirectType(type: Int) {
        directType = type
        foodItemList.getOrNull(selectIndex.value)?.let { setAmountData(it) }
    }

    fun resetFoodItemQuantity() {
        setAmountQuantity(1.0)
    }

    /**
     * Marks the changed foods, so the meal screen highlights them.
     */
    fun setSelectBg() {
        foodItemList.forEachIndexed { index, food -> food.isTagSelect = index in changedFoodIndexes }
    }

    private fun searchItem(nutrition: Nutrition): NutritionItem =
        nutritionToNutritionItem(nutrition).apply {
            isSelect = true
            isSearch = true
        }

    private fun setUserSelected(nutrition: Nutrition) {
        foodItemList[selectIndex.value].userSelected = nutrition
        setFoodData()
        notifyChange()
    }

    private fun notifyChange() {
        val index = selectIndex.value
        changedFoodIndexes.add(index)
        viewModelScope.launch { changeEvent.emit(index) }
    }

    private fun setFoodData() {
        val food = foodItemList.getOrNull(selectIndex.value) ?: return
        val nutrition = food.userSelected
        foodName.value = nutrition?.fullFoodName ?: nutrition?.foodName ?: ""
        servingSize.value = "1 ${nutrition?.counts ?: ""} (${(nutrition?.servingSize ?: 0.0).toFirstDecimalString()} ${nutrition?.unit ?: ""})"
        setAmountData(food)
        candidateItemLiveData.value = candidateItemList[selectIndex.value].toList()
    }

    private fun setAmountData(food: FoodInfoItem) {
        val nutrition = food.userSelected
        val amount = food.eatAmount
        val gram = (nutrition?.servingSize ?: 0.0) * amount
        totalKcal.value = ((nutrition?.energy ?: 0.0) * amount).toKcalString()
        // "<amount> <serving text> | <servingSize × amount> <unit>", as on the nutrition screen.
        totalAmount.value = amount.toFirstDecimalString() + ' ' + amount.toServingSizeText() +
            " | " + gram.toFirstDecimalString() + ' ' + (nutrition?.unit ?: "")
        directAmount.value = if (directType == 1) amount.toFirstDecimalString() else gram.toFirstDecimalString()
    }
}
