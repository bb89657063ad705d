/*
 * Lets the user change the date, time and meal type of a meal, then hands the new values back to
 * the calling screen. The starting time comes from the "LOCAL_DATE" extra, or the current time if
 * it is absent, and the meal type comes from settingConfig. onCreate saves a copy of both as the
 * originals. Each picker callback changes localDate or mealType, refreshes its text view and calls
 * setEnableButton, which compares the current values against the originals. Confirm returns
 * RESULT_OK with the edited values, while back, whether the title-bar button or the system
 * gesture, asks before discarding any change.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.date

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.dialog.FoodLensMealTypeChangeDialog
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityDateChangeBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.date.DateTimeUtil
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date

class FoodLensDateChangeActivity : BaseFoodLensActivity() {
    /**
     * The first read of binding calls setContentView. The read of binding.view in onCreate is
     * therefore the point where the layout gets attached.
     */
    private val binding: FoodlensActivityDateChangeBinding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityDateChangeBinding>(this, R.layout.foodlens_activity_date_change).apply{
            lifecycleOwner = this@FoodLensDateChangeActivity
        }
    }

    /**
     * Uses the configured colour when uiConfig supplies one, otherwise the library default; the
     * date and time pickers use it as their accent and OK colour.
     */
    val mainColor: Int by lazy {
        uiConfig.mainColor ?: getColor(R.color.foodlens_default_main_color)
    }

    val mainTextColor: Int by lazy {
        uiConfig.mainTextColor ?: getColor(R.color.foodlens_default_main_text_color)
    }

    /**
     * Built once from the extra and then changed in place by the pickers, so it always holds the
     * edited value rather than the one passed in.
     */
    private val localDate : LocalDate by lazy {
        LocalDate(Date(intent.getLongExtra("LOCAL_DATE", System.currentTimeMillis())))
    }

    private var mealType : MealType = MealType.unknown
    private var originMealType : MealType = MealType.unknown
    /**
     * A placeholder that onCreate replaces before any comparison runs.
     */
    private var originLocalDate : LocalDate = LocalDate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.view = this
        mealType = settingConfig.mealType
        // Builds a separate LocalDate from the current value, so isChangeData compares later edits
        // of localDate against this saved snapshot.
        originLocalDate = LocalDate(localDate.toDate())
        originMealType = mealType
        initUI()
        initListener()
        // Registered with this activity as the lifecycle owner, so system back goes through the
        // same confirm-or-leave path as the title-bar button.
        onBackPressedDispatcher.addCallback(this,callback)
    }

    private fun initUI() {
        binding.dateContents.text = localDate.getLocalDateFoodInfo()
        binding.timeContents.text = localDate.getLocalTimeFoodInfo()
        binding.foodTypeContents.text = DateTimeUtil.getMealTypeDisplayName(mealType, baseContext)
    }

    private fun initListener() {
        binding.titleBar.btnBack.setOnClickListener {
            onClickBackBtn()
        }
        binding.titleBar.title.text = getString(R.string.foodlens_meal_info)
        binding.dateBody.setOnClickListener {
            showDatePickerDialog()
        }
        binding.timeBody.setOnClickListener {
            showTimePickerDialog()
        }
        binding.foodTypeBody.setOnClickListener {
            showMealTypeDialog()
        }
        binding.btnConfirm.setOnClickListener {
            FoodLensLogger.shared.onModifyMealLog(
                EventLog.Screens.MEAL,
                EventLog.ModifyTypes.MODIFY_MEAL_INFO
            )

            // Returns the time in milliseconds under the same key it was read from, so the caller
            // can pass the result straight back in.
            val intent = Intent().apply {
                putExtra("LOCAL_DATE", localDate.time)
                putExtra("MEAL_TYPE", mealType)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClickBackBtn()
        }
    }

    /**
     * For example, if the meal type was edited, leaving shows the dialog and only its leave action
     * finishes; with nothing changed, it finishes at once.
     */
    private fun onClickBackBtn() {
        if( isChangeData() ){
            FoodLensBaseDialog(this,
                getString(R.string.foodlens_leave_this_screen),
                getString(R.string.foodlens_meal_information_wont_be_updated),
                getString(R.string.foodlens_leave),
                getString(R.string.foodlens_cancel),
                {
                    finish()
                }
            ).show()
        }else {
            finish()
        }
    }

    /**
     * Re-evaluated after every edit, so the confirm button disappears again if the user sets the
     * values back to the originals.
     */
    private fun setEnableButton() {
        if( isChangeData() ) binding.btnConfirm.visibility = View.VISIBLE
        else binding.btnConfirm.visibility = View.GONE
    }

    /**
     * Compares exact milliseconds and meal type, so picking the same date again still counts as
     * unchanged.
     */
    private fun isChangeData(): Boolean {
        return if(originMealType == mealType && originLocalDate.time == localDate.time) false
        else true
    }

    private fun showDatePickerDialog() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = localDate.getYear()
        // localDate's month is one higher than Calendar's zero-based MONTH; for example, 3 becomes
        // index 2.
        calendar[Calendar.MONTH] = localDate.getMonth() - 1
        calendar[Calendar.DAY_OF_MONTH] = localDate.getDayOfMonth()
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, month, dayOfMonth ->
                localDate.setYear(year)
                localDate.setMonth(month)
                localDate.setDayOfMonth(dayOfMonth)
                binding.dateContents.text = localDate.getLocalDateFoodInfo()
                setEnableButton()
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.setAccentColor(mainColor)
        datePickerDialog.setOkColor(mainColor)
        datePickerDialog.setCancelColor(getColor(R.color.foodlens_grey_450))
        datePickerDialog.setOkText(getString(R.string.foodlens_confirm))
        datePickerDialog.setCancelText(getString(R.string.foodlens_cancel))
        // Caps the selectable date at today, so a meal cannot be moved into the future.
        datePickerDialog.maxDate = Calendar.getInstance()
        datePickerDialog.show(supportFragmentManager, javaClass.simpleName)
    }

    private fun showTimePickerDialog() {
        val calendar = Calendar.getInstance()
        // Only hour and minute are copied; the last argument of newInstance turns off 24-hour
        // mode.
        calendar[Calendar.HOUR_OF_DAY] = localDate.getHourOfDay()
        calendar[Calendar.MINUTE] = localDate.getMinute()
        val timePickerDialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                localDate.setHour(hourOfDay)
                localDate.setMinute(minute)
                binding.timeContents.text = localDate.getLocalTimeFoodInfo()
                setEnableButton()
            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            false
        )
        timePickerDialog.setAccentColor(mainColor)
        timePickerDialog.setOkColor(mainColor)
        timePickerDialog.setCancelColor(getColor(R.color.foodlens_grey_450))
        timePickerDialog.setOkText(getString(R.string.foodlens_confirm))
        timePickerDialog.setCancelText(getString(R.string.foodlens_cancel))
        timePickerDialog.show(supportFragmentManager, javaClass.simpleName)
    }

    private fun showMealTypeDialog() {
        // The callback runs only when a type is chosen; it stores the type and refreshes the label
        // and the confirm button the same way the pickers do.
        val dialog = FoodLensMealTypeChangeDialog(this, this, uiConfig ,mealType) {
            mealType = it
            binding.foodTypeContents.text = DateTimeUtil.getMealTypeDisplayName(mealType, baseContext)
            setEnableButton()
        }
        dialog.show()
    }
}
