package com.dalvatra.foodlens.sdk.ui.activity.info

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewKeyNutrientsBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTotalIntakeBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.model.FoodSource
import com.dalvatra.foodlens.sdk.ui.util.date.DateTimeUtil
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putFoodInfoList
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensNutrientMissingDialog

internal class FoodLensInfoActivity : BaseFoodLensActivity(),
    FoodLensQuantityBottom.OnQuantityUpdateListener {

    internal var fullImagePath: String? = null

    private var coachingBinding: FoodlensViewAiCoachingBinding? = null

    private fun setupCarouselData() {
        val isFeedbackEnabled = isFeedbackEnabled
        // The page order here fixes which indicator index maps to which card.
        val carouselList = if (isFeedbackEnabled) {
            listOf("aiCoachingView", "nutrientSummaryView", "keyNutrientView")
        } else {
            listOf("nutrientSummaryView", "keyNutrientView")
        }
        carouselAdapter.submitList(carouselList)
    }

    private fun updateIndicators(selectedPosition: Int) {
        // The indicator count must match the carousel list from setupCarouselData. Index i
        // highlights page i, and a position outside the list highlights none.
        val indicators = if (isFeedbackEnabled) {
            listOf(binding.indicator1, binding.indicator2, binding.indicator3)
        } else {
            // With feedback off there are only two pages, so the third dot is hidden.
            binding.indicator3.visibility = View.GONE
            listOf(binding.indicator1, binding.indicator2)
        }

        indicators.forEachIndexed { index, indicator ->
            if (index == selectedPosition) {
                indicator.setBackgroundTintList(
                    android.content.res.ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.foodlens_grey_800)
                    )
                )
            } else {
                indicator.setBackgroundTintList(
                    android.content.res.ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.foodlens_gray_blue_100)
                    )
                )
            }
        }
    }

    internal fun bindTotalIntakeCard(view: View) {
        try {
            // Any failure while binding is swallowed, leaving the card unbound with no click
            // handlers.
            val cardBinding = FoodlensViewTotalIntakeBinding.bind(view)
            cardBinding.lifecycleOwner = this
            cardBinding.model = viewModel
            cardBinding.executePendingBindings()

            cardBinding.btnAllNutrient.setOnClickListener {
                navigateToNutritionDetail()
            }
        } catch (e: Exception) {
            // Handle binding error silently
        }
    }

    internal fun bindKeyNutrientsCard(view: View) {
        try {
            val cardBinding = FoodlensViewKeyNutrientsBinding.bind(view)
            cardBinding.lifecycleOwner = this
            cardBinding.viewModel = viewModel
            cardBinding.executePendingBindings()

            cardBinding.btnAllNutrient.setOnClickListener {
                navigateToNutritionDetail()
            }

            // Key nutrients data observer
            viewModel.keyNutrientsData.observe(this) {
                // Re-runs bindings immediately on each key-nutrient change instead of waiting for
                // the next frame.
                cardBinding.executePendingBindings()
            }
        } catch (e: Exception) {
            // Handle binding error silently
        }
    }

    internal fun bindAiCoachingCard(view: View) {
        try {
            val cardBinding = FoodlensViewAiCoachingBinding.bind(view)
            cardBinding.lifecycleOwner = this
            cardBinding.model = viewModel
            cardBinding.executePendingBindings()
            // Kept so the coaching card's binding can be reached after this method returns.
            coachingBinding = cardBinding

            val mainColorInt = uiConfig.mainColor
                ?: ContextCompat.getColor(this, com.dalvatra.foodlens.sdk.ui.R.color.foodlens_default_main_color)
            // The border is half a dp, truncated to whole pixels and never below 1. At density 1.5
            // that is 0.75 → 0 → 1 px; at density 3 it is 1.5 → 1 px.
            val halfDp = 0.5f * resources.displayMetrics.density
            val borderDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                // 16dp corners, e.g. 48 px at density 3.
                cornerRadius = 16f * resources.displayMetrics.density
                setStroke(halfDp.toInt().coerceAtLeast(1), mainColorInt)
            }
            // Set as foreground so the stroke is drawn over the container's children instead of
            // behind them.
            cardBinding.flCoachingContainer.foreground = borderDrawable

            viewModel.feedbackResult.observe(this) {
                cardBinding.executePendingBindings()
            }
            viewModel.totalKcal.observe(this) {
                cardBinding.executePendingBindings()
            }

            // meal type header
            cardBinding.tvMealType.text = DateTimeUtil.getMealTypeDisplayName(settingConfig.mealType, this)

            // View All → detail activity
            val openCoachingDetail = View.OnClickListener {
                FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_COACHING_DETAIL, EventLog.Screens.MEAL)
                // Values are read at click time, not at bind time, so the detail screen gets the
                // latest results. A missing total becomes 0, and 1234.5 rounds to 1235, which
                // shows as "1,235" with the default locale's grouping when comma separation is on.
                val kcalVal = viewModel.totalKcal.value?.let { Math.round(it).toInt() } ?: 0
                val formattedKcal = if (FoodLensUIServiceImpl.isCommaSeparated())
                    "%,d".format(kcalVal)
                else kcalVal.toString()
                val mealTypeName = DateTimeUtil.getMealTypeDisplayName(settingConfig.mealType, this)
                val nutritionJson = buildCoachingNutritionData()
                startActivity(Intent(this, FoodLensCoachingDetailActivity::class.java).apply {
                    putExtra("FEEDBACK_RESULT", viewModel.feedbackResult.value)
                    putExtra("COACHING_MEAL_TYPE", mealTypeName)
                    putExtra("COACHING_TOTAL_KCAL", formattedKcal)
                    putExtra("COACHING_NUTRITION_DATA", nutritionJson)
                    putExtra("UI_CONFIG", uiConfig)
                    putExtra("SETTING_CONFIG", settingConfig)
                    putExtra("NUTRITION_CONFIG", nutritionConfig)
                })
            }
            cardBinding.llContent.setOnClickListener(openCoachingDetail)
            cardBinding.btnCoachingDetail.setOnClickListener(openCoachingDetail)

            // Skeleton 추천 영역 가시성: showRecipe 옵션과 연동
            val showRecipe = FoodLensUIServiceImpl.getFeedbackConfig()?.isShowRecipe ?: true
            // Without a feedback config the recommendation skeleton stays visible.
            cardBinding.skeletonRecommendation.visibility =
                if (showRecipe) View.VISIBLE else View.GONE

            // Skeleton bone 수집 후 로딩 상태에 따라 alpha 애니메이션
            val skeletonBones = ArrayList<View>()
            val llSkeleton = cardBinding.llSkeleton
            collectBones(skeletonBones, llSkeleton)
            var bonesAnimation: ObjectAnimator? = null

            // Each emission cancels the running pulse before anything else, so repeated true
            // values never stack several infinite animators on the same view.
            viewModel.isFeedbackLoading.observe(this) { isLoading ->
                bonesAnimation?.cancel()
                if (isLoading == true) {
                    llSkeleton.visibility = View.VISIBLE
                    // Alpha pulses between 1 and 0.5, reversing forever until the next loading
                    // change cancels it.
                    bonesAnimation = ObjectAnimator.ofFloat(llSkeleton, View.ALPHA, 1f, 0.5f).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        start()
                    }
                } else {
                    // A cancelled animator leaves alpha wherever it stopped mid-pulse, so it is
                    // reset to 1 before hiding.
                    bonesAnimation = null
                    llSkeleton.alpha = 1f
                    llSkeleton.visibility = View.GONE
                }
            }
            viewModel.feedbackErrorType.observe(this) {
                cardBinding.executePendingBindings()
            }
            viewModel.isFeedbackExhausted.observe(this) {
                cardBinding.executePendingBindings()
            }

            // exhausted state: totalKcal observe
            viewModel.totalKcal.observe(this) {
                cardBinding.executePendingBindings()
            }
            cardBinding.tvExhaustedMealType.text = DateTimeUtil.getMealTypeDisplayName(settingConfig.mealType, this)
        } catch (e: Exception) {
            // Handle binding error silently
        }
    }

    private fun navigateToNutritionDetail() {
        FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_ALL_NUTRIENTS, EventLog.Screens.MEAL)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.ALL_NUTRIENTS, EventLog.Screens.MEAL)
        val intent = Intent(this, FoodLensNutritionInfoActivity::class.java)
        intent.putUiConfig(uiConfig)
        intent.putSettingConfig(settingConfig)
        intent.putImagePath(fullImagePath ?: "")
        intent.putFoodInfoList(viewModel.foodItemLiveData.value)
        intent.putNutritionConfig(nutritionConfig)
        startActivity(intent)
    }

    /**
     * 기록 모드에서 대상 source 음식의 영양소(carbohydrate/protein/fat) 중 하나라도
     * 음수이면 다이얼로그로 고지한다. 수정 모드에서는 띄우지 않는다.
     * - 이미 고지한 항목 id는 메모리 Set으로 추적하여 다시 띄우지 않음
     * - [FoodLensSdkPreference]의 "다시 보지 않기" 상태면 비표시
     */
    private val notifiedMissingItemIds = mutableSetOf<Int>()

    internal fun maybeShowNutrientMissingDialog(items: List<FoodInfoItem>?) {
        // In edit mode the dialog is never shown.
        if (isFoodEdit) return
        val pref = FoodLensSdkPreference.from(this)
        // A missing preference store does not block the dialog. In that case a "don't show again"
        // choice cannot be saved.
        if (pref?.isNutrientMissingDialogDismissed == true) return

        // A null list counts as empty. Null items and items without userSelected never qualify.
        val newMissingItems = (items ?: emptyList())
            .filterNotNull()
            .filter { item ->
                val nutrition = item.userSelected ?: return@filter false
                // Only sources listed in NUTRIENT_MISSING_TARGET_SOURCES count, and any single
                // negative macro is enough.
                item.foodSource in NUTRIENT_MISSING_TARGET_SOURCES &&
                    (nutrition.carbohydrate < 0.0 || nutrition.protein < 0.0 || nutrition.fat < 0.0) &&
                    item.id !in notifiedMissingItemIds
            }

        if (newMissingItems.isEmpty()) return

        // Ids are recorded before the dialog opens, so an item triggers it at most once per
        // activity instance even if the user just closes it. The set lives only in memory and
        // starts empty in a new instance.
        notifiedMissingItemIds.addAll(newMissingItems.map { it.id })
        val mainColor = uiConfig.mainColor
            ?: ContextCompat.getColor(this, com.dalvatra.foodlens.sdk.ui.R.color.foodlens_default_main_color)
        FoodLensNutrientMissingDialog(this, mainColor) { dontShowAgain ->
            if (dontShowAgain) pref?.isNutrientMissingDialogDismissed = true
        }.show()
    }

    companion object {
        /** 영양소 결측 다이얼로그 검사 대상 source. */
        private val NUTRIENT_MISSING_TARGET_SOURCES: Set<FoodSource> = setOf()

    }

    /**
     * 실제 적용될 재시도 횟수 한도. 피드백 비활성 시 -1.
     * 수정 모드면 `dataEditMaxRetryCount` 우선, 없으면 `maxRetryCount` 로 fallback.
     * 설정 없음 = -1.
     */
    internal fun getEffectiveMaxRetryCount(): Int {
        // With feedback disabled the result is always -1, whatever the config holds.
        if (!settingConfig.isEnabledFeedback) return -1
        val cfg = FoodLensUIServiceImpl.getFeedbackConfig()
        // If dataEditMaxRetryCount is unset in edit mode, maxRetryCount is used. For example, edit
        // mode with only maxRetryCount = 3 gives 3, and a missing feedback config gives -1.
        return if (isFoodEdit) cfg?.dataEditMaxRetryCount ?: cfg?.maxRetryCount ?: -1
        else cfg?.maxRetryCount ?: -1
    }

}
