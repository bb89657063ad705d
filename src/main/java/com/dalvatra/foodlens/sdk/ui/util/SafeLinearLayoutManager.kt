package com.dalvatra.foodlens.sdk.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical LinearLayoutManager for lists whose data is replaced while a layout pass runs. The
 * "Inconsistency detected" IndexOutOfBoundsException of such a pass is dropped; the next layout
 * draws the new data.
 */
class SafeLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
