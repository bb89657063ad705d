// Stand-in for the FoodLens core SDK (not available here): the service's option and value types.
package com.dalvatra.foodlens.sdk.core.type

import java.util.Locale

/** Which recognition service to talk to; type is the name the UI passes between its screens. */
enum class FoodLensType(val type: String) {
    FoodLens("FoodLens"),
    CaloAI("CaloAI"),
}

enum class LanguageConfig {
    DEVICE;

    /** ISO 639 code of the language; DEVICE follows the device's locale. */
    val language: String get() = Locale.getDefault().language
}

enum class ImageResizeOption {
    NORMAL,
}

enum class Sex

enum class FeedbackMode {
    ASYNC,
}

enum class FeedbackPurposeDetail

enum class FeedbackDietMethod

enum class EatType {
    BREAKFAST, LUNCH, DINNER, SNACK,
}

enum class ErrorType

enum class FeedbackProgressState(val value: String) {
    FINISH("FINISH"),
    ERROR("ERROR"),
}

enum class FeedbackIconType(val value: String) {
    SMILE("SMILE"),
    CRYING("CRYING"),
    RECIPE("RECIPE"),
    CHECK("CHECK");

    companion object {
        /** Null for a missing or unknown value. */
        fun fromValue(value: String?): FeedbackIconType? = entries.firstOrNull { it.value == value }
    }
}
