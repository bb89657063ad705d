/*
 * Turns encoded image bytes into an upright, size-limited Bitmap and supplies scaling and rotation
 * helpers. decodeSampledRotated reads only the dimensions first, picks a power-of-two sample size
 * from the longer edge, and decodes. It then reads the EXIF orientation from the same bytes and
 * passes the bitmap to imgRotate. imgRotate recycles its input whenever it returns a new bitmap,
 * so callers must not touch the bitmap they passed in after a rotation.
 */
package com.dalvatra.foodlens.sdk.ui.util.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream

object BitmapUtil {
    private const val TAG = "BitmapUtil"
    // Soft decode ceiling (longer-edge px); only inputs larger than this are downsampled.
    private const val DEFAULT_MAX_EDGE = 3500

    /**
     * Decodes JPEG bytes in a single pass: inSampleSize soft-downsample → EXIF rotation → return Bitmap.
     * Returns null when the data cannot be decoded.
     *
     * EXIF: uses ExifInterface for 0°/90°/180°/270° orientation handling.
     */
    fun decodeSampledRotated(data: ByteArray, reqMaxEdge: Int = DEFAULT_MAX_EDGE): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        // Non-positive dimensions after the bounds-only pass mean the header could not be read, so
        // null is returned before any pixel memory is allocated.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        val opts = BitmapFactory.Options().apply {
            inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, reqMaxEdge)
        }
        val decoded = BitmapFactory.decodeByteArray(data, 0, data.size, opts) ?: return null
        // Orientation comes from the original bytes, so it does not depend on the sample size used
        // for decoding.
        val degrees = readExifRotation(data)
        return if (degrees == 0) decoded else imgRotate(decoded, degrees)
    }

    private fun calculateInSampleSize(width: Int, height: Int, reqMaxEdge: Int): Int {
        val outEdge = maxOf(width, height)
        if (outEdge <= reqMaxEdge) return 1
        // Example: 8000x6000 with 3500 gives 8000/2=4000 ≥ 3500, so the size becomes 2, then
        // 8000/4=2000 stops the loop; the decoded longer edge stays at or above the target.
        var inSampleSize = 1
        // Power-of-2 sample sizes — double while the halved edge still reaches the target.
        while (outEdge / (inSampleSize * 2) >= reqMaxEdge) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    private fun readExifRotation(data: ByteArray): Int {
        return try {
            val exif = ExifInterface(ByteArrayInputStream(data))
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            when (orientation) {
                // Only pure-rotation EXIF tags are handled here; flip orientations
                // (2/4/5/7) are treated as no rotation.
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            // Any parse failure falls back to no rotation, so decoding still succeeds, just
            // unrotated.
            Log.w(TAG, "EXIF parse failed, assume orientation=0", e)
            0
        }
    }

    /**
     * Scales so the shorter edge equals size while keeping the aspect ratio: 4000x3000 at 1080
     * gives 1440x1080. A square image takes the else branch. The original is not recycled.
     */
    fun resizeBitmapWithSize(orgBitmap: Bitmap, size: Float): Bitmap {
        var width = orgBitmap.width.toFloat()
        var height = orgBitmap.height.toFloat()
        if (width > height) {
            width *= size / height
            height = size
        } else {
            height *= size / width
            width = size
        }
        return Bitmap.createScaledBitmap(orgBitmap, width.toInt(), height.toInt(), true)
    }

    fun imgRotate(oriBitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return oriBitmap

        val m = Matrix()
        // Rotating about the centre with the filtering createBitmap yields bounds fitted to the
        // rotated image, so 90 and 270 swap width and height.
        m.setRotate(degrees.toFloat(), oriBitmap.width.toFloat() / 2, oriBitmap.height.toFloat() / 2)
        try {
            val converted = Bitmap.createBitmap(oriBitmap, 0, 0, oriBitmap.width, oriBitmap.height, m, true)
            // createBitmap may hand back the source itself; recycling only a distinct result keeps
            // the returned bitmap usable.
            if (oriBitmap != converted) {
                oriBitmap.recycle()
                return converted
            }
        } catch (e: OutOfMemoryError) {
        }
        // On OutOfMemoryError, or when no new bitmap was produced, the unrotated original is
        // returned still valid.
        return oriBitmap
    }
}
