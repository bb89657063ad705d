/*
 * Holds one bar's title, amount text, unit and percent value.
 */
package com.dalvatra.foodlens.sdk.ui.view

data class BarChartItem(
    val title: Int,
    val amount: String,
    var unit: Int,
    val percent: Float
)
