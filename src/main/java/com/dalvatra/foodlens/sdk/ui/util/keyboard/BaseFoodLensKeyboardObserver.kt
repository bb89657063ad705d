package com.dalvatra.foodlens.sdk.ui.util.keyboard

import android.app.Activity
import android.graphics.Rect

/**
 * Watches the layout of the activity's window and reports when the soft keyboard shows or hides.
 * The keyboard counts as shown while the visible frame leaves more than a quarter of the root
 * view's height uncovered at the bottom. Only changes are reported.
 */
abstract class BaseFoodLensKeyboardObserver(
    private val activity: Activity
) {

    interface OnKeyboardListener {
        fun onKeyboardChange(isShow: Boolean)
    }

    private var isShow = false

    protected fun internalListen(onKeyboardListener: OnKeyboardListener) {
        val rootView = activity.window.decorView.rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val keyboardShown = rootView.height - visibleFrame.bottom > rootView.height / 4
            if (keyboardShown != isShow) {
                isShow = keyboardShown
                onKeyboardListener.onKeyboardChange(keyboardShown)
            }
        }
    }
}
