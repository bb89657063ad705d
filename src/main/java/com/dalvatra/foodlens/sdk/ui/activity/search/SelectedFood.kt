/*
 * Holds a chosen food's key, its display name and an optional manufacturer.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

internal data class SelectedFood(
    val key: SelectionKey,
    val displayName: String,
    val manufacturer: String?
)
