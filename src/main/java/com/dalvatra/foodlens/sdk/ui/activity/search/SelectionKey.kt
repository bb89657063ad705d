/*
 * Identifies a selection by source, id and name. The matches method compares the same three fields
 * that data-class equality uses.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

internal data class SelectionKey(
    val source: SelectionSource,
    val id: Long,
    val name: String
) {
    fun matches(source: SelectionSource, id: Long, name: String): Boolean {
        return this.source == source && this.id == id && this.name == name
    }
}
