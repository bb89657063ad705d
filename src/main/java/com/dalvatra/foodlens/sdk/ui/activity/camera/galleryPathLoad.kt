package com.dalvatra.foodlens.sdk.ui.activity.camera

import com.dalvatra.foodlens.sdk.ui.util.file.QExternalStorageUtils

/**
 * Loads an ACTION_PICK image by its file path without the meal-time dialog, so the date stays as
 * it was (eatDate or none). Runs on IO; an unreadable or undecodable file ends the screen with
 * Error.
 */
internal fun galleryPathLoad(activity: FoodLensCameraActivity, imagePath: String) =
    loadPickedImage(activity) { QExternalStorageUtils.getByteArrayFromPath(activity, imagePath) }
