package com.dalvatra.foodlens.sdk.ui.activity.search

import android.content.Context
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensDBManager

/**
 * Copies each food of the legacy store into the Room database and then marks it deleted there, so
 * the next check finds nothing to migrate. The id is reset so Room assigns a new one.
 */
internal suspend fun legacyCustomDataMigration(
    legacyCustomData: List<CustomFood>,
    db: FoodLensAppDataBase,
    context: Context
) {
    legacyCustomData.forEach { customFood ->
        db.CustomFoodDao().insert(customFood.copy(id = 0))
        FoodLensDBManager.deleteNutrition(context, customFood.id)
    }
}
