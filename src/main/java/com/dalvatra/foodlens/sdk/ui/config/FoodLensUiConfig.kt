/*
 * Holds the UI's main color, main text color and food tag color style in one data class that can
 * be written to a Parcel through Parcelize-generated code.
 */
package com.dalvatra.foodlens.sdk.ui.config

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FoodLensUiConfig(
    @ColorInt var mainColor: Int? = ResourceUtils.getColor(R.color.foodlens_default_main_color),
    @ColorInt var mainTextColor: Int? = ResourceUtils.getColor(R.color.foodlens_default_main_text_color),
    var foodTagColorStyle: FoodTagColorStyle = FoodTagColorStyle.COLOR
) :
    Parcelable
