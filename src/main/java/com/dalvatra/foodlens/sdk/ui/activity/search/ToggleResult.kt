/*
 * Lists the outcomes of toggling a selection: added, removed or denied.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

enum class ToggleResult {
    Added,
    Removed,
    DeniedMaxReached
}
