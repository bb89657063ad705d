/*
 * Converts Nutrition values into NutritionItem wrappers, setting each id to the Nutrition's
 * hashCode and leaving both flags false.
 */
@file:JvmName("NutritionItemKt")

package com.dalvatra.foodlens.sdk.ui.model

import com.dalvatra.foodlens.sdk.core.model.Nutrition

fun nutritionToNutritionItems(nutritionList: List<Nutrition>?):ArrayList<NutritionItem> {
    val nutritionItemList = ArrayList<NutritionItem>()
    // A null list gives back an empty list instead of throwing.
    nutritionList?.forEach { nutrition ->
        val item = NutritionItem(nutrition = nutrition)
        item.apply {
            id = nutrition.hashCode()
        }
        nutritionItemList.add(item)
    }

    return nutritionItemList
}

fun nutritionToNutritionItem(nutrition: Nutrition):NutritionItem {
    // Builds one item the same way as the list conversion above, so ids match for the same
    // Nutrition.
    return NutritionItem(nutrition = nutrition).apply {
        id = nutrition.hashCode()
    }
}
