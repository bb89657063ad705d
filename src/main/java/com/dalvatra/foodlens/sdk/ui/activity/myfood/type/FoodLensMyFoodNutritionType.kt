/*
 * Describes the input fields for a custom food entry, one enum entry per field, each pairing a
 * title and hint string resource, a unit string, an EditorInfo input type, a character limit and a
 * second hint resource. The text fields (name, unit, manufacturer) carry an empty unit. The
 * nutrient fields carry a mass or energy unit and numeric input types. Entries are fixed constants
 * holding no mutable state, so callers only read their properties, and values() and ordinal follow
 * declaration order.
 */
package com.dalvatra.foodlens.sdk.ui.activity.myfood.type

import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import com.dalvatra.foodlens.sdk.ui.R

/**
 * inputType is an InputType bitmask, so a class and a flag are combined with or. maxLength is a
 * character count, and Int.MAX_VALUE leaves it effectively unlimited. Every entry passes
 * foodlens_hyphen as hintResModify, so entries differ only in their hintRes.
 */
internal enum class FoodLensMyFoodNutritionType(
    @StringRes val titleRes: Int,
    val unit: String,
    @StringRes val hintRes: Int,
    val inputType: Int,
    val maxLength: Int,
    @StringRes val hintResModify: Int
) {
    /**
     * Free text with an empty unit and Int.MAX_VALUE as its limit, the same limits MANUFACTURER
     * uses.
     */
    FOOD_NAME(
        titleRes = R.string.foodlens_food_name,
        unit = "",
        hintRes = R.string.foodlens_food_name_hint,
        inputType = EditorInfo.TYPE_CLASS_TEXT,
        maxLength = Int.MAX_VALUE,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * Unlike every other numeric entry, this one uses TYPE_CLASS_NUMBER without
     * TYPE_NUMBER_FLAG_DECIMAL, so the keyboard accepts whole numbers such as 250 but not 250.5.
     * The 20-character cap matches the other numbers.
     */
    CALORIES(
        titleRes = R.string.foodlens_calories,
        unit = "kcal",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * Grams with decimals allowed, but with its own serving-size hint rather than the shared zero
     * hint the nutrient entries use.
     */
    TOTAL_GRAM(
        titleRes = R.string.foodlens_amount,
        unit = "g",
        hintRes = R.string.foodlens_food_serving_size_hint,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * Text limited to 7 characters, the tightest limit in the enum, with an empty unit string.
     */
    UNIT(
        titleRes = R.string.foodlens_unit,
        unit = "",
        hintRes = R.string.foodlens_serving_default,
        inputType = EditorInfo.TYPE_CLASS_TEXT,
        maxLength = 7,
        hintResModify = R.string.foodlens_hyphen
    ),
    MANUFACTURER(
        titleRes = R.string.foodlens_manufacturer,
        unit = "",
        hintRes = R.string.foodlens_food_manufacturer_hint,
        inputType = EditorInfo.TYPE_CLASS_TEXT,
        maxLength = Int.MAX_VALUE,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * From here to the end, every entry follows one pattern: decimal numeric input, a 20-character
     * cap and the shared zero hint. Only the title and the unit string (g, mg or μg) change from
     * entry to entry.
     */
    CARB(
        titleRes = R.string.foodlens_carbohydrate,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    SUGAR(
        titleRes = R.string.foodlens_sugars,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    PROTEIN(
        titleRes = R.string.foodlens_protein,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    FAT(
        titleRes = R.string.foodlens_fat,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    SATURATED_FAT(
        titleRes = R.string.foodlens_saturated_fat,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    TRANS_FAT(
        titleRes = R.string.foodlens_trans_fat,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    DIETARY_FIBER(
        titleRes = R.string.foodlens_dietary_fiber,
        unit = "g",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    SODIUM(
        titleRes = R.string.foodlens_sodium,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    CHOLESTEROL(
        titleRes = R.string.foodlens_cholesterol,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    CALCIUM(
        titleRes = R.string.foodlens_calcium,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * The only unit with a suffix after the mass symbol. The string holds non-ASCII characters, so
     * code that measures or compares units must handle more than plain ASCII.
     */
    VITAMIN_A(
        titleRes = R.string.foodlens_vitamin_a,
        unit = "μg RAE",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    VITAMIN_C(
        titleRes = R.string.foodlens_vitamin_c,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    VITAMIN_D(
        titleRes = R.string.foodlens_vitamin_d,
        unit = "μg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * Unlike the other multi-word names, this one has no underscore, so lookups through valueOf
     * must use the name exactly as written.
     */
    TOTALFOLATE(
        titleRes = R.string.foodlens_folic_acid,
        unit = "μg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    PHOSPHORUS(
        titleRes = R.string.foodlens_phosphorus,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    POTASSIUM(
        titleRes = R.string.foodlens_potassium,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    MAGNESIUM(
        titleRes = R.string.foodlens_magnesium,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    IRON(
        titleRes = R.string.foodlens_iron,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
    /**
     * Declared last, so it has the highest ordinal. Appending new entries after it leaves the
     * ordinals of the existing entries unchanged.
     */
    ZINC(
        titleRes = R.string.foodlens_zinc,
        unit = "mg",
        hintRes = R.string.foodlens_food_hint_zero,
        inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER,
        maxLength = 20,
        hintResModify = R.string.foodlens_hyphen
    ),
}
