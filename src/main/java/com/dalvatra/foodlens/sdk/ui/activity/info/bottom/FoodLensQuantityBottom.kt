/*
 * A bottom-sheet fragment that lets the user change how much of one Food was eaten, then reports
 * the new multiplier and a unit label to a listener. The amount is kept as a multiplier of one
 * serving (`amount`), mirrored as a tenths integer (`amountNumberInt`) so the stepper adds whole
 * steps instead of summing doubles. There are two input modes: COUNTS, where the user types the
 * multiplier, and UNIT, where the user types an absolute quantity that is divided by the serving
 * size. The stepper, preset tags, free text, the unit picker and the keyboard-close check all
 * write the same three fields and then redraw through updateUI and the tag methods. The order is
 * newInstance, onAttach, onCreate (reads arguments), onCreateView (builds and fills the views),
 * then onViewCreated (closes when there is no food and watches the keyboard).
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomQuantityBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemAmountTagBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemCustomTagBinding
import com.dalvatra.foodlens.sdk.ui.type.FoodUnitType
import com.dalvatra.foodlens.sdk.ui.util.binding.setBackgroundTintColor
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toKcalString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import java.util.Locale

/**
 * Create instances through newInstance so the food and both configs arrive in the arguments bundle
 * and come back after the fragment is recreated.
 */
class FoodLensQuantityBottom : BottomSheetDialogFragment() {
    /**
     * These defaults are used only when the arguments hold no config; onCreate replaces them from
     * the bundle.
     */
    private var uiConfig = FoodLensUiConfig()
    private var settingConfig = FoodLensSettingConfig()

    private var food: Food? = null

    /**
     * Set in onAttach and called only by the confirm button; if neither the parent fragment nor
     * the host implements the interface it stays null and confirming just closes the sheet.
     */
    private var listener: OnQuantityUpdateListener? = null

    lateinit var binding: FoodlensBottomQuantityBinding
    /**
     * Eaten multiplier of one serving, the value sent to the listener; for example 1.5 means one
     * and a half servings whichever mode is active.
     */
    var amount = 1.0
    /**
     * Chooses between typing a multiplier (COUNTS) and typing an absolute quantity in the food's
     * unit (UNIT); initializeUnitType sets it first and the unit picker can change it.
     */
    private var currentUnitType = FoodUnitType.COUNTS

    /**
     * Kept equal to amount at every write; updateUI reads it to grey out the stepper buttons at
     * the 0.1 and 99 limits.
     */
    private var amountNumber = 1.0
    /**
     * Always computed as energy times amount, so with energy 200 and amount 1.5 it holds 300.0.
     */
    var totalCalorie = 0.0

    /**
     * Filled in onCreate from the UI config or the default colours, and used for the confirm
     * button, the stepper and the tag outlines.
     */
    private var bgSelectColor = 0
    private var textSelectColor = 0

    /**
     * Preset multipliers shown as tags; in UNIT mode each one is multiplied by the serving size
     * before it is shown.
     */
    private val amountTags = listOf(0.1, 0.5, 1.0, 1.5, 2.0)
    /**
     * Rebuilt on every drawAmountTags call; updateTagStates relies on the indexes here matching
     * amountTags.
     */
    private val tagViews = ArrayList<FoodlensItemAmountTagBinding>()
    private val customTagViews = ArrayList<FoodlensItemCustomTagBinding>()

    /**
     * amount in tenths, so 1.5 is stored as 15; updateAmount adds or subtracts 1 per tap, which
     * keeps the stepper on exact tenths.
     */
    private var amountNumberInt = 10

    /**
     * Implemented by the parent fragment or the host activity; it receives the multiplier and the
     * label from getCurrentUnitString when the user confirms.
     */
    interface OnQuantityUpdateListener {
        fun onQuantityUpdate(amount: Double, unitString: String)
    }

    companion object {
        private const val ARG_FOOD = "arg_food"
        private const val ARG_UI_CONFIG = "arg_ui_config"
        private const val ARG_SETTING_CONFIG = "arg_setting_config"
        /**
         * The config arguments are optional and default to fresh instances; all three values go
         * into the bundle as Parcelables.
         */
        fun newInstance(
            food: Food,
            uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
            settingConfig: FoodLensSettingConfig = FoodLensSettingConfig()
        ): FoodLensQuantityBottom {
            return FoodLensQuantityBottom().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_FOOD, food)
                    putParcelable(ARG_UI_CONFIG, uiConfig)
                    putParcelable(ARG_SETTING_CONFIG, settingConfig)
                }
            }
        }
    }

    /**
     * In COUNTS mode this gives the generic servings string when the food's unit matches the label
     * of its "serving" entry, otherwise that entry's label, then the food's counts, then the
     * servings string. In UNIT mode it gives the food's unit, or "g" when there is none.
     * showUnitDropdown builds its COUNTS label with the same rules, so the picker and the
     * selected-unit text agree.
     */
    private fun getCurrentUnitString(): String {
        return when (currentUnitType) {
            FoodUnitType.COUNTS -> {
                val servingCountsType = food?.userSelected?.countsDetail?.firstOrNull { it.countType == "serving" }
                if (food?.userSelected?.unit ?: "" == servingCountsType?.counts ?: "") {
                    getString(R.string.foodlens_servings_static)
                } else food?.userSelected?.countsDetail?.firstOrNull { it.countType == "serving" }?.counts
                    ?: food?.userSelected?.counts ?: getString(R.string.foodlens_servings_static)
            }

            FoodUnitType.UNIT -> food?.userSelected?.unit ?: "g"
        }
    }

    /**
     * Reads the arguments before any view exists so that onCreateView can use food, colours and
     * the starting amount.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)

        // From Android 13 on, the typed getParcelable overload is used; older releases need the
        // untyped one. A missing config falls back to the default instance.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                food = it.getParcelable(ARG_FOOD, Food::class.java)
            } else {
                food = it.getParcelable(ARG_FOOD)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                uiConfig = it.getParcelable(ARG_UI_CONFIG, FoodLensUiConfig::class.java)
                    ?: FoodLensUiConfig()
            } else {
                uiConfig = it.getParcelable(ARG_UI_CONFIG) ?: FoodLensUiConfig()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                settingConfig = it.getParcelable(ARG_SETTING_CONFIG, FoodLensSettingConfig::class.java)
                    ?: FoodLensSettingConfig()
            } else {
                settingConfig = it.getParcelable(ARG_SETTING_CONFIG) ?: FoodLensSettingConfig()
            }
        }

        // Sets the starting multiplier from the food's eaten amount; for example eatAmount 2.0
        // gives amountNumberInt 20 and, with energy 150, totalCalorie 300.0.
        food?.let {
            amount = it.eatAmount
            amountNumber = it.eatAmount
            amountNumberInt = (it.eatAmount * 10).roundToInt()
            totalCalorie = (it.userSelected?.energy ?: 0.0) * it.eatAmount
        }

        // Needs the context, which is available because onAttach has already run.
        bgSelectColor = uiConfig.mainColor ?: requireContext().getColor(R.color.foodlens_default_main_color)
        textSelectColor = uiConfig.mainTextColor ?: requireContext().getColor(R.color.foodlens_default_main_text_color)
    }

    /**
     * A parent fragment that implements the interface is preferred over the host activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? OnQuantityUpdateListener ?: context as? OnQuantityUpdateListener
    }

    /**
     * The sheet is expanded only once the dialog is shown, because the sheet view inside the
     * dialog is looked up at that point.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                expandBottomSheet(it as BottomSheetDialog?)
            }
        }
    }

    /**
     * Finds the Material bottom-sheet container inside the dialog and forces its behaviour to
     * fully expanded, so the sheet does not open half-collapsed.
     */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog?) {
        if (bottomSheetDialog == null) return
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The last input text that was accepted, in the active mode's terms; both the watcher and the
     * keyboard-close check restore it when the field holds a rejected value.
     */
    private var previousValidText = ""

    /**
     * onCreateView has already run by now and only reads food through safe calls, so a missing
     * food simply dismisses the sheet here without crashing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (food == null) {
            dismissAllowingStateLoss()
            return
        }

        // 초기 previousValidText 설정
        previousValidText = formatAmountForDisplay(getCurrentValue())

        // 키패드 높이 변화 감지
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every layout pass; the area hidden below the visible window frame counts as
            // the keyboard height. For example, a 2000 px root with its visible bottom at 1200
            // gives 800 px, which is above the 300 px limit, so the keyboard counts as open.
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) { // 키패드가 화면의 15% 이상 차지하면 키패드가 열린 것으로 간주
                binding.btnEdit.visibility = View.GONE
            } else {
                binding.btnEdit.visibility = View.VISIBLE
                
                // 키패드가 닫힐 때 입력값이 유효하지 않으면 previousValidText로 되돌리기
                val currentText = binding.inputText.text.toString()
                // A number that fails to parse, blank text or a zero cannot stay in the field once
                // the keyboard closes.
                val currentValue = currentText.toDoubleOrNull()
                
                // Values above zero but under 0.1 pass this check; the watcher never stores them,
                // so amount keeps its last accepted value even though the field shows the smaller
                // number.
                if (currentValue == null || currentValue == 0.0 || currentText.isEmpty() || 
                    currentText == "0" || currentText == "0.0") {
                    // 유효하지 않은 값이면 previousValidText로 되돌리기
                    binding.inputText.setText(previousValidText)
                    
                    // previousValidText에서 값을 파싱해서 내부 상태도 업데이트
                    val previousValue = previousValidText.toDoubleOrNull()
                    // previousValidText is in the active mode's terms, so in UNIT mode it is
                    // turned back into a multiplier below.
                    if (previousValue != null && previousValue > 0.0) {
                        when (currentUnitType) {
                            FoodUnitType.COUNTS -> {
                                amountNumber = previousValue
                                amountNumberInt = (previousValue * 10).roundToInt()
                                amount = previousValue
                            }
                            // For example, with servingSize 250 a restored "125" gives amount 0.5
                            // and amountNumberInt 5.
                            FoodUnitType.UNIT -> {
                                val servingSize = food?.userSelected?.servingSize ?: 1.0
                                val calculatedAmount = previousValue / servingSize
                                amountNumber = calculatedAmount
                                amountNumberInt = (calculatedAmount * 10).roundToInt()
                                amount = calculatedAmount
                            }
                        }
                        
                        // 칼로리 계산도 업데이트
                        totalCalorie = (food?.userSelected?.energy ?: 0.0) * amount
                        
                        // UI 업데이트
                        updateUI()
                        drawAmountTags()
                    }
                }
            }
        }
    }

    /**
     * Calories, the serving count, the sub count and the weight all scale with amount, while the
     * total row shows the food's fixed totals, which do not scale.
     */
    @SuppressLint("SetTextI18n")
    private fun updateNutritionInfo() {
        val calorie = food?.userSelected?.energy ?: 0.0
        val unit = food?.userSelected?.unit
        val counts = food?.userSelected?.counts
        val countsDetail = food?.userSelected?.countsDetail
        val servingCountsDetail = countsDetail?.firstOrNull { it.countType == "serving" }

        binding.tvCalorieValue.text = (calorie * amount).toKcalString()

        // The serving entry's count value times amount, so 2 pieces per serving at amount 1.5
        // shows "3"; with no serving entry it falls back to 1.0 times amount.
        binding.tvAmountValue.text =
            formatAmountForDisplay((servingCountsDetail?.countsValue ?: 1.0) * amount)
        binding.tvCounts.text = servingCountsDetail?.counts ?: counts
        // The sub-count text appears only when the serving entry has a positive sub value;
        // otherwise it is hidden.
        if (servingCountsDetail != null && servingCountsDetail.subCountsValue > 0) {
            binding.tvSubCounts.text =
                "${formatAmountForDisplay(servingCountsDetail.subCountsValue * amount)}${servingCountsDetail.subCounts}"
            binding.tvSubCounts.visibility = View.VISIBLE
        } else {
            binding.tvSubCounts.visibility = View.GONE
        }

        // The weight is capped at 99999 to match the largest value the UNIT input accepts.
        val servingSize = food?.userSelected?.servingSize ?: 0.0
        binding.tvServingSize.text = (servingSize * amount).coerceAtMost(99999.0).toFirstDecimalString()
        binding.tvUnit.text = unit

        // When the unit and the serving label are the same, the count row would only repeat the
        // weight row, so the separator, the count value, the count label and the sub count are all
        // hidden.
        val isEmptyUnit = (unit ?: "") == (servingCountsDetail?.counts ?: "")
        val countsVisibility = if (isEmptyUnit) View.GONE else View.VISIBLE
        binding.tvAmountSeparator.visibility = countsVisibility
        binding.tvAmountValue.visibility = countsVisibility
        binding.tvCounts.visibility = countsVisibility
        if (isEmptyUnit) binding.tvSubCounts.visibility = View.GONE

        // The total row is shown only when a "total" entry exists; its sub text is set only when
        // that entry's sub value is positive.
        val totalCountsDetail = countsDetail?.firstOrNull { it.countType == "total" }

        totalCountsDetail?.let {
            binding.tvTotalCounts.text =
                "${formatAmountForDisplay(it.countsValue)}${totalCountsDetail.counts}"
            if (it.subCountsValue > 0.0) {
                binding.tvTotalSubCounts.text =
                    "${formatAmountForDisplay(it.subCountsValue)}${totalCountsDetail.subCounts}"
            }
            binding.tvTotalUnitValue.text = "${formatAmountForDisplay(it.servingSize)}"
            binding.tvTotalUnit.text = unit
        }
        binding.tvTotal.visibility = if (totalCountsDetail != null) View.VISIBLE else View.GONE
    }

    /**
     * Starts in COUNTS when amount is a multiple of 0.1 within a small tolerance, and in UNIT
     * otherwise. Because 0.1 is inexact, the remainder can land just under 0.1 instead of near
     * zero, which is why both ends are checked. For example, 1.5 gives a remainder near 0.1 and
     * picks COUNTS, while 1.25 gives about 0.05 and picks UNIT.
     */
    private fun initializeUnitType() {
        val tolerance = 0.0001
        val remainder = amount % 0.1
        val isExactlyMultipleOf01 = remainder < tolerance || remainder > (0.1 - tolerance)

        currentUnitType = if (isExactlyMultipleOf01) FoodUnitType.COUNTS else FoodUnitType.UNIT
    }

    /**
     * The order matters: the unit type must be set before any text or tags are produced, because
     * the displayed value and the tag amounts depend on it. The text watcher is attached only
     * after the initial setText, so filling the field does not run the input rules.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FoodlensBottomQuantityBinding.inflate(inflater, container, false).apply {
            btnEdit.setBackgroundColor(bgSelectColor)
            btnEdit.setTextColor(textSelectColor)
            foodName.text = food?.userSelected?.fullFoodName ?: food?.userSelected?.foodName ?: ""
        }

        initializeUnitType()
        updateNutritionInfo()

        binding.inputText.setText(formatAmountForDisplay(getCurrentValue()))
        updateUI()
        drawAmountTags()

        setupInputTextWatcher()
        setupDropdown()

        binding.btnBack.setOnClickListener { dismiss() }
        // Sends amount as a multiplier in both modes, together with the label for the current
        // mode.
        binding.btnEdit.setOnClickListener {
            listener?.onQuantityUpdate(amount, getCurrentUnitString())
            dismiss()
        }

        // The stepper buttons are visible only in COUNTS mode (see updateUI), so a step always
        // changes the multiplier by 0.1.
        binding.btnAmountControlPlus.setOnClickListener {
            updateAmount(0.1)
            updateUI()
        }

        binding.btnAmountControlMinus.setOnClickListener {
            updateAmount(-0.1)
            updateUI()
        }

        binding.dropdownContainer.setOnClickListener {
            showUnitDropdown()
        }

        return binding.root
    }

    /**
     * Whole numbers are shown without decimals and other values with one decimal using US
     * formatting, so a dot is always the separator whatever the device locale. For example, 2.0
     * gives "2" and 2.34 gives "2.3".
     */
    private fun formatAmountForDisplay(amount: Double): String {
        return if (amount == amount.toInt().toDouble()) {
            amount.toInt().toString()
        } else {
            "%.1f".format(Locale.US, amount)
        }
    }

    /**
     * The value shown in the input: the multiplier in COUNTS mode, or serving size times
     * multiplier in UNIT mode, so amount 0.5 with servingSize 300 shows 150.
     */
    private fun getCurrentValue(): Double {
        return when (currentUnitType) {
            FoodUnitType.COUNTS -> amount
            FoodUnitType.UNIT -> (food?.userSelected?.servingSize ?: 0.0) * amount
        }
    }

    /**
     * Selecting all the text on focus or tap lets the next keystroke replace the whole value.
     */
    private fun setupInputTextWatcher() {
        // 포커스 시 전체 선택
        binding.inputText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Posted so that the selection is made after the EditText has finished handling
                // the focus change.
                binding.inputText.post {
                    binding.inputText.selectAll()
                }
            }
        }

        // 클릭 시 전체 선택
        binding.inputText.setOnClickListener {
            binding.inputText.selectAll()
        }

        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each setText inside this method calls afterTextChanged again with the new text, so a
            // shortened value passes through all the checks a second time before it is stored.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) return

                // 최대 자릿수 제한 확인
                val inputValue = text.toDoubleOrNull()
                // The maximum check runs before any digits are cut, so in COUNTS mode "150"
                // returns to previousValidText instead of being shortened to "15".
                if (inputValue != null) {
                    val maxValue = when (currentUnitType) {
                        FoodUnitType.COUNTS -> 99.0
                        FoodUnitType.UNIT -> 99999.0
                    }
                    
                    // 최대값 초과 시 이전 값으로 복원
                    if (inputValue > maxValue) {
                        if (previousValidText.isNotEmpty()) {
                            binding.inputText.setText(previousValidText)
                            binding.inputText.setSelection(previousValidText.length)
                        }
                        return
                    }
                }

                // 자릿수 제한 적용
                when (currentUnitType) {
                    // COUNTS input is limited to two integer digits and one decimal digit; for
                    // example "1.25" becomes "1.2", and that value is then stored on the second
                    // pass.
                    FoodUnitType.COUNTS -> {
                        if (text.contains(".")) {
                            val parts = text.split(".")
                            if (parts.size == 2) {
                                val integerPart = parts[0]
                                val decimalPart = parts[1]
                                
                                // 정수부 2자리 + 소수부 1자리 제한
                                if (integerPart.length > 2 || decimalPart.length > 1) {
                                    // 최대 자릿수로 제한
                                    val limitedText = if (integerPart.length > 2) {
                                        integerPart.substring(0, 2) + "." + decimalPart
                                    } else {
                                        integerPart + "." + decimalPart.substring(0, 1)
                                    }
                                    binding.inputText.setText(limitedText)
                                    binding.inputText.setSelection(limitedText.length)
                                    return
                                } else {
                                    // 정수부 최대값 체크 (99)
                                    val integerValue = integerPart.toIntOrNull()
                                    // Two integer digits can never exceed 99, so this check and
                                    // the matching one below only matter when the digit limit has
                                    // not already applied.
                                    if (integerValue != null && integerValue > 99) {
                                        if (previousValidText.isNotEmpty()) {
                                            binding.inputText.setText(previousValidText)
                                            binding.inputText.setSelection(previousValidText.length)
                                        }
                                        return
                                    }
                                }
                            }
                        } else {
                            // 소수점 없는 정수부 2자리 제한
                            if (text.length > 2) {
                                // Keeps the first two characters, so "123" becomes "12" and the
                                // re-entered call stores 12.
                                val limitedText = text.substring(0, 2)
                                binding.inputText.setText(limitedText)
                                binding.inputText.setSelection(limitedText.length)
                                return
                            } else {
                                // 2자리 이하일 때도 최대값 체크 (99)
                                val inputInt = text.toIntOrNull()
                                if (inputInt != null && inputInt > 99) {
                                    if (previousValidText.isNotEmpty()) {
                                        binding.inputText.setText(previousValidText)
                                        binding.inputText.setSelection(previousValidText.length)
                                    }
                                    return
                                }
                            }
                        }
                    }
                    // UNIT input allows up to five integer digits and one decimal digit, which
                    // matches the 99999 maximum. Text containing more than one dot skips these
                    // limits; it fails to parse below, so nothing is stored.
                    FoodUnitType.UNIT -> {
                        if (text.contains(".")) {
                            val parts = text.split(".")
                            if (parts.size == 2) {
                                val integerPart = parts[0]
                                val decimalPart = parts[1]
                                
                                // 정수부 5자리 + 소수부 1자리 제한
                                if (integerPart.length > 5 || decimalPart.length > 1) {
                                    // 최대 자릿수로 제한
                                    val limitedText = if (integerPart.length > 5) {
                                        integerPart.substring(0, 5) + "." + decimalPart
                                    } else {
                                        integerPart + "." + decimalPart.substring(0, 1)
                                    }
                                    binding.inputText.setText(limitedText)
                                    binding.inputText.setSelection(limitedText.length)
                                    return
                                }
                            }
                        } else {
                            // 소수점 없는 정수부 5자리 제한
                            if (text.length > 5) {
                                val limitedText = text.substring(0, 5)
                                binding.inputText.setText(limitedText)
                                binding.inputText.setSelection(limitedText.length)
                                return
                            }
                        }
                    }
                }

                // Only values from 0.1 up to the mode's maximum are accepted; anything smaller
                // leaves amount and previousValidText unchanged.
                try {
                    val amountValue = text.toDoubleOrNull()
                    if (amountValue != null && amountValue >= 0.1) {
                        val maxValue = when (currentUnitType) {
                            FoodUnitType.COUNTS -> 99.0
                            FoodUnitType.UNIT -> 99999.0
                        }
                        if (amountValue <= maxValue) {
                            previousValidText = text
                            when (currentUnitType) {
                                FoodUnitType.COUNTS -> {
                                    amountNumber = amountValue
                                    amountNumberInt = (amountValue * 10).roundToInt()
                                    amount = amountValue
                                }

                                // Turns the typed quantity into a multiplier; for example 150 with
                                // servingSize 100 gives amount 1.5 and amountNumberInt 15. A
                                // missing serving size counts as 1.0, so the typed number is used
                                // as the multiplier.
                                FoodUnitType.UNIT -> {
                                    val servingSize = food?.userSelected?.servingSize ?: 1.0
                                    val calculatedAmount = amountValue / servingSize
                                    amountNumber = calculatedAmount
                                    amountNumberInt = (calculatedAmount * 10).roundToInt()
                                    amount = calculatedAmount
                                }
                            }
                            val energy = food?.userSelected?.energy ?: 0.0
                            totalCalorie = energy * amount

                            // The tags are redrawn as well as the text so that a typed value
                            // matching a preset selects that preset.
                            updateUI()
                            drawAmountTags()
                        }
                    }
                } catch (e: NumberFormatException) {
                    // 숫자가 아닌 경우 무시
                }
            }
        })
    }

    /**
     * Derives the tenths integer and the calories from amount, following the same rules as the
     * other places where amount changes.
     */
    private fun initData() {
        amountNumber = amount
        amountNumberInt = (amount * 10).roundToInt()
        val energy = food?.userSelected?.energy ?: 0.0
        totalCalorie = energy * amount
    }

    /**
     * Adds a signed step in tenths, so from amountNumberInt 15 a +0.1 tap gives 16, which is 1.6.
     * A step that would go below 1 (0.1) or above the mode's maximum is ignored.
     */
    private fun updateAmount(updateAmount: Double) {
        val updateAmountInt = (updateAmount * 10).roundToInt()
        val newAmountInt = amountNumberInt + updateAmountInt

        val maxValue = if (currentUnitType == FoodUnitType.UNIT) 99999.0 else 99.0
        if (newAmountInt >= 1 && newAmountInt / 10.0 <= maxValue) {
            amountNumberInt = newAmountInt
            amountNumber = amountNumberInt / 10.0
            amount = amountNumber
            val energy = food?.userSelected?.energy ?: 0.0
            totalCalorie = energy * amount

            // Writing the text also triggers the watcher, which parses the same value again and
            // redraws the tags.
            binding.inputText.setText(formatAmountForDisplay(amountNumber))
            updateTagStates()
        }
    }

    /**
     * Shows or hides the stepper for the current mode, recolours it, and refreshes the nutrition
     * rows and the selected-unit label.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        when (currentUnitType) {
            FoodUnitType.COUNTS -> {
                binding.btnAmountControlMinus.visibility = View.VISIBLE
                binding.btnAmountControlPlus.visibility = View.VISIBLE

                binding.btnAmountControlMinusBackground.setBackgroundColor(bgSelectColor)
                binding.btnAmountControlPlusBackground.setBackgroundColor(bgSelectColor)
                binding.btnAmountControlMinusIcon.setBackgroundTintColor(textSelectColor)
                binding.btnAmountControlPlusIcon.setBackgroundTintColor(textSelectColor)

                // The minus button is greyed out at the lower limit and the plus button at 99;
                // these are exclusive, so at most one button is greyed out at a time.
                if (amountNumber <= 0.1) {
                    binding.btnAmountControlMinusBackground.setBackgroundColor(requireContext().getColor(R.color.foodlens_grey_300))
                    binding.btnAmountControlMinusIcon.backgroundTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.foodlens_white))
                } else if (amountNumber >= 99.0) {
                    binding.btnAmountControlPlusBackground.setBackgroundColor(requireContext().getColor(R.color.foodlens_grey_300))
                    binding.btnAmountControlPlusIcon.backgroundTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.foodlens_white))
                }
            }

            // UNIT mode has no stepper; changes come from typing, the tags or the unit picker.
            FoodUnitType.UNIT -> {
                binding.btnAmountControlMinus.visibility = View.GONE
                binding.btnAmountControlPlus.visibility = View.GONE
            }
        }
        updateNutritionInfo()
        binding.tvSelectedUnit.text = getCurrentUnitString()
    }

    /**
     * Rebuilds the tag row: one custom tag, then one tag per preset, each labelled in the current
     * mode's unit. It must run again after a mode change because the amounts and labels differ
     * between modes.
     */
    private fun drawAmountTags() {
        binding.listAmountTag.removeAllViews()
        tagViews.clear()
        customTagViews.clear()

        val itemCustomBinding = DataBindingUtil.inflate<FoodlensItemCustomTagBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.foodlens_item_custom_tag,
            null,
            false
        )
        // Tapping the custom tag outlines it, clears every preset's highlight and opens the
        // keyboard on the input with the cursor at the end, so the user can type a free value.
        itemCustomBinding.llCustomTag.setOnClickListener {
            val selectedDrawable = GradientDrawable().apply {
                setColor(requireContext().getColor(R.color.foodlens_white))
                cornerRadius = 18f * resources.displayMetrics.density
                setStroke((1 * resources.displayMetrics.density).toInt(), bgSelectColor)
            }
            itemCustomBinding.llCustomTag.background = selectedDrawable

            tagViews.forEach { itemBinding ->
                itemBinding.tvAmount.setTextColor(
                    requireContext().getColor(R.color.foodlens_grey_900)
                )
                itemBinding.tvUnit.setTextColor(requireContext().getColor(R.color.foodlens_grey_900))

                itemBinding.llAmountTag.setBackgroundResource(R.drawable.foodlens_bg_edit_food_name)
            }

            binding.inputText.requestFocus()
            binding.inputText.setSelection(binding.inputText.text.length)
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT)
        }

        customTagViews.add(itemCustomBinding)
        binding.listAmountTag.addView(itemCustomBinding.root)

        // A missing serving size counts as 1.0, so in UNIT mode the tags then show the bare preset
        // values.
        val servingSize = food?.userSelected?.servingSize ?: 1.0

        // UNIT tags are rounded to one decimal; for example with servingSize 33 the preset 0.1
        // becomes 3.3 and 0.5 becomes 16.5.
        val unitTagAmounts = when (currentUnitType) {
            FoodUnitType.COUNTS -> amountTags
            FoodUnitType.UNIT -> amountTags.map { (it * servingSize * 10).roundToInt() / 10.0 }
        }

        // Each tag is created with its list index so that tagViews lines up with unitTagAmounts;
        // updateTagStates depends on this order.
        amountTags.forEachIndexed { index, tagAmount ->
            val itemBinding = DataBindingUtil.inflate<FoodlensItemAmountTagBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.foodlens_item_amount_tag,
                null,
                false
            )
            // Unlike the input field, the tag text uses the plain Double toString for non-whole
            // values.
            val displayAmount = unitTagAmounts[index]
            itemBinding.tvAmount.text =
                if (displayAmount == displayAmount.toInt().toDouble()) {
                    displayAmount.toInt().toString()
                } else {
                    displayAmount.toString()
                }
            itemBinding.tvUnit.text = getCurrentUnitString()

            // A tap sets amount from the tag, writes the tag's value into the input (which also
            // passes through the watcher) and refreshes the highlight.
            itemBinding.llAmountTag.setOnClickListener {
                when (currentUnitType) {
                    FoodUnitType.COUNTS -> {
                        amountNumber = tagAmount
                        amountNumberInt = (tagAmount * 10).roundToInt()
                        amount = tagAmount
                    }

                    FoodUnitType.UNIT -> {
                        // Works from the rounded display value, so amount becomes that value
                        // divided by servingSize and may not equal the preset exactly; for example
                        // 3.3 / 33.33 is about 0.099.
                        val calculatedAmount = displayAmount / servingSize
                        amountNumber = calculatedAmount
                        amountNumberInt = (calculatedAmount * 10).roundToInt()
                        amount = calculatedAmount
                    }
                }
                val energy = food?.userSelected?.energy ?: 0.0
                totalCalorie = energy * amount

                binding.inputText.setText(formatAmountForDisplay(displayAmount))
                updateUI()
                updateTagStates()
            }

            tagViews.add(itemBinding)
            binding.listAmountTag.addView(itemBinding.root)
        }

        updateTagStates()
    }

    /**
     * Compares values rounded to tenths in the current mode's display terms, so tiny floating
     * differences still match. For example, in UNIT mode with servingSize 30 and amount 0.5, the
     * current value 15.0 matches the 0.5 tag, which shows 15.0.
     */
    private fun updateTagStates() {
        val servingSize = food?.userSelected?.servingSize ?: 1.0
        val currentDisplayAmount = getCurrentValue()

        val unitTagAmounts = when (currentUnitType) {
            FoodUnitType.COUNTS -> amountTags
            FoodUnitType.UNIT -> amountTags.map { (it * servingSize * 10).roundToInt() / 10.0 }
        }

        // The custom tag is outlined only when no preset matches, so exactly one tag appears
        // selected whenever the value is in range.
        val isCurrentAmountInTag = unitTagAmounts.any { tag ->
            (tag * 10).roundToInt() == (currentDisplayAmount * 10).roundToInt()
        }

        tagViews.forEachIndexed { index, itemBinding ->
            val displayAmount = unitTagAmounts[index]
            val displayAmountInt = (displayAmount * 10).roundToInt()
            val currentDisplayAmountInt = (currentDisplayAmount * 10).roundToInt()

            // A matching tag gets a white rounded background with a 1 dp outline in the main
            // colour; every other tag goes back to the default background.
            if (displayAmountInt == currentDisplayAmountInt) {
                itemBinding.tvAmount.setTextColor(
                    requireContext().getColor(R.color.foodlens_grey_900)
                )
                itemBinding.tvUnit.setTextColor(
                    requireContext().getColor(R.color.foodlens_grey_900)
                )

                val selectedDrawable = GradientDrawable().apply {
                    setColor(requireContext().getColor(R.color.foodlens_white))
                    cornerRadius = 18f * resources.displayMetrics.density
                    setStroke((1 * resources.displayMetrics.density).toInt(), bgSelectColor)
                }
                itemBinding.llAmountTag.background = selectedDrawable
            } else {
                itemBinding.tvAmount.setTextColor(
                    requireContext().getColor(R.color.foodlens_grey_900)
                )
                itemBinding.tvUnit.setTextColor(requireContext().getColor(R.color.foodlens_grey_900))

                itemBinding.llAmountTag.setBackgroundResource(R.drawable.foodlens_bg_edit_food_name)
            }
        }

        // This loop is the reverse of the preset highlight: the custom tag is outlined when
        // isCurrentAmountInTag is false.
        customTagViews.forEach { itemCustomBinding ->
            if (!isCurrentAmountInTag) {
                itemCustomBinding.tvCustomText.setTextColor(
                    requireContext().getColor(R.color.foodlens_grey_900)
                )

                val selectedDrawable = GradientDrawable().apply {
                    setColor(requireContext().getColor(R.color.foodlens_white))
                    cornerRadius = 18f * resources.displayMetrics.density
                    setStroke((1 * resources.displayMetrics.density).toInt(), bgSelectColor)
                }
                itemCustomBinding.llCustomTag.background = selectedDrawable
            } else {
                itemCustomBinding.tvCustomText.setTextColor(
                    requireContext().getColor(R.color.foodlens_grey_900)
                )

                itemCustomBinding.llCustomTag.setBackgroundResource(R.drawable.foodlens_bg_edit_food_name)
            }
        }
    }

    /**
     * Only sets the label at start-up; the unit picker itself opens from the dropdown container's
     * click handler.
     */
    private fun setupDropdown() {
        binding.tvSelectedUnit.text = getCurrentUnitString()
    }

    /**
     * Shows a two-item single-choice list with COUNTS first and UNIT second, with the current mode
     * already checked.
     */
    private fun showUnitDropdown() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("단위 선택")

        val units = mutableListOf<Pair<FoodUnitType, String>>()

        // Builds the same COUNTS label as getCurrentUnitString, so the list entry matches the text
        // shown after choosing it.
        val servingCountsType = food?.userSelected?.countsDetail?.firstOrNull { it.countType == "serving" }
        if (food?.userSelected?.unit ?: "" == (servingCountsType?.counts ?: "")) {
            units.add(Pair(FoodUnitType.COUNTS, getString(R.string.foodlens_servings_static)))
        } else {
            units.add(
                Pair(
                    FoodUnitType.COUNTS,
                    food?.userSelected?.countsDetail?.firstOrNull { it.countType == "serving" }?.counts
                        ?: food?.userSelected?.counts ?: getString(R.string.foodlens_servings_static)
                )
            )
        }

        // unit이 null인 경우 기본값 설정 (함량 단위가 없는 경우)
        val unitName = food?.userSelected?.unit ?: "g" // 기본값으로 "g" 사용
        units.add(Pair(FoodUnitType.UNIT, unitName))

        val unitStrings = units.map { it.second }.toTypedArray()
        // Always finds a match, because both mode values are added to the list above.
        val currentIndex = units.indexOfFirst { it.first == currentUnitType }

        // Choosing an entry, even the mode that is already active, switches the mode and resets
        // the amount to one serving.
        builder.setSingleChoiceItems(unitStrings, currentIndex) { dialog, which ->
            currentUnitType = units[which].first
            binding.tvSelectedUnit.text = getCurrentUnitString()

            // Resetting to 1.0 means the input shows 1 in COUNTS mode or the serving size in UNIT
            // mode, instead of carrying a value over between modes.
            amountNumber = 1.0
            amountNumberInt = 10
            amount = 1.0
            val energy = food?.userSelected?.energy ?: 0.0
            totalCalorie = energy * amount

            // This setText runs the watcher while previousValidText still holds the old mode's
            // text. If the new value is above the new mode's maximum, the field goes back to that
            // older text.
            binding.inputText.setText(formatAmountForDisplay(getCurrentValue()))

            drawAmountTags()
            updateUI()

            dialog.dismiss()
        }

        builder.setNegativeButton("취소") { dialog, _ ->
            dialog.dismiss()
        }

        // The builder uses the AppCompat AlertDialog, and its own negative button closes it
        // without changing anything.
        val dialog = builder.create()
        dialog.show()
    }
}
