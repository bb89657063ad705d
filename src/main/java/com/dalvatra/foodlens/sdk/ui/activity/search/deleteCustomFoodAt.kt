/*
 * Deletes customFoodList[index] from the database; index must be in range, and a null db skips
 * everything, even the lookup.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase

internal suspend fun FoodLensSearchViewModel.deleteCustomFoodAt(db: FoodLensAppDataBase?, index: Int) {
    val customFoodDao = db?.CustomFoodDao()

    if (customFoodDao != null) {
        val customFood = customFoodList[index];
        customFoodDao.delete(customFood);
    }
}
