package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase

internal suspend fun FoodLensSearchViewModel.deleteAllCustomFoodFromDb(db: FoodLensAppDataBase?) {
    val customFoodDao = db?.CustomFoodDao()
    customFoodDao?.deleteAll()
    // Clears the list and selections even when db is null and no rows were deleted.
    customFoodList.clear()
    _customFoodLiveData.postValue(customFoodList)
    removeSelectionsBySource(SelectionSource.CUSTOM_FOOD)
}
