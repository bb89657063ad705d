package com.dalvatra.foodlens.sdk.ui.activity.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class OrientationObserver(private val orientationListener: OrientationListener) :
    DefaultLifecycleObserver {

    /**
     * An observer added while already resumed is brought up to date at once, so the listener is
     * enabled right away when added from the permission callback.
     */
    override fun onResume(owner: LifecycleOwner) {
        orientationListener.enable()
    }

    override fun onPause(owner: LifecycleOwner) {
        orientationListener.disable()
    }
}
