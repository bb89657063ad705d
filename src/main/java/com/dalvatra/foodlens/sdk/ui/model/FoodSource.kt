/*
 * Tags which flow produced a FoodInfoItem; it stays null when toFoodItem gets no source.
 */
package com.dalvatra.foodlens.sdk.ui.model

enum class FoodSource {
    RECOGNITION,
    SEARCH,
    MY_FOOD,
    SCAN
}
