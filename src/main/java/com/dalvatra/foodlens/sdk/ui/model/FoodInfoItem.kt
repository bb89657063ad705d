/*
 * Converts a core Food into a mutable, Parcelable FoodInfoItem for the UI layer and back again.
 * toFoodItem builds the item from a Food plus a crop image path. toFoodInfo rebuilds a Food from
 * the item, keeping only the fields Food takes.
 */
package com.dalvatra.foodlens.sdk.ui.model

import android.os.Parcelable
import com.dalvatra.foodlens.sdk.core.model.EstimatedAmount
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.FoodType
import com.dalvatra.foodlens.sdk.core.model.Ingredient
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.Position
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FoodInfoItem(
    var id: Int = 0,
    var index: Int = 0,
    var name: String? = null,
    var fullName: String? = null,
    var position: Position? = null,
    var candidates: MutableList<Nutrition>? = null,
    var estimatedAmount: EstimatedAmount? = null,
    var ingredients: MutableList<Ingredient>? = null,
    var imagePath: String? = "",
    var eatAmount: Double = 1.0,
    var userSelected: Nutrition? = null,
    var isTagSelect: Boolean = false,
    var type: FoodType? = null,
    var foodSource: FoodSource? = null,
) : Parcelable

/**
 * id is taken from the Food's hashCode, and index and isTagSelect keep their defaults of 0 and
 * false. candidates is copied into a new list, while ingredients shares the Food's own list.
 */
fun Food.toFoodItem(cropImagePath: String, source: FoodSource? = null): FoodInfoItem =
    FoodInfoItem(
        id = this.hashCode(),
        name = this.name,
        fullName = this.fullName,
        position = this.position,
        candidates = this.candidates?.toMutableList(),
        estimatedAmount = this.estimatedAmount,
        imagePath = cropImagePath,
        ingredients = this.ingredients,
        eatAmount = this.eatAmount,
        userSelected = this.userSelected,
        type = this.type,
        foodSource = source,
    )

/**
 * id, index, isTagSelect and foodSource are not passed to Food, so a round trip through toFoodItem
 * loses them.
 */
fun FoodInfoItem.toFoodInfo(): Food =
    Food(
        name = this.name,
        fullName = this.fullName,
        position = this.position,
        imagePath = this.imagePath,
        candidates = this.candidates,
        estimatedAmount = this.estimatedAmount,
        ingredients = this.ingredients,
        eatAmount = this.eatAmount,
        userSelected = this.userSelected,
        type = this.type
    )
