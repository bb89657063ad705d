package com.dalvatra.foodlens.sdk.ui.type

/**
 * Why the AI coaching card shows its error panel: the meal has no food, or the request failed.
 */
enum class FeedbackErrorType {
    NO_FOOD,
    FEEDBACK_FAILED,
}
