/*
 * Builds the app-private path where the original image is saved: filesDir, then "temp", then
 * "origin_img.jpg". It does not create the directory.
 */
package com.dalvatra.foodlens.sdk.ui.util.file

import android.content.Context

object InternalFilePath {
    const val SAVE_PATH = "temp"
    const val ORIGIN_IMAGE_FILE_NAME = "origin_img.jpg"

    private fun getFoodLensCachePath(context: Context): String {
        return context.filesDir.absolutePath + "/" + SAVE_PATH
    }

    fun getOriginBitmapSavePath(context: Context): String {
        return "${getFoodLensCachePath(context)}/$ORIGIN_IMAGE_FILE_NAME"
    }
}
