/*
 * Shows the nutrition values read from a scanned label so the user can check and correct them,
 * then turns them into a food entry. onCreate reads the Nutrition, image path and food position
 * from the intent, puts the values into the view model once, and wires the views, which take the
 * view model as their model. Observers on the view model's LiveData check each edit's length and
 * decimals, put back the last accepted text when a limit is broken, and refresh error borders and
 * the confirm button. In Nutrition, a negative number or an empty string marks a value that was
 * not recognized. Confirm either returns the food to the caller or passes it on to
 * FoodLensInfoActivity.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.Position
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityNutritionFactsResultBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import java.io.File
import kotlinx.coroutines.launch

/**
 * Several kinds of state must agree: the view model's LiveData, the last accepted text for each
 * field, and the error backgrounds on the input layouts.
 */
class FoodLensNutritionFactsResultActivity : BaseFoodLensActivity() {

    /**
     * The first access inflates the layout and makes it the content view, so that access must
     * happen in onCreate before any view is touched. Setting the lifecycle owner lets the bound
     * LiveData update the views.
     */
    private val binding: FoodlensActivityNutritionFactsResultBinding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityNutritionFactsResultBinding>(
            this,
            R.layout.foodlens_activity_nutrition_facts_result
        ).apply {
            lifecycleOwner = this@FoodLensNutritionFactsResultActivity
        }
    }

    /**
     * The factory passes settingConfig and uiConfig from the base activity. Getting the model
     * through the activity's ViewModelStore keeps the same instance across a configuration change,
     * which is why onCreate fills it only on a fresh start.
     */
    internal val viewModel: FoodLensNutritionFactsResultViewModel by lazy {
        val viewModelFactory =
            FoodLensNutritionFactsResultViewModel.Factory(application, settingConfig, uiConfig)
        ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(FoodLensNutritionFactsResultViewModel::class.java)
    }

    /**
     * The order matters: index 0 is gram and index 1 is ml. These indices match the positions that
     * fillNutritionData passes to setUnitPosition and the positions the spinner reports.
     */
    private val spinnerAmountUnit: Array<String> by lazy {
        arrayOf(
            getString(R.string.foodlens_unit_gram),
            getString(R.string.foodlens_unit_ml)
        )
    }

    /**
     * When true, confirm hands the food back with setResult instead of opening the info screen.
     */
    private val returnFoodResult by lazy { intent.getBooleanExtra("return_food_result", false) }

    private var scannedImagePath: String? = null
    /**
     * The last calorie text that passed the length check. The calories observer compares new input
     * against it to decide whether to accept or revert.
     */
    internal var lastInputCalorie = ""
    private var lastInputTotalAmount = ""
    /**
     * The last accepted text for each numeric EditText: the amount field and every nutrient field.
     * A missing key counts as "", which the validators treat as a first entry and accept.
     */
    private val lastInputMap: MutableMap<EditText, String> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first access to binding, so it also inflates the layout and sets the content
        // view.
        binding.model = viewModel

        /** foodlens logger for screen logging */
        val logger = FoodLensLogger.shared
        logger.onScreenView(EventLog.Screens.CAMERA_SCAN_EDIT)

        // API 33 and above use the typed getParcelableExtra; older versions fall back to the
        // deprecated untyped call. Both yield null when the extra is absent.
        val nutrition: Nutrition? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "nutrition_data",
                Nutrition::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("nutrition_data")
        }
        scannedImagePath = intent.getStringExtra("result_image_uri")
        viewModel.foodPosition = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("food_position", Position::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("food_position")
        }

        // These run in order after the extras are read, because loadScannedImage needs
        // scannedImagePath and the later steps need the bound views.
        loadScannedImage()
        initGuideBanner()
        initSpinner()
        initListener()
        initObserver()

        // On a restore (savedInstanceState not null) the retained view model already holds the
        // user's edits, so refilling would overwrite them.
        if (nutrition != null && savedInstanceState == null) {
            fillNutritionData(nutrition)
        }

        // Posting defers the work until the first layout pass. The error hints and backgrounds
        // then land on laid-out views, and the scroll view starts at the top after filling.
        binding.root.post {
            if (nutrition != null) {
                highlightMissingRequiredFields(nutrition)
            }
            binding.svBody.scrollTo(0, 0)
        }

        // The root takes focus so no input field starts out focused and its focus listener does
        // not run on launch.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
    }

    /**
     * Decodes the whole file at its full size. A null path or a missing file shows the no-image
     * placeholder instead of the image view.
     */
    private fun loadScannedImage() {
        val path = scannedImagePath
        if (path != null && File(path).exists()) {
            val bitmap = BitmapFactory.decodeFile(path)
            binding.ivScannedImage.setImageBitmap(bitmap)
            binding.ivScannedImage.visibility = View.VISIBLE
            binding.layoutNoImage.visibility = View.GONE
        } else {
            binding.ivScannedImage.visibility = View.GONE
            binding.layoutNoImage.visibility = View.VISIBLE
        }
    }

    /**
     * The preference holder may be null. In that case the banner always shows, and dismissing
     * hides it only for this screen because the flag is not saved.
     */
    private fun initGuideBanner() {
        val pref = FoodLensSdkPreference.from(this)
        if (pref?.isNutritionGuideDismissed == true) {
            binding.layoutGuideBanner.visibility = View.GONE
        }
        binding.btnDismissGuide.setOnClickListener {
            binding.layoutGuideBanner.visibility = View.GONE
            pref?.isNutritionGuideDismissed = true
        }
    }

    /**
     * The spinner's string list and the view model's unit share the same strings, so a selection
     * at position p writes spinnerAmountUnit[p] into viewModel.unit.
     */
    private fun initSpinner() {
        val spinnerAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerAmountUnit)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spUnitAmount.adapter = spinnerAdapter
        binding.spUnitAmount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (parent != null) {
                    viewModel.unit.value = spinnerAmountUnit[position]
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Registers the click and focus handlers for close, detail toggle, amount, input fields and
     * confirm.
     */
    private fun initListener() {
        binding.btnClose.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_CANCEL, EventLog.Screens.CAMERA_SCAN_EDIT)
            finish()
        }

        // The current visibility of the detail body decides the direction. Collapsing is done
        // inline, and expanding also scrolls, so it lives in expandNutritionDetail.
        binding.btnNutritionDetailToggle.setOnClickListener {
            val isExpanded = binding.bodyNutritionDetail.visibility == View.VISIBLE
            if (isExpanded) {
                binding.bodyNutritionDetail.visibility = View.GONE
                binding.ivToggleIcon.setImageResource(R.drawable.foodlens_ic_plus)
                binding.tvToggleText.text = getString(R.string.foodlens_nutrient_view_all)
            } else {
                expandNutritionDetail()
            }
        }

        // 총 섭취량 입력 포커스
        binding.etInputAmount.setOnFocusChangeListener { _, hasFocus ->
            binding.lyFoodAmount.isSelected = hasFocus
            // selectAll is posted so it runs after the touch has placed the cursor. Otherwise the
            // tap would clear the selection.
            if (hasFocus) {
                binding.etInputAmount.post { binding.etInputAmount.selectAll() }
            } else {
                // On losing focus, the amount must parse as a number above zero. For example, ""
                // gives an error, "0" gives 0.0 and an error, "abc" turns into 0.0 through the
                // fallback and gives an error, and "1.5" passes. This handler only sets the error
                // background; clearErrorBorderIfFilled removes it.
                val amountStr = viewModel.totalAmount.value?.toString()?.trim() ?: ""
                if (amountStr.isEmpty() || (amountStr.toDoubleOrNull() ?: 0.0) <= 0.0) {
                    binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
                }
            }
        }

        // 입력 필드 포커스 (필수 필드가 비어 있으면 오류 표시)
        val requiredFieldMap = mapOf(
            binding.layoutFoodName to viewModel.foodName,
            binding.layoutFoodCalorie to viewModel.calories,
            binding.layoutFoodUnit to viewModel.counts
        )
        // Every listed layout gets the selected state and select-all on focus. Only the three
        // layouts in requiredFieldMap also get an error background when they lose focus while
        // empty.
        listOf(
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
            binding.layoutFoodZinc
        ).forEach { layout ->
            layout.etInput.setOnFocusChangeListener { _, hasFocus ->
                layout.lyBody.isSelected = hasFocus
                if (hasFocus) {
                    layout.etInput.post { layout.etInput.selectAll() }
                } else {
                    // The optional layouts are not in the map, so liveData is null for them and
                    // they never show an error.
                    val liveData = requiredFieldMap[layout]
                    if (liveData != null && liveData.value.isNullOrEmpty()) {
                        layout.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
                    }
                }
            }
        }

        binding.btnConfirm.setOnClickListener {
            /** foodlens logger for click logging */
            val logger = FoodLensLogger.shared
            logger.onClickItem(EventLog.Items.BTN_LOG, EventLog.Screens.CAMERA_SCAN_EDIT)

            // Builds the food from the current view model values and the image path. This runs
            // only while the button is visible, which updateConfirmButton controls.
            val food = viewModel.toFood(scannedImagePath)
            if (returnFoodResult) {
                val intent = Intent()
                // Result for a caller that asked for returnFoodResult: the food under
                // FOOD_SEARCH_DATA and the scan recording method.
                intent.putExtra("FOOD_SEARCH_DATA", food)
                intent.putExtra(
                    "RECORDING_METHOD",
                    RecordingMethod.SCAN.wireValue
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent(this, FoodLensInfoActivity::class.java)
                // With FLAG_ACTIVITY_FORWARD_RESULT, the info activity's result goes to whoever
                // started this activity, so finishing here does not lose the result.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                intent.putPredictList(listOf(food))
                intent.putImagePath(scannedImagePath ?: "")
                intent.putUiConfig(uiConfig)
                intent.putSettingConfig(settingConfig)
                intent.putNutritionConfig(nutritionConfig)
                intent.putExtra("FOOD_LENS_TYPE", foodLensType)
                intent.putExtra(
                    "RECORDING_METHOD",
                    RecordingMethod.SCAN.wireValue
                )
                // Uses the configured eat date in epoch milliseconds, or the current time when no
                // date is set.
                intent.putExtra(
                    "LOCAL_DATE",
                    settingConfig.eatDate?.time ?: System.currentTimeMillis()
                )
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Observers registered here become active at onStart and then receive the latest value. Each
     * one runs again on every edit that reaches its LiveData.
     */
    private fun initObserver() {
        val datas = listOf(
            viewModel.foodName,
            viewModel.calories,
            viewModel.unit,
            viewModel.counts,
            viewModel.manufacture
        )
        // These five LiveData cover the required fields plus unit and manufacturer. Any change
        // re-runs the border clearing and the confirm button check. Only calories also get the
        // length check.
        datas.forEach { livedata ->
            livedata.observe(this) { value ->
                if (livedata == viewModel.calories) {
                    // Changes equal to the last accepted calorie text are skipped. That includes
                    // the repeat caused by the text that checkValidDecimalInt puts back, so a
                    // revert does not loop.
                    if (lastInputCalorie != value.toString())
                        if (checkValidDecimalInt(lastInputCalorie, value.toString(), binding.layoutFoodCalorie.etInput)) {
                            lastInputCalorie = value.toString()
                        }
                }
                clearErrorBorderIfFilled()
                updateConfirmButton()
            }
        }
        viewModel.totalAmount.observe(this) { value ->
            clearErrorBorderIfFilled()
            updateConfirmButton()

            // A leading "0" typed into an empty field is cleared at once. For example, last "" and
            // input "0" gives an empty field. Other input must pass the length, decimal and 99999
            // limits before it becomes the new last value.
            val lastValue = lastInputMap[binding.etInputAmount] ?: ""
            if (lastValue != value.toString()) {
                if (value.toString() == "0" && lastValue.isEmpty()) {
                    binding.etInputAmount.setText("")
                    binding.etInputAmount.setSelection(0)
                } else if (checkValidDecimalWithLimit(lastValue, value.toString(), binding.etInputAmount)) {
                    lastInputMap[binding.etInputAmount] = value.toString()
                }
            }
        }

        // 영양성분 값 변경 감지 + 소수점 유효성 검사
        val nutrientFields = mapOf(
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
        )
        // Nutrient fields are all optional, so their observers skip the error border and only
        // refresh the confirm button and check decimals. Each EditText keeps its own last value in
        // lastInputMap.
        for ((liveData, editText) in nutrientFields) {
            liveData.observe(this) { value ->
                updateConfirmButton()
                val lastValue = lastInputMap[editText] ?: ""
                if (lastValue != value.toString()) {
                    if (checkValidDecimal(lastValue, value.toString(), editText)) {
                        lastInputMap[editText] = value.toString()
                    }
                }
            }
        }

        // The flow is collected for the activity's lifetime. Each emitted position moves the
        // spinner, and the spinner's listener then writes the matching unit string.
        lifecycleScope.launch {
            viewModel.selectedUnitItemPosition.collect { position ->
                binding.spUnitAmount.setSelection(position)
            }
        }
    }

    /**
     * Copies only the recognized values into the view model. Negative numbers and empty strings
     * are skipped, so those fields stay empty and highlightMissingRequiredFields marks them.
     */
    private fun fillNutritionData(data: Nutrition) {
        // 식품명
        if (data.foodName.isNotEmpty()) {
            viewModel.foodName.value = data.foodName
        }

        // 제조사
        if (data.manufacturer.isNotEmpty()) {
            viewModel.manufacture.value = data.manufacturer
        }

        // 총 섭취량 (servingSize)
        if (data.servingSize >= 0) {
            // A servingSize of 0 passes this check and shows as "0". For example, 250.0 becomes
            // "250".
            viewModel.totalAmount.value = formatDoubleToString(data.servingSize)
        }

        // 영양성분 단위 (unit) - g/ml 스피너
        data.unit?.lowercase()?.let { unit ->
            when (unit) {
                "g" -> viewModel.setUnitPosition(0)
                "ml" -> viewModel.setUnitPosition(1)
            }
        }

        // counts (제공 단위)
        data.counts?.takeIf { it.isNotEmpty() }?.let {
            // Drops a trailing ".0" from the number at the front, for example "2.0개" becomes "2개".
            viewModel.counts.value = formatCountsString(it)
        }

        // 칼로리 및 영양성분
        if (data.energy >= 0) viewModel.calories.value = formatDoubleToString(data.energy)
        if (data.carbohydrate >= 0) viewModel.carb.value = formatDoubleToString(data.carbohydrate)
        if (data.totalSugars >= 0) viewModel.sugar.value = formatDoubleToString(data.totalSugars)
        if (data.protein >= 0) viewModel.protein.value = formatDoubleToString(data.protein)
        if (data.fat >= 0) viewModel.fat.value = formatDoubleToString(data.fat)
        if (data.saturatedFattyAcid >= 0) viewModel.saturatedFat.value = formatDoubleToString(data.saturatedFattyAcid)
        if (data.transFattyAcid >= 0) viewModel.transFat.value = formatDoubleToString(data.transFattyAcid)

        if (data.totalDietaryFiber >= 0) viewModel.dietaryFiber.value = formatDoubleToString(data.totalDietaryFiber)
        if (data.sodium >= 0) viewModel.sodium.value = formatDoubleToString(data.sodium)
        if (data.cholesterol >= 0) viewModel.cholesterol.value = formatDoubleToString(data.cholesterol)
        if (data.calcium >= 0) viewModel.calcium.value = formatDoubleToString(data.calcium)
        if (data.vitaminA >= 0) viewModel.vitaminA.value = formatDoubleToString(data.vitaminA)
        if (data.vitaminD >= 0) viewModel.vitaminD.value = formatDoubleToString(data.vitaminD)
        if (data.vitaminC >= 0) viewModel.vitaminC.value = formatDoubleToString(data.vitaminC)
        if (data.totalFolate >= 0) viewModel.totalFolate.value = formatDoubleToString(data.totalFolate)
        if (data.phosphorus >= 0) viewModel.phosphorus.value = formatDoubleToString(data.phosphorus)
        if (data.potassium >= 0) viewModel.potassium.value = formatDoubleToString(data.potassium)
        if (data.magnesium >= 0) viewModel.magnesium.value = formatDoubleToString(data.magnesium)
        if (data.iron >= 0) viewModel.iron.value = formatDoubleToString(data.iron)
        if (data.zinc >= 0) viewModel.zinc.value = formatDoubleToString(data.zinc)
    }

    /**
     * Uses the same not-recognized rules as fillNutritionData. The four required fields get an
     * error background and the hint; manufacturer and the nutrients get only the hint.
     */
    private fun highlightMissingRequiredFields(data: Nutrition) {
        // 필수 필드: 식품명
        if (data.foodName.isEmpty()) {
            binding.layoutFoodName.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.layoutFoodName.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        // 필수 필드: 칼로리
        if (data.energy < 0) {
            binding.layoutFoodCalorie.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.layoutFoodCalorie.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        // 필수 필드: 총 섭취량
        if (data.servingSize < 0) {
            binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.etInputAmount.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        // 필수 필드: 제공 단위
        if (data.counts.isNullOrEmpty()) {
            binding.layoutFoodUnit.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input_error)
            binding.layoutFoodUnit.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        // 선택 필드: 제조사
        if (data.manufacturer.isNullOrEmpty()) {
            binding.layoutFoodProduct.etInput.setHint(R.string.foodlens_nutrition_not_recognized)
        }

        // 영양성분 (값이 없는 항목의 힌트 변경)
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
     * Negative is the not-recognized marker. Zero is a real value and keeps the default hint.
     */
    private fun setNotRecognizedHint(value: Double, editText: android.widget.EditText) {
        if (value < 0) {
            editText.setHint(R.string.foodlens_nutrition_not_recognized)
        }
    }

    /**
     * The detail body has no position until it is laid out. A one-shot layout listener therefore
     * scrolls to its top after the next pass, then removes itself so later layouts do not scroll
     * again.
     */
    private fun expandNutritionDetail() {
        binding.bodyNutritionDetail.visibility = View.VISIBLE
        binding.ivToggleIcon.setImageResource(R.drawable.foodlens_ic_arrow_top)
        binding.tvToggleText.text = getString(R.string.foodlens_nutrient_simply)
        binding.svBody.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.svBody.smoothScrollTo(0, binding.bodyNutritionDetail.top)
                binding.svBody.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // --- 유효성 검사 로직 ---

    private fun clearErrorBorderIfFilled() {
        if (!viewModel.foodName.value.isNullOrEmpty()) {
            binding.layoutFoodName.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
        }
        if (!viewModel.calories.value.isNullOrEmpty()) {
            binding.layoutFoodCalorie.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
        }
        val amountStr = viewModel.totalAmount.value?.toString()?.trim() ?: ""
        if (amountStr.isNotEmpty() && (amountStr.toDoubleOrNull() ?: 0.0) > 0.0) {
            binding.lyFoodAmount.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
        }
        if (!viewModel.counts.value.isNullOrEmpty()) {
            binding.layoutFoodUnit.lyBody.setBackgroundResource(R.drawable.foodlens_bg_myfood_input)
        }
    }

    /**
     * The button is hidden instead of disabled whenever the view model reports confirm as
     * disabled.
     */
    private fun updateConfirmButton() {
        if (viewModel.isConfirmDisabled()) {
            binding.btnConfirm.visibility = View.GONE
        } else {
            binding.btnConfirm.visibility = View.VISIBLE
        }
    }

    /**
     * Used for calories. The first entry into an empty field and any shortening are always
     * accepted. A longer input over 5 characters is reverted, with the cursor at the end. For
     * example, last "12345" and input "123456" puts back "12345" and returns false.
     */
    private fun checkValidDecimalInt(lastInput: String, input: String, view: EditText): Boolean {
        if (input.isNotEmpty() && lastInput.isEmpty()) return true
        if (input.length < lastInput.length) return true
        if (input.length > 5) {
            view.setText(lastInput)
            view.setSelection(lastInput.length)
            return false
        }
        return true
    }

    /**
     * Allows up to 5 characters with no point, or up to 5 whole digits with one decimal digit. For
     * example, last "12.3" and input "12.34" has 2 decimal digits, so it reverts to "12.3". Input
     * "123456.5" has 6 whole digits, so it is rejected.
     */
    private fun checkValidDecimal(lastInput: String, input: String, view: EditText): Boolean {
        if (input.isNotEmpty() && lastInput.isEmpty()) return true
        if (input.length < lastInput.length) return true
        if (!input.contains(".")) {
            if (input.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        } else {
            // Only the first "." is the split point, so in "1.2.3" the decimal part is "2.3",
            // which has 3 characters and is rejected.
            if (input.substring(input.indexOf(".") + 1).length > 1) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
            if (input.substring(0, input.indexOf(".")).length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        }
        return true
    }

    /**
     * Used for the total amount. It has the same length and decimal rules as checkValidDecimal,
     * plus a numeric ceiling of 99999. A lone "0" typed into an empty field returns false, so it
     * is never stored as the last value.
     */
    private fun checkValidDecimalWithLimit(lastInput: String, input: String, view: EditText): Boolean {
        if (input.isNotEmpty() && lastInput.isEmpty()) {
            if (input == "0") return false
            return true
        }

        if (input.length < lastInput.length) return true

        try {
            val numericValue = input.toDoubleOrNull()
            // For example, last "99999" and input "99999.5" parses above 99999, so "99999" is put
            // back. Input that does not parse skips this check and falls to the length rules.
            if (numericValue != null && numericValue > 99999.0) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        } catch (e: NumberFormatException) {
            // 숫자가 아닌 경우 무시
        }

        if (!input.contains(".")) {
            if (input.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        } else {
            val decimalDigits = input.substring(input.indexOf(".") + 1)
            if (decimalDigits.length > 1) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
            val wholeDigits = input.substring(0, input.indexOf("."))
            if (wholeDigits.length > 5) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        }
        return true
    }

    /**
     * Whole numbers lose their ".0": 3.0 becomes "3", and 3.5 stays "3.5".
     */
    private fun formatDoubleToString(value: Double): String {
        return if (value % 1 == 0.0) value.toInt().toString() else value.toString()
    }

    /**
     * Splits the text into a leading run of digits and dots and the rest, then removes the
     * fraction from a whole number. For example, "15.0g" gives 15.0, which becomes "15g". A
     * successful match returns the trimmed text.
     */
    private fun formatCountsString(counts: String): String {
        // "15대" → "15대", "15.5g" → "15.5g", "15" → "15"
        val regex = Regex("^([\\d.]+)(.*)$")
        // Text without a leading digit or dot does not match and is returned unchanged.
        val match = regex.find(counts.trim())
        if (match != null) {
            val numberPart = match.groupValues[1]
            val unitPart = match.groupValues[2]
            return try {
                val num = numberPart.toDouble()
                val formatted = if (num % 1.0 == 0.0) num.toInt().toString() else numberPart
                "$formatted$unitPart"
            } catch (e: NumberFormatException) {
                counts
            }
        }
        return counts
    }
}
