/*
 * Reads a bitmap from a file path, writes bitmaps as quality-100 JPEG files under a subfolder of
 * the app's internal files directory, and publishes images to the shared MediaStore. The two
 * file-saving methods depend on FoodLensProvider.applicationContext for the files directory. The
 * Bitmap overload of saveMediaStore compresses to bytes and passes them to the byte-array
 * overload. That overload decodes the bytes, reads the EXIF orientation from a second stream over
 * the same bytes, rotates the bitmap, and inserts it. Below Android 10 it uses the legacy
 * insertImage call, a row update and a scanner broadcast; from Android 10 it writes a pending
 * MediaStore item and then releases it.
 */
package com.dalvatra.foodlens.sdk.ui.util.bitmap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object BitmapIOUtil {

    /**
     * Default options decode the full-size image, and BitmapFactory returns null when the file is
     * missing or cannot be decoded.
     */
    fun getBitmapFromFile(filePath: String): Bitmap? {
        val options = BitmapFactory.Options()

        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Bitmap을 파일로 저장
     */
    @JvmStatic
    fun saveBitmap2File2(
        bitmap: Bitmap,
        path: String = "temp",
        fileName: String?
    ): String? {
        // The target folder is the app files directory joined by string concatenation with the
        // subfolder, which defaults to "temp".
        val fullPathFile = File(
            FoodLensProvider.applicationContext?.filesDir?.absolutePath + "/" + path
        )

        // The result of mkdirs is not checked. If the folder cannot be created, opening the file
        // fails with an IOException, which the catch below turns into null.
        if (fullPathFile.exists().not()) fullPathFile.mkdirs()

        return try {
            val file = File(fullPathFile, fileName ?: "foodlens")
            // Append is false, so an existing file with the same name is overwritten. The use
            // block closes the stream even if compress throws.
            FileOutputStream(file, false).use {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    it
                )
            }
            file.absolutePath
        } catch (exception: IOException) {
            // Any IOException, including a failure to open the file, makes the method return null
            // instead of a path.
            null
        }
    }

    /**
     * Bitmap을 파일로 저장
     */
    @JvmStatic
    fun saveBitmap2File(
        bitmap: Bitmap,
        path: String = "temp",
        fileName: String?
    ): String? {
        // Builds the same target folder as saveBitmap2File2 and uses the name "foodlens" when
        // fileName is null.
        val fullPathFile = File(
            FoodLensProvider.applicationContext?.filesDir?.absolutePath + "/" + path
        )

        if (fullPathFile.exists().not()) fullPathFile.mkdirs()

        return try {
            val file = File(fullPathFile, fileName ?: "foodlens")
            FileOutputStream(file, false).use {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    it
                )
            }
            file.absolutePath
        } catch (exception: IOException) {
            null
        }
    }

    fun saveMediaStore(
        activity: Activity,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat?,
        quality: Int
    ) {
        val stream = ByteArrayOutputStream()
        // A null format falls back to JPEG. Quality is passed to compress unchanged, and compress
        // expects a value from 0 to 100.
        bitmap.compress(format ?: Bitmap.CompressFormat.JPEG, quality, stream)
        saveMediaStore(activity, stream.toByteArray());
    }

    @SuppressLint("SimpleDateFormat")
    fun saveMediaStore(activity: Activity, data: ByteArray?) {
        val inputStream = ByteArrayInputStream(data)

        //====사진의 방향을 가지고 옴=====
        val options = BitmapFactory.Options()
        //비트맵1 생성했을때  option으로 bitmap의 크기로 확인할 수 있도록함,
        // bitmap 생성하는 것이 아님
        options.inJustDecodeBounds = true
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        BitmapFactory.decodeStream(inputStream, null, options)
        options.inJustDecodeBounds = false
        val imgWidth = options.outWidth
        val imgHeight = options.outHeight
        // Reset rewinds the ByteArrayInputStream to its start, because no mark was set. This lets
        // the second pass decode the full image from the same bytes.
        inputStream.reset()
        var imgBitmap = BitmapFactory.decodeStream(inputStream, null, options)

        var exif: ExifInterface? = null
        var rotate = 0
        var orientation: Int
        //파라메터로 받은 버퍼 이용하기
        val exifInputStream = ByteArrayInputStream(data)
        try {
            // A fresh stream is needed because the decoding stream has already been consumed.
            exif = ExifInterface(exifInputStream)
            //EXIF 정보 획득
            orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            //방향 체크 및, 회전값 설정
            rotate = when (orientation) {
                // Only the three pure rotations produce a nonzero angle. Undefined, normal and
                // mirrored orientations all leave rotate at 0.
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_NORMAL -> 0
                else -> 0
            }
        } catch (e: Exception) {
            // If EXIF cannot be read, rotate stays 0 and the image is saved unrotated.
            e.printStackTrace()
        }


        //Matrix 생성
        val matrix = Matrix()

        //회전값 지정
        matrix.postRotate(rotate.toFloat(), imgWidth.toFloat(), imgHeight.toFloat())

        //새로 지정된 매트릭스로 회전 Bitmap 생성
        imgBitmap = Bitmap.createBitmap(imgBitmap!!, 0, 0, imgWidth, imgHeight, matrix, true)

        // One timestamp supplies both DATE_TAKEN in milliseconds and the title and description
        // text in yyyyMMdd_HHmmss form, using the default time zone.
        val curr = System.currentTimeMillis()
        val time = Date(curr)
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
        val currDate = dateFormat.format(time)

        //bitmap 저장
        val mContext = activity.applicationContext
        val resolver = mContext.contentResolver
        val values = ContentValues()
        // DATE_TAKEN is set only from Android 10, so the legacy update below writes just the MIME
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, curr)
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // Any exception in either branch is caught and dropped, so the caller receives no sign of
        // failure.
        try {
            //안드로이드 10버전 미만
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // insertImage returns the new item's URI as a string. If it returns null, the
                // method returns without further steps.
                val insertedImageUri = MediaStore.Images.Media.insertImage(resolver, imgBitmap, currDate, currDate) ?: return
                val photoUri = Uri.parse(insertedImageUri)
                val selectionArgs = arrayOf(
                    ContentUris.parseId(photoUri).toString()
                )
                // The row ID parsed from the inserted URI selects the single row to update.
                resolver.update(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
                    MediaStore.Images.Media._ID + "=?", selectionArgs
                )
                // Asks the media scanner to index the new image.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri)
                intent.data = photoUri
                activity.sendBroadcast(intent)
            } else {
                //안드로이드 10버전 이상
                values.put(
                    MediaStore.Images.Media.IS_PENDING,
                    1
                ) //저장이 끝날 때까지 다른 앱이 파일에 접근하지 못하도록 제한
                // New items go to the primary external volume.
                val collection =
                    MediaStore.Images.Media.getContentUri("external_primary")
                val item = resolver.insert (collection, values)!!
                // Mode "w" opens the pending item for writing. The rotated bitmap is compressed
                // into it as a quality-100 JPEG.
                resolver.openFileDescriptor(item, "w", null).use { pfd ->

                    //Write data into the pending image.
                    FileOutputStream(pfd!!.fileDescriptor)
                        .use {
                            imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            it.close()
                        }
                }

                // Clearing IS_PENDING after the write makes the item visible to other apps. The
                // update also writes DATE_TAKEN and the MIME type again, because they are still in
                // values.
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(item, values, null, null)
            }
        } catch (e: Exception) {
        }
    }
}
