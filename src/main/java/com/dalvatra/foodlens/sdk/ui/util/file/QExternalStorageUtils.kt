/*
 * Reads image bytes from external storage. A file path is first resolved to a MediaStore content
 * URI by matching the _data column. The bytes are then read through the ContentResolver.
 */
package com.dalvatra.foodlens.sdk.ui.util.file

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.InputStream

object QExternalStorageUtils {

    fun getByteArrayFromPath(context: Context, filePath : String) : ByteArray? {
        return getByteArrayFromUri(context, getUriFromPath(context, filePath))
    }

    fun getByteArrayFromUri(context: Context, uri: Uri?) : ByteArray? {
        val resolver: ContentResolver = context.getContentResolver()
        // A null URI returns null; use closes the stream after reading.
        return if(uri != null) resolver.openInputStream(uri).use { getBytes(it) } else null
    }

    @SuppressLint("Recycle", "Range")
    fun getUriFromPath(context: Context, filePath: String) : Uri? {
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            "_data = ?",
            arrayOf(filePath),
            null
        )
        // With no matching row getInt throws CursorIndexOutOfBoundsException, which the gallery
        // loader takes as missing file access.
        val id = cursor?.use {
            it.moveToNext()
            // Only the first matching row's _ID is used, even if several rows match.
            it.getInt(it.getColumnIndex(MediaStore.MediaColumns._ID)).toLong()
        }
        return if (id != null) ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id
        ) else null
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, collecting them in memory.
     */
    private fun getBytes(inputStream: InputStream?): ByteArray? {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)

        var len = 0
        while (inputStream?.read(buffer).let {
                if(it != null) {
                    len = it
                }
                it != -1
            } == true) {
            // Only the len bytes filled by the last read are written, so a short final chunk adds
            // no stale data.
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }
}
