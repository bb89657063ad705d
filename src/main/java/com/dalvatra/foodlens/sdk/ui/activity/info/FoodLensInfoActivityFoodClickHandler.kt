/*
 * Function object that forwards each clicked food index unchanged to the activity's onFoodClick.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

internal class FoodLensInfoActivityFoodClickHandler(private val activity: FoodLensInfoActivity):
    (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.onFoodClick(index)
    }

}
