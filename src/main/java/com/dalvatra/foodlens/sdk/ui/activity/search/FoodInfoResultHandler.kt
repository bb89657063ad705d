/*
 * Bridges a callback-style RecognitionResultHandler to a coroutine that awaits the given
 * CompletableDeferred. onSuccess delivers the first returned food after optionally renaming it and
 * its candidates and preselecting its first candidate. A null result, a missing foods list or an
 * empty one fails the deferred with IllegalStateException, as onError does.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import com.dalvatra.foodlens.sdk.core.RecognitionResultHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult

import kotlinx.coroutines.CompletableDeferred

internal class FoodInfoResultHandler(
    private val deferred: CompletableDeferred<Food>,
    private val foodId: Int,
    private val overrideName: String?
) : RecognitionResultHandler {

    /**
     * A null errorReason still fails the deferred, and the message then reads "foodInfo error:
     * null".
     */
    override fun onError(errorReason: BaseError?) {
        deferred.completeExceptionally(
            IllegalStateException("foodInfo error: ${errorReason?.message}")
        )
    }

    override fun onSuccess(recognitionResult: RecognitionResult?) {
        val response = recognitionResult
        val food = response?.foods?.firstOrNull()
        if (food == null) {
            deferred.completeExceptionally(
                IllegalStateException("Empty foodInfo response for id=$foodId")
            )
            return
        }

        // override the food and candidate names if a name is provided
        overrideName?.let { name ->
            food.name = name
            food.candidates?.forEach {
                it.foodName = name
                it.fullFoodName = name
            }
        }

        // select the first candidate as default
        food.userSelected = food.candidates?.firstOrNull()

        // Awaiters receive this same Food instance, with the changes above applied.
        deferred.complete(food)
    }
}
