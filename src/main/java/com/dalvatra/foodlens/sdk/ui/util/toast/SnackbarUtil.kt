/*
 * Single entry point that builds a FoodLensSnackBar and shows it. On API 35 and above it first
 * moves the snackbar down over the bottom system-bar inset.
 */
package com.dalvatra.foodlens.sdk.ui.util.toast

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SnackbarUtil {

    @SuppressLint("RestrictedApi")
    fun showSnackbar(
        view: View,
        message: String,
        anchorView: View? = null,
        state: Int = SnackBarState.NOTICE.value,
    ) {
        val snackBar = FoodLensSnackBar.make(view, message, state, anchorView)

        // Android 15+ (API 35)에서 스낵바를 edge-to-edge 영역으로 확장
        if (Build.VERSION.SDK_INT >= 35) {
            // Posting defers the change until the snackbar has layout params and root insets are
            // available. The change runs after the show() call below.
            snackBar.snackBarLayout.post {
                (snackBar.snackBarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())
                    // The margin is the inset, negated. For example, a 48 px navigation bar gives
                    // a bottomMargin of -48, and missing insets give 0.
                    bottomMargin = -(insets?.bottom ?: 0)
                    // Params are assigned again so that the new margin is applied.
                    snackBar.snackBarLayout.layoutParams = this
                }
            }
        }

        snackBar.show()
    }
}
