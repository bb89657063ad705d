package com.dalvatra.foodlens.sdk.ui.activity.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.const_.toFoodSource
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.model.FoodSource
import com.dalvatra.foodlens.sdk.ui.model.toFoodInfo
import com.dalvatra.foodlens.sdk.ui.model.toFoodItem
import com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.type.getNutritionEatAmount
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import com.dalvatra.foodlens.sdk.ui.view.BarChartItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.floor

/**
 * Backs the meal info screen: the foods of the meal, their totals, macro ratios and key nutrients,
 * the date, meal type and memo, and the state of the AI coaching card. Every change to the foods
 * posts a new list of new items, so the list adapter's diff sees it, and recomputes the totals.
 */
class FoodLensInfoViewModel(
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    private val nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig(),
    fullImagePath: String?,
    foodInfoList: List<Food>?,
    userComment: String,
    localDate: LocalDate,
    recordingMethod: String?,
    foodSourceList: List<String>?,
) : ViewModel() {

    val foodItemLiveData = MutableLiveData<List<FoodInfoItem>>()

    // The amount each food had when it entered the meal, by list position. The total quantity
    // sheet scales these, and the reset dialogs restore them.
    private val originalEatAmounts = ArrayList<Double>()

    // Rows are told apart by userSelected and index, so each added food gets a new index.
    private var nextIndex = 0

    val userMemo = MutableLiveData(userComment)
    val localDate = MutableLiveData(localDate)

    val totalKcal = MutableLiveData(0.0)
    val percentKcal = MutableLiveData(0f)
    // Shares of the macro energy in percent, adding up to 100; null when there is none.
    val carbRatio = MutableLiveData<Float>()
    val proteinRatio = MutableLiveData<Float>()
    val fatRatio = MutableLiveData<Float>()
    // The host's summary nutrients, else protein, carbohydrate, fat and dietary fiber, against
    // their recommended amounts.
    val keyNutrientsData = MutableLiveData<List<BarChartItem>>()

    // Total kcal of the meal with every food at its original amount.
    var totalCalorieOneAmount = 0.0
        private set

    // True once the user changed the foods, their amounts, the date or the meal type.
    var isChangeData = false
        private set

    private val _emptyListToastEvent = MutableSharedFlow<Unit>()
    val emptyListToastEvent: SharedFlow<Unit> = _emptyListToastEvent

    private val _feedbackResult = MutableLiveData<FeedbackResult?>()
    val feedbackResult: LiveData<FeedbackResult?> = _feedbackResult
    private val _isFeedbackLoading = MutableLiveData(false)
    val isFeedbackLoading: LiveData<Boolean> = _isFeedbackLoading
    private val _feedbackErrorType = MutableLiveData<FeedbackErrorType?>()
    val feedbackErrorType: LiveData<FeedbackErrorType?> = _feedbackErrorType
    private val _isFeedbackExhausted = MutableLiveData(false)
    val isFeedbackExhausted: LiveData<Boolean> = _isFeedbackExhausted

    init {
        // A food's source comes from FOOD_SOURCE_LIST at its position, else from the recording
        // method; camera and gallery are no RecordingMethod, so their foods are recognitions.
        val fallbackSource = RecordingMethod.fromWire(recordingMethod)?.toFoodSource() ?: FoodSource.RECOGNITION
        val items = foodInfoList.orEmpty().mapIndexed { index, food ->
            val source = foodSourceList?.getOrNull(index)?.let { RecordingMethod.fromWire(it)?.toFoodSource() }
            food.toFoodItem(food.imagePath ?: "", source ?: fallbackSource).apply {
                userSelected = userSelected ?: candidates?.firstOrNull()
            }
        }
        addItems(items)
    }

    fun isConfirmButtonEnabled(): LiveData<Boolean> = foodItemLiveData.map { it.isNotEmpty() }

    fun showRecommendCalorie(): Float = settingConfig.recommendedKcal.toRecommendCalorie()

    fun addFoodItem(item: FoodInfoItem) {
        addFoodItems(listOf(item))
    }

    fun addFoodItems(items: List<FoodInfoItem>) {
        isChangeData = true
        addItems(items)
    }

    fun updateFoodItem(index: Int, item: FoodInfoItem) {
        val list = currentList()
        if (index !in list.indices) return
        isChangeData = true
        list[index] = item.copy(index = nextIndex++)
        originalEatAmounts[index] = item.eatAmount
        publish(list)
    }

    /**
     * Replaces the whole meal with the foods that came back from the edit screen; their amounts
     * become the original ones.
     */
    fun updateFoodItem(items: ArrayList<FoodInfoItem>) {
        isChangeData = true
        originalEatAmounts.clear()
        originalEatAmounts.addAll(items.map { it.eatAmount })
        publish(items.map { it.copy() }.toMutableList())
    }

    fun deleteFoodItem(index: Int) {
        val list = currentList()
        if (index !in list.indices) return
        isChangeData = true
        list.removeAt(index)
        originalEatAmounts.removeAt(index)
        publish(list)
        if (list.isEmpty()) {
            viewModelScope.launch { _emptyListToastEvent.emit(Unit) }
        }
    }

    fun changeFoodItemQuantity(index: Int, amount: Double) {
        val list = currentList()
        if (index !in list.indices) return
        isChangeData = true
        list[index] = list[index].copy(eatAmount = amount)
        publish(list)
    }

    /**
     * Sets every food to weight times its original amount.
     */
    fun changeQuantityData(weight: Double) {
        isChangeData = true
        publish(currentList().mapIndexed { i, item -> item.copy(eatAmount = originalEatAmounts[i] * weight) }.toMutableList())
    }

    fun resetFoodItemQuantity() {
        isChangeData = true
        publish(currentList().mapIndexed { i, item -> item.copy(eatAmount = originalEatAmounts[i]) }.toMutableList())
    }

    /**
     * The factor by which every food is scaled from its original amount, 1.0 when none was
     * changed. When the foods were changed one by one and share no factor, it is 0.0.
     */
    fun calculateTotalAmount(): Double {
        val list = currentList()
        if (list.isEmpty()) return 0.0
        val factors = list.mapIndexed { i, item ->
            if (originalEatAmounts[i] > 0.0) item.eatAmount / originalEatAmounts[i] else 0.0
        }
        val first = factors.first()
        return if (factors.all { Math.abs(it - first) < 0.0001 }) first else 0.0
    }

    /**
     * Marks the food at position as the selected one; -1 clears the selection.
     */
    fun changeFoodInfoItemBg(position: Int) {
        publish(currentList().mapIndexed { i, item -> item.copy(isTagSelect = i == position) }.toMutableList())
    }

    fun updateLocalData(time: Long, mealType: MealType) {
        isChangeData = true
        localDate.value = LocalDate(Date(time))
        settingConfig.mealType = mealType
    }

    fun setFeedbackResult(result: FeedbackResult?) {
        _feedbackResult.value = result
    }

    fun setFeedbackLoading(isLoading: Boolean) {
        _isFeedbackLoading.value = isLoading
    }

    fun setFeedbackErrorType(type: FeedbackErrorType?) {
        _feedbackErrorType.value = type
    }

    fun setFeedbackExhausted(isExhausted: Boolean) {
        _isFeedbackExhausted.value = isExhausted
    }

    /**
     * Hands the meal to FoodLensUIServiceImpl as the flow's result: the foods, the image, the memo,
     * the date, the meal type (its name) and the coaching shown.
     */
    fun parseResultData(imagePath: String) {
        val result = RecognitionResult(
            foods = currentList().map { it.toFoodInfo() }.toMutableList(),
            imagePath = imagePath,
            userComment = userMemo.value,
            date = localDate.value?.toDate(),
            type = settingConfig.mealType.name,
            feedback = feedbackResult.value,
        )
        FoodLensUIServiceImpl.setIntakeData(result)
    }

    private fun currentList(): MutableList<FoodInfoItem> = foodItemLiveData.value.orEmpty().toMutableList()

    private fun addItems(items: List<FoodInfoItem>) {
        val list = currentList()
        items.forEach {
            list.add(it.copy(index = nextIndex++))
            originalEatAmounts.add(it.eatAmount)
        }
        publish(list)
    }

    private fun publish(list: MutableList<FoodInfoItem>) {
        foodItemLiveData.value = list
        calculateNutrition(list)
    }

    private fun calculateNutrition(list: List<FoodInfoItem>) {
        val recommendCalorie = showRecommendCalorie()

        val kcal = list.sumOf { (it.userSelected?.energy ?: -1.0).coerceAtLeast(0.0) * it.eatAmount }
        totalKcal.value = kcal
        percentKcal.value = (kcal / recommendCalorie * 100).toFloat()
        totalCalorieOneAmount = list.indices.sumOf { i ->
            (list[i].userSelected?.energy ?: -1.0).coerceAtLeast(0.0) * originalEatAmounts[i]
        }

        // Energy of carbohydrate and protein is 4 kcal per gram, of fat 9.
        val macroKcal = listOf(
            getTotal(list, NutrientType.CARBOHYDRATE) * 4,
            getTotal(list, NutrientType.PROTEIN) * 4,
            getTotal(list, NutrientType.FAT) * 9,
        )
        val macroSum = macroKcal.sum()
        if (macroSum > 0.0) {
            val ratios = adjustSum(macroKcal.map { it / macroSum * 100 })
            carbRatio.value = ratios[0].toFloat()
            proteinRatio.value = ratios[1].toFloat()
            fatRatio.value = ratios[2].toFloat()
        } else {
            carbRatio.value = null
            proteinRatio.value = null
            fatRatio.value = null
        }

        keyNutrientsData.value = nutritionConfig.summaryNutrients.ifEmpty {
            listOf(
                NutrientType.PROTEIN,
                NutrientType.CARBOHYDRATE,
                NutrientType.FAT,
                NutrientType.TOTAL_DIETARY_FIBER,
            )
        }.map { type ->
            val total = getTotal(list, type)
            val recommend = type.getAmount(recommendCalorie, nutritionConfig.amountNutrients[type] ?: -1f)
            BarChartItem(
                title = type.title,
                amount = "${total.toFirstDecimalString()}${ResourceUtils.getString(type.unit) ?: ""} / ${recommend.toFirstDecimalString()}",
                unit = type.unit,
                percent = (total / recommend * 100).toFloat(),
            )
        }
    }

    // Sum over the foods of the nutrient per serving times the servings eaten; unknown (negative)
    // amounts add nothing.
    private fun getTotal(list: List<FoodInfoItem>, type: NutrientType): Double =
        list.sumOf { type.getNutritionEatAmount(it).coerceAtLeast(0.0) * it.eatAmount }

    /**
     * Rounds percents down and hands the points missing from 100 to the largest fractions, the
     * lower index first on a tie, so the whole numbers add up to 100.
     */
    private fun adjustSum(percents: List<Double>): List<Int> {
        val floors = percents.map { floor(it).toInt() }.toMutableList()
        var remainder = 100 - floors.sum()
        val order = percents.indices
            .map { Pair<Comparable<*>, Comparable<*>>(it, percents[it] - floors[it]) }
            .sortedWith(FoodLensInfoViewModelAdjustSumThenByComparator<Int>(FoodLensInfoViewModelAdjustSumComparator<Double>()))
            .map { it.first as Int }
        var idx = 0
        while (remainder > 0) {
            floors[order[idx % order.size]]++
            remainder--
            idx++
        }
        return floors
    }

    class FoodLensInfoViewModelFactory(
        private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
        private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        private val nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig(),
        private val fullImagePath: String?,
        private val foodInfoList: List<Food>?,
        private val userComment: String,
        private val localDate: LocalDate,
        private val recordingMethod: String?,
        private val foodSourceList: List<String>?,
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only FoodLensInfoViewModel can be built. Any other requested class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(FoodLensInfoViewModel::class.java)) {
                return FoodLensInfoViewModel(
                    uiConfig,
                    settingConfig,
                    nutritionConfig,
                    fullImagePath,
                    foodInfoList,
                    userComment,
                    localDate,
                    recordingMethod,
                    foodSourceList,
                ) as? T
                    ?: throw IllegalArgumentException()
            }
            throw IllegalArgumentException()
        }
    }
}
