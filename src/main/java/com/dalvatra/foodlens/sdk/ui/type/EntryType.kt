package com.dalvatra.foodlens.sdk.ui.type

/**
 * How the camera screen was entered. type is the Int passed as the "ENTRY_TYPE" extra and compared
 * with it when read back.
 */
enum class EntryType(val type: Int) {
    CAMERA(0),
    SEARCH(1),
    GALLERY(2),
}
