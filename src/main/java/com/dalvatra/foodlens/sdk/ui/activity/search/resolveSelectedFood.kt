/*
 * Resolves one selected item to a Food through resolveOne and pairs it with the source from the
 * item's key.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.core.FoodLensCoreService

internal suspend fun FoodLensSearchViewModel.resolveSelectedFood(
    service: FoodLensCoreService,
    item: SelectedFood
): ResolvedFood {
    val food = resolveOne(service, item)
    return ResolvedFood(food, item.key.source)
}
