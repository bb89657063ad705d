package com.dalvatra.foodlens.sdk.ui.activity.info

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.CoachingNutritionData
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.model.FoodSource
import com.dalvatra.foodlens.sdk.ui.model.toFoodItem
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensEditResultList
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensSearchData
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackBarState
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the foods being recorded and applies the results that come back from the search, scan and
 * edit screens. It also receives quantity updates from the bottom sheet.
 */
class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {
    private var isShowTagItem = false

    /**
     * Collects the current total of each nutrient and the amounts recommended from the persisted
     * kcal target into one JSON string.
     */
    private fun buildCoachingNutritionData(): String {
        val persistedRecommendedKcal = settingConfig.recommendedKcal
        val recommendedKcal = persistedRecommendedKcal.toRecommendCalorie()
        // An unset total counts as 0 and a negative one is clamped to 0.
        val totalKcal = (viewModel.totalKcal.value ?: 0.0).coerceAtLeast(0.0)

        // Defaults used while a ratio is unset; together they sum to 100.
        val carbRatio = viewModel.carbRatio.value ?: 55f
        val proteinRatio = viewModel.proteinRatio.value ?: 20f
        val fatRatio = viewModel.fatRatio.value ?: 25f

        val data = CoachingNutritionData(
            totalCalories = totalKcal,
            totalCarbohydrates = buildCoachingNutritionDataCalculateTotal(NutrientType.CARBOHYDRATE),
            totalProtein = buildCoachingNutritionDataCalculateTotal(NutrientType.PROTEIN),
            totalFat = buildCoachingNutritionDataCalculateTotal(NutrientType.FAT),
            totalSugars = buildCoachingNutritionDataCalculateTotal(NutrientType.TOTAL_SUGARS),
            totalFiber = buildCoachingNutritionDataCalculateTotal(NutrientType.TOTAL_DIETARY_FIBER),
            totalSaturatedFattyAcid = buildCoachingNutritionDataCalculateTotal(NutrientType.SATURATED_FATTY_ACID),
            totalTransFattyAcid = buildCoachingNutritionDataCalculateTotal(NutrientType.TRANS_FATTY_ACID),
            totalSodium = buildCoachingNutritionDataCalculateTotal(NutrientType.SODIUM),
            totalCholesterol = buildCoachingNutritionDataCalculateTotal(NutrientType.CHOLESTEROL),
            totalCalcium = buildCoachingNutritionDataCalculateTotal(NutrientType.CALCIUM),
            totalVitaminA = buildCoachingNutritionDataCalculateTotal(NutrientType.VITAMIN_A),
            totalVitaminD = buildCoachingNutritionDataCalculateTotal(NutrientType.VITAMIN_D),
            totalVitaminC = buildCoachingNutritionDataCalculateTotal(NutrientType.VITAMIN_C),
            totalFolate = buildCoachingNutritionDataCalculateTotal(NutrientType.TOTAL_FOLATE),
            totalPhosphorus = buildCoachingNutritionDataCalculateTotal(NutrientType.PHOSPHORUS),
            totalPotassium = buildCoachingNutritionDataCalculateTotal(NutrientType.POTASSIUM),
            totalMagnesium = buildCoachingNutritionDataCalculateTotal(NutrientType.MAGNESIUM),
            totalIron = buildCoachingNutritionDataCalculateTotal(NutrientType.IRON),
            totalZinc = buildCoachingNutritionDataCalculateTotal(NutrientType.ZINC),
            recommendedKcal = recommendedKcal,
            carbaRecommend = NutrientType.CARBOHYDRATE.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.CARBOHYDRATE)),
            proteinRecommend = NutrientType.PROTEIN.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.PROTEIN)),
            fatRecommend = NutrientType.FAT.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.FAT)),
            sugarsRecommend = NutrientType.TOTAL_SUGARS.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TOTAL_SUGARS)),
            fiberRecommend = NutrientType.TOTAL_DIETARY_FIBER.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TOTAL_DIETARY_FIBER)),
            saturatedFattyAcidRecommend = NutrientType.SATURATED_FATTY_ACID.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.SATURATED_FATTY_ACID)),
            transFattyAcidRecommend = NutrientType.TRANS_FATTY_ACID.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TRANS_FATTY_ACID)),
            sodiumRecommend = NutrientType.SODIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.SODIUM)),
            cholesterolRecommend = NutrientType.CHOLESTEROL.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.CHOLESTEROL)),
            calciumRecommend = NutrientType.CALCIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.CALCIUM)),
            vitaminARecommend = NutrientType.VITAMIN_A.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.VITAMIN_A)),
            vitaminDRecommend = NutrientType.VITAMIN_D.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.VITAMIN_D)),
            vitaminCRecommend = NutrientType.VITAMIN_C.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.VITAMIN_C)),
            folateRecommend = NutrientType.TOTAL_FOLATE.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TOTAL_FOLATE)),
            phosphorusRecommend = NutrientType.PHOSPHORUS.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.PHOSPHORUS)),
            potassiumRecommend = NutrientType.POTASSIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.POTASSIUM)),
            magnesiumRecommend = NutrientType.MAGNESIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.MAGNESIUM)),
            ironRecommend = NutrientType.IRON.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.IRON)),
            zincRecommend = NutrientType.ZINC.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.ZINC)),
            carbRatio = carbRatio,
            proteinRatio = proteinRatio,
            fatRatio = fatRatio
        )
        // The whole data object is returned as a JSON string built with Gson.
        return Gson().toJson(data)
    }

    /**
     * 다중 음식 선택 결과를 화면 상태에 추가한다.
     */
    private fun handleMultiSelectSearchResult(
        data: Intent?,
        beforeScroll: () -> Unit = {},
        afterScroll: () -> Unit = {}
    ): Boolean {
        if (data == null) return false
        // API 33 added the typed overload; older versions only have the untyped one.
        val foodInfoList = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableArrayListExtra("FOOD_SEARCH_DATA_LIST", Food::class.java)
        } else {
            data.getParcelableArrayListExtra<Food>("FOOD_SEARCH_DATA_LIST")
        }
        if (foodInfoList.isNullOrEmpty()) return false

        // Read before addFoodItems, so it is the index the first new row will get; an unset list
        // gives 0.
        val addedIndex = viewModel.foodItemLiveData.value?.size ?: 0

        // 결과와 함께 소스 목록이 오면 항목별 소스를 매핑한다.
        // 누락된 항목(또는 목록이 통째로 없는 경우)은 단일 결과용 폴백 소스를 사용한다.
        val sourceList = data.getStringArrayListExtra("FOOD_SOURCE_LIST")
        val fallbackSource = resolveAddedFoodSource(data.getStringExtra("RECORDING_METHOD"))

        val foodInfoItems = foodInfoList.mapIndexed { index, food ->
            val itemSource = sourceList?.getOrNull(index)?.let { resolveAddedFoodSource(it) }
                ?: fallbackSource
            food.toFoodItem("", itemSource).apply {
                // Preselects the first candidate; stays null when there are none.
                userSelected = candidates?.firstOrNull()
            }
        }
        viewModel.addFoodItems(foodInfoItems)
        isShowTagItem = false
        beforeScroll()
        // Posted so the offset is measured after the added rows have been laid out.
        binding.scrollview.post {
            val height = resources.displayMetrics.heightPixels
            val listItemHeightPx = resources.getDimensionPixelOffset(R.dimen.foodlens_food_info_list_item_height)
            // Scrolls so the first newly added row sits mid-screen: list top, minus half the
            // screen, plus the rows above it, plus half a row. With top 800, screen 2000, row
            // height 200 and addedIndex 3, that is 800 - 1000 + 600 + 100 = 500.
            val offset = binding.list.top - height / 2 + listItemHeightPx * addedIndex + listItemHeightPx / 2
            binding.scrollview.smoothScrollTo(0, offset)
        }

        // The tag flag stays false for 500 ms after the add, then turns back on; the job is tied
        // to the activity lifecycle.
        lifecycleScope.launch {
            delay(500)
            isShowTagItem = true
        }
        // Runs right away, before the posted scroll, not when scrolling ends.
        afterScroll()
        return true
    }

    /**
     * 영양소 스캔 결과를 처리한다.
     */
    private fun onNutritionScanResult(result: ActivityResult) {
        // Cancelled scans are ignored, and a result without FOOD_SEARCH_DATA adds nothing.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        (if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra("FOOD_SEARCH_DATA", Food::class.java)
        } else {
            data.getParcelableExtra<Food>("FOOD_SEARCH_DATA")
        })?.let { foodInfo ->
            applyAddedFood(foodInfo, FoodSource.SCAN)
        }
    }

    /**
     * 음성/직접 검색 결과를 처리한다.
     */
    private fun onFoodLensSearchResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Multi-select results win. This returns false only when the intent is null or has no food
        // list, and then the single-result path below runs.
        if (handleMultiSelectSearchResult(
                data = result.data,
                beforeScroll = {},
                afterScroll = { showCoachingRetrySnackbar() }
            )
        ) {
            return
        }
        result.data?.let { data ->
            val foodInfo = data.getFoodLensSearchData()
            // -1 means no row was being edited, so the result is added as a new food.
            val editIndex = data.getIntExtra("SELECTED_FOOD_INDEX", -1)
            val source = resolveAddedFoodSource(data.getStringExtra("RECORDING_METHOD"))

            if (editIndex >= 0) {
                val currentList = viewModel.foodItemLiveData.value
                // An index past the end of the list finds no row, so the replacement gets an empty
                // image path and a null position.
                val existing = currentList?.getOrNull(editIndex)
                val imagePath = existing?.imagePath ?: ""
                // Keeps the edited row's image and position so only the food data changes.
                val foodInfoItem = foodInfo.toFoodItem(imagePath, source).apply {
                    position = existing?.position
                    tagSelect = true
                }
                viewModel.updateFoodItem(editIndex, foodInfoItem)
                isShowTagItem = true
                FoodLensLogger.shared.onModifyMealLog(
                    EventLog.Screens.MEAL,
                    EventLog.ModifyTypes.CHANGE_FOOD
                )
                SnackbarUtil.showSnackbar(
                    binding.root,
                    getString(R.string.foodlens_snackbar_food_edit),
                    binding.btnConfirm,
                    SnackBarState.NOTICE.value
                )
                showCoachingRetrySnackbar()
            } else {
                applyAddedFood(foodInfo, source)
            }
        }
    }

    /**
     * 수정 화면 결과를 처리한다.
     */
    private fun onFoodLensEditResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Shown for any OK result, even when no data or edit list came back.
        SnackbarUtil.showSnackbar(
            binding.root,
            getString(R.string.foodlens_snackbar_food_edit),
            binding.btnConfirm
        )
        result.data?.let { data ->
            data.getFoodLensEditResultList()?.let { updateFoodItems ->
                val foodItems = arrayListOf<FoodInfoItem>().apply {
                    addAll(updateFoodItems)
                }
                viewModel.updateFoodItem(foodItems)
            }
            isShowTagItem = true
        }
        showCoachingRetrySnackbar()
    }

}
