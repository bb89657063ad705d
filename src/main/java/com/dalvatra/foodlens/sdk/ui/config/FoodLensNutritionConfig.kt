package com.dalvatra.foodlens.sdk.ui.config

import android.os.Parcelable
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty collections rather than null. The LinkedHashMap default keeps
 * amounts in insertion order.
 */
@Parcelize
data class FoodLensNutritionConfig(
    /** 요약에 보여질 영양소 (default: empty) */
    val summaryNutrients : MutableList<NutrientType> = ArrayList(),
    /** 영양소별 양 (default: empty) */
    var amountNutrients : MutableMap<NutrientType, Float> = LinkedHashMap()
) : Parcelable {
}
