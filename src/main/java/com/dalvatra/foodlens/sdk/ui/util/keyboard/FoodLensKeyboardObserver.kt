/*
 * Both listen overloads pass a listener to the inherited internalListen; the lambda overload wraps
 * its Boolean function in an OnKeyboardListener that forwards isShow unchanged.
 */
package com.dalvatra.foodlens.sdk.ui.util.keyboard

import android.app.Activity

class FoodLensKeyboardObserver(
    activity: Activity
) : BaseFoodLensKeyboardObserver(activity) {

    fun listen(action: (Boolean) -> Unit) {
        internalListen(object : OnKeyboardListener {
            override fun onKeyboardChange(isShow: Boolean) {
                action(isShow)
            }
        })
    }

    fun listen(onKeyboardListener: OnKeyboardListener) {
        internalListen(onKeyboardListener)
    }
}
