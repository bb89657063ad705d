/*
 * Robolectric tests of the UI service as a host app uses it. They cover the meal-edit flow ending
 * in save or cancel, the mapping of error results to error classes, and the nutrient setters whose
 * values reach the started screen. Each test starts a host through ExampleDriver with a flow name
 * and optionally a meal file, then steps to the next FoodLensInfoActivity. It then checks what the
 * host holds: result, error, or the names of the callbacks received in order. The funnel test also
 * reads the EventLog events collected by PrintingLogDelegate.
 */
package com.dalvatra.foodlens.sdk.ui

import android.app.Activity
import android.content.Intent
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.PrintingLogDelegate
import com.dalvatra.foodlens.sdk.core.error.BadRequestError
import com.dalvatra.foodlens.sdk.core.error.ImageDecodingError
import com.dalvatra.foodlens.sdk.core.error.InvalidApplicationError
import com.dalvatra.foodlens.sdk.core.error.InvalidServerResponseError
import com.dalvatra.foodlens.sdk.core.error.InvalidTokenError
import com.dalvatra.foodlens.sdk.core.error.QuotaLimitExceedError
import com.dalvatra.foodlens.sdk.core.error.ServerNotWokError
import com.dalvatra.foodlens.sdk.core.error.SettingError
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodLensUIServiceTest {
    private val driver = ExampleDriver()
    private val meal = "example/data/meal.json"

    @Test
    fun dataEditSavedHandsTheMealToOnSuccessAndLogsTheFunnel() {
        // events lives on an object, not on the test instance, so it is cleared first. That way
        // first and last only see this test's funnel.
        PrintingLogDelegate.events.clear()
        val host = driver.startHost("edit", meal)
        val info = driver.next(host, FoodLensInfoActivity::class.java)

        // Confirm, then leave the info screen. The host's result is read only after that.
        info.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        driver.back(info)

        assertEquals(listOf("Bibimbap" to 1.0, "Napa cabbage kimchi" to 2.0), host.result!!.foods.map { it.name to it.eatAmount })
        assertEquals("Lunch at the office", host.result!!.userComment)
        val events = PrintingLogDelegate.events
        // The funnel starts at the MEAL screen, a screen view is logged, and the last completion
        // event counts both foods of the meal.
        assertEquals(EventLog.Screens.MEAL, (events.first { it is EventLog.StartFunnelEvent } as EventLog.StartFunnelEvent).entryPoint)
        assertTrue(events.any { it is EventLog.ScreenViewEvent })
        assertEquals(2, (events.last { it is EventLog.CompleteMealLogEvent } as EventLog.CompleteMealLogEvent).foodCount)
    }

    @Test
    fun leavingTheUnchangedMealIsACancel() {
        val host = driver.startHost("edit", meal)
        val info = driver.next(host, FoodLensInfoActivity::class.java)

        // Leaving without any edit produces onCancel and no other callback, so received holds that
        // single name.
        info.onBackPressedDispatcher.onBackPressed()
        driver.back(info)

        assertEquals(listOf("onCancel"), host.received)
    }

    @Test
    fun errorResultsMapByCodeThenByType() {
        val host = driver.startHost("edit", meal)
        // Clears the previous error and starts the camera so a handler is registered. It then
        // feeds a RESULT_CANCELED intent with errorType, errorMsg and, if given, errorCode into
        // onActivityResult. It returns the class of the error the host got, or null.
        fun errorFor(type: String, code: Int?): Any? {
            host.error = null
            // A start registers the handler for one result.
            host.service.startFoodLensCamera(host, host.launcher, host)
            val data = Intent().putExtra("errorType", type).putExtra("errorMsg", "m")
            code?.let { data.putExtra("errorCode", it) }
            host.service.onActivityResult(Activity.RESULT_CANCELED, data)
            return host.error?.javaClass
        }

        // The cases show the mapping. For network, codes 400 to 403 each give their own class. For
        // file, 500 gives ServerNotWokError, 404 gives InvalidServerResponseError, and no code
        // gives ImageDecodingError. Network with no code gives ServerNotWokError, and other types
        // give SettingError.
        assertEquals(BadRequestError::class.java, errorFor("network", 400))
        assertEquals(InvalidTokenError::class.java, errorFor("network", 401))
        assertEquals(QuotaLimitExceedError::class.java, errorFor("network", 402))
        assertEquals(InvalidApplicationError::class.java, errorFor("network", 403))
        assertEquals(ServerNotWokError::class.java, errorFor("file", 500))
        assertEquals(InvalidServerResponseError::class.java, errorFor("file", 404))
        assertEquals(ImageDecodingError::class.java, errorFor("file", null))
        assertEquals(ServerNotWokError::class.java, errorFor("network", null))
        assertEquals(SettingError::class.java, errorFor("other", null))
        // This case yields no error object at all, and the assertion after it shows that the host
        // was told onCancel instead.
        assertEquals(null, errorFor("", 400))
        assertEquals("onCancel", host.received.last())
    }

    @Test
    fun settersKeepTheirRulesAndTheStartedScreenReceivesTheConfig() {
        val host = driver.startHost("none")
        val service = host.service

        // The three macronutrient percents are refused at 50+30+30 = 110 and accepted at 50+30+20
        // = 100.
        assertFalse(service.setMainNutrientRecommendedIntake(50f, 30f, 30f))
        assertTrue(service.setMainNutrientRecommendedIntake(50f, 30f, 20f))
        // The single-nutrient setter refuses PROTEIN, whose kcalPerGram is above 0, and accepts
        // SODIUM.
        assertFalse(service.setNutrientRecommendedIntake(NutrientType.PROTEIN, 90f))
        assertTrue(service.setNutrientRecommendedIntake(NutrientType.SODIUM, 1500f))
        // The summary list is kept as given, order and the repeated SODIUM included, as the last
        // assertion shows.
        service.setSummaryNutrients(NutrientType.SODIUM, NutrientType.FAT, NutrientType.SODIUM, NutrientType.ZINC)

        service.startFoodLensDataEdit(host, host.launcher, com.dalvatra.foodlens.example.ExampleHostActivity.readMeal(java.io.File(meal)), host)
        val config = driver.next(host, FoodLensInfoActivity::class.java).nutritionConfig

        // Macronutrients keep the percents as set, not grams. SODIUM keeps its own amount, and the
        // refused PROTEIN 90 leaves the earlier 30 in place.
        assertEquals(mapOf(NutrientType.CARBOHYDRATE to 50f, NutrientType.PROTEIN to 30f, NutrientType.FAT to 20f, NutrientType.SODIUM to 1500f), config.amountNutrients)
        assertEquals(listOf(NutrientType.SODIUM, NutrientType.FAT, NutrientType.SODIUM, NutrientType.ZINC), config.summaryNutrients)
    }
}
