/*
 * Looks up strings, string arrays, colors and display metrics through the application context held
 * by FoodLensProvider, and returns null whenever that context is absent.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.content.res.Resources
import android.util.DisplayMetrics

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider

import java.util.MissingFormatArgumentException

object ResourceUtils {
    fun getString(
        @StringRes resId: Int
    ): String? {
        return when (resId) {
            // Id 0 is never a valid resource, so it maps to an empty string without a lookup.
            0 -> ""
            else -> {
                FoodLensProvider.applicationContext?.getString(resId)
            }
        }
    }

    fun getString(
        @StringRes resId: Int,
        vararg formatArgs: Any
    ): String? {
        // Only a missing format argument becomes null; other lookup failures, such as an unknown
        // id, still throw.
        return try {
            FoodLensProvider.applicationContext?.getString(resId, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            null
        }
    }

    fun getStringArray(@ArrayRes resId: Int): Array<String>? {
        return FoodLensProvider.applicationContext?.resources?.getStringArray(resId)
    }

    fun getColor(resId: Int): Int? {
        return try {
            // The early return sits inside try, so both a missing context and an unknown color id
            // give null.
            val context = FoodLensProvider.applicationContext ?: return null

            ContextCompat.getColor(context, resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    fun getDisplayMetrics(): DisplayMetrics? {
        return FoodLensProvider.applicationContext?.resources?.displayMetrics
    }
}
