/*
 * Maps each recording method onto the food source of the same name, exposed to Java as
 * RecordingMethodKt.
 */
@file:JvmName("RecordingMethodKt")

package com.dalvatra.foodlens.sdk.ui.activity.const_

import com.dalvatra.foodlens.sdk.ui.model.FoodSource

/**
 * The when has no else, so adding a RecordingMethod value will not compile until it is mapped
 * here.
 */
fun RecordingMethod.toFoodSource(): FoodSource = when (this) {
    RecordingMethod.SEARCH -> FoodSource.SEARCH
    RecordingMethod.MY_FOOD -> FoodSource.MY_FOOD
    RecordingMethod.SCAN -> FoodSource.SCAN
}
