/*
 * Shows a bottom sheet that asks for a quantity, either a whole number of at most two digits or a
 * decimal with at most one digit after the point, and passes the parsed Double to a callback.
 * newInstance stores the title, type, initial value, UI config and callback in companion fields
 * that every instance shares, then returns a fresh fragment that reads those fields in
 * onCreateView. A later newInstance call therefore overwrites the settings of any sheet still
 * open. onCreate records the callback current at that moment, and onDestroy resets the shared
 * callback only if it is still that one.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomQuantityInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FoodLensQuantityInputBottom : BottomSheetDialogFragment() {
    companion object {

        private var title: String = ""
        private var type: Int = typeNumber
        private var initValue: Double = 1.0
        /**
         * Invoked by the update button; reading it before any newInstance call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var itemClick: (Double) -> Unit
        private var uiConfig = FoodLensUiConfig()
        const val typeNumber = 0
        const val typeDecimal = 1

        fun newInstance(
            title: String,
            type: Int = typeNumber,
            initValue: Double = 1.0,
            uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
            itemClick: (Double) -> Unit
        ): FoodLensQuantityInputBottom {
            this.title = title
            this.type = type
            this.initValue = initValue
            this.uiConfig = uiConfig
            this.itemClick = itemClick
            return FoodLensQuantityInputBottom()
        }

        /**
         * Returns null instead of throwing when no callback was ever set, so onCreate and
         * onDestroy can read it safely.
         */
        private fun currentItemClick(): ((Double) -> Unit)? =
            if (::itemClick.isInitialized) itemClick else null


    }

    /**
     * Callback captured at onCreate, compared by reference in onDestroy.
     */
    private var boundItemClick: ((Double) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        boundItemClick = currentItemClick()
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
    }

    /**
     * Last decimal text that checkValidDecimal accepted, used to restore the field when a later
     * edit is rejected; e.g. typing "1.05" after "1.0" reverts to "1.0".
     */
    var lastAmountInput = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FoodlensBottomQuantityInputBinding.inflate(inflater, container, false)
        with(binding) {
            // When mainColor is null, the default resource color is used instead.
            btnUpdate.setBackgroundColor(
                uiConfig?.mainColor
                    ?: btnUpdate.context.getColor(R.color.foodlens_default_main_color)
            )
            btnUpdate.setTextColor(
                uiConfig?.mainTextColor
                    ?: btnUpdate.context.getColor(R.color.foodlens_default_main_text_color)
            )
            btnUpdate.setOnClickListener {
                try {
                    inputText.text.toString().toDouble().also {
                        if (type == typeDecimal) {
                            itemClick(it)
                        } else {
                            itemClick(it)
                        }
                    }


                    dismiss()
                } catch (e: NumberFormatException) {
                    // invalid number input is ignored
                }
            }
            btnBack.setOnClickListener {
                dismiss()
            }
            // The posted setText runs after this method has added the TextWatcher below, so the
            // initial text also passes through afterTextChanged. This shows the button and, in
            // decimal mode, records the text as lastAmountInput. Whole-number mode truncates, e.g.
            // 2.7 becomes "2".
            inputText.post {
                if (type == typeDecimal) {
                    inputText.setText(initValue.toString())
                } else {
                    inputText.setText(initValue.toInt().toString())

                }
            }
            this.title.text = FoodLensQuantityInputBottom.title
            if (type == typeDecimal) {
                inputText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                inputText.filters = arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
            } else {
                inputText.inputType = InputType.TYPE_CLASS_NUMBER
                // Two characters limit whole numbers to 0–99.
                inputText.filters = arrayOf(InputFilter.LengthFilter(2))
            }
            // Stays hidden until afterTextChanged sees non-empty text.
            btnUpdate.visibility = View.INVISIBLE
            inputText.requestFocus()

            inputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        btnUpdate.visibility = View.INVISIBLE
                    } else {
                        btnUpdate.visibility = View.VISIBLE
                    }

                    if (type == typeDecimal) {
                        // A rejection calls setText with lastInput, which re-enters this method.
                        // That valid text passes the check and is stored again unchanged.
                        if (checkValidDecimal(lastAmountInput, s.toString(), inputText)) {
                            lastAmountInput = s.toString()
                        }
                    }
                }
            })
            binding.inputText.apply {
                // Posted after the setText above, so the cursor lands at the end of the initial
                // value.
                this.post {
                    setSelection(this.text.length)
                }
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            expandBottomSheet(bottomSheetDialog)
        }
        return dialog
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog?) {
        bottomSheetDialog?.let {
            val bottomSheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(
                bottomSheet
            )
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Allows at most one digit after the decimal point; otherwise restores the last valid input.
    internal fun checkValidDecimal(lastInput: String, input: String, view : EditText): Boolean {
        if (input.contains(".")) {
            // Only the text after the first "." is measured: "12.34" gives "34" (two characters)
            // and is reverted, and "1..2" gives ".2" and is reverted too.
            if (input.substring(input.indexOf(".") + 1).length > 1) {
                view.setText(lastInput)
                view.setSelection(lastInput.length)
                return false
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Backgrounding the screen closes the sheet instead of keeping it.
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference check keeps a callback installed by a later newInstance call from being
        // cleared when this older sheet is destroyed.
        if (boundItemClick != null && boundItemClick === currentItemClick()) {
            // A no-op is assigned because a lateinit property cannot be set back to null.
            itemClick = {}
        }
        boundItemClick = null
    }
}
