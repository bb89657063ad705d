/*
 * Shows a dialog where the user picks one of six meal types, starting from the type passed in, and
 * reports the choice only when Confirm is tapped. Tapping a label only updates `mealType` and
 * redraws the labels. The selected label is found by comparing each label's text with the display
 * name of `mealType`. Confirm passes the current `mealType` to `onSuccess` and then dismisses.
 * Cancel and outside taps dismiss without calling it.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewFoodtypeDialogBinding
import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import com.dalvatra.foodlens.sdk.ui.util.date.DateTimeUtil
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

class FoodLensMealTypeChangeDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val uiConfig: FoodLensUiConfig,
    originMealType: MealType,
    private val onSuccess: (MealType) -> Unit,
) : AlertDialog(context) {

    /**
     * Holds the current selection. It changes on every label tap, but `onSuccess` only receives it
     * when Confirm is tapped.
     */
    var mealType = originMealType

    val color: Int? = uiConfig.mainColor

    /**
     * The binding's `dialog` variable is set to this dialog so the layout can refer to it.
     */
    private val binding: FoodlensViewFoodtypeDialogBinding by lazy {
        DataBindingUtil.inflate<FoodlensViewFoodtypeDialogBinding>(
            LayoutInflater.from(context),
            R.layout.foodlens_view_foodtype_dialog,
            null,
            false
        ).apply {
            dialog = this@FoodLensMealTypeChangeDialog
        }
    }

    /**
     * This initializer reads `binding`, so the lazy inflation runs while the dialog is being
     * constructed, not first in `onCreate`.
     */
    val typeList = MutableLiveData<List<TextView>>(
        listOf(
            binding.tvMorning,
            binding.tvLunch,
            binding.tvDinner,
            binding.tvMorningSnack,
            binding.tvAfternoonSnack,
            binding.tvNightSnack
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The transparent background lets the layout's own background show. The current attributes
        // are copied first, so only the width changes, to 275 dp.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window?.attributes)

            layoutParams.width = 275.dpToPx
            window?.attributes = layoutParams
        }

        // This highlights the starting meal type before the user taps anything.
        onDrawMealType()
        binding.tvConfirm.setTextColor(uiConfig.mainColor ?: ContextCompat.getColor(context, R.color.foodlens_default_main_color))

        binding.tvMorning.setOnClickListener { onSelectMealType(MealType.breakfast) }
        binding.tvLunch.setOnClickListener { onSelectMealType(MealType.lunch) }
        binding.tvDinner.setOnClickListener { onSelectMealType(MealType.dinner) }
        binding.tvMorningSnack.setOnClickListener { onSelectMealType(MealType.morning_snack) }
        binding.tvAfternoonSnack.setOnClickListener { onSelectMealType(MealType.afternoon_snack) }
        binding.tvNightSnack.setOnClickListener { onSelectMealType(MealType.late_night_snack) }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { onConfirm() }
    }

    /**
     * Restyles all six labels on each call, so the previous highlight is cleared. A label counts
     * as selected only if its text exactly matches `getMealTypeDisplayName` for `mealType`. The
     * selected label gets 30 sp and the main color, or the default color if none is set. Every
     * other label gets 15 sp and black, but only when `ResourceUtils.getColor` returns non-null.
     */
    fun onDrawMealType() {
        typeList.value?.forEach { item ->
            if (item.text.toString() == DateTimeUtil.getMealTypeDisplayName(mealType, FoodLensProvider.applicationContext)) {
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                item.setTextColor(
                    uiConfig
                        .mainColor ?: ContextCompat.getColor(context, R.color.foodlens_default_main_color)
                )
            } else {
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                ResourceUtils.getColor(R.color.foodlens_black)?.let { item.setTextColor(it) }
            }
        }
    }

    fun onSelectMealType(meal: MealType) {
        mealType = meal
        onDrawMealType()
    }

    /**
     * The callback runs before `dismiss`, so it receives the last selection made.
     */
    fun onConfirm() {
        onSuccess.invoke(mealType)
        dismiss()
    }

}
