/*
 * Shows carbohydrate, protein and fat as three weighted segments of a bar, each with a percentage
 * label, or a placeholder when no value is given. The data binding adapter passes its three
 * attributes to setRatio. setRatio turns each value into its percent of the sum, uses that as the
 * segment's layout weight and writes the label text. When all three values are null it hands off
 * to setNoData instead.
 */
package com.dalvatra.foodlens.sdk.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewRatioBarBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.toPercentString
import kotlin.math.max

class RatioBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access.
     */
    internal val binding by lazy {
        FoodlensViewRatioBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        /**
         * JvmStatic makes this a static method, which data binding needs in order to call the
         * adapter.
         */
        @JvmStatic
        @BindingAdapter("carbRatio", "proteinRatio", "fatRatio")
        fun setRatioData(
            view: RatioBarView,
            carbRatio: Float?,
            proteinRatio: Float?,
            fatRatio: Float?
        ) {
            view.setRatio(carbRatio, proteinRatio, fatRatio)
        }
    }


    /**
     * Labels are built by joining a string resource with a formatted number, which is why this
     * lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun setRatio(carbs: Float?, protein: Float?, fat: Float?) {

        // Null values add nothing to the total.
        val sumRatio = (carbs ?: 0f) + (protein ?: 0f) + (fat ?: 0f)

        // The bar is hidden only when all three are null; zeros still take the normal path.
        if (carbs == null && protein == null && fat == null) {
            setNoData()
            return
        }

        // Visibility is restored here because an earlier call may have gone through setNoData and
        // hidden the segments.
        binding.viewCarbs.visibility = VISIBLE
        binding.viewProtein.visibility = VISIBLE
        binding.viewFat.visibility = VISIBLE
        binding.viewEmpty.visibility = GONE
        // -1 marks a value that can't be shown as a share of the total
        val newCarbs = carbs?.let { if (sumRatio > 0) (it / sumRatio) * 100 else -1f } ?: -1f
        val newProtein =
            protein?.let { if (sumRatio > 0) (it / sumRatio) * 100 else -1f } ?: -1f
        val newFat = fat?.let { if (sumRatio > 0) (it / sumRatio) * 100 else -1f } ?: -1f

        var layoutParam = (binding.viewCarbs.layoutParams as LayoutParams)
        // Clamped so a -1 share gives the segment zero weight instead of a negative one.
        layoutParam.weight = max(newCarbs, 0f)
        // Assigning the params back, rather than only changing them in place, makes the view lay
        // out again with the new weight.
        binding.viewCarbs.layoutParams = layoutParam

        layoutParam = (binding.viewProtein.layoutParams as LayoutParams)
        layoutParam.weight = max(newProtein, 0f)
        binding.viewProtein.layoutParams = layoutParam

        layoutParam = (binding.viewFat.layoutParams as LayoutParams)
        layoutParam.weight = max(newFat, 0f)
        binding.viewFat.layoutParams = layoutParam

        binding.tvCarbs.text = context.getString(R.string.foodlens_carbs) + " " + newCarbs.toPercentString()
        binding.tvProtein.text =
            context.getString(R.string.foodlens_protein) + " " + newProtein.toPercentString()
        binding.tvFat.text = context.getString(R.string.foodlens_fat)+ " " + newFat.toPercentString()
    }

    /**
     * Shows the empty view in place of the segments, and each label gets a dash instead of a
     * percentage.
     */
    private fun setNoData() {
        binding.viewCarbs.visibility = GONE
        binding.viewProtein.visibility = GONE
        binding.viewFat.visibility = GONE
        binding.viewEmpty.visibility = VISIBLE
        binding.tvCarbs.text = context.getString(R.string.foodlens_carbs) + " -%"
        binding.tvProtein.text = context.getString(R.string.foodlens_protein) + " -%"
        binding.tvFat.text = context.getString(R.string.foodlens_fat) + " -%"
    }
}
