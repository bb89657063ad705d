/*
 * Defines paired helpers that write and read Intent extras under fixed string keys, so a caller
 * and the screen it starts use the same keys. Each put helper returns the same Intent so calls can
 * be chained. Each reader checks whether the API level is 33 (TIRAMISU) or higher and, if so, uses
 * the class-checked getter. Below that level it casts the untyped result with as?. The config and
 * search readers replace a missing value with a default instance, while the list and meal-type
 * readers return null.
 */
package com.dalvatra.foodlens.sdk.ui.util.extension

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem

/**
 * If the extra is missing, or below API 33 is some other Parcelable, the as? or elvis check gives
 * a fresh default FoodLensUiConfig().
 */
fun Intent.getFoodLensUiConfig(): FoodLensUiConfig {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra("UI_CONFIG", FoodLensUiConfig::class.java) ?: FoodLensUiConfig()
        } else {
            getParcelableExtra<Parcelable>("UI_CONFIG") as? FoodLensUiConfig
                ?: FoodLensUiConfig()
        }
    }

/**
 * This follows the same version split and default fallback as getFoodLensUiConfig, using the
 * SETTING_CONFIG key.
 */
val Intent.foodLensSettingConfig: FoodLensSettingConfig
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(
                "SETTING_CONFIG",
                FoodLensSettingConfig::class.java
            ) ?: FoodLensSettingConfig()
        } else {
            getParcelableExtra<Parcelable>("SETTING_CONFIG") as? FoodLensSettingConfig
                ?: FoodLensSettingConfig()
        }
    }


/**
 * This follows the same pattern as the other config readers, but for NUTRITION_CONFIG.
 */
val Intent.foodLensNutritionConfig: FoodLensNutritionConfig
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(
                "NUTRITION_CONFIG",
                FoodLensNutritionConfig::class.java
            ) ?: FoodLensNutritionConfig()
        } else {
            getParcelableExtra<Parcelable>("NUTRITION_CONFIG") as? FoodLensNutritionConfig
                ?: FoodLensNutritionConfig()
        }
    }

/**
 * This reads back the array stored by putPredictList and copies it into a List. If the extra is
 * absent, it returns null, not an empty list.
 */
fun Intent.getFoodLensFoodInfoList(): List<Food>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayExtra("PREDICT_LIST_DATA", Food::class.java)
                ?.toList()
        } else {
            // Because of type erasure, the as? cast only checks that the value is a List. It does
            // not check the type of each element.
            getParcelableArrayExtra("PREDICT_LIST_DATA")?.toList() as? List<Food>
        }
    }

/**
 * This is the reader that matches putFoodInfoList. It returns null when nothing was stored.
 */
fun Intent.getFoodLensFoodItemList(): List<FoodInfoItem>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayExtra("FOOD_ITEM_LIST_DATA", FoodInfoItem::class.java)
                ?.toList()
        } else {
            getParcelableArrayExtra("FOOD_ITEM_LIST_DATA")?.toList() as? List<FoodInfoItem>
        }
    }

/**
 * This has the same shape as getFoodLensFoodItemList but uses FOOD_EDIT_RESULT_LIST_DATA.
 */
fun Intent.getFoodLensEditResultList(): List<FoodInfoItem>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayExtra("FOOD_EDIT_RESULT_LIST_DATA", FoodInfoItem::class.java)
                ?.toList()
        } else {
            getParcelableArrayExtra("FOOD_EDIT_RESULT_LIST_DATA")?.toList() as? List<FoodInfoItem>
        }
    }

/**
 * Unlike the list readers, this returns an empty Food() when the extra is missing or has the wrong
 * type.
 */
fun Intent.getFoodLensSearchData(): Food {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra("FOOD_SEARCH_DATA", Food::class.java)
                ?: Food()
        } else {
            getParcelableExtra<Parcelable>("FOOD_SEARCH_DATA") as? Food
                ?: Food()
        }
    }

/**
 * MealType is read as a Serializable, not a Parcelable, and there is no default, so a missing or
 * mismatched value gives null.
 */
val Intent.foodLensMealType: MealType?
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(
                "MEAL_TYPE",
                MealType::class.java
            )
        } else {
            getSerializableExtra("MEAL_TYPE") as? MealType
        }
    }


/**
 * Passing null stores a null extra, and getFoodLensUiConfig then turns that into a default.
 * Leaving out the argument stores a new default right away.
 */
fun Intent.putUiConfig(uiConfig: FoodLensUiConfig? = FoodLensUiConfig()): Intent {
    putExtra("UI_CONFIG", uiConfig)
    return this
}

fun Intent.putSettingConfig(
    settingConfig: FoodLensSettingConfig? = FoodLensSettingConfig(),
): Intent {
    putExtra("SETTING_CONFIG", settingConfig)
    return this
}

fun Intent.putNutritionConfig(nutritionConfig: FoodLensNutritionConfig? = FoodLensNutritionConfig()): Intent {
    putExtra("NUTRITION_CONFIG", nutritionConfig)
    return this
}

/**
 * The list is stored as an array because the extra is an array of Parcelable values. A null list
 * stores a null extra, which getFoodLensFoodInfoList reads back as null.
 */
fun Intent.putPredictList(predictList: List<Food>?): Intent {
    putExtra("PREDICT_LIST_DATA", predictList?.toTypedArray())
    return this
}

/**
 * The key here must match the one read by getFoodLensFoodItemList.
 */
fun Intent.putFoodInfoList(predictList: List<FoodInfoItem>?): Intent {
    putExtra("FOOD_ITEM_LIST_DATA", predictList?.toTypedArray())
    return this
}

fun Intent.putImagePath(path: String): Intent {
    putExtra("IMAGE_PATH", path)
    return this
}

fun Intent.putSelectFood(index: Int): Intent {
    putExtra("SELECT_FOOD", index)
    return this
}

/**
 * The Long is stored exactly as given, with no conversion of units or time zone.
 */
fun Intent.putLocalDate(time: Long): Intent {
    putExtra("LOCAL_DATE", time)
    return this
}

/**
 * A null comment is allowed and is stored as a null String extra.
 */
fun Intent.putUserComment(comment: String?): Intent {
    putExtra("USER_COMMENT", comment)
    return this
}

fun Intent.putMyFoodName(name: String): Intent {
    putExtra("MY_FOOD_NAME", name)
    return this
}

fun Intent.putSearchPageType(type: String): Intent {
    putExtra("SEARCH_FOOD_PAGE_TYPE", type)
    return this
}

fun Intent.putMyFoodPageType(type: String): Intent {
    putExtra("MY_FOOD_PAGE_TYPE", type)
    return this
}

fun Intent.putMyFoodId(id: Int): Intent {
    putExtra("MY_FOOD_DATA_ID", id)
    return this
}
