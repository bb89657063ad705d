/*
 * Integer codes passed as the snackbar state; FoodLensSnackBar tints its icon only for WARNING and
 * ERROR.
 */
package com.dalvatra.foodlens.sdk.ui.util.toast

enum class SnackBarState(val value: Int) {
    NOTICE(0),
    WARNING(1),
    ERROR(2)
}
