package com.dalvatra.foodlens.sdk.ui.activity.camera

import kotlinx.coroutines.flow.FlowCollector

internal class PredictCompleteCollector(private val activity: FoodLensCameraActivity) :
    FlowCollector<Boolean> {

    /**
     * Only a true value launches the info screen. The flag is reset first, so the next prediction
     * (a retry) is delivered again.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.viewModel.isPredictComplete.value = false
            activity.launchFoodInfo()
        }
    }
}
