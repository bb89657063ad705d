/*
 * Creates a FoodLensUIServiceImpl from the context and type, stores it privately and returns it;
 * each call replaces the stored instance.
 */
package com.dalvatra.foodlens.sdk.ui

import android.content.Context

import com.dalvatra.foodlens.sdk.core.type.FoodLensType

object FoodLensUI {

    private lateinit var coreService: FoodLensUIService

    @JvmStatic
    fun createFoodLensService(context: Context, type: FoodLensType) : FoodLensUIService {
        coreService = FoodLensUIServiceImpl(context, type)
        return coreService
    }

}
