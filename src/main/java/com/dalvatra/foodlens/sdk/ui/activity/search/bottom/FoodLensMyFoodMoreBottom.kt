/*
 * Bottom sheet that shows one CustomFood's name, calories, weight, unit and manufacturer, with
 * delete, modify and register actions and a close button. newInstance stores the display data and
 * callbacks in companion fields shared by every instance, and also copies the callbacks into the
 * new instance. onCreateView reads the shared fields, so the latest newInstance call decides what
 * any sheet shows when its view is built. Each action dismisses the sheet before running its
 * callback. The sheet opens fully expanded and dismisses itself on pause. onDestroy resets the
 * shared callbacks to no-ops only while they still belong to this instance.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search.bottom

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomMyfoodMoreBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FoodLensMyFoodMoreBottom : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * These are set only by newInstance; a fragment constructed any other way leaves them null, so
     * its buttons just dismiss.
     */
    private var onDeleteClick: (() -> Unit)? = null
    private var onModifyClick: (() -> Unit)? = null
    private var onRegisterClick: (() -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        // The null check comes first, so a lateinit companion callback is read only after
        // newInstance has assigned it. The identity check keeps a newer instance's callbacks
        // intact.
        if (onDeleteClick != null && itemDeleteClick === onDeleteClick) itemDeleteClick = {}
        if (onModifyClick != null && itemModifyClick === onModifyClick) itemModifyClick = {}
        if (onRegisterClick != null && itemRegisterClick === onRegisterClick) itemRegisterClick = {}
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        val binding = FoodlensBottomMyfoodMoreBinding.inflate(inflater, container, false)
        // Texts come from the companion fields, not from arguments held by this instance.
        binding.btnRegister.text = logBtnText
        binding.title.text = logTitleText

        // Config colours left null fall back to the SDK's white text on the default main colour.
        binding.btnRegister.setTextColor(uiConfig.mainTextColor ?: ContextCompat.getColor(binding.btnRegister.context, R.color.foodlens_white))
        binding.btnRegister.setBackgroundColor(uiConfig.mainColor ?: ContextCompat.getColor(binding.btnRegister.context, R.color.foodlens_default_main_color))

        // With a null customFood the detail views keep their layout defaults.
        customFood?.let {
            binding.foodName.text = it.foodname
            binding.foodKcalValue.text = it.calories.toFirstDecimalString()
            // The leading spaces separate each unit from its number.
            binding.foodKcalUnit.text = " kcal"
            binding.foodGramValue.text = it.totalGram.toFirstDecimalString()
            binding.foodGramUnit.text = " " + it.unit
            binding.foodUnit.text = it.counts
            binding.foodManufacturer.text = it.manufacturer.toString()
        }

        // Assigning the flags replaces any others the view had with underline only.
        binding.tvDelete.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.tvDelete.setOnClickListener {
            // Dismissing first closes the sheet whatever the callback then does.
            dismiss()
            onDeleteClick?.invoke()
        }

        binding.tvModify.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvModify.setOnClickListener {
            dismiss()
            onModifyClick?.invoke()
        }

        binding.btnRegister.setOnClickListener {
            dismiss()
            onRegisterClick?.invoke()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container exists only once the dialog is shown, so expansion waits for the
        // show listener.
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(it as BottomSheetDialog)
        }
        return bottomSheetDialog
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog?) {
        if (dialog != null) {
            // This is the Material container id; the cast throws if the view is missing or is not
            // a FrameLayout.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {

        /**
         * Shared by every instance, so creating a new sheet changes what an existing one shows if
         * it rebuilds its view.
         */
        private var uiConfig: FoodLensUiConfig = FoodLensUiConfig()
        private var customFood: CustomFood? = CustomFood()
        private var logBtnText: String = ""
        private var logTitleText: String = ""

        /**
         * Reading these before the first newInstance call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var itemDeleteClick: () -> Unit
        lateinit var itemModifyClick: () -> Unit
        lateinit var itemRegisterClick: () -> Unit

        fun newInstance(
            uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
            customFood: CustomFood? = CustomFood(),
            logBtnText: String,
            logTitleText: String,
            itemDeleteClick: () -> Unit,
            itemModifyClick: () -> Unit,
            itemRegisterClick: () -> Unit
        ): FoodLensMyFoodMoreBottom {
            this.uiConfig = uiConfig
            this.logBtnText = logBtnText
            this.customFood = customFood
            this.logTitleText = logTitleText
            this.itemDeleteClick = itemDeleteClick
            this.itemModifyClick = itemModifyClick
            this.itemRegisterClick = itemRegisterClick

            // The instance keeps the same lambda objects, which onDestroy later compares by
            // identity.
            return FoodLensMyFoodMoreBottom().apply {
                onDeleteClick = itemDeleteClick
                onModifyClick = itemModifyClick
                onRegisterClick = itemRegisterClick
            }
        }
    }
}
