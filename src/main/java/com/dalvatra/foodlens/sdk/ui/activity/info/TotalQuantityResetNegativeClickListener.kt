/*
 * Negative-button listener whose only effect is dismissing the given dialog; no quantities are
 * reset or changed.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

class TotalQuantityResetNegativeClickListener(private val dialog: FoodLensAlertDialog):
    FoodLensAlertDialog.OnNegativeClickListener {

    override fun onClick() {
        dialog.dismiss()
    }

}
