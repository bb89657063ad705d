/*
 * Runs one example flow under Robolectric as a single test. The "flow" property picks the flow and
 * defaults to "edit", and "input" is read as given. An ExampleDriver writes its output under
 * target/example/<flow>, starts the host, and hands it to the step that matches the flow. The
 * host's received result is printed at the end.
 */
package com.dalvatra.foodlens.example

import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the example host under Robolectric with the flow and input named by the system
 * properties "flow" and "input" (see README), as a person would go through it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class ExampleRun {

    @Test
    fun run() {
        val flow = System.getProperty("flow") ?: "edit"
        // Only the camera, gallery, search, direct and nutrition flows read this, through !!, so
        // running them without -Dinput throws a NullPointerException.
        val input = System.getProperty("input")
        val driver = ExampleDriver(File("target/example/$flow"))
        val host = driver.startHost(flow, input)
        // A flow name not listed here matches no branch, so only the host start and the final
        // print run.
        when (flow) {
            "edit" -> {
                // The plain edit flow confirms the meal info screen, then returns from it.
                val info = driver.next(host, FoodLensInfoActivity::class.java)
                info.findViewById<android.view.View>(R.id.btn_confirm).performClick()
                driver.back(info)
            }
            "edit-meal" -> driver.runEditMeal(host)
            "edit-delete-all" -> driver.runEditDeleteAll(host)
            "edit-food" -> driver.runEditFood(host)
            "nutrition-detail" -> driver.runNutritionDetail(host)
            "coaching" -> driver.runCoaching(host)
            "coaching-error" -> driver.runCoachingError(host)
            "camera" -> driver.runCamera(host, input!!)
            "gallery" -> driver.runGallery(host, input!!)
            "search" -> driver.runSearch(host, input!!)
            "direct", "direct-provider" -> driver.runDirect(host, input!!)
            "nutrition" -> driver.runNutrition(host, input!!)
        }
        println("[host] received: ${host.received}")
    }
}
