/*
 * Fetches one food by id through the core service, renames it and its candidates to the chosen
 * name when one is given, and hands the first food to onResult. onStart runs before the request,
 * and onFinish runs first on both success and error; errors never reach onResult.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.RecognitionResultHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult

internal fun FoodLensCoreService.fetchFoodForSelection(
    foodId: Int,
    selectedFoodName: String?,
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {},
    onResult: (Food) -> Unit
) {
    onStart()
    foodInfo(
        foodId,
        object : RecognitionResultHandler {
            override fun onSuccess(result: RecognitionResult?) {
                onFinish()

                // A null result, an empty list or a null first element ends here after onFinish,
                // so onResult is not called.
                val foods = result?.foods ?: return
                val food = foods.firstOrNull() ?: return

                // Apply the chosen name to every fetched food and its candidates.
                if (selectedFoodName != null) {
                    foods.forEach { fetchedFood ->
                        fetchedFood?.name = selectedFoodName
                        fetchedFood?.candidates?.forEach { candidate: Nutrition ->
                            candidate.foodName = selectedFoodName
                            candidate.fullFoodName = selectedFoodName
                        }
                    }
                }

                // The first candidate becomes the selection, or null when there are no candidates.
                food.userSelected = food.candidates?.firstOrNull()
                onResult(food)
            }

            override fun onError(errorReason: BaseError?) {
                onFinish()
            }
        }
    )
}
