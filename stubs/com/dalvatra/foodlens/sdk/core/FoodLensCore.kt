// Stand-in for the FoodLens core SDK (not available here): the entry point that creates a service.
package com.dalvatra.foodlens.sdk.core

import android.content.Context
import com.dalvatra.foodlens.sdk.core.type.FoodLensType

object FoodLensCore {

    /** The stand-in server answers the same for every type. */
    @JvmStatic
    fun createFoodLensService(context: Context, type: FoodLensType): FoodLensCoreService =
        StandInCoreService()
}
