/*
 * Screen for entering a new custom food or editing an existing one: name, maker, calories, a
 * serving amount with a gram/ml unit, a serving count and nineteen nutrient fields, all saved
 * through FoodLensMyFoodAddViewModel. onCreate inflates the layout, registers the nutrition-scan
 * launcher and labels the screen by page type. It then wires listeners and observers before asking
 * the view model for its data. Observers compare each new LiveData value with the last accepted
 * text, kept in lastInputCalorie or lastInputMap, and roll the EditText back when a digit limit is
 * broken; every change also re-checks whether the add button is shown. A scan result rewrites the
 * fields and marks what was not recognized, a save success returns RESULT_OK and finishes, a save
 * failure opens a dialog, and leaving with changes asks for confirmation.
 */
package com.dalvatra.foodlens.sdk.ui.activity.myfood

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityMyfoodAddBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.putMyFoodPageType
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import kotlinx.coroutines.launch

class FoodLensMyFoodAddActivity : BaseFoodLensActivity() {
    /**
     * Values expected in the "MY_FOOD_PAGE_TYPE" extra, compared with pageType by string equality.
     */
    companion object {
        var PAGE_TYPE_ADD = "PAGE_TYPE_ADD"
        var PAGE_TYPE_MODIFY = "PAGE_TYPE_MODIFY"
    }

    private val binding: FoodlensActivityMyfoodAddBinding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityMyfoodAddBinding>(
            this,
            R.layout.foodlens_activity_myfood_add
        ).apply {
            lifecycleOwner = this@FoodLensMyFoodAddActivity
        }
    }

    private val viewModel: FoodLensMyFoodAddViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            FoodLensMyFoodAddViewModel.FoodLensMyFoodAddViewModelFactory(
                application,
                uiConfig,
                settingConfig,
                customFoodId,
                customFoodName
            )
        )[FoodLensMyFoodAddViewModel::class.java]
    }

    /**
     * A missing extra matches neither constant, so such a screen behaves as modify in every branch
     * that only tests for PAGE_TYPE_ADD.
     */
    private val pageType: String by lazy {
        intent.getStringExtra("MY_FOOD_PAGE_TYPE") ?: ""
    }

    private val customFoodName: String by lazy {
        intent.getStringExtra("MY_FOOD_NAME") ?: ""
    }

    /**
     * Falls back to -1 when the extra is absent; this class only passes it on to the view model
     * factory.
     */
    private val customFoodId: Int by lazy {
        intent.getIntExtra("MY_FOOD_DATA_ID", -1)
    }

    /**
     * Calorie text last accepted by checkValidDecimalInt; a rejected edit restores the field to
     * this value.
     */
    private var lastInputCalorie = ""
    private var lastInputTotalAmount: String = ""
    /**
     * Last accepted text for the serving amount and each nutrient input, keyed by the EditText
     * instance. A field with no entry is read as empty, which the validators treat as first input
     * and accept.
     */
    private val lastInputMap: MutableMap<EditText, String> = mutableMapOf()
    /**
     * Index order is relied on elsewhere: position 0 is gram and 1 is ml, matching the
     * setUnitPosition(0)/(1) mapping of scanned "g"/"ml" units and the reset to position 0 before
     * a scan fills the form.
     */
    private val spinnerAmountUnit: Array<String> by lazy {
        arrayOf(
            getString(R.string.foodlens_unit_gram),
            getString(R.string.foodlens_unit_ml)
        )
    }

    /**
     * Assigned in onCreate through setupNutritionScanLauncher, because the Activity Result API
     * requires registration before the activity reaches STARTED; it cannot be moved into the click
     * handler.
     */
    private lateinit var nutritionScanLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading binding and then viewModel here inflates the layout and creates the view model;
        // everything below depends on both.
        binding.model = viewModel
        setupNutritionScanLauncher()

        // 화면 타입에 맛게 변경
        binding.apply {
            // Only an exact PAGE_TYPE_ADD gets the add labels; every other value gets the modify
            // labels on the title, the add button and its inactive twin.
            if (pageType == PAGE_TYPE_ADD) {
                titleBar.title.text = getString(R.string.foodlens_add_my_food)
                btnAdd.text = getString(R.string.foodlens_add)
                tvDeactiveBtn.text = getString(R.string.foodlens_add)
            } else {
                titleBar.title.text = getString(R.string.foodlens_modify_my_food)
                btnAdd.text = getString(R.string.foodlens_modify_btn_my_food)
                tvDeactiveBtn.text = getString(R.string.foodlens_modify_btn_my_food)
            }
        }

        initListener()
        initObserver()

        // Called after initObserver and initListener, so the observers and the spinner listener
        // are already in place when the view model sets its field values.
        viewModel.setModifyData()
        // Registered with this activity as lifecycle owner, so the system back action goes through
        // the same onBackKeyPressed check as the title-bar back button.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    private fun initListener() {

        // 뒤로가기 버튼
        binding.titleBar.btnBack.setOnClickListener {
            onBackKeyPressed()
        }

        // 단위 선언
        val spinnerAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            spinnerAmountUnit
        )

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spUnitAmount.setAdapter(spinnerAdapter)
        // The spinner reports an initial selection after its first layout as well as each later
        // change, including changes made by setSelection from the selectedUnitItemPosition
        // collector. Each one is forwarded to the view model together with the adapter view.
        binding.spUnitAmount.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.onSpinnerItemSelected(parent, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })


        binding.btnNutritionDetailToggle.setOnClickListener {
            // The expanded state is read from the section's visibility rather than kept in a
            // field, so it stays consistent with the scan callback, which makes the section
            // visible directly.
            val isExpanded = binding.bodyNutritionDetail.visibility == View.VISIBLE
            if (isExpanded) {
                binding.bodyNutritionDetail.visibility = View.GONE
                binding.ivToggleIcon.setImageResource(R.drawable.foodlens_ic_plus)
                binding.tvToggleText.text = getString(R.string.foodlens_nutrient_view_all)
            } else {
                binding.bodyNutritionDetail.visibility = View.VISIBLE
                binding.ivToggleIcon.setImageResource(R.drawable.foodlens_ic_arrow_top)
                binding.tvToggleText.text = getString(R.string.foodlens_nutrient_simply)

                // The scroll waits for the next layout pass, when bodyNutritionDetail.top reflects
                // the section just made visible. The listener removes itself on its first call so
                // later layouts do not keep scrolling the view.
                binding.svBody.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.svBody.smoothScrollTo(0, binding.bodyNutritionDetail.top)

                        binding.svBody.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }

        // Logs the scan tap against the add or edit screen, then opens the scanner; its result
        // comes back through the nutritionScanLauncher callback.
        binding.btnScanNutrition.setOnClickListener {
            val screen = if (pageType == PAGE_TYPE_ADD) {
                EventLog.Screens.CUSTOM_FOOD_ADD
            } else {
                EventLog.Screens.CUSTOM_FOOD_EDIT
            }
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_SCAN, screen)

            launchNutritionScan()
        }

        // This handler only logs the tap and calls registerCustomFood, passing true for modify.
        // Finishing the screen or showing the failure dialog is driven by the confirmClickEvent
        // and saveFailedEvent collectors in initObserver.
        binding.btnAdd.setOnClickListener {
            val screen = if (pageType == PAGE_TYPE_ADD) {
                EventLog.Screens.CUSTOM_FOOD_ADD
            } else {
                EventLog.Screens.CUSTOM_FOOD_EDIT
            }
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_LOG, screen)

            if (pageType == PAGE_TYPE_ADD) {
                // 완료
                viewModel.registerCustomFood(this)
            } else {
                // 수정
                viewModel.registerCustomFood(this, true)
            }
        }

        // 포커스 시 전체 선택, 포커스 해제 시 빈 값이면 에러 테두리
        binding.etInputAmount.setOnFocusChangeListener { v, hasFocus ->
            binding.lyFoodAmount.isSelected = hasFocus

            if (hasFocus) {
                // Posting defers selectAll until after the current focus event has been handled,
                // instead of running it inside the listener.
                binding.etInputAmount.post { binding.etInputAmount.selectAll() }
            } else {
                // The border is decided only on blur; once the amount becomes non-empty, the
                // totalAmount observer also restores the normal border.
                if (binding.etInputAmount.text.isNullOrEmpty()) {
                    binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
                } else {
                    binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
                }
            }
        }

        // Only these three inputs get an error border when left empty on blur.
        val requiredLayouts = setOf(
            binding.layoutFoodName,
            binding.layoutFoodCalorie,
            binding.layoutFoodUnit
        )

        // Every input, required or optional, gets focus highlighting through lyBody.isSelected and
        // select-all on focus.
        val layoutFoodBindingList = listOf(
            binding.layoutFoodName,
            binding.layoutFoodCalorie,
            binding.layoutFoodUnit,

            binding.layoutFoodProduct,
            binding.layoutFoodCarb,
            binding.layoutFoodSugar,
            binding.layoutFoodProtein,
            binding.layoutFoodFat,
            binding.layoutFoodSaturatedFat,
            binding.layoutFoodTransFat,
            binding.layoutFoodDietFiber,
            binding.layoutFoodSodium,
            binding.layoutFoodCholesterol,
            binding.layoutFoodCalcium,
            binding.layoutFoodVitaminA,
            binding.layoutFoodVitaminD,
            binding.layoutFoodVitaminC,
            binding.layoutFoodTotalFolate,
            binding.layoutFoodPhosphorus,
            binding.layoutFoodPotassium,
            binding.layoutFoodMagnesium,
            binding.layoutFoodIron,
            binding.layoutFoodZinc,
        )

        layoutFoodBindingList.forEach {
            it.etInput.setOnFocusChangeListener { v, hasFocus ->
                it.lyBody.isSelected = hasFocus

                if (hasFocus) {
                    // The select-all is queued through etInputAmount's message queue but acts on
                    // the focused field's own etInput.
                    binding.etInputAmount.post { it.etInput.selectAll() }
                } else {
                    // Optional fields stop here and keep whatever background they already have.
                    if (requiredLayouts.contains(it) == false) {
                        return@setOnFocusChangeListener
                    }

                    if (it.etInput.text.isNullOrEmpty()) {
                        it.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
                    } else {
                        it.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
                    }
                }
            }
        }
    }

    private fun initObserver() {

        // These five values share one observer body. Calorie also gets digit-limit checking; name,
        // calorie and count clear their error border when non-empty; unit and manufacture only
        // re-check the add button.
        listOf(
            viewModel.foodName,
            viewModel.calories,
            viewModel.unit,
            viewModel.counts,
            viewModel.manufacture
        )
            .forEach {
                it.observe(this) { value ->
                    // 칼로리 변경 시 자릿수 체크
                    if (it == viewModel.calories) {
                        // Example: with lastInputCalorie "12345", a new value "123456" fails the
                        // length check, the field is reset to "12345" with the cursor at the end,
                        // and lastInputCalorie is kept. If that reset reaches this observer, it
                        // equals lastInputCalorie and is skipped.
                        if (lastInputCalorie != "$value") {
                            val lastInput = lastInputCalorie
                            val input = "$value"
                            val view = binding.layoutFoodCalorie.etInput

                            if (checkValidDecimalInt(lastInput, input, view)) {
                                lastInputCalorie = "$value"
                            }
                        }
                    }

                    // Runs before the empty check, so clearing a field also re-evaluates the add
                    // button.
                    setEnableButton()

                    // Input 에러 아닐때
                    if (value.isNullOrEmpty()) {
                        return@observe
                    }
                    if (it == viewModel.foodName) {
                        binding.layoutFoodName.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
                    } else if (it == viewModel.calories) {
                        binding.layoutFoodCalorie.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
                    } else if (it == viewModel.counts) {
                        binding.layoutFoodUnit.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
                    }
                }
            }

        // The serving amount uses the stricter checkValidDecimalWithLimit and its own lastInputMap
        // entry keyed by etInputAmount.
        viewModel.totalAmount.observe(this) {
            setEnableButton()

            // Input 에러 아닐때
            if (it.isNullOrEmpty() == false) {
                binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
            }


            if ((lastInputMap[binding.etInputAmount] ?: "") != "$it") {
                // A "0" arriving while nothing has been accepted yet clears the field instead, so
                // the amount cannot start with 0. The map entry stays empty, so the next digit is
                // again treated as first input.
                if ("$it" == "0" && (lastInputMap[binding.etInputAmount] ?: "").isEmpty()) {
                    binding.etInputAmount.setText("")
                    binding.etInputAmount.setSelection(0)
                } else {
                    val lastInput = (lastInputMap[binding.etInputAmount] ?: "")
                    val input = "$it"
                    val view = binding.etInputAmount

                    // Examples: last "99999" and new "99999.5" parses above 99999 and is reverted;
                    // last "12.5" and new "12.55" has two decimals and is reverted. On success the
                    // new text becomes the stored entry.
                    if (checkValidDecimalWithLimit(lastInput, input, view)) {
                        lastInputMap[binding.etInputAmount] = "$it"
                    }
                }
            }
        }

        // Each nutrient LiveData is paired with the EditText whose text it carries; that EditText
        // is also the field's key in lastInputMap.
        mapOf(
            viewModel.carb to binding.layoutFoodCarb.etInput,
            viewModel.sugar to binding.layoutFoodSugar.etInput,
            viewModel.protein to binding.layoutFoodProtein.etInput,
            viewModel.fat to binding.layoutFoodFat.etInput,
            viewModel.saturatedFat to binding.layoutFoodSaturatedFat.etInput,
            viewModel.transFat to binding.layoutFoodTransFat.etInput,
            viewModel.dietaryFiber to binding.layoutFoodDietFiber.etInput,
            viewModel.sodium to binding.layoutFoodSodium.etInput,
            viewModel.cholesterol to binding.layoutFoodCholesterol.etInput,
            viewModel.calcium to binding.layoutFoodCalcium.etInput,
            viewModel.vitaminA to binding.layoutFoodVitaminA.etInput,
            viewModel.vitaminD to binding.layoutFoodVitaminD.etInput,
            viewModel.vitaminC to binding.layoutFoodVitaminC.etInput,
            viewModel.totalFolate to binding.layoutFoodTotalFolate.etInput,
            viewModel.phosphorus to binding.layoutFoodPhosphorus.etInput,
            viewModel.potassium to binding.layoutFoodPotassium.etInput,
            viewModel.magnesium to binding.layoutFoodMagnesium.etInput,
            viewModel.iron to binding.layoutFoodIron.etInput,
            viewModel.zinc to binding.layoutFoodZinc.etInput,
        ).forEach { (liveData, editText) ->
            liveData.observe(this) {
                setEnableButton()

                if ((lastInputMap[editText] ?: "") != "$it") {
                    val lastInput = (lastInputMap[editText] ?: "")
                    val input = "$it"
                    val view = editText

                    // Nutrients allow up to five integer digits and one decimal with no value cap:
                    // "12345.6" is kept, while "123456" or "1.23" restores the previous text.
                    if (checkValidDecimal(lastInput, input, view)) {
                        lastInputMap[editText] = "$it"
                    }
                }
            }
        }

        // Collected with plain launch, so the spinner follows the view model even while the
        // activity is stopped. setSelection to a new index fires the item-selected listener, which
        // reports the position back through onSpinnerItemSelected.
        lifecycleScope.launch {
            viewModel.selectedUnitItemPosition.collect { position ->
                binding.spUnitAmount.setSelection(position)
            }
        }

        // launchWhenStarted suspends collection while the activity is below STARTED. A true value
        // logs the add or modify action, returns RESULT_OK with the page type attached and closes
        // the screen; false values are ignored.
        lifecycleScope.launchWhenStarted {
            viewModel.confirmClickEvent.collect {
                if (it) {
                    val resultIntent = Intent()

                    if (pageType == PAGE_TYPE_ADD) {
                        FoodLensLogger.shared.onClickItem(
                            EventLog.Items.BTN_ADD_FOOD,
                            EventLog.Screens.CUSTOM_FOOD_ADD
                        )
                    } else if (pageType == PAGE_TYPE_MODIFY) {
                        FoodLensLogger.shared.onClickItem(
                            EventLog.Items.BTN_MODIFY,
                            EventLog.Screens.CUSTOM_FOOD_EDIT
                        )
                    }

                    resultIntent.putMyFoodPageType(pageType)

                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.saveFailedEvent.collect {
                if (it) {
                    // Resetting before the dialog means a restarted collection, which reads the
                    // current value again, sees false and does not reopen the dialog.
                    viewModel.saveFailedEvent.value = false

                    val title = getString(R.string.foodlens_myfood_save_failed_title)
                    val message = getString(R.string.foodlens_myfood_save_failed_message)
                    val btnText = getString(R.string.foodlens_confirm)

                    // The dialog's callback is empty, so the user stays on the form.
                    FoodLensBaseDialog(
                        this@FoodLensMyFoodAddActivity,
                        title,
                        message,
                        btnText,
                        ""
                    ) { }.show()
                }
            }
        }
    }

    /**
     * Initialized when the activity object is constructed, so it already exists when onCreate adds
     * it; being enabled from the start, it intercepts every back press.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackKeyPressed()
        }
    }

    private fun onBackKeyPressed() {
        // 변경된 사항이 있으면 다이얼로그 팝업
        // 없으면 바로 액티비티 제거
        var subText = getString(R.string.foodlens_myfood_exit_no_add)

        // The exit message differs only for an exact PAGE_TYPE_MODIFY.
        if (pageType == PAGE_TYPE_MODIFY) {
            subText = getString(R.string.foodlens_myfood_exit_no_modify)
        }

        // isChangeData decides whether to ask. The callback passed to the dialog finishes the
        // activity; without changes the screen closes at once.
        if (viewModel.isChangeData()) {
            FoodLensBaseDialog(
                this,
                getString(R.string.foodlens_leave_this_screen),
                subText,
                getString(R.string.foodlens_leave),
                getString(R.string.foodlens_cancel)
            ) {
                finish()
            }.show()
        } else {
            finish()
        }
    }

    /**
     * Called from each field observer, so visibility follows every change; the decision itself
     * lives in isDisabledAddButton.
     */
    private fun setEnableButton() {
        // 입력 조건 미충족 시 추가 버튼 숨김
        if (viewModel.isDisabledAddButton()) {
            binding.btnAdd.visibility = View.GONE
        } else {
            binding.btnAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Accepts any value reached from empty and any shrinking edit. Otherwise it rejects text
     * longer than five characters by restoring lastInput with the cursor at its end. Length counts
     * characters, so a "." counts too. Example: "1234" to "12345" passes; "12345" to "123456" is
     * reverted.
     */
    private fun checkValidDecimalInt(lastInput: String, input: String, view: EditText): Boolean {

        // 빈값에서 숫자로 바뀔때는 그냥 수행
        if (input.isNotEmpty() && lastInput.isEmpty()) {
            return true
        } else if (input.length < lastInput.length) {
            return true
        } else if (input.length > 5) {
            view.setText(lastInput)
            view.setSelection(lastInput.length)
            return false
        }

        return true
    }


    /**
     * Same first two rules as checkValidDecimalInt. After that, text without a "." may have at
     * most five characters, and text with one may have at most one decimal and five integer
     * digits. On rejection the field is restored to lastInput and false is returned, so the caller
     * keeps its stored text.
     */
    private fun checkValidDecimal(lastInput: String, input: String, view: EditText): Boolean {

        // 빈값에서 숫자로 바뀔때는 그냥 수행
        if (input.isNotEmpty() && lastInput.isEmpty()) {
            return true
        } else if (input.length < lastInput.length) {
            return true
        } else if (input.contains(".") == false) {
            if (input.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        } else {

            // Everything after the first "." counts as decimals, so "1.2.3" gives "2.3", three
            // characters, and is reverted.
            val decimalPlace = input.substring(input.indexOf(".") + 1)
            if (decimalPlace.length > 1) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }

            // The integer part is whatever precedes the first "."; "123456.5" has six characters
            // there and is reverted.
            val numberPlace = input.substring(0, input.indexOf("."))
            if (numberPlace.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        }

        return true
    }


    /**
     * Applies the checkValidDecimal format rules plus a value cap of 99999 that is checked only
     * for edits from a non-empty value that did not shrink. A first "0" returns false without
     * touching the view or the stored text.
     */
    private fun checkValidDecimalWithLimit(lastInput: String, input: String, view: EditText): Boolean {

        // 빈값에서 숫자로 바뀔때는 그냥 수행하지만 0일 경우 입력 막음
        if (input.isNotEmpty() && lastInput.isEmpty()) {
            // 0일 경우 입력을 막음
            if (input == "0") {
                return false
            }
            return true
        } else if (input.length < lastInput.length) {
            return true
        } else {
            // 99999 초과 체크
            try {
                val numericValue = input.toDoubleOrNull()
                if (numericValue != null && numericValue > 99999) {
                    view.setText(lastInput)
                    view.setSelection(lastInput.length)
                    return false
                }
            } catch (e: NumberFormatException) {
                // 숫자 변환 실패 시 기존 로직 계속 진행
            }
        }

        // Reached when the earlier branches did not return; for example, last "9999" and new
        // "99999" passes both the cap and the length rule.
        if (input.contains(".") == false) {
            if (input.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        } else {

            val decimalPlace = input.substring(input.indexOf(".") + 1)
            if (decimalPlace.length > 1) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }

            val numberPlace = input.substring(0, input.indexOf("."))
            if (numberPlace.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        }

        return true
    }

    private fun setupNutritionScanLauncher() {
        // Only RESULT_OK with a Nutrition parcel under "nutrition_data" changes the form; a cancel
        // or a missing parcel leaves it as it was.
        nutritionScanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val nutritionData = result.data?.let { intent ->
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "nutrition_data",
                            Nutrition::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Nutrition>("nutrition_data")
                    }
                }

                nutritionData?.let { data ->
                    viewModel.isFromNutritionScan = true

                    // 스캔 결과로 채울 필드 초기화
                    binding.etInputAmount.setText("")
                    // Resets the unit to gram (index 0), so a scan without a "g" or "ml" unit
                    // leaves gram selected.
                    binding.spUnitAmount.setSelection(0)
                    binding.layoutFoodUnit.etInput.setText("")
                    binding.layoutFoodCalorie.etInput.setText("")
                    binding.layoutFoodCarb.etInput.setText("")
                    binding.layoutFoodSugar.etInput.setText("")
                    binding.layoutFoodProtein.etInput.setText("")
                    binding.layoutFoodFat.etInput.setText("")
                    binding.layoutFoodSaturatedFat.etInput.setText("")
                    binding.layoutFoodTransFat.etInput.setText("")
                    binding.layoutFoodDietFiber.etInput.setText("")
                    binding.layoutFoodSodium.etInput.setText("")
                    binding.layoutFoodCholesterol.etInput.setText("")
                    binding.layoutFoodCalcium.etInput.setText("")
                    binding.layoutFoodVitaminA.etInput.setText("")
                    binding.layoutFoodVitaminD.etInput.setText("")
                    binding.layoutFoodVitaminC.etInput.setText("")
                    binding.layoutFoodTotalFolate.etInput.setText("")
                    binding.layoutFoodPhosphorus.etInput.setText("")
                    binding.layoutFoodPotassium.etInput.setText("")
                    binding.layoutFoodMagnesium.etInput.setText("")
                    binding.layoutFoodIron.etInput.setText("")
                    binding.layoutFoodZinc.etInput.setText("")

                    // Name and product are not cleared above, so scanned values fill them only
                    // when the user left them empty.
                    if (data.foodName.isNotEmpty()) {
                        if (binding.layoutFoodName.etInput.text.isNullOrEmpty()) {
                            binding.layoutFoodName.etInput.setText(data.foodName)
                        }
                    }

                    if (data.manufacturer.isNotEmpty()) {
                        if (binding.layoutFoodProduct.etInput.text.isNullOrEmpty()) {
                            binding.layoutFoodProduct.etInput.setText(data.manufacturer)
                        }
                    }

                    // Scan values below 0 mean not recognized and leave the field empty. Otherwise
                    // whole numbers drop ".0": 250.0 becomes "250", and 12.5 stays "12.5".
                    if (data.servingSize >= 0) {
                        binding.etInputAmount.setText(data.servingSize.toFormattedString())
                    }

                    // Matched case-insensitively; any other unit keeps the gram reset made above.
                    data.unit?.lowercase()?.let { unit ->
                        when (unit) {
                            "g" -> viewModel.setUnitPosition(0)
                            "ml" -> viewModel.setUnitPosition(1)
                        }
                    }

                    // Example: "2.0 servings" becomes "2 servings". A null or empty count leaves
                    // the field blank, and it is flagged below.
                    data.counts
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { countsStr ->
                            binding.layoutFoodUnit.etInput.setText(countsStr.formatCountsString())
                        }

                    if (data.energy >= 0) {
                        binding.layoutFoodCalorie.etInput.setText(data.energy.toFormattedString())
                    }
                    if (data.carbohydrate >= 0) {
                        binding.layoutFoodCarb.etInput.setText(data.carbohydrate.toFormattedString())
                    }
                    if (data.totalSugars >= 0) {
                        binding.layoutFoodSugar.etInput.setText(data.totalSugars.toFormattedString())
                    }
                    if (data.protein >= 0) {
                        binding.layoutFoodProtein.etInput.setText(data.protein.toFormattedString())
                    }
                    if (data.fat >= 0) {
                        binding.layoutFoodFat.etInput.setText(data.fat.toFormattedString())
                    }
                    if (data.saturatedFattyAcid >= 0) {
                        binding.layoutFoodSaturatedFat.etInput.setText(data.saturatedFattyAcid.toFormattedString())
                    }
                    if (data.transFattyAcid >= 0) {
                        binding.layoutFoodTransFat.etInput.setText(data.transFattyAcid.toFormattedString())
                    }
                    if (data.totalDietaryFiber >= 0) {
                        binding.layoutFoodDietFiber.etInput.setText(data.totalDietaryFiber.toFormattedString())
                    }
                    if (data.sodium >= 0) {
                        binding.layoutFoodSodium.etInput.setText(data.sodium.toFormattedString())
                    }
                    if (data.cholesterol >= 0) {
                        binding.layoutFoodCholesterol.etInput.setText(data.cholesterol.toFormattedString())
                    }
                    if (data.calcium >= 0) {
                        binding.layoutFoodCalcium.etInput.setText(data.calcium.toFormattedString())
                    }
                    if (data.vitaminA >= 0) {
                        binding.layoutFoodVitaminA.etInput.setText(data.vitaminA.toFormattedString())
                    }
                    if (data.vitaminD >= 0) {
                        binding.layoutFoodVitaminD.etInput.setText(data.vitaminD.toFormattedString())
                    }
                    if (data.vitaminC >= 0) {
                        binding.layoutFoodVitaminC.etInput.setText(data.vitaminC.toFormattedString())
                    }
                    if (data.totalFolate >= 0) {
                        binding.layoutFoodTotalFolate.etInput.setText(data.totalFolate.toFormattedString())
                    }
                    if (data.phosphorus >= 0) {
                        binding.layoutFoodPhosphorus.etInput.setText(data.phosphorus.toFormattedString())
                    }
                    if (data.potassium >= 0) {
                        binding.layoutFoodPotassium.etInput.setText(data.potassium.toFormattedString())
                    }
                    if (data.magnesium >= 0) {
                        binding.layoutFoodMagnesium.etInput.setText(data.magnesium.toFormattedString())
                    }
                    if (data.iron >= 0) {
                        binding.layoutFoodIron.etInput.setText(data.iron.toFormattedString())
                    }
                    if (data.zinc >= 0) {
                        binding.layoutFoodZinc.etInput.setText(data.zinc.toFormattedString())
                    }

                    // Runs after filling, so the name check can see whether the field already
                    // holds text.
                    highlightMissingFieldsAfterScan(data)

                    // 상세 영양성분 펼치기
                    binding.bodyNutritionDetail.visibility = View.VISIBLE
                    // Expands the detail section the same way the toggle button does, but without
                    // the scroll.
                    binding.ivToggleIcon.setImageResource(R.drawable.foodlens_ic_arrow_top)
                    binding.tvToggleText.text = getString(R.string.foodlens_nutrient_simply)
                }
            }
        }
    }

    /**
     * Required inputs (name, calorie, serving amount, count) get the error background plus a "not
     * recognized" hint; optional ones get the hint only. The name is flagged only when both the
     * scan and the field are empty, since a name the user typed is kept.
     */
    private fun highlightMissingFieldsAfterScan(data: Nutrition) {
        // A negative value is the scan's marker for an unrecognized nutrient, matching the >= 0
        // checks that skip filling it.
        fun setNotRecognizedHint(value: Double, etInput: EditText) {
            if (value < 0) {
                etInput.setHint(R.string.foodlens_nutrition_not_recognized)
            }
        }

        // 필수 필드 (에러 배경 유지)
        if (data.foodName.isEmpty() && binding.layoutFoodName.etInput.text.isNullOrEmpty()) {
            binding.layoutFoodName.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.layoutFoodName.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }
        if (data.energy < 0) {
            binding.layoutFoodCalorie.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.layoutFoodCalorie.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }
        if (data.servingSize < 0) {
            binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.etInputAmount.setHint(R.string.foodlens_nutrition_not_recognized)
        }
        // Covers both a null and an empty count string.
        if (data.counts.isNullOrEmpty()) {
            binding.layoutFoodUnit.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.layoutFoodUnit.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        // 선택 필드 (placeholder만)
        if (data.manufacturer.isNullOrEmpty()) {
            binding.layoutFoodProduct.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        setNotRecognizedHint(data.carbohydrate, binding.layoutFoodCarb.etInput)
        setNotRecognizedHint(data.totalSugars, binding.layoutFoodSugar.etInput)
        setNotRecognizedHint(data.totalDietaryFiber, binding.layoutFoodDietFiber.etInput)
        setNotRecognizedHint(data.protein, binding.layoutFoodProtein.etInput)
        setNotRecognizedHint(data.fat, binding.layoutFoodFat.etInput)
        setNotRecognizedHint(data.saturatedFattyAcid, binding.layoutFoodSaturatedFat.etInput)
        setNotRecognizedHint(data.transFattyAcid, binding.layoutFoodTransFat.etInput)
        setNotRecognizedHint(data.sodium, binding.layoutFoodSodium.etInput)
        setNotRecognizedHint(data.cholesterol, binding.layoutFoodCholesterol.etInput)
        setNotRecognizedHint(data.calcium, binding.layoutFoodCalcium.etInput)
        setNotRecognizedHint(data.vitaminA, binding.layoutFoodVitaminA.etInput)
        setNotRecognizedHint(data.vitaminD, binding.layoutFoodVitaminD.etInput)
        setNotRecognizedHint(data.vitaminC, binding.layoutFoodVitaminC.etInput)
        setNotRecognizedHint(data.totalFolate, binding.layoutFoodTotalFolate.etInput)
        setNotRecognizedHint(data.phosphorus, binding.layoutFoodPhosphorus.etInput)
        setNotRecognizedHint(data.potassium, binding.layoutFoodPotassium.etInput)
        setNotRecognizedHint(data.magnesium, binding.layoutFoodMagnesium.etInput)
        setNotRecognizedHint(data.iron, binding.layoutFoodIron.etInput)
        setNotRecognizedHint(data.zinc, binding.layoutFoodZinc.etInput)
    }

    /**
     * The scanner receives this activity's type and configs, the add or edit screen name as its
     * previous screen, and a flag asking it to return its result. The result arrives in the
     * launcher callback registered in onCreate.
     */
    private fun launchNutritionScan() {
        val previousScreen = if (pageType == PAGE_TYPE_ADD) {
            EventLog.Screens.CUSTOM_FOOD_ADD.value
        } else {
            EventLog.Screens.CUSTOM_FOOD_EDIT.value
        }
        val intent = Intent(this, FoodLensNutritionScanActivity::class.java).apply {
            putExtra("FOOD_LENS_TYPE", foodLensType)
            putExtra("UI_CONFIG", uiConfig)
            putExtra("SETTING_CONFIG", settingConfig)
            putExtra("NUTRITION_SCAN_PREVIOUS_SCREEN", previousScreen)
            putExtra("return_result_to_caller", true)
        }
        nutritionScanLauncher.launch(intent)
    }

    /**
     * Drops the fractional part only for whole values: 120.0 gives "120", and 3.5 gives "3.5".
     */
    private fun Double.toFormattedString(): String {
        return if (this % 1.0 == 0.0) this.toInt().toString() else this.toString()
    }

    private fun String.formatCountsString(): String {
        // Splits a leading run of digits and dots from the rest of the trimmed text. Only a whole
        // number is rewritten, so "3.0g" becomes "3g" while "1.50g" keeps its original text.
        val regex = Regex("^([\\d.]+)(.*)$")
        val matchResult = regex.find(this.trim())

        return if (matchResult != null) {
            val numberStr = matchResult.groupValues[1]
            val unitStr = matchResult.groupValues[2]

            try {
                val number = numberStr.toDouble()
                val formattedNumber = if (number % 1.0 == 0.0) {
                    number.toInt().toString()
                } else {
                    numberStr
                }
                "$formattedNumber$unitStr"
            } catch (e: NumberFormatException) {
                // A digit-and-dot run that is not a valid number, such as "1.2.3", throws here,
                // and the untrimmed original text is returned.
                this
            }
        } else {
            // Text that does not start with a digit or dot is returned unchanged and untrimmed.
            this
        }
    }
}
