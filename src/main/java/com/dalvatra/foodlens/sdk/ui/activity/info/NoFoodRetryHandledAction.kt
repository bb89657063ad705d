/*
 * Callback that, when invoked, calls the activity's setFoodImageTag with no arguments.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

internal class NoFoodRetryHandledAction(private val activity: FoodLensInfoActivity):
    () -> Unit {
    override fun invoke() {
        activity.setFoodImageTag()
    }
}
