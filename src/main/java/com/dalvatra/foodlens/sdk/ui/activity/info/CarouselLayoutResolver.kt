/*
 * Maps a carousel position to its card layout, putting the AI coaching layout first only when
 * feedback is enabled, so the total intake and key nutrients layouts shift by one.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.R

/**
 * Carousel의 position에 따라 카드 레이아웃 ID를 반환합니다.
 */
internal class CarouselLayoutResolver(
    private val activity: FoodLensInfoActivity,
) : (Int) -> Int {
    override fun invoke(position: Int): Int {
        // In both branches an unknown position falls back to the total intake layout.
        return if (activity.isFeedbackEnabled) {
            when (position) {
                0 -> R.layout.foodlens_view_ai_coaching
                1 -> R.layout.foodlens_view_total_intake
                2 -> R.layout.foodlens_view_key_nutrients
                else -> R.layout.foodlens_view_total_intake
            }
        } else {
            when (position) {
                0 -> R.layout.foodlens_view_total_intake
                1 -> R.layout.foodlens_view_key_nutrients
                else -> R.layout.foodlens_view_total_intake
            }
        }
    }
}
