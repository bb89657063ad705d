/*
 * Picks the runtime permission set once, by Android version, and every helper uses that same
 * array. The helpers check that all of the permissions are granted, ask whether any of them needs
 * a rationale, request them through a launcher the caller supplies, or open this app's system
 * settings page. The caller owns both launchers and handles their results in its own callbacks.
 */
package com.dalvatra.foodlens.sdk.ui.util.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat

/**
 * The `when` takes the first matching branch, so the checks run from the highest API level down.
 * On API 33 and above the set is CAMERA only. API 29 to 32 adds READ_EXTERNAL_STORAGE, and older
 * versions also add WRITE_EXTERNAL_STORAGE.
 */
private var FOOD_LENS_PERMISSIONS: Array<String> = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
        Manifest.permission.CAMERA
    )

    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
        Manifest.permission.CAMERA
    )

    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    else -> arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

fun isCameraPermissions(activity: Activity): Boolean {
    // True only if every entry is granted. For example, on API 28 with the camera granted but
    // storage denied, this returns false.
    return FOOD_LENS_PERMISSIONS.all {
        PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
            activity, it
        )
    }
}

fun shouldShowRequestCameraPermissionRationales(activity: Activity): Boolean {
    // True as soon as any single permission needs a rationale.
    return FOOD_LENS_PERMISSIONS.any {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }
}

fun requestCameraPermission(activityResultLauncher: ActivityResultLauncher<Array<String>>) {
    activityResultLauncher.launch(FOOD_LENS_PERMISSIONS)
}

fun launchPermissionSettings(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" URI points the settings screen at this app's own details page.
        data = Uri.fromParts("package", activity.packageName, null)
    }
    activityResultLauncher.launch(intent)
}
