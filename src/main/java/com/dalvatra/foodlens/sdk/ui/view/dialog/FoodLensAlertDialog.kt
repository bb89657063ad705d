/*
 * An AlertDialog that inflates its own data-bound layout to show a title, an optional message, a
 * positive button and an optional negative button, and reports taps through two single-method
 * listener interfaces. Constructor values are copied into private fields and read once by initView
 * during onCreate, so they take effect only if passed at construction. Each listener must be set
 * before its button can be tapped. The window gets a transparent background and a width of 275 dp.
 */
package com.dalvatra.foodlens.sdk.ui.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAlertDialogBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

/**
 * type is read only in initView, so changing it after the dialog is first created has no effect;
 * only TYPE_GALLERY_DATE_SEL changes the layout, by bolding the negative button.
 */
class FoodLensAlertDialog(
    context: Context,
    title: String = "",
    message: String = "",
    positiveButtonText: String = "",
    negativeButtonText: String = "",
    var type: Int = TYPE_NONE
): AlertDialog(context) {

    private var title: String = ""
    private var message: String? = null
    private var positiveButtonTitle: String = ""
    private var negativeButtonTitle: String = ""

    private val binding: FoodlensViewAlertDialogBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.foodlens_view_alert_dialog, null, false)
    }

    /**
     * These are lateinit, so tapping a button whose listener was never set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnPositiveClickListener
    private lateinit var onNegativeClickListener: OnNegativeClickListener

    init {
        this.title = title
        this.message = message
        positiveButtonTitle = positiveButtonText
        negativeButtonTitle = negativeButtonText
    }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_GALLERY_DATE_SEL = 1
    }

    fun interface OnPositiveClickListener {
        fun onClick()
    }

    fun interface OnNegativeClickListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set as content before initView fills its views.
        binding?.root?.let { setContentView(it) }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initView()

        // Copies the current window attributes and overrides only the width, so the other
        // attributes stay as they are.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(it.attributes)
            layoutParams.width = 275.dpToPx
            it.attributes = layoutParams
        }
    }

    /**
     * The two overloads differ only in their fun-interface parameter, so a bare lambda is
     * ambiguous; callers pass a typed instance such as OnNegativeClickListener { ... }.
     */
    fun setOnClickListener(listener: OnPositiveClickListener) {
        onClickListener = listener
    }
    fun setOnClickListener(listener: OnNegativeClickListener) {
        onNegativeClickListener = listener
    }

    fun hideDialog() {
        dismiss()
    }



    private fun initView() {
        binding?.let {
            it.tvTitle.text = title
            it.tvPositive.text = positiveButtonTitle
            if(type == TYPE_GALLERY_DATE_SEL) {
                it.tvNegative.setTypeface(it.tvNegative.typeface, Typeface.BOLD)
            }

            // Both null and empty messages hide the message view.
            if (message.isNullOrEmpty()) {
                it.tvMessage.visibility = View.GONE
            } else {
                it.tvMessage.visibility = View.VISIBLE
                it.tvMessage.text = message
            }

            // An empty negative title hides the divider as well, leaving a single positive button.
            if (negativeButtonTitle.isEmpty()) {
                it.tvNegative.visibility = View.GONE
                it.dividerVertical.visibility = View.GONE
            } else {
                it.tvNegative.visibility = View.VISIBLE
                it.dividerVertical.visibility = View.VISIBLE
                it.tvNegative.text = negativeButtonTitle
            }

            // A positive tap does not close the dialog; the listener must call hideDialog or
            // dismiss itself.
            it.tvPositive.setOnClickListener {
                onClickListener.onClick()
            }

            // The dialog is dismissed before the listener runs.
            it.tvNegative.setOnClickListener {
                dismiss()
                onNegativeClickListener.onClick()
            }
        }
    }
}
