/*
 * Shows a modal alert with a title, an optional message, a confirm button and an optional cancel
 * button, all inflated from one data-binding layout. onCreate sets the inflated root as content,
 * makes the dialog dismissable by back press and outside taps, fills the views through initView,
 * then makes the window background transparent and fixes its width. Confirm dismisses and then
 * runs onConfirmClick, while the cancel button only dismisses.
 */
package com.dalvatra.foodlens.sdk.ui.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAlertDialogBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

class FoodLensBaseDialog(
    context: Context,
    private var title: String = "",
    private var message: String = "",
    private var confirmButtonText: String = "",
    private var cancelButtonText: String = "",
    private val onConfirmClick: () -> Unit
) : AlertDialog(context) {

    /**
     * Inflated lazily with no parent, so the layout is built on first access in onCreate and then
     * reused by initView.
     */
    private val binding: FoodlensViewAlertDialogBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.foodlens_view_alert_dialog, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.run {
            setContentView(root)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initView()

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val params = WindowManager.LayoutParams()
            // Copying the current attributes first keeps height, gravity and the other window
            // settings; only the width is replaced.
            params.copyFrom(attributes)
            params.width = 275.dpToPx
            attributes = params
        }
    }

    private fun initView() {
        binding?.apply {
            tvTitle.text = title
            tvPositive.text = confirmButtonText
            // An empty message hides the message view entirely instead of leaving a blank gap; the
            // cancel button below follows the same rule.
            if (message.isNullOrEmpty()) {
                tvMessage.visibility = View.GONE
            } else {
                tvMessage.visibility = View.VISIBLE
                tvMessage.text = message
            }

            if (cancelButtonText.isNullOrEmpty()) {
                tvNegative.visibility = View.GONE
            } else {
                tvNegative.visibility = View.VISIBLE
                tvNegative.text = cancelButtonText
            }

            // dismiss runs before the callback, so the dialog is already closing when
            // onConfirmClick runs.
            tvPositive.setOnClickListener {
                dismiss()
                onConfirmClick()
            }

            tvNegative.setOnClickListener {
                dismiss()
            }
        }
    }
}
