/*
 * Pairs a resolved food with the source it was selected from.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.core.model.Food

internal data class ResolvedFood(
    val food: Food,
    val source: SelectionSource
)
