/*
 * Positive-button listener that dismisses the dialog, resets the food item quantities in the
 * activity's view model, and then shows the total-amount bottom sheet with 1.0.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

class QuantityResetForTotalAmountPositiveClickListener(
    private val dialog: FoodLensAlertDialog,
    private val activity: FoodLensInfoActivity
): FoodLensAlertDialog.OnPositiveClickListener {
    override fun onClick() {
        dialog.dismiss()
        activity.viewModel.resetFoodItemQuantity()
        activity.showBottomSheetTotalAmount(1.0)
    }

}
