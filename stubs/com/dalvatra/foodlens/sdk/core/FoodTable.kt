// Stand-in for the FoodLens core SDK (not available here): the stand-in server's food table, read from foods.json.
package com.dalvatra.foodlens.sdk.core

import com.dalvatra.foodlens.sdk.core.model.CountsDetail
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.google.gson.Gson

/** One food of the table: its names and serving's name by language code, one serving's nutrition. */
internal class TableFood(
    val id: Int = 0,
    val category: String = "",
    val packaged: Boolean = false,
    val name: Map<String, String> = emptyMap(),
    val counts: Map<String, String> = emptyMap(),
    val nutrition: Nutrition = Nutrition(),
) {
    /** English when the table has no name in language. */
    fun name(language: String): String = name[language] ?: name.getValue("en")

    fun toNutrition(language: String): Nutrition {
        val serving = counts[language] ?: counts.getValue("en")
        return nutrition.copy(
            id = id,
            foodName = name(language),
            fullFoodName = name(language),
            counts = serving,
            countsDetail = listOf(
                CountsDetail(
                    countType = "serving",
                    countsValue = 1.0,
                    counts = serving,
                    servingSize = nutrition.servingSize,
                )
            ),
        )
    }

    /** The food as recognised: this entry first among the candidates, then its category's others. */
    fun toFood(language: String): Food {
        val candidates = (listOf(this) + FoodTable.foods.filter { it.category == category && it !== this })
            .map { it.toNutrition(language) }
        return Food(
            name = name(language),
            fullName = name(language),
            foodName = name(language),
            candidates = candidates.toMutableList(),
            userSelected = candidates.first(),
        )
    }
}

internal object FoodTable {
    private class Table(val foods: List<TableFood> = emptyList())

    val foods: List<TableFood> by lazy {
        FoodTable::class.java.classLoader!!
            .getResourceAsStream("com/dalvatra/foodlens/sdk/core/foods.json")
            .reader()
            .use { Gson().fromJson(it, Table::class.java).foods }
    }
}
