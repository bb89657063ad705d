package com.dalvatra.foodlens.example

import com.dalvatra.foodlens.sdk.ui.model.CustomFoodInfo
import com.dalvatra.foodlens.sdk.ui.util.CustomFoodProvider

/** The host's own store of custom foods, kept in memory; the SDK uses it instead of its database. */
class InMemoryCustomFoodProvider : CustomFoodProvider {
    val foods = mutableListOf<CustomFoodInfo>()
    private var lastId = 0

    override suspend fun getCustomFoodList(): List<CustomFoodInfo> = foods.toList()

    override suspend fun selectCustomFood(id: Int): CustomFoodInfo? = foods.firstOrNull { it.id == id }

    /** Newest first, with the next id. */
    override suspend fun addCustomFood(item: CustomFoodInfo) {
        item.id = ++lastId
        foods.add(0, item)
    }

    override suspend fun updateCustomFood(item: CustomFoodInfo) {
        foods[foods.indexOfFirst { it.id == item.id }] = item
    }

    override suspend fun deleteCustomFood(item: CustomFoodInfo) {
        foods.removeAll { it.id == item.id }
    }
}
