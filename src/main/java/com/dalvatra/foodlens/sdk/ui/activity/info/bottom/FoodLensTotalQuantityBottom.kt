/*
 * Shows a bottom sheet where the user picks a serving amount from 0.1 to 99 in steps of 0.1, sees
 * the matching total calories, and hands the chosen amount to a callback. The amount can change
 * from four places: the plus and minus buttons, the preset tags, typing in the text field, and the
 * restore that runs when the keyboard closes. Each of these sets amountNumber, amount,
 * amountNumberInt and totalCalorie together, and totalCalorie is always oriTotalCalorie times the
 * amount. Writing the text field fires the text watcher, which repeats the update and rebuilds the
 * tags. The host must be FoodLensInfoActivity, and onAttach must run before onCreateView, because
 * the view setup uses the colors that onAttach reads.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomTotalQuantityBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemAmountTagBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemCustomTagBinding
import com.dalvatra.foodlens.sdk.ui.util.binding.setBackgroundTintColor
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * oriTotalCalorie is the calorie count for an amount of 1.0, so an amount of 2.5 shows 2.5 times
 * it. itemClick becomes the initial clickUpdate.
 */
class FoodLensTotalQuantityBottom @JvmOverloads constructor(
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    private val oriAmount: Double = 1.0,
    private val oriTotalCalorie: Double = 1.0,
    private val oriRecommendCalorie: Float = 2000f,
    itemClick: (Double) -> Unit = {}
) : BottomSheetDialogFragment() {
    // Assigned in onCreateView. Every method that touches a view needs it, so none of them may run
    // before the view is created.
    lateinit var binding: FoodlensBottomTotalQuantityBinding
    private lateinit var activity: FoodLensInfoActivity
    // The value passed to clickUpdate. It is kept equal to amountNumber after every change.
    var amount: Double = oriAmount
    private var amountNumber = 1.0
    var showSelectQuarter = ""
    var clickUpdate: (Double) -> Unit = itemClick
    var totalCalorie = oriTotalCalorie

    private var bgSelectColor = 0
    private var textSelectColor = 0
    // The order of this list must match tagViews, because updateTagStates pairs them by index.
    private val amountTags = listOf(0.1, 0.5, 1.0, 1.5, 2.0)
    private val tagViews = mutableListOf<FoodlensItemAmountTagBinding>()
    private val customTagViews = mutableListOf<FoodlensItemCustomTagBinding>()
    
    // 수량 × 10 정수 값 (0.1 단위 계산용)
    private var amountNumberInt = 10
    
    // 이전 유효한 텍스트 저장
    private var previousValidText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before the dialog is built in onCreateDialog, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails this cast with a ClassCastException.
        activity = context as FoodLensInfoActivity
        bgSelectColor = uiConfig.mainColor ?: context.getColor(R.color.foodlens_default_main_color)
        textSelectColor =
            uiConfig.mainTextColor ?: context.getColor(R.color.foodlens_default_main_text_color)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands once the sheet is shown, so it opens fully instead of at its collapsed peek
        // height.
        dialog.setOnShowListener {
            expandBottomSheet(it as BottomSheetDialog)
        }
        return dialog
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog ?: return
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Infers the soft keyboard from the visible window frame on every layout pass. The edit
        // button is hidden while the keyboard is up.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = view.rootView.height
            val keypadHeight: Int = screenHeight - r.bottom

            // For example, with a root height of 2000 and a visible bottom of 1200, the 800 hidden
            // pixels exceed 300, so the keyboard counts as open.
            if (keypadHeight > screenHeight * 0.15){
                binding.btnEdit.visibility = View.GONE
            } else{
                binding.btnEdit.visibility = View.VISIBLE
                
                // 키보드가 닫힐 때 값 확인
                val currentText = binding.inputText.text.toString()
                // This branch runs on every layout pass while the keyboard is hidden, not only at
                // the moment it closes.
                val currentValue = currentText.toDoubleOrNull()
                
                // 값이 0이거나 비정상적이면 이전 값으로 복원
                if (currentValue == null || currentValue == 0.0 || currentText.isEmpty() || currentText == "0" || currentText == "0.0") {
                    binding.inputText.setText(previousValidText)
                    
                    // 내부 값도 업데이트
                    val previousValue = previousValidText.toDoubleOrNull()
                    // The internal values are reset only if the restored text parses to a positive
                    // number. Otherwise only the text is replaced.
                    if (previousValue != null && previousValue > 0) {
                        amountNumber = previousValue
                        amountNumberInt = (previousValue * 10).roundToInt()
                        amount = previousValue
                        totalCalorie = oriTotalCalorie * previousValue
                        updateUI()
                        drawAmountTags()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FoodlensBottomTotalQuantityBinding.inflate(inflater, container, false)
        binding.btnEdit.setBackgroundColor(bgSelectColor)
        binding.btnEdit.setTextColor(textSelectColor)

        // 데이터 초기화
        initData()
        // Runs before setupInputTextWatcher, so this initial text does not pass through the
        // watcher. updateUI and drawAmountTags are therefore called directly below.
        binding.inputText.setText(formatAmountForDisplay(amountNumber))
        
        updateUI()
        drawAmountTags()
        setupInputTextWatcher()

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.btnEdit.setOnClickListener {
            // 클릭 시 호출된 함수를 호출하고 다이얼로그 종료
                clickUpdate(amount)
                dismiss()
            }

        binding.btnAmountControlPlus.setOnClickListener {
            // updateAmount does not refresh the plus and minus colors, so updateUI is called here
            // to grey out a button at the 0.1 or 99 limit.
            updateAmount(0.1)
            updateUI()
        }

        binding.btnAmountControlMinus.setOnClickListener {
            updateAmount(-0.1)
            updateUI()
        }

        return binding.root
    }

    private fun formatAmountForDisplay(amount: Double): String {
        // 정수면 소수점 없이 표시
        return when {
            // For example, 2.0 shows as "2" and 1.5 as "1.5". Because the tags and steps use
            // tenths, the toString branch gets one-decimal values.
            amount == amount.toInt().toDouble() -> amount.toInt().toString() // 정수인 경우
            else -> amount.toString() // 소수점이 있는 경우
        }
    }

    private fun setupInputTextWatcher() {
        binding.inputText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Posted so the select-all runs after the current focus event returns.
                binding.inputText.post {
                    binding.inputText.selectAll()
                }
            }
        }
        
        binding.inputText.setOnClickListener {
            binding.inputText.selectAll()
        }
        
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 실제 입력 검증은 afterTextChanged에서 처리
            }
            
            override fun afterTextChanged(s: Editable?) {
                // The checks run in order, and each one that rewrites the field returns at once.
                // The setText call re-enters this watcher with the corrected text, which is then
                // checked again.
                val text = s.toString()
                
                if (text.isEmpty()) {
                    // 빈 텍스트일 때는 아무것도 하지 않음
                    return
                }
                
                // EditText의 숫자 입력은 항상 검증 (값 업데이트 유무와 관계없이)
                
                // 99 초과 여부 확인
                val inputValue = text.toDoubleOrNull()
                // This check runs before the length checks, so "150" reverts to previousValidText
                // instead of being cut to "15".
                if (inputValue != null && inputValue > 99.0) {
                    if (previousValidText.isNotEmpty()) {
                        binding.inputText.setText(previousValidText)
                        binding.inputText.setSelection(previousValidText.length)
                    }
                    return
                }
                
                // 소수점 및 길이 제한 확인 (최대 99, 소수점 1자리)
                if (text.contains(".")) {
                    // Text such as "1.2.3" splits into three parts and skips these length checks.
                    // It also fails to parse, so it is never applied.
                    val parts = text.split(".")
                    if (parts.size == 2) {
                        val integerPart = parts[0]
                        val decimalPart = parts[1]
                        
                        // 정수부 최대 2자리, 소수점 1자리 제한 (정수부 우선 처리)
                        if (integerPart.length > 2 || decimalPart.length > 1) {
                            val validText = if (integerPart.length > 2) {
                                integerPart.substring(0, 2) + "." + decimalPart
                            } else {
                                integerPart + "." + decimalPart.substring(0, 1)
                            }
                            binding.inputText.setText(validText)
                            binding.inputText.setSelection(validText.length)
                            return
                        }
                        
                        // 정수부 값이 99를 넘으면 이전 값으로 복원
                        val integerValue = integerPart.toIntOrNull()
                        if (integerValue != null && integerValue > 99) {
                            if (previousValidText.isNotEmpty()) {
                                binding.inputText.setText(previousValidText)
                                binding.inputText.setSelection(previousValidText.length)
                            }
                            return
                        }
                    }
                } else {
                    // 정수인 경우 - 길이 제한 먼저 확인 (우선 처리)
                    if (text.length > 2) {
                        // For example, "050" is worth 50 and passes the 99 check, so it is cut to
                        // "05".
                        val validText = text.substring(0, 2)
                        binding.inputText.setText(validText)
                        binding.inputText.setSelection(validText.length)
                        return
                    }
                    
                    // 값이 99를 넘으면 이전 값으로 복원
                    val integerValue = text.toIntOrNull()
                    if (integerValue != null && integerValue > 99) {
                        if (previousValidText.isNotEmpty()) {
                            binding.inputText.setText(previousValidText)
                            binding.inputText.setSelection(previousValidText.length)
                        }
                        return
                    }
                }
                
                // 유효한 텍스트인 경우에만 값 반영
                try {
                    // Only values from 0.1 to 99 are stored. For example, "2.5" gives
                    // amountNumberInt 25 and totalCalorie oriTotalCalorie × 2.5. "0.05" is left in
                    // the field but not applied.
                    if (inputValue != null && inputValue >= 0.1 && inputValue <= 99.0) {
                        previousValidText = text
                        
                        amountNumber = inputValue
                        amount = inputValue
                        amountNumberInt = (inputValue * 10).roundToInt()
                        totalCalorie = oriTotalCalorie * amountNumber
                        
                        updateUI()
                        drawAmountTags()
                    }
                } catch (e: NumberFormatException) {
                    // 숫자로 변환할 수 없는 경우 무시
                }
            }
        })
    }

    private fun initData() {
        // Derives every working value from amount as passed in or set before the view was created.
        // It also seeds previousValidText, so a restore has a target from the start.
        amountNumber = amount
        amountNumberInt = (amount * 10).roundToInt()
        totalCalorie = oriTotalCalorie * amount
        previousValidText = formatAmountForDisplay(amountNumber)

        binding.tvTotalKcal.text = getIntKcal(totalCalorie)
        binding.tvTotalKcalRecommended.text = getIntKcal(oriRecommendCalorie.toDouble())
    }

    private fun updateAmount(updateAmount: Double) {
        // Rounding turns ±0.1 into exactly ±1 tenth.
        val updateAmountInt = (updateAmount * 10).roundToInt()    
        val newAmountInt = amountNumberInt + updateAmountInt
        
        // Keeps the amount within 0.1..99.0. At 0.1, pressing minus gives 0 and is ignored, so
        // nothing changes; at 1.0, minus gives 9, that is 0.9.
        if (newAmountInt >= 1 && newAmountInt <= 990) {
            amountNumberInt = newAmountInt
            amountNumber = amountNumberInt / 10.0
            amount = amountNumber
            totalCalorie = oriTotalCalorie * amount
            
            // This also fires the text watcher, which applies the same value again and rebuilds
            // the tags.
            binding.inputText.setText(formatAmountForDisplay(amountNumber))
            binding.tvTotalKcal.text = getIntKcal(totalCalorie)
            updateTagStates()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        binding.btnAmountControlMinusBackground.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlPlusBackground.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlMinusIcon.setBackgroundTintColor(textSelectColor)
        binding.btnAmountControlPlusIcon.setBackgroundTintColor(textSelectColor)
        // Both buttons are first painted in the main colors, then at most one is greyed: minus at
        // 0.1 or below, plus at 99 or above.
        if (amountNumber <= 0.1) {
            binding.btnAmountControlMinusBackground.setBackgroundColor(activity.getColor(R.color.foodlens_grey_300))
            binding.btnAmountControlMinusIcon.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.foodlens_white)))
        } else if(amountNumber >= 99.0){
            binding.btnAmountControlPlusBackground.setBackgroundColor(activity.getColor(R.color.foodlens_grey_300))
            binding.btnAmountControlPlusIcon.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.foodlens_white)))
        }
        binding.tvTotalKcal.text = getIntKcal(totalCalorie)
        binding.tvTotalKcalRecommended.text = getIntKcal(oriRecommendCalorie.toDouble())
        binding.tvAmount.text = formatAmountForDisplay(amountNumber)
    }

    private fun drawAmountTags() {
        // Rebuilds every tag view from scratch and clears the binding lists, so tagViews never
        // holds views that are no longer on screen.
        binding.listAmountTag.removeAllViews()
        tagViews.clear()
        customTagViews.clear()
        
        // 제일 왼쪽에 커스텀 입력 태그 추가
        val customItemBinding: FoodlensItemCustomTagBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.foodlens_item_custom_tag, null, false
        )
        
        // The custom tag has no value of its own. Clicking it focuses the field and asks the input
        // method to show the keyboard, so the user can type an amount.
        customItemBinding.llCustomTag.setOnClickListener {
            binding.inputText.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.inputText, InputMethodManager.SHOW_IMPLICIT)
        }
        
        customTagViews.add(customItemBinding)
        binding.listAmountTag.addView(customItemBinding.root)
        
        // The preset tags follow the custom tag in amountTags order, so tagViews[i] always matches
        // amountTags[i].
        for (tagAmount in amountTags) {
            val itemBinding: FoodlensItemAmountTagBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.foodlens_item_amount_tag, null, false
            )
            
            itemBinding.tvAmount.text = formatAmountForDisplay(tagAmount)
            
            // 단위 텍스트 - 1.0 초과일 때 "servings", 그 외에는 "serving"
            itemBinding.tvUnit.text = if (tagAmount > 1.0) 
                activity.getString(R.string.foodlens_servings) 
            else 
                activity.getString(R.string.foodlens_serving)
            
            // 클릭 리스너
            itemBinding.llAmountTag.setOnClickListener {
                amountNumber = tagAmount
                amountNumberInt = (tagAmount * 10).roundToInt()
                amount = tagAmount
                totalCalorie = oriTotalCalorie * tagAmount
                
                // This fires the text watcher, which stores the value in previousValidText.
                // Without that, a later restore would bring back the value chosen before this
                // click.
                binding.inputText.setText(formatAmountForDisplay(tagAmount))
                updateUI()
                updateTagStates()
            }
            
            tagViews.add(itemBinding)
            binding.listAmountTag.addView(itemBinding.root)
        }
        
        updateTagStates()
    }
    
    private fun updateTagStates() {
        // 현재 값이 기본 태그 중 하나와 일치하는지 확인
        val isCurrentValueInTags = amountTags.any { amountNumberInt == (it * 10).roundToInt() }
        
        for ((index, itemBinding) in tagViews.withIndex()) {
            val tagAmount = amountTags[index]
            val tagAmountInt = (tagAmount * 10).roundToInt()
            val isSelected = amountNumberInt == tagAmountInt
            
            if (isSelected) {
                itemBinding.tvAmount.setTextColor(activity.getColor(R.color.foodlens_grey_900))
                itemBinding.tvUnit.setTextColor(activity.getColor(R.color.foodlens_grey_900))
                
                // A selected preset gets a white background with 18dp corners and a 1dp outline in
                // the main color. Text colors are the same in both states.
                val selectedDrawable = GradientDrawable().apply {
                    setColor(activity.getColor(R.color.foodlens_white))
                    cornerRadius = 18 * resources.displayMetrics.density
                    setStroke((1 * resources.displayMetrics.density).toInt(), bgSelectColor)
                }
                itemBinding.llAmountTag.background = selectedDrawable
            } else {
                itemBinding.tvAmount.setTextColor(activity.getColor(R.color.foodlens_grey_900))
                itemBinding.tvUnit.setTextColor(activity.getColor(R.color.foodlens_grey_900))
                itemBinding.llAmountTag.setBackgroundResource(R.drawable.foodlens_bg_edit_food_name)
            }
        }
        
        // 커스텀 태그 상태 업데이트 (기본 태그와 일치하지 않을 때만 선택됨)
        for (customBinding in customTagViews) {
            // The custom tag is highlighted only when the amount matches no preset, for example
            // 0.7 or 3. Together with the preset loop, this leaves exactly one tag highlighted
            // after each call.
            if (!isCurrentValueInTags) {
                customBinding.tvCustomText.setTextColor(activity.getColor(R.color.foodlens_grey_900))
                
                val selectedCustomDrawable = GradientDrawable().apply {
                    setColor(activity.getColor(R.color.foodlens_white))
                    cornerRadius = 18 * resources.displayMetrics.density
                    setStroke((1 * resources.displayMetrics.density).toInt(), bgSelectColor)
                }
                customBinding.llCustomTag.background = selectedCustomDrawable
            } else {
                customBinding.tvCustomText.setTextColor(activity.getColor(R.color.foodlens_grey_900))
                customBinding.llCustomTag.setBackgroundResource(R.drawable.foodlens_bg_edit_food_name)
            }
        }
    }

    // Turns a calorie value into display text. Values of 99999 or more show as 99999, negative
    // values show "-", and anything else is rounded to the nearest integer.
    fun getIntKcal(f: Double): String {
        val maxNum = 99999
        // The global FoodLensUIServiceImpl flag decides whether the number is formatted through
        // toComma or printed as plain digits.
        return if (FoodLensUIServiceImpl.isCommaSeparated) {
            if (f >= maxNum) maxNum.toComma()
            else if (f < 0) "-"
            else f.roundToInt().toComma()
        } else {
            if (f >= maxNum) "$maxNum"
            else if (f < 0) "-"
            else "${f.roundToInt()}"
        }
    }

    fun getInt(f: Float): Int {
        return f.roundToInt()
    }
}
