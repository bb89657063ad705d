package com.dalvatra.foodlens.sdk.ui.type

import androidx.annotation.StringRes
import com.dalvatra.foodlens.sdk.ui.R

/**
 * The nutrients whose recommended intake can be set and shown. title and unit are string
 * resources. For the three macronutrients (kcalPerGram above 0) an amount set for them is a
 * percent of the recommended kcal, as setMainNutrientRecommendedIntake takes it; for the others it
 * is the amount itself in unit. standard is that value when none is set (55, 20 and 25 percent
 * for the macronutrients, the ratios the meal screen also falls back to).
 */
enum class NutrientType(
    @StringRes val title: Int,
    @StringRes val unit: Int,
    val kcalPerGram: Float,
    val standard: Float
) {
    CARBOHYDRATE(R.string.foodlens_carbohydrate, R.string.foodlens_unit_gram, 4f, 55f),
    TOTAL_SUGARS(R.string.foodlens_sugars, R.string.foodlens_unit_gram, 0f, 100f),
    PROTEIN(R.string.foodlens_protein, R.string.foodlens_unit_gram, 4f, 20f),
    FAT(R.string.foodlens_fat, R.string.foodlens_unit_gram, 9f, 25f),
    SATURATED_FATTY_ACID(R.string.foodlens_saturated_fat, R.string.foodlens_unit_gram, 0f, 15f),
    TRANS_FATTY_ACID(R.string.foodlens_trans_fat, R.string.foodlens_unit_gram, 0f, 2.2f),
    TOTAL_DIETARY_FIBER(R.string.foodlens_dietary_fiber, R.string.foodlens_unit_gram, 0f, 25f),
    SODIUM(R.string.foodlens_sodium, R.string.foodlens_unit_milligram, 0f, 2000f),
    CHOLESTEROL(R.string.foodlens_cholesterol, R.string.foodlens_unit_milligram, 0f, 300f),
    CALCIUM(R.string.foodlens_calcium, R.string.foodlens_unit_milligram, 0f, 700f),
    VITAMIN_A(R.string.foodlens_vitamin_a, R.string.foodlens_unit_ug_RAE, 0f, 700f),
    VITAMIN_D(R.string.foodlens_vitamin_d, R.string.foodlens_unit_ug, 0f, 10f),
    VITAMIN_C(R.string.foodlens_vitamin_c, R.string.foodlens_unit_milligram, 0f, 100f),
    TOTAL_FOLATE(R.string.foodlens_folic_acid, R.string.foodlens_unit_ug, 0f, 400f),
    PHOSPHORUS(R.string.foodlens_phosphorus, R.string.foodlens_unit_milligram, 0f, 700f),
    POTASSIUM(R.string.foodlens_potassium, R.string.foodlens_unit_milligram, 0f, 3500f),
    MAGNESIUM(R.string.foodlens_magnesium, R.string.foodlens_unit_milligram, 0f, 315f),
    IRON(R.string.foodlens_iron, R.string.foodlens_unit_milligram, 0f, 12f),
    ZINC(R.string.foodlens_zinc, R.string.foodlens_unit_milligram, 0f, 8.5f);

    /**
     * The recommended amount in unit. A negative customAmount means none is set, so standard is
     * used. For example, CARBOHYDRATE at 2000 kcal and 50 gives 2000 × 50% / 4 = 250 g.
     */
    fun getAmount(recommendKcal: Float, customAmount: Float): Float {
        val amount = if (customAmount < 0) standard else customAmount
        return if (kcalPerGram > 0) recommendKcal * amount / 100 / kcalPerGram else amount
    }
}
