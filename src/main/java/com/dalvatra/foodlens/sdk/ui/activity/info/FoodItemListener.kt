package com.dalvatra.foodlens.sdk.ui.activity.info

import androidx.lifecycle.Observer
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem

/**
 * 음식 목록 변경을 화면에 반영합니다: 목록, 이미지 태그, 영양소 누락 안내.
 */
internal class FoodItemListener(private val activity: FoodLensInfoActivity) : Observer<List<FoodInfoItem>> {
    override fun onChanged(value: List<FoodInfoItem>) {
        activity.listAdapter.submitList(value)
        activity.setFoodImageTag()
        activity.maybeShowNutrientMissingDialog(value)
    }
}
