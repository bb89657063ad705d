package com.dalvatra.foodlens.sdk.ui

/**
 * These three outcomes match UIServiceResultHandler's onSuccess, onCancel and onError.
 */
enum class UIServiceStatus {
    /**
     * When recognition is successful.
     */
    Success,
    /**
     * When recognition is canceled.
     */
    Cancel,
    /**
     * When error occurred on recognition progress.
     */
    Error
}
