package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.net.Uri

import com.dalvatra.foodlens.sdk.ui.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.util.file.QExternalStorageUtils

/**
 * Loads a photo-picker image without the meal-time dialog, so the date stays as it was (eatDate or
 * none). Runs on IO; an unreadable or undecodable file ends the screen with Error.
 */
internal fun photoPickLoad(activity: FoodLensCameraActivity, uri: Uri) =
    loadPickedImage(activity) { QExternalStorageUtils.getByteArrayFromUri(activity, uri) }

/** Decodes the bytes that [read] gives and recognises them; a failure ends the screen with Error. */
internal fun loadPickedImage(activity: FoodLensCameraActivity, read: () -> ByteArray?) {
    with(activity) {
        try {
            // Mode 1 rotates by EXIF alone.
            val originBitmap = read().toBitmap(mode = 1) ?: throw IllegalStateException("Failed to decode image")
            viewModel.runBitmapProcessMulti(originBitmap, foodLensCoreService)
        } catch (e: Exception) {
            hideLoading()
            finishActivityWithStat(UIServiceStatus.Error, "file", -1, "Not supported file")
        }
    }
}
