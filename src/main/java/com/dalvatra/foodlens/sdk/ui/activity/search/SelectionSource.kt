/*
 * Lists the origins a selectable food can come from in search.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

internal enum class SelectionSource {
    SERVER_FOOD,
    CUSTOM_FOOD,
    RECOMMEND
}
