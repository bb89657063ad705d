package com.dalvatra.foodlens.sdk.ui.activity.const_

/**
 * How a food record was entered: by search, from my food, or by scan.
 * Each value carries its lowercase wire label.
 */
enum class RecordingMethod(val wireValue: String) {
    /**
     * Wire labels must stay distinct, because fromWire returns the first entry whose label
     * matches.
     */
    SEARCH("search"),
    MY_FOOD("my_food"),
    SCAN("scan");

    companion object {
        /** Parses an incoming wire value back to the enum. Unknown / null → null. */
        fun fromWire(value: String?): RecordingMethod? =
            entries.firstOrNull { it.wireValue == value }
    }
}
