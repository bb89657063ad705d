/*
 * Two styles for food tags; FoodLensUiConfig starts with COLOR unless another is given.
 */
package com.dalvatra.foodlens.sdk.ui.config

enum class FoodTagColorStyle {
    COLOR,
    MONO
}
