/*
 * Runs the nutrition label scan flow through the example host on an image file and checks what the
 * host receives: a one-food meal built from the label, or only a cancel when the photo has no
 * label.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.runNutrition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodLensNutritionScanTest {
    private val driver = ExampleDriver()

    @Test
    fun scannedLabelCorrectedAndSavedReachesTheHost() {
        // The same path both starts the host and is given to runNutrition as the scanned image.
        val input = "example/data/nutrition_label.jpg"
        val host = driver.startHost("nutrition", input)

        driver.runNutrition(host, input)

        val food = host.result!!.foods.single()
        assertEquals("Spicy ramyeon", food.name)
        // The saved serving holds 120 g, 500 kcal and 1790 mg of sodium, with a packet as its
        // count unit.
        assertEquals(listOf(120.0, 500.0, 1790.0), food.userSelected!!.run { listOf(servingSize, energy, sodium) })
        assertEquals("g" to "packet", food.userSelected!!.run { unit to counts })
    }

    @Test
    fun photoWithoutALabelShowsTheErrorThenClosingCancels() {
        val input = "example/data/dish.jpg"
        val host = driver.startHost("nutrition", input)

        driver.runNutrition(host, input)

        // onCancel must be the only call, so no meal is delivered.
        assertEquals(listOf("onCancel"), host.received)
    }
}
