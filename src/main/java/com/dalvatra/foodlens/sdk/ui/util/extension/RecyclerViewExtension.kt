/*
 * Hides the keyboard through the given callback each time the user starts dragging the list.
 */
package com.dalvatra.foodlens.sdk.ui.util.extension

import androidx.recyclerview.widget.RecyclerView

inline fun RecyclerView.hideKeyboardOnScroll(crossinline hide: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // Only the start of a drag triggers it; settling or idle states do not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hide()
            }
        }
    })
}
