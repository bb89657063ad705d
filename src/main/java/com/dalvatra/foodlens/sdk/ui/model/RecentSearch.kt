/*
 * Holds one recent search entry. The SerializedName keys fix the JSON field names Gson reads and
 * writes, and Parcelize generates the Parcelable code so it can go into an Intent or Bundle.
 */
package com.dalvatra.foodlens.sdk.ui.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument call builds an empty entry, and weight, energy and
 * the count values stay strings.
 */
@Parcelize
data class RecentSearch(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("foodname")
    var foodname: String? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("manufacturer")
    var manufacturer: String? = null,
    @SerializedName("index")
    var index: Int = 0,
    @SerializedName("weight")
    var weight: String? = null,
    @SerializedName("energy")
    var energy: String? = null,
    @SerializedName("countsValue")
    var countsValue: String? = null,
    @SerializedName("counts")
    var counts: String? = null,
    @SerializedName("subCountsValue")
    var subCountsValue: String? = null,
    @SerializedName("subCounts")
    var subCounts: String? = null
) : Parcelable
