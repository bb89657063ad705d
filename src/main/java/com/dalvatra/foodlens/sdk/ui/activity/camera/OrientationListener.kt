package com.dalvatra.foodlens.sdk.ui.activity.camera

import com.dalvatra.foodlens.sdk.ui.util.orientation.FoodLensOrientationEventListener

internal class OrientationListener(private val activity: FoodLensCameraActivity) :
    FoodLensOrientationEventListener(activity) {

    /**
     * The quarter turns 0..3 equal the Surface.ROTATION_* values the activity expects.
     */
    override fun onSimpleOrientationChanged(orientation: Int) {
        activity.onSimpleOrientationChanged(orientation)
    }
}
