/*
 * Data binding adapter: when a layout sets both attributes, copies them into the view's selection
 * colours.
 */
@file:JvmName("FoodLensSelectQuantityViewKt")

package com.dalvatra.foodlens.sdk.ui.view

import androidx.databinding.BindingAdapter

@BindingAdapter("quantityBgColor", "quantityTextColor")
fun FoodLensSelectQuantityView.submitData(quantityBgColor: Int, quantityTextColor: Int) {
    bgSelectColor = quantityBgColor
    textSelectColor = quantityTextColor
}
