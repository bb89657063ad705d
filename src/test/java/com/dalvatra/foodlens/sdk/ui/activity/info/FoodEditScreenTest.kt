/*
 * Runs the example host's food edit flow on a lunch meal and checks that the candidate picked
 * there shows up twice: in the first row of the info screen's list, and in the meal the host gets
 * back. runEditFood drives the screens and returns the info screen, whose list and the host's
 * result are then read.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.runEditFood
import com.dalvatra.foodlens.sdk.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The tall 1400dp screen keeps every list row laid out, since findViewHolderForAdapterPosition
 * returns null for a row that is not bound.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class FoodEditScreenTest {

    @Test
    fun candidatePickedOnTheEditScreenOpenedFromThePhotoTagIsSaved() {
        val driver = ExampleDriver()
        val host = driver.startHost("edit-food", "example/data/lunch.json")

        val info = driver.runEditFood(host, candidate = "Kimchi fried rice")
        // The screens get their intents and results through a Parcel: the list row shows the picked food.
        val row = info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Kimchi fried rice", row.findViewById<TextView>(R.id.tv_food_name).text.toString())

        // The first food should carry the picked candidate and keep its amount of 1.0 and its box
        // edge of 340, while the second food keeps its own selection.
        val (rice, kimchi) = host.result!!.foods
        assertEquals(1004, rice.userSelected!!.id)
        assertEquals(1.0, rice.eatAmount, 0.0)
        assertEquals(340, rice.position!!.xmax)
        assertEquals(1015, kimchi.userSelected!!.id)
    }
}
