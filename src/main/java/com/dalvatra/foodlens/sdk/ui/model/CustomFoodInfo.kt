/*
 * Holds one custom food entry as a mutable set of name, weight, unit, manufacturer and nutrient
 * values. Every nutrient from carbonHydrate to zinc defaults to -1.0, apart from calories and
 * totalGram, which default to 0.0.
 */
package com.dalvatra.foodlens.sdk.ui.model

/**
 * As a plain class rather than a data class, it has no generated equals, hashCode or copy, so two
 * instances with equal values still compare unequal.
 */
public class CustomFoodInfo(
    var id:Int = 0,
    var foodname:String = "",
    var calories:Double = 0.0,
    var totalGram:Double = 0.0,
    var unit:String = "g",
    var counts: String = "",
    var manufacturer:String = "",

    var carbonHydrate:Double = -1.0,
    var sugar:Double = -1.0,
    var protein:Double = -1.0,
    var fat:Double = -1.0,
    var saturatedFat:Double = -1.0,
    var transFat:Double = -1.0,
    var dietrayfiber:Double = -1.0,
    var sodium:Double = -1.0,
    var cholesterol:Double = -1.0,

    var calcium:Double = -1.0,
    var vitaminA:Double = -1.0,
    var vitaminB:Double = -1.0,
    var vitaminC:Double = -1.0,
    var vitaminD:Double = -1.0,
    var vitaminE:Double = -1.0,
    var totalFolate:Double = -1.0,
    var phosphorus:Double = -1.0,
    var potassium:Double = -1.0,
    var magnesium:Double = -1.0,
    var iron:Double = -1.0,
    var zinc:Double = -1.0,

    var isAuto:Boolean = false
)
