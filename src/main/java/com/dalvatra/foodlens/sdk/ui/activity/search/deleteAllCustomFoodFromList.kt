/*
 * Deletes each snapshot entry through the custom food provider, then clears and republishes the
 * local list, hides progress and drops custom-food selections.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.model.toCustomFoodInfo

internal suspend fun FoodLensSearchViewModel.deleteAllCustomFoodFromList(snapshot: List<CustomFood>) {
    for (customFood in snapshot) {
        // Failures are swallowed, so one bad delete does not stop the rest.
        try {
            FoodLensUIServiceImpl.customFoodProvider?.deleteCustomFood(
                customFood.toCustomFoodInfo()
            )
        } catch (_: Exception) {
            // ignore delete errors
        }
    }
    customFoodList.clear()
    _customFoodLiveData.postValue(customFoodList)
    showProgress(false)
    removeSelectionsBySource(SelectionSource.CUSTOM_FOOD)
}
