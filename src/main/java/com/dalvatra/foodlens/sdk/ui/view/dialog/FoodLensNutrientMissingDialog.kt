/*
 * Shows a dialog with a "don't show again" toggle and a confirm button, both tinted with
 * mainColor, and reports the toggle's final value to the caller. onCreate sets the content, turns
 * off back-press and outside-tap dismissal, sizes the transparent window, then binds the toggle
 * and the button. The toggle state lives in dontShowAgain: applyCheckState redraws it on each
 * change, and the confirm click passes it to onConfirm after dismissing. Confirm is the only exit
 * this code provides.
 */
package com.dalvatra.foodlens.sdk.ui.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.applyCheckState
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensDialogNutrientMissingBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

class FoodLensNutrientMissingDialog(
    context: Context,
    private val mainColor: Int,
    private val onConfirm: (dontShowAgain: Boolean) -> Unit
) : AlertDialog(context) {

    private val binding: FoodlensDialogNutrientMissingBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.foodlens_dialog_nutrient_missing,
            null,
            false
        )
    }

    /**
     * Starts as true, so confirming without touching the row reports true.
     */
    private var dontShowAgain: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = 296.dpToPx
            attributes = params
        }

        bindCheckbox()
        bindConfirmButton()
    }

    private fun bindCheckbox() {
        // Draws the initial state before any tap; each later tap redraws through the same call.
        applyCheckState(binding.cbDontShowAgain, binding.ivDontShowAgainCheck, dontShowAgain, mainColor)

        // The whole row is the tap target. Each tap inverts the flag, so two taps return it to
        // true.
        binding.lyDontShowAgain.setOnClickListener {
            dontShowAgain = !dontShowAgain
            applyCheckState(binding.cbDontShowAgain, binding.ivDontShowAgainCheck, dontShowAgain, mainColor)
        }
    }

    private fun bindConfirmButton() {
        binding.btnConfirm.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The radius is multiplied by density to convert dp to pixels. GradientDrawable clamps
            // the radius to half the shorter side, so at density 2.0 the 200 px radius on a 96 px
            // tall button becomes 48, giving fully rounded ends.
            cornerRadius = 100f * context.resources.displayMetrics.density
            setColor(mainColor)
        }

        // The dialog is dismissed first, then onConfirm receives the toggle value as it is at the
        // moment of the click.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm(dontShowAgain)
        }
    }
}
