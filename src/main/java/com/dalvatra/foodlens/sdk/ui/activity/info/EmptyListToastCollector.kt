/*
 * Flow collector for the info screen's empty-list events, collected only while the screen is
 * started. Each emitted Unit shows one short toast.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.widget.Toast
import com.dalvatra.foodlens.sdk.ui.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 음식 목록이 비었을 때 토스트를 표시합니다.
 */
internal class EmptyListToastCollector(private val activity: FoodLensInfoActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Toast.makeText(activity, R.string.foodlens_no_food_in_meal, Toast.LENGTH_SHORT).show()
    }
}
