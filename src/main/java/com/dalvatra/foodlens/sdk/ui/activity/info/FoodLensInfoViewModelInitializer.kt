/*
 * Builds or reuses the activity's FoodLensInfoViewModel through a ViewModelProvider bound to the
 * activity's viewModelStore, so an existing stored model is returned instead of a new one.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import androidx.lifecycle.ViewModelProvider

internal class FoodLensInfoViewModelInitializer(private val activity: FoodLensInfoActivity) :
    () -> FoodLensInfoViewModel {

    override fun invoke(): FoodLensInfoViewModel {
        // The factory reads its arguments from the activity and its intent, and they only take
        // effect when no model is stored yet; a null userComment becomes an empty string, while a
        // missing intent extra is passed as null.
        return ViewModelProvider(
            activity.viewModelStore,
            FoodLensInfoViewModel.FoodLensInfoViewModelFactory(
                activity.uiConfig,
                activity.settingConfig,
                activity.nutritionConfig,
                activity.fullImagePath,
                activity.foodInfoList,
                activity.userComment ?: "",
                activity.localDate,
                activity.intent.getStringExtra("RECORDING_METHOD"),
                activity.intent.getStringArrayListExtra("FOOD_SOURCE_LIST")
            )
        ).get(FoodLensInfoViewModel::class.java)
    }
}
