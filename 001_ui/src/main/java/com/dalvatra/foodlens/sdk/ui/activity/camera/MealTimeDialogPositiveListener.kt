/*
 * Handles the positive button of a FoodLensAlertDialog the same way the negative listener does: it
 * closes the dialog first, then loads the stored Uri through the camera activity.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.net.Uri

import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

internal class MealTimeDialogPositiveListener(
    private val dialog: FoodLensAlertDialog,
    private val activity: FoodLensCameraActivity,
    private val uri: Uri,
    private val localFileDate: LocalDate
) : FoodLensAlertDialog.OnPositiveClickListener {

    override fun onClick() {
        dialog.dismiss()
        // Only the LocalDate given to the constructor differs from the negative path, since both
        // end in the same galleryImageLoad call.
        activity.galleryImageLoad(uri, localFileDate)
    }
}
