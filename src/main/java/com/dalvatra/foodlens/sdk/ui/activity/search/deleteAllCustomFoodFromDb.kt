/*
 * Clears custom foods from the database, the cached list, its LiveData and their selections; a
 * null db skips only the database step.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase

internal suspend fun FoodLensSearchViewModel.deleteAllCustomFoodFromDb(db: FoodLensAppDataBase?) {
    db?.CustomFoodDao()?.deleteAll()
    customFoodList.clear()
    _customFoodLiveData.postValue(customFoodList)
    removeSelectionsBySource(SelectionSource.CUSTOM_FOOD)
}
