/*
 * Positive-button listener that dismisses the dialog and then shows the total-amount bottom sheet
 * with 1.0, without calling any view-model reset.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

class TotalQuantityResetPositiveClickListener(private val dialog: FoodLensAlertDialog,
                                              private val activity: FoodLensInfoActivity):
    FoodLensAlertDialog.OnPositiveClickListener {

    override fun onClick() {
        dialog.dismiss()
        activity.showBottomSheetTotalAmount(1.0)
    }

}
