/*
 * Finds when a photo was taken, in epoch milliseconds, from a file path or a content URI, and
 * turns times and meal types into display strings. The path version tries the EXIF original
 * date-time, then the file's modification time, then the current time, and it moves to the next
 * step whenever the one before throws.
 */
package com.dalvatra.foodlens.sdk.ui.util.date

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object DateTimeUtil {
    fun getPhotoTakenTime(format: String, picturePath: String): Long {
        val takenTime: Long = try {
            // A missing tag becomes an empty string, which makes the parse in LocalDate throw, so
            // control moves to the file-time fallback.
            val dateTimeOriginal = ExifInterface(picturePath).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?: ""
            val localDate = LocalDate("yyyy:MM:dd HH:mm:ss", dateTimeOriginal)
            localDate.toDate().time

        } catch (e: Exception) {
            try {
                val file = File(picturePath)
                // lastModified returns 0 for a missing or unreadable file, and throwing here sends
                // that case to the current-time fallback.
                file.lastModified().takeIf { it != 0L } ?: throw IllegalStateException("No modification time")

            } catch (e: Exception) {
                val localDate = LocalDate()
                localDate.toDate().time
            }
        }

        return takenTime
    }


    fun getPhotoTakenTimeFromUri(context: Context, uri: Uri): Long {
        val projection = arrayOf(MediaStore.Images.Media.DATE_TAKEN)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                val modifiedColumn = it.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                // A null cursor, an empty cursor or a column index of -1 all fall through to the
                // current time.
                if (modifiedColumn != -1) {

                    return cursor.getLong(modifiedColumn)
                }
            }
        }
        return System.currentTimeMillis()
    }

    fun getTimeMillToDateTimeString(timeNumber: Long): String {
        val time = Date(timeNumber)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(time)
    }

    /**
     * A null context gives an empty string, and so does any meal type with no mapped resource.
     */
    fun getMealTypeDisplayName(mealType: MealType, context: Context?): String {

        return context?.let {
            when (mealType) {
                MealType.BREAKFAST -> context.getString(R.string.foodlens_breakfast)
                MealType.LUNCH -> context.getString(R.string.foodlens_lunch)
                MealType.DINNER -> context.getString(R.string.foodlens_dinner)
                MealType.MORNING_SNACKS -> context.getString(R.string.foodlens_morning_snack)
                MealType.AFTERNOON_SNACKS -> context.getString(R.string.foodlens_afternoon_snack)
                MealType.MIDNIGHT_SNACKS -> context.getString(R.string.foodlens_midnight_snack)
                else -> ""
            }
        } ?: ""
    }


}
