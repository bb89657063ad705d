package com.dalvatra.foodlens.sdk.ui.type

import androidx.annotation.DrawableRes
import com.dalvatra.foodlens.sdk.ui.R
import com.otaliastudios.cameraview.controls.Flash

/**
 * The flash button cycles through the entries in declaration order, so AUTO, ON, OFF, then AUTO
 * again. type is the CameraView flash mode and icon the button image of each entry.
 */
enum class FlashType(val type: Flash, @DrawableRes val icon: Int) {
    AUTO(Flash.AUTO, R.drawable.foodlens_icon_flash_auto),
    ON(Flash.ON, R.drawable.foodlens_icon_flash_on),
    OFF(Flash.OFF, R.drawable.foodlens_icon_flash_off),
}
