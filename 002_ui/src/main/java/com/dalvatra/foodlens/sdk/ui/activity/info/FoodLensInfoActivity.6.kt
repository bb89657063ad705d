package com.dalvatra.foodlens.sdk.ui.activity.info

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.dalvatra.foodlens.sdk.core.FeedbackResultHandler
import com.dalvatra.foodlens.sdk.core.model.FeedbackFoodInfo
import com.dalvatra.foodlens.sdk.core.model.FeedbackOption
import com.dalvatra.foodlens.sdk.core.model.FeedbackRequest
import com.dalvatra.foodlens.sdk.core.model.Meal
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.type.EatType
import com.dalvatra.foodlens.sdk.core.type.ErrorType
import com.dalvatra.foodlens.sdk.core.type.FeedbackProgressState
import com.dalvatra.foodlens.sdk.core.type.LanguageConfig
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {
    private var feedbackPollingJob: Job? = null

    private var sessionRetryCount = 0

    private var isRetrySnackbarDismissed = false

    private fun dismissSnackbar(view: View) {
        // This fades the view out, then animates its siblings into the freed space. The transition
        // must begin before the visibility change for that change to be animated.
        view.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                (view.parent as? ViewGroup)?.let { parent ->
                    val transition = ChangeBounds().apply {
                        duration = 250
                    }
                    TransitionManager.beginDelayedTransition(parent, transition)
                }
                view.visibility = View.GONE
                // Alpha is reset so the view is fully visible the next time it is shown.
                view.alpha = 1f
            }
            .start()
    }

    private fun showCoachingRetrySnackbar() {
        if (!isFeedbackEnabled) return
        if (isRetrySnackbarDismissed) return
        // The retry prompt appears only after data was edited and while no feedback error is
        // shown.
        if (!viewModel.isChangeData) return
        if (viewModel.feedbackErrorType.value != null) return
        val settingMaxRetry = effectiveMaxRetryCount
        when {
            // maxRetry = 0: 재시도 불가 메시지 즉시 표시
            settingMaxRetry == 0 -> {
                binding.lyDataEditSnackbar.visibility = View.VISIBLE
            }
            // maxRetry > 0 이고 한도 초과 → "재생성 모두 완료" 메시지
            settingMaxRetry > 0 && sessionRetryCount >= settingMaxRetry -> {
                binding.lyCoachingRetryDone.visibility = View.VISIBLE
                binding.lyCoachingRetryDone.findViewById<TextView>(R.id.tv_coaching_retry_done_message)
                    ?.text = getString(R.string.foodlens_coaching_retry_limit, settingMaxRetry)
            }
            // maxRetry = 무제한 또는 한도 미도달 → 재시도 버튼만 표시
            else -> {
                binding.lyCoachingRetry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 코칭 레이아웃의 실제 콘텐츠 높이를 측정하여 리스트뷰 높이를 동적으로 조정합니다.
     * 높이는 기본 높이 258dp보다 작아지지 않습니다.
     */
    private fun adjustCarouselHeight(coachingView: View) {
        // This is posted so llContent has its laid-out width, which is 0 before layout.
        coachingView.post {
            val llContent = coachingView.findViewById<View>(R.id.ll_content) ?: return@post
            val widthSpec = View.MeasureSpec.makeMeasureSpec(llContent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            llContent.measure(widthSpec, heightSpec)

            val measuredContentHeight = llContent.measuredHeight
            val density = resources.displayMetrics.density
            // For example, at density 2 the minimum is 516 px. Content of 400 px gives 400 + 40 +
            // 64 = 504, so 516 is used.
            val defaultHeightPx = (258 * density).toInt()
            val jsonPaddingPx = (20 * density).toInt()
            val dynamicHeight = measuredContentHeight + jsonPaddingPx + (32*density).toInt()
            val targetHeight = max(defaultHeightPx, dynamicHeight)

            val lp = binding.listView.layoutParams
            // Layout params are reassigned only when the height changes, to avoid an extra layout
            // pass.
            if (lp.height != targetHeight) {
                lp.height = targetHeight
                binding.listView.layoutParams = lp
            }
        }
    }

    /**
     * 코칭 피드백을 요청합니다.
     *
     * @param isRetry true이면 재시도 요청 — 일일 한도 대신 최대 재시도 횟수를 적용하며,
     *                카운터 초과 시 exhausted 상태를 유지합니다.
     */
    private fun requestFeedback(
        isRetry: Boolean = false
    ) {
        val foodItems = viewModel.foodItemLiveData.value
        if (foodItems.isNullOrEmpty()) return

        // 피드백 시작 차단 검사
        val feedbackConfigForCount = FoodLensUIServiceImpl.feedbackConfig
        val preference = FoodLensSdkPreference.from(this)
        if (isRetry) {
            // 재시도: 최대 재시도 횟수 초과 시 exhausted를 유지하고 종료
            val max = effectiveMaxRetryCount
            if (max == 0) return
            // The count is compared with ">" rather than ">=". With max 2, retries are still sent
            // while the count is 0, 1 or 2.
            if (max > 0 && sessionRetryCount > max) {
                viewModel.setFeedbackExhausted(true)
                return
            }
        } else {
            // 초기 요청: 일일 코칭 한도 확인
            val max = feedbackConfigForCount?.maxDailyCoachingCount ?: -1
            // maxDailyCoachingCount == 0 (not null)이면 하루 표현 횟수가 0이므로 코칭 호출 안 함
            if (max == 0) return
            // A null or negative daily limit means unlimited.
            if (max > 0 && (preference?.getTodayCoachingCount() ?: 0) >= max) {
                viewModel.setFeedbackExhausted(true)
                return
            }
        }
        // Earlier error and exhausted states are cleared before loading is shown, so they do not
        // appear together.
        viewModel.setFeedbackErrorType(null)
        viewModel.setFeedbackExhausted(false)
        viewModel.setFeedbackLoading(true)

        // userSelected wins over the first candidate. Null items and items with neither are left
        // out.
        val feedbackFoodInfoList = foodItems.mapNotNull { item ->
            if (item == null) return@mapNotNull null
            val selected = item.userSelected ?: item.candidates?.firstOrNull() ?: return@mapNotNull null
            FeedbackFoodInfo(
                food = selected,
                eatAmount = item.eatAmount,
            )
        }
        if (feedbackFoodInfoList.isEmpty()) {
            viewModel.setFeedbackLoading(false)
            viewModel.setFeedbackErrorType(FeedbackErrorType.NO_FOOD)
            return
        }

        val eatType = when (settingConfig.mealType) {
            MealType.breakfast -> EatType.BREAKFAST
            MealType.lunch -> EatType.LUNCH
            MealType.dinner -> EatType.DINNER
            MealType.morning_snack,
            MealType.afternoon_snack,
            MealType.late_night_snack -> EatType.SNACK
            else -> null
        }

        // 피드백 설정이 비활성화된 경우 요청하지 않음
        if (!settingConfig.isEnabledFeedback) return

        val fbConfig = FoodLensUIServiceImpl.feedbackConfig ?: FoodLensFeedbackConfig()

        // Without a selected date the current time is used. The meal starts and ends at the same
        // moment.
        val now = viewModel.localDate.value?.toDate() ?: Date()
        // DEVICE uses the language of the first system locale.
        val language = if (settingConfig.languageConfig != LanguageConfig.DEVICE)
            settingConfig.languageConfig.language
        else
            resources.configuration.locales[0].language
        val feedbackOption = FeedbackOption(
            generateFeedback = fbConfig.generateFeedback,
            feedbackMode = fbConfig.feedbackMode,
            sex = fbConfig.sex,
            age = fbConfig.age,
            height = fbConfig.height,
            calorie = settingConfig.recommendedKcal.toRecommendCalorie().toDouble(),
            feedbackPurposeDetail = fbConfig.feedbackPurposeDetail,
            feedbackDietMethod = fbConfig.feedbackDietMethod,
            feedbackTone = fbConfig.feedbackTone
        )
        val feedbackRequest = FeedbackRequest(
            option = feedbackOption,
            dateInfo = listOf(
                Meal(
                    foods = feedbackFoodInfoList,
                    startDate = now,
                    endDate = now,
                    eatType = eatType,
                )
            ),
            language = language,
        )

        foodLensCoreService.feedback(feedbackRequest, object : FeedbackResultHandler {
            override fun onSuccess(result: FeedbackResult) {
                // lifecycleScope runs this on the main thread and drops it once the activity is
                // destroyed.
                lifecycleScope.launch {
                    val maxRetry = effectiveMaxRetryCount
                    val finalLimit = if (isRetry) {
                        // This is true when maxRetry is 0 or more and below sessionRetryCount, for
                        // example maxRetry 2 with a count of 3. A negative maxRetry means
                        // unlimited. It is checked before the increment below.
                        maxRetry in 0..<sessionRetryCount
                    } else {
                        val max = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
                        max == 0 || (max > 0 && (preference?.getTodayCoachingCount() ?: 0) >= max)
                    }
                    if (finalLimit) {
                        viewModel.setFeedbackExhausted(true)
                    }

                    // With no feedbackId, loading stops and no error is shown.
                    val feedbackId = result.feedbackId ?: run {
                        viewModel.setFeedbackLoading(false)
                        return@launch
                    }

                    // Counters rise only when a feedbackId was returned. Retries count per
                    // activity session, and initial requests count against the stored daily total.
                    if (isRetry) sessionRetryCount++ else preference?.incrementCoachingCount()
                    pollFeedback(feedbackId)
                }
            }

            /**
             * 요청 실패 시 로딩을 종료하고, 한도에 도달한 경우 exhausted 상태를,
             * 그렇지 않으면 FEEDBACK_FAILED 에러를 표시합니다.
             */
            override fun onError(type: ErrorType) {
                lifecycleScope.launch {
                    // 재시도 시 최대 재시도 횟수 도달 후에는 에러여도 완료 메시지 표시
                    val maxRetry = effectiveMaxRetryCount
                    // The limit message replaces the error only while feedback is enabled.
                    // Otherwise FEEDBACK_FAILED is shown.
                    val showMaxRetry = isFeedbackEnabled && if (isRetry) {
                        maxRetry >= 0 && sessionRetryCount > maxRetry
                    } else {
                        val settingMax = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
                        settingMax == 0 || (settingMax > 0 && (preference?.getTodayCoachingCount() ?: 0) >= settingMax)
                    }
                    if (showMaxRetry) {
                        viewModel.setFeedbackExhausted(true)
                    }
                    viewModel.setFeedbackLoading(false)
                    if (!showMaxRetry) {
                        viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                    }
                }
            }
        })
    }

    /**
     * 피드백 결과를 폴링합니다.
     * 에러 상태(ERROR)이거나 요청이 실패하면 실패 처리하고, 폴링은 종료 조건에서만 중지합니다.
     */
    private fun pollFeedback(feedbackId: String) {
        // 이전 폴링 잡이 아직 실행 중일 경우 취소
        feedbackPollingJob?.cancel()
        feedbackPollingJob = lifecycleScope.launch {
            var readIndex = 0
            val pollStartTime = System.currentTimeMillis()
            val maxPollingDuration = 10_000L // 10초 제한
            val firstApiCallDelay = 1000L
            val pollingInterval = 600L
            val requestTimeout = 3000L
            delay(firstApiCallDelay)

            while (isActive) {
                // The elapsed time includes the first 1-second delay, so about 9 seconds are left
                // for actual requests.
                val elapsed = System.currentTimeMillis() - pollStartTime
                if (elapsed > maxPollingDuration) {
                    viewModel.setFeedbackLoading(false)
                    viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                    break
                }
                try {
                    val res = withTimeout(requestTimeout) {
                        pollFeedbackResult(this@FoodLensInfoActivity, feedbackId, readIndex)
                    }
                    if (res != null) {
                        if (res.progressState == FeedbackProgressState.ERROR.value) {
                            viewModel.setFeedbackLoading(false)
                            viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                            break
                        }
                        viewModel.setFeedbackResult(res)
                        // If the response has no readIndex, the previous index is kept. The next
                        // request then continues from the last position read.
                        readIndex = res.readIndex?.toInt() ?: readIndex
                        if (res.progressState == FeedbackProgressState.FINISH.value) {
                            viewModel.setFeedbackLoading(false)
                            break
                        }
                    }
                    delay(pollingInterval)
                } catch (e: TimeoutCancellationException) {
                    // TimeoutCancellationException is a subclass of CancellationException, so this
                    // catch must stay before the next one. A single slow request is skipped and
                    // the loop polls again at once, without the interval delay. The 10-second
                    // limit still ends the loop.
                    continue
                } catch (e: CancellationException) {
                    // Cancellation of this job, from a newer poll or the lifecycle ending, is
                    // rethrown so it is not reported as FEEDBACK_FAILED.
                    throw e
                } catch (e: Exception) {
                    viewModel.setFeedbackLoading(false)
                    viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                    break
                }
            }
        }
    }
}
