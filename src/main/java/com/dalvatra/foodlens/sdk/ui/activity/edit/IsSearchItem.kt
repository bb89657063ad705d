/*
 * Singleton predicate, passable wherever a (NutritionItem) -> Boolean is expected, that returns
 * each item's isSearch flag.
 */
package com.dalvatra.foodlens.sdk.ui.activity.edit

import com.dalvatra.foodlens.sdk.ui.model.NutritionItem

internal object IsSearchItem : (NutritionItem) -> Boolean {

    override fun invoke(it: NutritionItem): Boolean = it.isSearch
}
