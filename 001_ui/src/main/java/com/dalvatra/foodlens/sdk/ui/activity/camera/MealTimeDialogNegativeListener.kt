/*
 * Handles the negative button of a FoodLensAlertDialog: it closes the dialog, then passes the
 * stored image Uri and date to the camera activity's gallery load.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.net.Uri

import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

internal class MealTimeDialogNegativeListener(
    private val dialog: FoodLensAlertDialog,
    private val activity: FoodLensCameraActivity,
    private val uri: Uri,
    private val currentDate: LocalDate
) : FoodLensAlertDialog.OnNegativeClickListener {

    override fun onClick() {
        dialog.dismiss()
        // The date comes from the constructor, so the code that builds this listener decides which
        // date the negative choice loads with.
        activity.galleryImageLoad(uri, currentDate)
    }
}
