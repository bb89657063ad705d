/*
 * Declares suspending list, lookup by id, add, update and delete operations on CustomFoodInfo
 * items; the list and the lookup may return null.
 */
package com.dalvatra.foodlens.sdk.ui.util

import com.dalvatra.foodlens.sdk.ui.model.CustomFoodInfo

interface CustomFoodProvider {
    suspend fun getCustomFoodList(): List<CustomFoodInfo>?

    suspend fun selectCustomFood(id: Int): CustomFoodInfo?

    suspend fun addCustomFood(item: CustomFoodInfo)

    suspend fun updateCustomFood(item: CustomFoodInfo)

    suspend fun deleteCustomFood(item: CustomFoodInfo)
}
