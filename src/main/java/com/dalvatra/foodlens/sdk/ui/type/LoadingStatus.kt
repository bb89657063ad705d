package com.dalvatra.foodlens.sdk.ui.type

/**
 * The steps shown by the loading dialog, from taking a picture to analysing it, and for the
 * nutrition facts scan, uploading and analysing the label.
 */
enum class LoadingStatus {
    CAPTURING,
    RESIGING,
    ANALYZING,
    UPLOADING_NUTRITION,
    ANALYZING_NUTRITION,
}
