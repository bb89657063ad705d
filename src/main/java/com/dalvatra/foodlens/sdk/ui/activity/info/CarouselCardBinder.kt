/*
 * Binds each carousel card by position, with the coaching card first only when feedback is
 * enabled; the item argument is ignored.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.view.View

/**
 * Carousel 카드별 콘텐츠 바인딩을 위임합니다.
 */
internal class CarouselCardBinder(
    private val activity: FoodLensInfoActivity,
) : (View, Any, Int) -> Unit {
    override fun invoke(itemView: View, item: Any, position: Int) {
        if (activity.isFeedbackEnabled) {
            // This order must match CarouselLayoutResolver; positions past the known cards are
            // left unbound.
            when (position) {
                0 -> activity.bindAiCoachingCard(itemView)
                1 -> activity.bindTotalIntakeCard(itemView)
                2 -> activity.bindKeyNutrientsCard(itemView)
            }
        } else {
            when (position) {
                0 -> activity.bindTotalIntakeCard(itemView)
                1 -> activity.bindKeyNutrientsCard(itemView)
            }
        }
    }
}
