// Stand-in for the FoodLens core SDK (not available here): a recognised food and its parts.
package com.dalvatra.foodlens.sdk.core.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * candidates are the nutritions the food may be, userSelected the one chosen, and eatAmount how
 * many servings of it were eaten.
 */
@Parcelize
data class Food(
    var name: String? = null,
    var fullName: String? = null,
    var foodName: String? = null,
    var position: Position? = null,
    var imagePath: String? = null,
    var candidates: MutableList<Nutrition>? = null,
    var nutrition: Nutrition? = null,
    var estimatedAmount: EstimatedAmount? = null,
    var ingredients: MutableList<Ingredient>? = null,
    var eatAmount: Double = 1.0,
    var userSelected: Nutrition? = null,
    var type: FoodType? = null,
) : Parcelable

/** The food's box in the image, in pixels. */
@Parcelize
data class Position(
    val xmin: Int = 0,
    val ymin: Int = 0,
    val xmax: Int = 0,
    val ymax: Int = 0,
) : Parcelable

/** How many servings the image seems to show. */
@Parcelize
data class EstimatedAmount(
    val estimatedServingAmount: Double = 0.0,
) : Parcelable

@Parcelize
class Ingredient : Parcelable

enum class FoodType {
    TABLE,
}
