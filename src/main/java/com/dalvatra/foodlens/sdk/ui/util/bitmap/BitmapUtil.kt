/*
 * Scales and rotates bitmaps and reads the EXIF rotation of an image behind a content URI.
 * getOrientationOfImage returns degrees in the form imgRotate accepts, so a caller can read the
 * angle first and then rotate the decoded bitmap.
 */
package com.dalvatra.foodlens.sdk.ui.util.bitmap

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object BitmapUtil {
    /**
     * Scales so that the shorter side equals size and keeps the aspect ratio. For example,
     * 4000x3000 with size 299 gives a ratio of 299/3000, so the result is 398x299 after truncation
     * to Int.
     */
    fun resizeBitmapWithSize(orgBitmap: Bitmap, size: Float): Bitmap {
        var w = orgBitmap.width.toFloat()
        var h = orgBitmap.height.toFloat()
        val ratio: Float
        if (w > h) {
            ratio = size / h
            w *= ratio
            h = size
        } else {
            ratio = size / w
            h *= ratio
            w = size
        }
        return Bitmap.createScaledBitmap(orgBitmap, w.toInt(), h.toInt(), true)
    }

    fun imgRotate(oriBitmap: Bitmap, degrees: Int): Bitmap {
        var bitmap: Bitmap = oriBitmap
        if (degrees != 0) {
            val m = Matrix()
            m.setRotate(
                degrees.toFloat(),
                bitmap.width.toFloat() / 2,
                bitmap.height.toFloat() / 2
            )
            try {
                val converted = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width,
                    bitmap.height, m, true
                )
                // createBitmap can return the same instance. The input is recycled only when a new
                // bitmap was made, so after a real rotation the caller's original bitmap is no
                // longer usable.
                if (bitmap != converted) {
                    bitmap.recycle()
                    bitmap = converted
                }
            } catch (ex: OutOfMemoryError) {
                // 메모리가 부족하여 회전을 시키지 못할 경우
                // 그냥 원본을 반환한다.
            }
        }
        return bitmap
    }

    fun getOrientationOfImage(uri: Uri, contentResolver: ContentResolver): Int {
        val inputStream = contentResolver.openInputStream(uri) ?: return 0

        inputStream.use {
            return try {
                val exif = ExifInterface(inputStream)
                val orientation: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0
                )
                // A missing tag reads as 0. It maps to 0 degrees along with normal and mirrored
                // orientations. A read failure also yields 0.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }
}
