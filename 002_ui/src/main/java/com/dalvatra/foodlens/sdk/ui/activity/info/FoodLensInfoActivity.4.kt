package com.dalvatra.foodlens.sdk.ui.activity.info

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.const_.toFoodSource
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensAddFoodOptionsBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.FoodSource
import com.dalvatra.foodlens.sdk.ui.model.toFoodItem
import com.dalvatra.foodlens.sdk.ui.util.date.DateTimeUtil
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar

class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {

    companion object

    private var coachingBinding: FoodlensViewAiCoachingBinding? = null
    private var isShowTagItem = false
    private lateinit var nutritionScanForResult: ActivityResultLauncher<Intent>
    private lateinit var foodLensSearchForResult: ActivityResultLauncher<Intent>

    /**
     * Maps a meal type to its eat-type string; the snack types use a different word order than
     * their enum names, and a null meal type gives null.
     */
    private fun mealTypeToEatTypeString(mealType: MealType?): String? {
        return when (mealType) {
            MealType.breakfast       -> "breakfast"
            MealType.lunch           -> "lunch"
            MealType.dinner          -> "dinner"
            MealType.morning_snack   -> "snack_morning"
            MealType.afternoon_snack -> "snack_afternoon"
            MealType.late_night_snack -> "snack_midnight"
            else -> null
        }
    }

    // Picks a meal type from the hour of day; hours outside the listed ranges (or no date) fall back to a late-night snack.
    private fun setUpAutoMealType(localDate: LocalDate?): MealType {
        // With no date the hour is null, and null fails every range check below. For example, hour
        // 20 or hour 3 falls to the late-night snack, and hour 10 alone gives a morning snack.
        val hour = localDate?.hourOfDay
        return when {
            hour in 5..9 -> MealType.breakfast
            hour == 10 -> MealType.morning_snack
            hour in 11..12 -> MealType.lunch
            hour in 13..16 -> MealType.afternoon_snack
            hour in 17..19 -> MealType.dinner
            else -> MealType.late_night_snack
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDateTimeUI() {
        val mealTypeText = DateTimeUtil.getMealTypeDisplayName(viewModel.settingConfig.mealType, this)
        val ld = viewModel.localDate.value
        binding.tvFoodMealType.text = mealTypeText
        // Without a date, both fields are cleared to empty text rather than keeping stale values.
        binding.tvFoodDate.text    = ld?.localDateWithDayOfWeek ?: ""
        binding.tvFoodTime.text    = ld?.localTimeFoodInfo ?: ""
        // The coaching view may not be inflated, so these updates are skipped when its binding is
        // null.
        coachingBinding?.tvMealType?.text          = mealTypeText
        coachingBinding?.tvExhaustedMealType?.text = mealTypeText
    }

    private fun showMealTypeDropdown(anchor: View) {
        // The click handler looks up `mealTypes[position]`, so this list and `displayNames` must
        // keep the same order.
        val mealTypes = listOf(
            MealType.breakfast,
            MealType.lunch,
            MealType.dinner,
            MealType.morning_snack,
            MealType.afternoon_snack,
            MealType.late_night_snack
        )
        val displayNames = mealTypes.map { DateTimeUtil.getMealTypeDisplayName(it, this) }
        ListPopupWindow(this).apply {
            setAdapter(ArrayAdapter(this@FoodLensInfoActivity, android.R.layout.simple_list_item_1, displayNames))
            setAnchorView(anchor)
            setContentWidth(resources.getDimensionPixelSize(R.dimen.foodlens_meal_type_dropdown_width))
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                val selected = mealTypes[position]
                dismiss()
                // Choosing the meal type already set does nothing: there is no log entry, no
                // update and no snackbar.
                if (selected != viewModel.settingConfig.mealType) {
                    FoodLensLogger.shared.onModifyMealLog(
                        EventLog.Screens.MEAL,
                        EventLog.ModifyTypes.MODIFY_MEAL_INFO
                    )
                    // The current time is kept and only the meal type changes. `localDate.time` is
                    // used when the view model has no date yet.
                    viewModel.updateLocalData(viewModel.localDate.value?.time ?: localDate.time, selected)
                    setDateTimeUI()
                    showCoachingRetrySnackbar()
                }
            }
            show()
        }
    }

    private fun showDatePicker() {
        val ld = viewModel.localDate.value ?: return
        val accentColor = uiConfig.mainColor?.toInt() ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        val okText = getString(R.string.foodlens_confirm)
        val cancelText = getString(R.string.foodlens_cancel)

        // The picker uses 0-based months, as Calendar does, while `ld.month` is 1-based. For
        // March, `ld.month` is 3 and the picker gets 2.
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val hasChanged = year != ld.year ||
                        monthOfYear != ld.month - 1 ||
                        dayOfMonth != ld.dayOfMonth

                // Confirming the date already shown neither logs nor saves.
                if (hasChanged) {
                    FoodLensLogger.shared.onModifyMealLog(
                        EventLog.Screens.MEAL,
                        EventLog.ModifyTypes.MODIFY_MEAL_INFO
                    )
                    // This starts from the stored instant and replaces only the year, month and
                    // day, so the hour, minute and seconds carry over.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = ld.getTime()
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, monthOfYear)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    viewModel.updateLocalData(calendar.timeInMillis, viewModel.settingConfig.mealType)
                    setDateTimeUI()
                    showCoachingRetrySnackbar()
                }
            },
            ld.year, ld.month - 1, ld.dayOfMonth)

        datePickerDialog.apply {
            setAccentColor(accentColor)
            setOkColor(accentColor)
            setCancelColor(ContextCompat.getColor(this@FoodLensInfoActivity, R.color.foodlens_grey_450))
            setOkText(okText)
            setCancelText(cancelText)
            // Dates after today cannot be picked.
            maxDate = Calendar.getInstance()
            show(supportFragmentManager, "FoodLensDatePicker")
        }
    }

    private fun showTimePicker() {
        val ld = viewModel.localDate.value ?: return
        val accentColor = uiConfig.mainColor?.toInt() ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        // The clock style follows the device's 12/24-hour setting.
        val is24Hour = DateFormat.is24HourFormat(this)
        val okText = getString(R.string.foodlens_confirm)
        val cancelText = getString(R.string.foodlens_cancel)

        val timePickerDialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                val hasChanged = hourOfDay != ld.hourOfDay ||
                        minute != ld.minute

                if (hasChanged) {
                    FoodLensLogger.shared.onModifyMealLog(
                        EventLog.Screens.MEAL,
                        EventLog.ModifyTypes.MODIFY_MEAL_INFO
                    )
                    // Only the hour and minute are replaced. The date and the seconds come from
                    // the stored instant.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = ld.getTime()
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)

                    viewModel.updateLocalData(calendar.timeInMillis, viewModel.settingConfig.mealType)
                    setDateTimeUI()
                    showCoachingRetrySnackbar()
                }
            },
            ld.hourOfDay, ld.minute, is24Hour)

        timePickerDialog.apply {
            setAccentColor(accentColor)
            setOkColor(accentColor)
            setCancelColor(ContextCompat.getColor(this@FoodLensInfoActivity, R.color.foodlens_grey_450))
            setOkText(okText)
            setCancelText(cancelText)
            show(supportFragmentManager, "FoodLensTimePicker")
        }
    }

    private fun showAddFoodOptionsBottomSheet() {
        // The three callbacks are passed by position, so their order must match the parameters of
        // `newInstance`.
        val bottomSheet = FoodLensAddFoodOptionsBottom.newInstance(
            settingConfig.isEnableNutritionFactsScan,
            {
                foodLensSearchForResult.launch(Intent(this@FoodLensInfoActivity, FoodLensSearchActivity::class.java).apply {
                    putUiConfig(uiConfig)
                    putSettingConfig(settingConfig)
                    putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                    putExtra("FOOD_LENS_TYPE", foodLensType)
                })
            },
            {
                foodLensSearchForResult.launch(Intent(this@FoodLensInfoActivity, FoodLensSearchActivity::class.java).apply {
                    putUiConfig(uiConfig)
                    putSettingConfig(settingConfig)
                    putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                    putExtra("FOOD_LENS_TYPE", foodLensType)
                    // This is the same search screen as above but opens on tab index 1.
                    putExtra("SEARCH_INITIAL_TAB", 1)
                })
            },
            {
                nutritionScanForResult.launch(Intent(this@FoodLensInfoActivity, FoodLensNutritionScanActivity::class.java).apply {
                    putExtra("FOOD_LENS_TYPE", foodLensType)
                    // The casts select the `Parcelable` overload of `putExtra`.
                    putExtra("UI_CONFIG", uiConfig as Parcelable)
                    putExtra("SETTING_CONFIG", settingConfig as Parcelable)
                    putExtra("NUTRITION_CONFIG", nutritionConfig as Parcelable)
                    // This asks the scan screen to return its food result rather than finish the
                    // flow itself.
                    putExtra("return_food_result", true)
                })
            }
        )
        bottomSheet.show(supportFragmentManager, "FoodLensAddFoodOptionsBottom")
    }

    private fun applyAddedFood(foodInfo: Food, source: FoodSource) {
        val foodItem = foodInfo.toFoodItem("", source)
        // The added food is marked as tag-selected. Its first candidate is preselected, or null
        // when there are no candidates.
        foodItem.setTagSelect(true)
        foodItem.setUserSelected(foodItem.candidates?.getOrNull(0))
        viewModel.addFoodItem(foodItem)
        // This records that an added food is now shown as a tag.
        isShowTagItem = true
        FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.ADD_FOOD)
        showCoachingRetrySnackbar()
    }

    private fun resolveAddedFoodSource(method: String?, fallback: FoodSource?): FoodSource? {
        // A recognised recording method takes precedence. When it yields no source, the fallback
        // is used, which may also be null.
        val recordingMethod = RecordingMethod.fromWire(method)
        return recordingMethod?.toFoodSource() ?: fallback
    }
}
