package com.dalvatra.foodlens.sdk.ui.activity.info

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog

class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {

    companion object {
        private const val SCROLL_THRESHOLD = 500    // "Go To Top" 버튼 표출 기준
        private const val ANIM_DURATION = 200L                  // "Go To Top" 버튼 페이드 인/아웃 애니메이션 지연 시간(밀리초)
        private const val DEFAULT_ALPHA = 0.8f                 // "Go To Top" 버튼 기본 투명도
    }

    private var fullImagePath: String? = null
    private var recordingMethod: String? = null
    private var isRetry = false
    private var isShowTagItem = false
    private var isRetrySnackbarDismissed = false

    fun onClickBackBtn() {
        // In edit mode the leave prompt appears only when data has changed. A new meal always
        // asks, because leaving discards it.
        if (isFoodEdit()) {
            if (getViewModel().isChangeData()) {
                FoodLensBaseDialog(
                    this,
                    getString(R.string.foodlens_leave_this_screen),
                    getString(R.string.foodlens_edit_meal_wont_be_logged),
                    getString(R.string.foodlens_leave),
                    getString(R.string.foodlens_cancel)
                ) {
                    finish()
                }.show()
            } else {
                finish()
            }
        } else {
            FoodLensBaseDialog(
                this,
                getString(R.string.foodlens_leave_this_screen),
                getString(R.string.foodlens_meal_wont_be_logged),
                getString(R.string.foodlens_leave),
                getString(R.string.foodlens_cancel)
            ) {
                finish()
            }.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        binding.btnBack.setOnClickListener {
            onClickBackBtn()
        }

        // Go To Top 버튼
        binding.btnTop.setOnClickListener {
            binding.scrollview.smoothScrollTo(0, 0)
        }

        // 메모 입력칸
        binding.etMyNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the note length against a 1000-character cap, for example
                // "37/1000". With comma formatting on, the cap reads "1,000" so both sides match.
                var strCount = "${s?.length ?: 0}/1000"
                if (FoodLensUIServiceImpl.isCommaSeparated) {
                    strCount = "${(s?.length ?: 0).toComma()}/1,000"
                }
                binding.tvMyNoteLength.text = strCount
            }
        })

        // "Coaching Retry" 버튼
        val mainColor = intent.getFoodLensUiConfig().mainColor
            ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        (binding.btnCoachingRetry.background?.mutate() as? GradientDrawable)?.let { gradientDrawable ->
            gradientDrawable.setStroke((1 * resources.displayMetrics.density).toInt(), mainColor)
            binding.btnCoachingRetry.background = gradientDrawable
        }
        // The positive action of the retry dialog is handled in CoachingRetryCallback.
        binding.btnCoachingRetry.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_COACHING_RETRY, EventLog.Screens.MEAL)
            val dialog = FoodLensBaseDialog(
                this,
                getString(R.string.foodlens_coaching_retry_dialog_title),
                getString(R.string.foodlens_coaching_retry_dialog_message),
                getString(R.string.foodlens_coaching_retry_button),
                getString(R.string.foodlens_cancel),
                CoachingRetryCallback(this)
            )
            dialog.show()
        }
        binding.btnCoachingRetryClose.setOnClickListener {
            // All three snackbar close buttons set this same flag. Closing any one of them counts
            // as dismissing the retry snackbar.
            isRetrySnackbarDismissed = true
            dismissSnackbar(binding.lyCoachingRetry)
        }
        binding.btnDataEditSnackbarClose.setOnClickListener {
            isRetrySnackbarDismissed = true
            dismissSnackbar(binding.lyDataEditSnackbar)
        }
        binding.btnCoachingRetryDoneClose.setOnClickListener {
            isRetrySnackbarDismissed = true
            dismissSnackbar(binding.lyCoachingRetryDone)
        }

        // 전체 수량 보정 버튼
        binding.btnAllAmount.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                EventLog.Items.BTN_MODIFY_TOTAL,
                EventLog.Screens.MEAL,
                EventLog.Popups.MODIFY_TOTAL
            )
            val items = getViewModel().foodItemLiveData.value
            // With no food items the tap does nothing.
            if (items.isNullOrEmpty()) return@setOnClickListener
            val totalAmount = getViewModel().calculateTotalAmount()
            // A total of zero cannot be scaled, so the reset flow is shown instead of the
            // total-amount bottom sheet.
            if (totalAmount > 0.0) {
                showBottomSheetTotalAmount(totalAmount)
            } else {
                showQuantityResetForTotalAmount()
            }
        }

        // 하단으로 펼친 음식 칩 상태 해제 & "Go To Top" 버튼 노출 관리
        binding.scrollview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (isShowTagItem) {
                // Any scroll collapses an expanded food chip. Position -1 selects no item.
                getViewModel().changeFoodInfoItemBg(position = -1)
                isShowTagItem = false
            }
            if (scrollY > SCROLL_THRESHOLD) {
                // The visibility check starts the fade only on the first crossing of the
                // threshold, not on every scroll event past it.
                if (binding.btnTop.visibility != View.VISIBLE) {
                    // Alpha is set to 0 before the button becomes visible, so it fades in from
                    // transparent instead of flashing at full opacity.
                    binding.btnTop.alpha = 0f
                    binding.btnTop.visibility = View.VISIBLE
                    binding.btnTop.animate().alpha(DEFAULT_ALPHA).setDuration(ANIM_DURATION).start()
                }
            } else {
                if (binding.btnTop.visibility == View.VISIBLE) {
                    binding.btnTop.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
                        // The button becomes GONE only after the fade-out ends, so it stays
                        // visible while the animation runs.
                        binding.btnTop.visibility = View.GONE
                    }.start()
                }
            }
        }

        // "Meal Type" 드롭다운 버튼
        binding.tvFoodMealType.setOnClickListener { anchor ->
            showMealTypeDropdown(anchor)
        }
        // "Date" 선택 버튼
        binding.tvFoodDate.setOnClickListener {
            showDatePicker()
        }
        // "Time" 선택 버튼
        binding.tvFoodTime.setOnClickListener {
            showTimePicker()
        }
        // 다음 버튼
        binding.btnConfirm.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_LOG, EventLog.Screens.MEAL)
            val items = getViewModel().foodItemLiveData.value
            val foodCount = items?.size ?: 0
            val eatTypeStr = mealTypeToEatTypeString(settingConfig.mealType)

            // 코칭 관련 정보
            val pref = FoodLensSdkPreference.from(this)
            // The coaching values are null when feedback is off, so the log can tell "not
            // applicable" apart from a count of 0 or false.
            val todayTotalCount =
                if (isFeedbackEnabled()) pref?.getTodayTotalCoachingCount() else null
            val isMaxFbLimited = if (isFeedbackEnabled()) {
                // A missing config gives -1. Any limit of 0 or less means no daily cap, so the
                // flag is false. With a cap of 3 and 3 coachings today, the flag is true.
                val dailyMaxCount = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
                dailyMaxCount > 0 && (pref?.getTodayCoachingCount() ?: 0) >= dailyMaxCount
            } else null

            FoodLensLogger.shared.onCompleteMealLog(
                foodCount, true, recordingMethod, isRetry, eatTypeStr,
                todayTotalCount, isMaxFbLimited
            )
            // A missing image path is passed on as an empty string.
            val imagePath = fullImagePath ?: ""
            getViewModel().parseResultData(imagePath)
            // The activity closes with Success right after the result is parsed.
            finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
        }

        // The text and the card share one listener, so tapping either logs the same event and
        // opens the same options sheet.
        val clickAddFoodListener = View.OnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_ADD_FOOD, EventLog.Screens.MEAL)
            showAddFoodOptionsBottomSheet()
        }
        binding.tvFoodAdd.setOnClickListener(clickAddFoodListener)
        binding.cardFoodAdd.setOnClickListener(clickAddFoodListener)
        binding.tvFoodAdd.setTextColor(
            getUiConfig().mainColor
                ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        )

        // 툴팁 버튼
        binding.ivFoodDetailsInfo.setOnClickListener {
            showTooltip(it)
        }
    }

    private fun initObserver() {
        // 아이템 목록
        getViewModel().foodItemLiveData.observe(
            this,
            FoodItemListener(this),
        )
        // 아이템 리스트가 비었을 때의 토스트 이벤트 수신
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the activity is stopped. Toast events
            // are handled only while the activity is started.
            getViewModel().emptyListToastEvent.collect(EmptyListToastCollector(this@FoodLensInfoActivity))
        }

        // 로그 버튼
        getViewModel().isConfirmButtonEnabled().observe(this) { isEnabled ->
            if (isEnabled) {
                binding.btnConfirm.visibility = View.VISIBLE
                binding.tvDeactiveBtn.visibility = View.GONE
            } else {
                binding.btnConfirm.visibility = View.GONE
                binding.tvDeactiveBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 전체 수량 보정 초기화 확인 다이얼로그
     */
    private fun showTotalQuantityResetDialog() {
        val dialog = FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_total_amount_dialog_title),
            getString(R.string.foodlens_total_amount_dialog_body),
            getString(R.string.foodlens_process),
            getString(R.string.foodlens_cancel)
        )
        dialog.setOnClickListener(TotalQuantityResetPositiveListener(dialog, this))
        dialog.setOnClickListener(TotalQuantityResetNegativeListener(dialog))
        dialog.show()
    }


    /**
     * 수량 초기화 확인 다이얼로그
     */
    private fun showQuantityReset() {
        val dialog = FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_reset_intake_of_whole_meal),
            getString(R.string.foodlens_intake_each_food_not_saved),
            getString(R.string.foodlens_reset),
            getString(R.string.foodlens_cancel),
        )
        dialog.setOnClickListener(QuantityResetNegativeListener(dialog))
        dialog.show()
    }

}
