package com.dalvatra.foodlens.sdk.ui.activity.info

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.type.getNutritionEatAmount
import kotlin.jvm.internal.Ref

// Helpers for the skeleton loading animation of the AI coaching card and for building
// the coaching nutrition totals.
internal class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {

    companion object {
        fun startSkeletonAnimation(skeletonLayout: LinearLayout, skeletonAnimator: Ref.ObjectRef<ObjectAnimator?>) {
            // Alpha goes 1 to 0.4 and back to 1, so each repeat starts where the last ended
            // without a visible jump.
            val anim = ObjectAnimator.ofFloat(skeletonLayout, "alpha", 1f, 0.4f, 1f)
            anim.duration = 1500
            anim.repeatCount = android.animation.ValueAnimator.INFINITE
            anim.interpolator = LinearInterpolator()
            anim.start()
            // The repeat never ends on its own, so the ref keeps it for stopSkeletonAnimation to
            // cancel.
            skeletonAnimator.element = anim
        }
        private fun collectSkeletonBones(skeletonBones: MutableList<View>, viewGroup: ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                when {
                    child is ViewGroup -> collectSkeletonBones(skeletonBones, child)

                    // Groups are recursed into, never added; only background-bearing non-TextView
                    // leaves count as bones.
                    child.background != null && child !is TextView -> skeletonBones.add(child)

                }
            }
        }

        fun stopSkeletonAnimation(skeletonAnimator: Ref.ObjectRef<ObjectAnimator?>) {
            skeletonAnimator.element?.cancel()
            skeletonAnimator.element = null
        }
        private fun getCustomAmount(
            activity: FoodLensInfoActivity,
            type: NutrientType,
        ): Float = activity.nutritionConfig.amountNutrients[type] ?: -1f

        private fun calculateTotal(
            activity: FoodLensInfoActivity,
            type: NutrientType,
        ): Double {
            var total = 0.0
            // A null list or null items yield 0.0.
            activity.getViewModel().foodItemLiveData.value?.filterNotNull()?.forEach { item ->
                val total100g = type.getNutritionEatAmount(item)
                // A negative per-item value is skipped rather than subtracted, so such items add
                // nothing; for example, 5.0 with eatAmount 2 adds 10.0.
                if (total100g >= 0) {
                    total += total100g * item.eatAmount
                }
            }
            return total
        }
    }
}
