// Stand-in for the FoodLens core SDK (not available here): the meal types and reading one from a result.
package com.dalvatra.foodlens.sdk.core.type

import android.content.Context

enum class MealType {
    breakfast, lunch, dinner, morning_snack, afternoon_snack, late_night_snack, unknown;

    companion object {
        @JvmField val BREAKFAST = breakfast
        @JvmField val LUNCH = lunch
        @JvmField val DINNER = dinner
        @JvmField val MORNING_SNACKS = morning_snack
        @JvmField val AFTERNOON_SNACKS = afternoon_snack
        @JvmField val MIDNIGHT_SNACKS = late_night_snack
    }
}

/** A result's type holds the meal type's name; anything else is unknown. */
fun Context.getMealTypeFromResult(type: String?): MealType =
    MealType.entries.firstOrNull { it.name == type } ?: MealType.unknown
