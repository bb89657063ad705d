/*
 * Maps search selections to recording methods, checks whether a food is already in a set of
 * selection keys, and turns a server search result into a recent-search entry.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.model.RecentSearch

/**
 * Custom foods record as MY_FOOD, while server and recommended foods both record as SEARCH.
 */
internal fun SelectionSource.toRecordingMethod(): RecordingMethod = when (this) {
    SelectionSource.CUSTOM_FOOD -> RecordingMethod.MY_FOOD
    SelectionSource.SERVER_FOOD -> RecordingMethod.SEARCH
    SelectionSource.RECOMMEND -> RecordingMethod.SEARCH
}

/**
 * Scans the whole set and returns true only when one key matches source, id and name together.
 */
internal fun Set<SelectionKey>.containsFood(
    source: SelectionSource,
    id: Long,
    name: String
): Boolean {
    return any { selected ->
        selected.matches(source = source, id = id, name = name)
    }
}

/**
 * The index is always set to 0 and predictKey becomes the key.
 */
internal fun FoodSearchInfo.toRecentSearch(): RecentSearch {
    return RecentSearch(
        id = id,
        foodname = foodName,
        key = predictKey,
        manufacturer = manufacturer,
        index = 0,
        weight = weight,
        energy = energy,
        countsValue = countsValue,
        counts = counts,
        subCountsValue = subCountsValue,
        subCounts = subCounts
    )
}
