/*
 * Resolves each selection in its own async task and returns the results in input order, wrapped in
 * a success Result. If any resolution throws, coroutineScope cancels the rest and the exception
 * propagates instead of becoming a failure Result.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Resolves every selection concurrently and waits for all of them.
internal suspend fun resolveSelectedFoods(
    selections: List<SelectedFood>,
    viewModel: FoodLensSearchViewModel,
    foodLensCoreService: FoodLensCoreService
): Result<List<ResolvedFood>> {
    val resolved = coroutineScope {
        selections.map { selected ->
            async {
                viewModel.resolveSelectedFood(foodLensCoreService, selected)
            }
        }.awaitAll()
    }
    return Result.success(resolved)
}
