/*
 * Builds per-food and combined nutrition rows from a list of recognized food items and publishes
 * the values of one chosen row through LiveData for a nutrition detail screen. On construction,
 * setNutritionData scales each item's nutrients by its eaten amount and puts a total row first,
 * and setNutritionInfo(0) then shows that total. Later calls to setNutritionInfo with another
 * index swap the published name, serving text, daily-value percentages and amount strings to that
 * row. Recommended amounts come from NutrientType.getAmount, fed by the configured recommended
 * calories and optional custom standards, and the nested factory lets ViewModelProvider pass the
 * constructor arguments.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.model.NutritionInfo
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import com.dalvatra.foodlens.sdk.ui.util.extension.minusToZero
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toKcalString
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import com.dalvatra.foodlens.sdk.ui.util.extension.toServingSizeText
import kotlin.math.roundToInt

/**
 * Holds the whole row list for the screen's lifetime; fullImagePath becomes the image of the total
 * row. A null or empty foodItemList leaves only the total row, whose nutrients are then all -1.
 */
internal class FoodLensNutritionInfoViewModel(
    val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    private val fullImagePath: String = "",
    private val foodItemList: List<FoodInfoItem?>?,
    val customNutrientAmounts: MutableMap<NutrientType, Float>?
) : ViewModel() {

    /**
     * Index in nutritionInfoList of the row now published; it starts at -1 so that the init call
     * with 0 is not skipped as a repeat.
     */
    private var currentPosition = -1

    var foodName = MutableLiveData("")
    /**
     * Stays empty while the total row is shown.
     */
    var totalAmount = MutableLiveData("")

    /**
     * Row 0 is always the total; the k-th non-null food item sits at index k+1, because null
     * entries in foodItemList add no row.
     */
    var nutritionInfoList = ArrayList<NutritionInfo>()

    /**
     * Percent of the recommended amount per nutrient, or -1 when the row's value is negative;
     * sugar, saturated fat, trans fat and dietary fiber have no percent field.
     */
    var energyPercent = MutableLiveData(0)
    var carbPercent = MutableLiveData(0)
    var proteinPercent = MutableLiveData(0)
    var fatPercent = MutableLiveData(0)
    var sodiumPercent = MutableLiveData(0)
    var cholesterolPercent = MutableLiveData(0)
    var calciumPercent = MutableLiveData(0)
    var vitaminAPercent = MutableLiveData(0)
    var vitaminDPercent = MutableLiveData(0)
    var vitaminCPercent = MutableLiveData(0)
    var totalFolatePercent = MutableLiveData(0)
    var phosphorusPercent = MutableLiveData(0)
    var potassiumPercent = MutableLiveData(0)
    var magnesiumPercent = MutableLiveData(0)
    var ironPercent = MutableLiveData(0)
    var zincPercent = MutableLiveData(0)

    /**
     * Display strings shaped as value/recommended plus a unit; energy uses the kcal formatter and
     * a whole-number recommendation.
     */
    var energyAmount = MutableLiveData("")
    var carbAmount = MutableLiveData("")
    var sugarAmount = MutableLiveData("")
    var proteinAmount = MutableLiveData("")
    var fatAmount = MutableLiveData("")
    var saturatedFatAmount = MutableLiveData("")
    var transFatAmount = MutableLiveData("")
    var dietaryFiberAmount = MutableLiveData("")
    var sodiumAmount = MutableLiveData("")
    var cholesterolAmount = MutableLiveData("")
    var calciumAmount = MutableLiveData("")
    var vitaminAAmount = MutableLiveData("")
    var vitaminDAmount = MutableLiveData("")
    var vitaminCAmount = MutableLiveData("")
    var totalFolateAmount = MutableLiveData("")
    var phosphorusAmount = MutableLiveData("")
    var potassiumAmount = MutableLiveData("")
    var magnesiumAmount = MutableLiveData("")
    var ironAmount = MutableLiveData("")
    var zincAmount = MutableLiveData("")

    /**
     * Both steps run inside the constructor, and MutableLiveData.setValue throws off the main
     * thread, so the ViewModel has to be created on the main thread.
     */
    init {
        setNutritionData()
        setNutritionInfo(0)
    }

    /**
     * Rebuilds nutritionInfoList from foodItemList: each nutrient of the user-selected entry is
     * multiplied by the eaten amount, missing nutrients become 0.0, and the sums go into a total
     * row placed first.
     */
    private fun setNutritionData() {
        nutritionInfoList.clear()
        foodItemList?.map {
            // A missing eatAmount counts as one serving. Example: energy 200.0 with eatAmount 1.5
            // gives 300.0, and a servingSize of 100.0 becomes 150.0, so the serving text later
            // shows the scaled size.
            val quantity = it?.eatAmount ?: 1.0

            it?.run {
                // With no userSelected entry the row keeps its image and type but gets an empty
                // name, unit and counts and 0.0 for every nutrient, so it adds nothing to the
                // totals.
                val nutritionInfo = NutritionInfo(
                    foodName = userSelected?.fullFoodName ?: "",
                    imagePath = imagePath ?: "",
                    type = type,
                    amount = eatAmount,
                    servingSize = userSelected?.servingSize?.times(quantity) ?: 0.0,
                    unit = userSelected?.unit ?: "",
                    counts = userSelected?.counts ?: "",

                    energy = userSelected?.energy?.times(quantity) ?: 0.0,
                    carb = userSelected?.carbohydrate?.times(quantity) ?: 0.0,
                    sugar = userSelected?.totalSugars?.times(quantity) ?: 0.0,
                    protein = userSelected?.protein?.times(quantity) ?: 0.0,
                    fat = userSelected?.fat?.times(quantity) ?: 0.0,
                    saturatedFat = userSelected?.saturatedFattyAcid?.times(quantity) ?: 0.0,
                    transFat = userSelected?.transFattyAcid?.times(quantity) ?: 0.0,
                    dietaryFiber = userSelected?.totalDietaryFiber?.times(quantity) ?: 0.0,
                    sodium = userSelected?.sodium?.times(quantity) ?: 0.0,
                    cholesterol = userSelected?.cholesterol?.times(quantity) ?: 0.0,
                    calcium = userSelected?.calcium?.times(quantity) ?: 0.0,
                    vitaminA = userSelected?.vitaminA?.times(quantity) ?: 0.0,
                    vitaminC = userSelected?.vitaminC?.times(quantity) ?: 0.0,
                    vitaminD = userSelected?.vitaminD?.times(quantity) ?: 0.0,
                    totalFolate = userSelected?.totalFolate?.times(quantity) ?: 0.0,
                    phosphorus = userSelected?.phosphorus?.times(quantity) ?: 0.0,
                    potassium = userSelected?.potassium?.times(quantity) ?: 0.0,
                    magnesium = userSelected?.magnesium?.times(quantity) ?: 0.0,
                    iron = userSelected?.iron?.times(quantity) ?: 0.0,
                    zinc = userSelected?.zinc?.times(quantity) ?: 0.0,
                )

                nutritionInfoList.add(nutritionInfo)
            }
        }

        // Sums are taken while the list still holds only food rows; servingSize 0.0 and unit g are
        // fixed, since the serving text is never built for row 0.
        val total = NutritionInfo(
            foodName = ResourceUtils.getString(R.string.foodlens_total_food) ?: "",
            imagePath = fullImagePath,
            servingSize = 0.0,
            unit = "g",

            energy = nutritionInfoList.getSumOrMinusSign("energy"),
            carb = nutritionInfoList.getSumOrMinusSign("carb"),
            sugar = nutritionInfoList.getSumOrMinusSign("sugar"),
            protein = nutritionInfoList.getSumOrMinusSign("protein"),
            fat = nutritionInfoList.getSumOrMinusSign("fat"),
            saturatedFat = nutritionInfoList.getSumOrMinusSign("saturatedFat"),
            transFat = nutritionInfoList.getSumOrMinusSign("transFat"),
            dietaryFiber = nutritionInfoList.getSumOrMinusSign("dietaryFiber"),
            sodium = nutritionInfoList.getSumOrMinusSign("sodium"),
            cholesterol = nutritionInfoList.getSumOrMinusSign("cholesterol"),
            calcium = nutritionInfoList.getSumOrMinusSign("calcium"),
            vitaminA = nutritionInfoList.getSumOrMinusSign("vitaminA"),
            vitaminC = nutritionInfoList.getSumOrMinusSign("vitaminC"),
            vitaminD = nutritionInfoList.getSumOrMinusSign("vitaminD"),
            totalFolate = nutritionInfoList.getSumOrMinusSign("totalFolate"),
            phosphorus = nutritionInfoList.getSumOrMinusSign("phosphorus"),
            potassium = nutritionInfoList.getSumOrMinusSign("potassium"),
            magnesium = nutritionInfoList.getSumOrMinusSign("magnesium"),
            iron = nutritionInfoList.getSumOrMinusSign("iron"),
            zinc = nutritionInfoList.getSumOrMinusSign("zinc"),
        )
        // Inserting at 0 shifts every food row by one, so a food row's index here is one more than
        // its position among the non-null items.
        nutritionInfoList.add(0, total)
    }

    // -1 when no item has a value for the nutrient, otherwise the sum of the non-negative values
    private fun List<NutritionInfo>.getSumOrMinusSign(nutrient: String): Double {
        // Each key must be one of the strings handled in getNutrientValue. Example: values -1.0
        // and -1.0 give -1.0; values -1.0, 2.5 and 3.0 are not all negative, so the fold adds them
        // after minusToZero. An empty list also yields -1.0, since all is true for no elements.
        // Because missing nutrients were stored as 0.0, a -1 total needs every food to carry a
        // negative value.
        val list = map {it.getNutrientValue(nutrient) }
        return if (list.all { it < 0.0 }) {
            -1.0
        } else {
            list.fold(0.0) { acc, value -> acc + value.minusToZero() }
        }
    }

    /**
     * Maps a key string to the matching field; an unknown key returns 0.0, which is not negative,
     * so a misspelt key in setNutritionData gives a 0 total rather than -1.
     */
    private fun NutritionInfo.getNutrientValue(nutrient: String): Double {
        return when (nutrient) {
            "energy" -> energy
            "carb" -> carb
            "sugar" -> sugar
            "protein" -> protein
            "fat" -> fat
            "saturatedFat" -> saturatedFat
            "transFat" -> transFat
            "dietaryFiber" -> dietaryFiber
            "sodium" -> sodium
            "cholesterol" -> cholesterol
            "calcium" -> calcium
            "vitaminA" -> vitaminA
            "vitaminC" -> vitaminC
            "vitaminD" -> vitaminD
            "totalFolate" -> totalFolate
            "phosphorus" -> phosphorus
            "potassium" -> potassium
            "magnesium" -> magnesium
            "iron" -> iron
            "zinc" -> zinc
            else -> 0.0
        }
    }

    /**
     * Publishes row foodIndex, which must lie in 0 until nutritionInfoList.size; asking again for
     * the current index returns without touching any LiveData. Every setter below runs
     * synchronously, so calls must come from the main thread.
     */
    fun setNutritionInfo(foodIndex: Int) {
        if (nutritionInfoList.size == 0) return
        if (currentPosition == foodIndex) return

        // The recommended calories, after toRecommendCalorie, serve as the energy reference and as
        // the input to every getAmount call below.
        val calorie = settingConfig.recommendedKcal.toRecommendCalorie()
        val mealType = settingConfig.mealType

        currentPosition = foodIndex

        // Each nutrient looks up a custom standard and falls back to -1.0f when the map is null or
        // lacks that type; getAmount combines it with the calorie target into the recommended
        // amount used for both the percent and the amount text.
        val carbStandard = customNutrientAmounts?.get(NutrientType.CARBOHYDRATE) ?: -1.0f
        val carbRecommend =
            NutrientType.CARBOHYDRATE.getAmount(calorie, carbStandard)

        val sugarStandard = customNutrientAmounts?.get(NutrientType.TOTAL_SUGARS) ?: -1.0f
        val sugarRecommend =
            NutrientType.TOTAL_SUGARS.getAmount(calorie, sugarStandard)

        val proteinStandard = customNutrientAmounts?.get(NutrientType.PROTEIN) ?: -1.0f
        val proteinRecommend =
            NutrientType.PROTEIN.getAmount(calorie, proteinStandard)

        val fatStandard = customNutrientAmounts?.get(NutrientType.FAT) ?: -1.0f
        val fatRecommend =
            NutrientType.FAT.getAmount(calorie, fatStandard)

        val saturatedFatStandard = customNutrientAmounts?.get(NutrientType.SATURATED_FATTY_ACID) ?: -1.0f
        val saturatedFatRecommend =
            NutrientType.SATURATED_FATTY_ACID.getAmount(calorie, saturatedFatStandard)

        val transFatStandard = customNutrientAmounts?.get(NutrientType.TRANS_FATTY_ACID) ?: -1.0f
        val transFatRecommend =
            NutrientType.TRANS_FATTY_ACID.getAmount(calorie, transFatStandard)

        val dietaryFiberStandard = customNutrientAmounts?.get(NutrientType.TOTAL_DIETARY_FIBER) ?: -1.0f
        val dietaryFiberRecommend =
            NutrientType.TOTAL_DIETARY_FIBER.getAmount(calorie, dietaryFiberStandard)

        val sodiumStandard = customNutrientAmounts?.get(NutrientType.SODIUM) ?: -1.0f
        val sodiumRecommend =
            NutrientType.SODIUM.getAmount(calorie, sodiumStandard)

        val cholesterolStandard = customNutrientAmounts?.get(NutrientType.CHOLESTEROL) ?: -1.0f
        val cholesterolRecommend =
            NutrientType.CHOLESTEROL.getAmount(calorie, cholesterolStandard)

        val calciumStandard = customNutrientAmounts?.get(NutrientType.CALCIUM) ?: -1.0f
        val calciumRecommend =
            NutrientType.CALCIUM.getAmount(calorie, calciumStandard)

        val vitaminAStandard = customNutrientAmounts?.get(NutrientType.VITAMIN_A) ?: -1.0f
        val vitaminARecommend =
            NutrientType.VITAMIN_A.getAmount(calorie, vitaminAStandard)

        val vitaminDStandard = customNutrientAmounts?.get(NutrientType.VITAMIN_D) ?: -1.0f
        val vitaminDRecommend =
            NutrientType.VITAMIN_D.getAmount(calorie, vitaminDStandard)

        val vitaminCStandard = customNutrientAmounts?.get(NutrientType.VITAMIN_C) ?: -1.0f
        val vitaminCRecommend =
            NutrientType.VITAMIN_C.getAmount(calorie, vitaminCStandard)

        val totalFolateStandard = customNutrientAmounts?.get(NutrientType.TOTAL_FOLATE) ?: -1.0f
        val totalFolateRecommend =
            NutrientType.TOTAL_FOLATE.getAmount(calorie, totalFolateStandard)

        val phosphorusStandard = customNutrientAmounts?.get(NutrientType.PHOSPHORUS) ?: -1.0f
        val phosphorusRecommend =
            NutrientType.PHOSPHORUS.getAmount(calorie, phosphorusStandard)

        val potassiumStandard = customNutrientAmounts?.get(NutrientType.POTASSIUM) ?: -1.0f
        val potassiumRecommend =
            NutrientType.POTASSIUM.getAmount(calorie, potassiumStandard)

        val magnesiumStandard = customNutrientAmounts?.get(NutrientType.MAGNESIUM) ?: -1.0f
        val magnesiumRecommend =
            NutrientType.MAGNESIUM.getAmount(calorie, magnesiumStandard)

        val ironStandard = customNutrientAmounts?.get(NutrientType.IRON) ?: -1.0f
        val ironRecommend =
            NutrientType.IRON.getAmount(calorie, ironStandard)

        val zincStandard = customNutrientAmounts?.get(NutrientType.ZINC) ?: -1.0f
        val zincRecommend =
            NutrientType.ZINC.getAmount(calorie, zincStandard)


        // apply makes the row the receiver, so bare names such as energy and unit refer to the row
        // while the LiveData fields resolve to the ViewModel.
        nutritionInfoList[foodIndex].apply {
            // The qualifier is needed because NutritionInfo also has foodName; without it the name
            // would resolve to the row's own property.
            this@FoodLensNutritionInfoViewModel.foodName.value = this.foodName
            // The total row gets an empty serving text; food rows show the eaten amount and the
            // serving size already scaled in setNutritionData.
            totalAmount.value =
                if (foodIndex == 0) "" else getServingSize(this.amount, this.servingSize, this.unit, this.counts)

            // Energy is measured against the calorie target itself rather than against a getAmount
            // result.
            energyPercent.value = energy.toPercent(calorie)
            carbPercent.value = carb.toPercent(carbRecommend)
            proteinPercent.value = protein.toPercent(proteinRecommend)
            fatPercent.value = fat.toPercent(fatRecommend)
            sodiumPercent.value = sodium.toPercent(sodiumRecommend)
            cholesterolPercent.value = cholesterol.toPercent(cholesterolRecommend)
            calciumPercent.value = calcium.toPercent(calciumRecommend)
            vitaminAPercent.value = vitaminA.toPercent(vitaminARecommend)
            vitaminDPercent.value = vitaminD.toPercent(vitaminDRecommend)
            vitaminCPercent.value = vitaminC.toPercent(vitaminCRecommend)
            totalFolatePercent.value = totalFolate.toPercent(totalFolateRecommend)
            phosphorusPercent.value = phosphorus.toPercent(phosphorusRecommend)
            potassiumPercent.value = potassium.toPercent(potassiumRecommend)
            magnesiumPercent.value = magnesium.toPercent(magnesiumRecommend)
            ironPercent.value = iron.toPercent(ironRecommend)
            zincPercent.value = zinc.toPercent(zincRecommend)

            // Energy alone uses the integer formatter, giving kcal text over a rounded,
            // comma-formatted target.
            energyAmount.value = energy.toAmountInt(calorie, unit = "kcal")
            carbAmount.value = carb.toAmount(carbRecommend)
            sugarAmount.value = sugar.toAmount(sugarRecommend)
            proteinAmount.value = protein.toAmount(proteinRecommend)
            fatAmount.value = fat.toAmount(fatRecommend)
            saturatedFatAmount.value = saturatedFat.toAmount(saturatedFatRecommend)
            transFatAmount.value = transFat.toAmount(transFatRecommend)
            dietaryFiberAmount.value = dietaryFiber.toAmount(dietaryFiberRecommend)
            sodiumAmount.value = sodium.toAmount(sodiumRecommend, unit = "mg")
            cholesterolAmount.value = cholesterol.toAmount(cholesterolRecommend, unit = "mg")
            calciumAmount.value = calcium.toAmount(calciumRecommend, unit = "mg")
            vitaminAAmount.value = vitaminA.toAmount(vitaminARecommend, unit = "μg RAE")
            vitaminDAmount.value = vitaminD.toAmount(vitaminDRecommend, unit = "μg")
            vitaminCAmount.value = vitaminC.toAmount(vitaminCRecommend, unit = "mg")
            totalFolateAmount.value = totalFolate.toAmount(totalFolateRecommend, unit = "μg")
            phosphorusAmount.value = phosphorus.toAmount(phosphorusRecommend, unit = "mg")
            potassiumAmount.value = potassium.toAmount(potassiumRecommend, unit = "mg")
            magnesiumAmount.value = magnesium.toAmount(magnesiumRecommend, unit = "mg")
            ironAmount.value = iron.toAmount(ironRecommend, unit = "mg")
            zincAmount.value = zinc.toAmount(zincRecommend, unit = "mg")
        }
    }

    /**
     * Joins the amount text, its toServingSizeText wording, a bar, then the serving size and unit.
     * Example for amount 1.5, serving 150.0 and unit g: amount text, space, wording, " | ",
     * serving text, space, g.
     */
    private fun getServingSize(
        amount: Double,
        servingSize: Double,
        unit: String,
        counts: String
    ): String {
        val eatAmount = amount.toServingSizeText()
        return amount.toFirstDecimalString() + ' ' + eatAmount + " | " + servingSize.toFirstDecimalString() + ' ' + unit
    }

    /**
     * Negative values mean no data and map to -1 without dividing. Example: 30.0 against 60f gives
     * 0.5 times 100, rounded to 50; 12.34 against 100f gives 12.
     */
    private fun Double.toPercent(total: Float): Int {
        return if (this < 0) -1 else ((this / total) * 100).roundToInt()
    }

    /**
     * The value goes through toKcalString and the target is rounded first, so 300.0 against
     * 2000.4f shows the kcal text, a slash, 2000 through toComma, a space and the unit.
     */
    private fun Double.toAmountInt(total: Float, unit: String = "g"): String {
        return this.toKcalString() + '/' + total.roundToInt().toComma() + ' ' + unit
    }

    /**
     * Both sides use toFirstDecimalString and share one unit, g unless given; negative values are
     * formatted as they are, unlike in toPercent.
     */
    private fun Double.toAmount(total: Float, unit: String = "g"): String {
        return this.toFirstDecimalString() + '/' + total.toFirstDecimalString() + ' ' + unit
    }

    /**
     * Lets ViewModelProvider build the ViewModel with arguments; a null fullImagePath becomes an
     * empty string before it reaches the constructor.
     */
    class FoodLensNutritionInfoViewModelFactory(
        private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
        private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        private val fullImagePath: String?,
        private val foodItemList: List<FoodInfoItem?>?,
        val customNutrientAmounts: MutableMap<NutrientType, Float>?
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only a request for FoodLensNutritionInfoViewModel or a supertype of it is served;
            // any other class throws IllegalArgumentException with no message.
            if (modelClass.isAssignableFrom(FoodLensNutritionInfoViewModel::class.java)) {
                return FoodLensNutritionInfoViewModel(
                    uiConfig,
                    settingConfig,
                    fullImagePath ?: "",
                    foodItemList,
                    customNutrientAmounts,
                ) as? T
                    ?: throw IllegalArgumentException()
            }
            throw IllegalArgumentException()
        }
    }

    companion object {
        private const val CALORIE_MAX = 99999
    }
}
