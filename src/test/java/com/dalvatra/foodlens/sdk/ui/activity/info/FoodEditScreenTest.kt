package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.runEditFood
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class FoodEditScreenTest {

    @Test
    fun candidatePickedOnTheEditScreenOpenedFromThePhotoTagIsSaved() {
        val driver = ExampleDriver()
        val host = driver.startHost("edit-food", "example/data/lunch.json")

        driver.runEditFood(host, candidate = "Kimchi fried rice")

        val (rice, kimchi) = host.result!!.foods
        assertEquals(1004, rice.userSelected!!.id)
        assertEquals(1.0, rice.eatAmount, 0.0)
        assertEquals(340, rice.position!!.xmax)
        assertEquals(1015, kimchi.userSelected!!.id)
    }
}
