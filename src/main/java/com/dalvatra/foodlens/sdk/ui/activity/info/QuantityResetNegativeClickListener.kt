/*
 * Negative-button listener whose only effect is dismissing the given FoodLensAlertDialog; nothing
 * else is changed.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

class QuantityResetNegativeClickListener(private val dialog: FoodLensAlertDialog):
    FoodLensAlertDialog.OnNegativeClickListener {

    override fun onClick() {
        dialog.dismiss()
    }
}
