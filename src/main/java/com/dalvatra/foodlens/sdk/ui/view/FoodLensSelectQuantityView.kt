/*
 * Implements a quantity picker that holds an amount as a whole count plus a selected quarter (1 to
 * 4). It shows that amount as text and shows four quarter buttons with portion and percent labels.
 * Plus, minus and quarter clicks, and the public setters, all change amountNumber and
 * selectQuarter, then funnel into setQuarter. setQuarter redraws every label and colour and can
 * report the value (amountNumber - 1) + selectQuarter * 0.25 to the single registered listener.
 * setControlEnable greys the whole control out and blocks input. Re-enabling it redraws from the
 * stored state.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewSelectQuantityBinding
import com.dalvatra.foodlens.sdk.ui.util.binding.setBackgroundTintColor
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma

/**
 * The constructor overloads let the view be created from code or inflated from XML. The init block
 * only wires click handlers, so the quarter labels and colours are not drawn until a setter or a
 * click runs setQuarter.
 */
class FoodLensSelectQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToRoot true, so the layout becomes this LinearLayout's child. The init
     * block reads it first, so inflation happens during construction.
     */
    internal val binding: FoodlensViewSelectQuantityBinding by lazy {
        FoodlensViewSelectQuantityBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * When false, plus, minus and quarter rendering are blocked. Only setControlEnable and
     * setControlEnable2 change it.
     */
    private var isEnable: Boolean = true

    /**
     * Holds the whole count rounded up, not the value. With quarter 4 the value equals this
     * number. With quarters 1 to 3 the value is this number minus one plus the quarter; for
     * example, 3 with quarter 2 means 2.5. Plus and minus keep it within 1..99.
     */
    var amountNumber: Int = 1
    private var showAmountNumber: String = "1"
    /**
     * Holds 4 for a whole amount and 1 to 3 for one, two or three quarters. setQuarter assigns it
     * even while the control is disabled.
     */
    var selectQuarter: Int = 4
    var showSelectQuarter: String = ""

    /**
     * These are applied on the next setQuarter render, so changing them alone does not recolour
     * the view.
     */
    var bgSelectColor: Int = context.getColor(R.color.foodlens_default_main_color)
    var textSelectColor: Int = context.getColor(R.color.foodlens_default_main_text_color)

    /**
     * Each quarter button passes its own slot number. Plus and minus keep the current quarter and
     * only move the whole count.
     */
    init {
        binding.btnAmountControlQuarter1.setOnClickListener {
            setQuarter(1, isUpdate = true)
        }
        binding.btnAmountControlQuarter2.setOnClickListener {
            setQuarter(2, isUpdate = true)
        }
        binding.btnAmountControlQuarter3.setOnClickListener {
            setQuarter(3, isUpdate = true)
        }
        binding.btnAmountControlQuarter4.setOnClickListener {
            setQuarter(4, isUpdate = true)
        }
        binding.btnAmountControlPlus.setOnClickListener {
            setPlus()
        }
        binding.btnAmountControlMinus.setOnClickListener {
            setMinus()
        }
    }

    // Only amounts in steps of 0.25 are shown; a whole amount selects the fourth quarter.
    fun setAmountNumberUI(amount: Double) {
        // For example, 2.5 gives whole 2, fraction 0.5 and quarter 2, so amountNumber becomes 3;
        // 2.0 gives quarter 0, which becomes amountNumber 2 with quarter 4. Any value that fails
        // the modulo test, such as 2.3, leaves the view unchanged. Passing false keeps the
        // listener from being notified.
        val isQuarterQuantity = amount % 0.25 == 0.0
        if (isQuarterQuantity) {
            val wholeAmount = amount.toInt()
            val quarterNumber = amount - wholeAmount
            var setQuarterNumber = (quarterNumber / 0.25).toInt()
            if (setQuarterNumber != 0) {
                amountNumber = wholeAmount + 1
            } else {
                amountNumber = wholeAmount
                setQuarterNumber = 4
            }
            setQuarter(setQuarterNumber, false)
        }
    }

    /**
     * Same conversion as setAmountNumberUI, but setQuarter uses its default isUpdate, so the
     * listener receives the value again, for example 2.5.
     */
    fun setAmountNumber(amount: Double) {
        val isQuarterQuantity = amount % 0.25 == 0.0
        if (isQuarterQuantity) {
            val wholeAmount = amount.toInt()
            val quarterNumber = amount - wholeAmount
            var setQuarterNumber = (quarterNumber / 0.25).toInt()
            if (setQuarterNumber != 0) {
                amountNumber = wholeAmount + 1
            } else {
                amountNumber = wholeAmount
                setQuarterNumber = 4
            }
            setQuarter(setQuarterNumber)
        }
    }

    /**
     * The parameter shadows the field, hence this.amountNumber below. Input is truncated to a
     * whole count and the quarter is reset to 4, so "2.7" shows and reports 2.0.
     */
    fun setAmountInputNumber(amountNumber: String) {
        showAmountNumber = toSelectQuantity(amountNumber)
        this.amountNumber = showAmountNumber.toInt()
        selectQuarter = 4
        showSelectQuarter = ""
        binding.tvAmountControl.text = showAmountNumber

        // The defaults redraw with quarter 4 and notify the listener with amountNumber as the
        // value.
        setQuarter()
    }

    /**
     * The limit of 99 matches the check in setQuarter that greys the plus button.
     */
    private fun setPlus() {
        if (!isEnable) return

        if (amountNumber >= 99) {
            return
        }
        amountNumber += 1

        setQuarter(selectQuarter)
    }

    /**
     * A count of 1 is the floor, so with quarter 1 the smallest value reachable is 0.25.
     */
    private fun setMinus() {
        if (!isEnable) return

        if (amountNumber <= 1) {
            return
        }
        amountNumber -= 1

        setQuarter(selectQuarter)
    }

    /**
     * Renders the whole control from amountNumber and the given quarter. The main text, the
     * plus/minus colours and the four slots are redrawn on each call, so calling order does not
     * matter.
     */
    @SuppressLint("SetTextI18n")
    private fun setQuarter(quarter: Int = 4, isUpdate: Boolean = true) {
        // Stored before the enable check so that a quarter chosen while disabled is used when
        // setControlEnable(true) calls setQuarter(selectQuarter).
        selectQuarter = quarter
        if (!isEnable) return

        when (quarter) {
            1 -> {
                showSelectQuarter = context.getString(R.string.foodlens_quarter_1)
            }

            2 -> {
                showSelectQuarter = context.getString(R.string.foodlens_quarter_2)
            }

            3 -> {
                showSelectQuarter = context.getString(R.string.foodlens_quarter_3)
            }

            4 -> {
                showSelectQuarter = ""
            }
        }

        // A partial amount is shown as the previous whole count plus the quarter string, for
        // example "2 " plus the quarter_2 text for amountNumber 3. For a count of 1 only the
        // quarter string is shown.
        if (quarter < 4) {
            showAmountNumber = if (amountNumber > 1) {
                "${amountNumber - 1} $showSelectQuarter"
            } else {
                showSelectQuarter
            }
        } else {
            showAmountNumber = "$amountNumber"
        }
        binding.tvAmountControl.setTextColor(context.getColor(R.color.foodlens_green_900))
        binding.tvAmountControl.text = showAmountNumber

        binding.btnAmountControlMinus.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlPlus.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlMinusIcon.setBackgroundTintColor(textSelectColor)
        binding.btnAmountControlPlusIcon.setBackgroundTintColor(textSelectColor)

        // Both buttons are first reset to the selected colours, then the one at its bound is
        // greyed. Both bounds cannot hold at once, so else-if is enough.
        if (amountNumber <= 1) {
            binding.btnAmountControlMinus.setBackgroundColor(context.getColor(R.color.foodlens_grey_300))
            binding.btnAmountControlMinusIcon.backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.foodlens_white))
        } else if (amountNumber >= 99) {
            binding.btnAmountControlPlus.setBackgroundColor(context.getColor(R.color.foodlens_grey_300))
            binding.btnAmountControlPlusIcon.backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.foodlens_white))
        }

        // Each slot pairs a button with its portion label and its percent label. Index 0 to 3 maps
        // to slots 1 to 4.
        listOf(
            Triple(binding.btnAmountControlQuarter1, binding.tvAmountControlQuarter1, binding.tvAmountControlPercent1),
            Triple(binding.btnAmountControlQuarter2, binding.tvAmountControlQuarter2, binding.tvAmountControlPercent2),
            Triple(binding.btnAmountControlQuarter3, binding.tvAmountControlQuarter3, binding.tvAmountControlPercent3),
            Triple(binding.btnAmountControlQuarter4, binding.tvAmountControlQuarter4, binding.tvAmountControlPercent4),
        ).forEachIndexed { index, (btn, tvQuarter, tvPercent) ->
            val currentQuarter = index + 1
            // With a count of 1 the partial slots show only the fraction, for example the
            // quarter_2 text with 50, rather than a leading 0.
            val quarterBtnNumber = if (amountNumber <= 1) "" else (amountNumber - 1).toString()
            if (currentQuarter == 4) {
                tvQuarter.text = "$amountNumber"
                if (FoodLensUIServiceImpl.isCommaSeparated) {
                    // Comma mode passes whole hundreds through toPercentQuarter, so count 12 gives
                    // 1200 formatted by toComma plus " %". The other branch appends the literal
                    // "00", giving "1200" plus the unit string.
                    tvPercent.text = toPercentQuarter(
                        toQuarter = amountNumber,
                        toExtra = 0
                    )
                } else {
                    tvPercent.text =
                        "$amountNumber" + "00 " + context.getString(R.string.foodlens_unit_percent)
                }
            } else {
                // The string id is computed as foodlens_quarter_1 + index, which relies on the
                // quarter_1, quarter_2 and quarter_3 ids being consecutive.
                tvQuarter.text =
                    "$quarterBtnNumber" + " " + context.getString(R.string.foodlens_quarter_1 + index)
                if (FoodLensUIServiceImpl.isCommaSeparated) {
                    tvPercent.text =
                        toPercentQuarter(amountNumber - 1, 25 * currentQuarter)
                } else {
                    // Builds the percent by text concatenation. With count 3 in slot 2, "2" + "50
                    // " gives 250, which matches toPercentQuarter(2, 50).
                    tvPercent.text =
                        "$quarterBtnNumber" + "${25 * currentQuarter} " + context.getString(R.string.foodlens_unit_percent)
                }
            }

            // Every slot up to and including the selected one is highlighted. Quarter 3 lights
            // slots 1 to 3 and greys slot 4.
            val isActive = quarter >= currentQuarter
            btn.setBackgroundColor(
                if (isActive) bgSelectColor else context.getColor(R.color.foodlens_grey_200)
            )
            tvQuarter.setTextColor(
                if (isActive) textSelectColor else context.getColor(R.color.foodlens_grey_500)
            )
            tvPercent.setTextColor(
                if (isActive) textSelectColor else context.getColor(R.color.foodlens_grey_500)
            )
        }
        // Uses selectQuarter, which equals quarter here. For example, count 3 with quarter 4 gives
        // 2 + 1.0 = 3.0.
        val value = (amountNumber - 1) + (selectQuarter * 0.25)
        if (isUpdate) {
            onAmountUpdateListener?.update(value)
        }
    }

    /**
     * A zero whole part returns the extra alone, for example "50 %". Otherwise, toQuarter 2 with
     * toExtra 75 formats 275 through toComma.
     */
    private fun toPercentQuarter(toQuarter: Int, toExtra: Int): String {
        return if (toQuarter == 0) {
            "$toExtra %"
        } else {
            "${(toQuarter * 100 + toExtra).toComma()} %"
        }
    }

    /**
     * Performs the same render as setQuarter with the slots written out one by one. It always uses
     * the concatenated percent text and applies the minus/plus bound colours after the slot
     * colours.
     */
    @SuppressLint("SetTextI18n")
    private fun setQuarter2(quarter: Int = 4, isUpdate: Boolean = true) {
        selectQuarter = quarter
        if (!isEnable) return

        when (quarter) {
            1 -> {
                showSelectQuarter = context.getString(R.string.foodlens_quarter_1)
            }

            2 -> {
                showSelectQuarter = context.getString(R.string.foodlens_quarter_2)
            }

            3 -> {
                showSelectQuarter = context.getString(R.string.foodlens_quarter_3)
            }

            4 -> {
                showSelectQuarter = ""
            }
        }

        if (quarter < 4) {
            if (amountNumber > 1) {
                showAmountNumber = "${amountNumber - 1} $showSelectQuarter"
            } else {
                showAmountNumber = showSelectQuarter
            }
        } else {
            showAmountNumber = "$amountNumber"
        }
        binding.tvAmountControl.setTextColor(context.getColor(R.color.foodlens_green_900))
        binding.tvAmountControl.text = showAmountNumber

        binding.btnAmountControlMinus.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlPlus.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlMinusIcon.setBackgroundTintColor(textSelectColor)
        binding.btnAmountControlPlusIcon.setBackgroundTintColor(textSelectColor)

        val quarterBtnNumber = if (amountNumber <= 1) "" else (amountNumber - 1).toString()
        binding.btnAmountControlQuarter1.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlQuarter2.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlQuarter3.setBackgroundColor(bgSelectColor)
        binding.btnAmountControlQuarter4.setBackgroundColor(bgSelectColor)

        binding.tvAmountControlQuarter1.setTextColor(textSelectColor)
        binding.tvAmountControlQuarter2.setTextColor(textSelectColor)
        binding.tvAmountControlQuarter3.setTextColor(textSelectColor)
        binding.tvAmountControlQuarter4.setTextColor(textSelectColor)

        binding.tvAmountControlQuarter1.text =
            "$quarterBtnNumber" + " " + context.getString(R.string.foodlens_quarter_1)
        binding.tvAmountControlQuarter2.text =
            "$quarterBtnNumber" + " " + context.getString(R.string.foodlens_quarter_2)
        binding.tvAmountControlQuarter3.text =
            "$quarterBtnNumber" + " " + context.getString(R.string.foodlens_quarter_3)
        binding.tvAmountControlQuarter4.text = "$amountNumber"

        binding.tvAmountControlPercent1.setTextColor(textSelectColor)
        binding.tvAmountControlPercent2.setTextColor(textSelectColor)
        binding.tvAmountControlPercent3.setTextColor(textSelectColor)
        binding.tvAmountControlPercent4.setTextColor(textSelectColor)

        binding.tvAmountControlPercent1.text =
            "$quarterBtnNumber" + "25 " + context.getString(R.string.foodlens_unit_percent)
        binding.tvAmountControlPercent2.text =
            "$quarterBtnNumber" + "50 " + context.getString(R.string.foodlens_unit_percent)
        binding.tvAmountControlPercent3.text =
            "$quarterBtnNumber" + "75 " + context.getString(R.string.foodlens_unit_percent)
        binding.tvAmountControlPercent4.text =
            "$amountNumber" + "00 " + context.getString(R.string.foodlens_unit_percent)

        // All slots are set to the selected colours first. Each slot above the chosen quarter is
        // then greyed, so quarter 1 greys slots 2 to 4.
        if (quarter < 4) {
            binding.btnAmountControlQuarter4.setBackgroundColor(context.getColor(R.color.foodlens_grey_200))
            binding.tvAmountControlQuarter4.setTextColor(context.getColor(R.color.foodlens_grey_500))
            binding.tvAmountControlPercent4.setTextColor(context.getColor(R.color.foodlens_grey_500))
        }

        if (quarter < 3) {
            binding.btnAmountControlQuarter3.setBackgroundColor(context.getColor(R.color.foodlens_grey_200))
            binding.tvAmountControlQuarter3.setTextColor(context.getColor(R.color.foodlens_grey_500))
            binding.tvAmountControlPercent3.setTextColor(context.getColor(R.color.foodlens_grey_500))
        }

        if (quarter < 2) {
            binding.btnAmountControlQuarter2.setBackgroundColor(context.getColor(R.color.foodlens_grey_200))
            binding.tvAmountControlQuarter2.setTextColor(context.getColor(R.color.foodlens_grey_500))
            binding.tvAmountControlPercent2.setTextColor(context.getColor(R.color.foodlens_grey_500))
        }

        // Runs after the slot colouring, which does not touch the plus/minus buttons, so the
        // result matches setQuarter.
        if (amountNumber <= 1) {
            binding.btnAmountControlMinus.setBackgroundColor(context.getColor(R.color.foodlens_grey_300))
            binding.btnAmountControlMinusIcon.backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.foodlens_white))
        } else if (amountNumber >= 99) {
            binding.btnAmountControlPlus.setBackgroundColor(context.getColor(R.color.foodlens_grey_300))
            binding.btnAmountControlPlusIcon.backgroundTintList =
                ColorStateList.valueOf(context.getColor(R.color.foodlens_white))
        }
        val value = (amountNumber - 1) + (selectQuarter * 0.25)
        if (isUpdate) {
            onAmountUpdateListener?.update(value)
        }
    }

    /**
     * Parses as Double and then truncates, so "3.9" gives "3". Zero, negative input and text that
     * is not a number all fall back to "1", which keeps amountNumber at least 1.
     */
    private fun toSelectQuantity(amountNumber: String): String {
        return try {
            val setInputAmountNumber = amountNumber.toDouble().toInt()
            if (setInputAmountNumber < 1) {
                "1"
            } else {
                setInputAmountNumber.toString()
            }
        } catch (e: NumberFormatException) {
            "1"
        }
    }

    /**
     * Reports the enable state that the plus, minus and render paths check.
     */
    fun getControlEnable(): Boolean {
        return isEnable
    }

    /**
     * Returns early when the state is unchanged, so repeated calls do not redraw or notify the
     * listener.
     */
    @SuppressLint("SetTextI18n")
    fun setControlEnable(isEnable: Boolean) {
        if (this.isEnable == isEnable) return
        this.isEnable = isEnable

        val bgColor = if (isEnable) bgSelectColor else context.getColor(R.color.foodlens_grey_300)
        val textColor = if (isEnable) textSelectColor else context.getColor(R.color.foodlens_white)

        binding.tvAmountControl.isEnabled = isEnable
        // Re-enabling hands off to setQuarter with the stored quarter. That call restores the
        // labels, slot colours and icon tints, and notifies the listener once with the current
        // value.
        if (isEnable) {
            binding.btnAmountControlMinus.setBackgroundColor(bgColor)
            binding.btnAmountControlPlus.setBackgroundColor(bgColor)

            setQuarter(selectQuarter)
        } else {
            binding.tvAmountControl.text = "-"
            binding.tvAmountControl.setTextColor(textColor)

            binding.btnAmountControlMinus.setBackgroundColor(bgColor)
            binding.btnAmountControlPlus.setBackgroundColor(bgColor)
            binding.btnAmountControlMinusIcon.backgroundTintList = ColorStateList.valueOf(textColor)
            binding.btnAmountControlPlusIcon.backgroundTintList = ColorStateList.valueOf(textColor)

            // While disabled, every slot shows fixed labels for a count of 1 with no leading whole
            // number. The stored amountNumber and selectQuarter stay unchanged for re-enabling.
            listOf(
                Triple(binding.btnAmountControlQuarter1, binding.tvAmountControlQuarter1, binding.tvAmountControlPercent1),
                Triple(binding.btnAmountControlQuarter2, binding.tvAmountControlQuarter2, binding.tvAmountControlPercent2),
                Triple(binding.btnAmountControlQuarter3, binding.tvAmountControlQuarter3, binding.tvAmountControlPercent3),
                Triple(binding.btnAmountControlQuarter4, binding.tvAmountControlQuarter4, binding.tvAmountControlPercent4),
            ).forEachIndexed { index, (btn, tvQuarter, tvPercent) ->
                val currentQuarter = index + 1
                // The fourth slot reads "1" and "100" plus the unit string, and the others show
                // the quarter string with 25, 50 or 75.
                if (currentQuarter == 4) {
                    tvQuarter.text = "1"
                    tvPercent.text = "100 " + context.getString(R.string.foodlens_unit_percent)
                } else {
                    tvQuarter.text = context.getString(R.string.foodlens_quarter_1 + index)
                    tvPercent.text =
                        "${25 * currentQuarter} " + context.getString(R.string.foodlens_unit_percent)
                }
                btn.setBackgroundColor(bgColor)
                tvQuarter.setTextColor(textColor)
                tvPercent.setTextColor(textColor)
            }
        }
    }

    /**
     * Has the same early return, and re-enables through setQuarter in the same way. The disabled
     * labels are written slot by slot with literal percent text instead of the unit string.
     */
    fun setControlEnable2(isEnable: Boolean) {
        if (this.isEnable == isEnable) return
        this.isEnable = isEnable

        val bgColor = if (isEnable) bgSelectColor else context.getColor(R.color.foodlens_grey_300)
        val textColor = if (isEnable) textSelectColor else context.getColor(R.color.foodlens_white)

        binding.tvAmountControl.isEnabled = isEnable
        if (isEnable) {
            binding.btnAmountControlMinus.setBackgroundColor(bgColor)
            binding.btnAmountControlPlus.setBackgroundColor(bgColor)

            setQuarter(selectQuarter)
        } else {
            binding.tvAmountControl.text = "-"
            binding.tvAmountControl.setTextColor(textColor)

            binding.btnAmountControlQuarter1.setBackgroundColor(bgColor)
            binding.btnAmountControlQuarter2.setBackgroundColor(bgColor)
            binding.btnAmountControlQuarter3.setBackgroundColor(bgColor)
            binding.btnAmountControlQuarter4.setBackgroundColor(bgColor)
            binding.btnAmountControlMinus.setBackgroundColor(bgColor)
            binding.btnAmountControlPlus.setBackgroundColor(bgColor)

            binding.tvAmountControlQuarter1.text = context.getString(R.string.foodlens_quarter_1)
            binding.tvAmountControlQuarter2.text = context.getString(R.string.foodlens_quarter_2)
            binding.tvAmountControlQuarter3.text = context.getString(R.string.foodlens_quarter_3)
            binding.tvAmountControlQuarter4.text = "1"
            binding.tvAmountControlQuarter1.setTextColor(textColor)
            binding.tvAmountControlQuarter2.setTextColor(textColor)
            binding.tvAmountControlQuarter3.setTextColor(textColor)
            binding.tvAmountControlQuarter4.setTextColor(textColor)

            // These values are fixed, so the disabled display does not depend on the comma setting
            // or the current amount.
            binding.tvAmountControlPercent1.text =
                "25 %"
            binding.tvAmountControlPercent2.text =
                "50 %"
            binding.tvAmountControlPercent3.text =
                "75 %"
            binding.tvAmountControlPercent4.text =
                "100 %"
            binding.tvAmountControlPercent1.setTextColor(textColor)
            binding.tvAmountControlPercent2.setTextColor(textColor)
            binding.tvAmountControlPercent3.setTextColor(textColor)
            binding.tvAmountControlPercent4.setTextColor(textColor)

            binding.btnAmountControlMinusIcon.backgroundTintList = ColorStateList.valueOf(textColor)
            binding.btnAmountControlPlusIcon.backgroundTintList = ColorStateList.valueOf(textColor)
        }
    }

    /**
     * Holds one listener only. While it is null, updates from setQuarter are dropped.
     */
    private var onAmountUpdateListener: OnAmountUpdateListener? = null

    /**
     * Replaces any earlier listener rather than adding a second one.
     */
    fun setOnUpdateListener(listener: OnAmountUpdateListener) {
        onAmountUpdateListener = listener
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setOnUpdateListener. The
     * value it receives is a multiple of 0.25, from 0.25 up to 99.0.
     */
    fun interface OnAmountUpdateListener {
        fun update(value: Double)
    }

}
