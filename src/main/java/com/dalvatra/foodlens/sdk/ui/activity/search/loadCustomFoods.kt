package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase

internal suspend fun FoodLensSearchViewModel.loadCustomFoods(
    db: FoodLensAppDataBase?,
    autoSelectLatest: Boolean
) {
    // A null db skips the load, like the delete functions, which skip on null.
    val all = db?.CustomFoodDao()?.getAll() ?: return
    customFoodList.clear()
    customFoodList.addAll(all)
    _customFoodLiveData.postValue(customFoodList)
    if (autoSelectLatest) {
        selectLatestCustomFoodIfPossible()
    }
}
