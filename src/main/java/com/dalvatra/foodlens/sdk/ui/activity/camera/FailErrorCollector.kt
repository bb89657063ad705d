package com.dalvatra.foodlens.sdk.ui.activity.camera

import com.dalvatra.foodlens.sdk.ui.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.model.FailErrorData

import kotlinx.coroutines.flow.FlowCollector

internal class FailErrorCollector(private val activity: FoodLensCameraActivity) :
    FlowCollector<FailErrorData> {

    /**
     * A failed prediction hides loading and ends the screen with Error, carrying the failure's
     * type, code and message.
     */
    override suspend fun emit(value: FailErrorData) {
        activity.hideLoading()
        activity.finishActivityWithStat(UIServiceStatus.Error, value.type, value.code, value.message)
    }
}
