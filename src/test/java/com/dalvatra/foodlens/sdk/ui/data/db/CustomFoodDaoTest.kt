/*
 * Exercises the Room CustomFoodDao on the process-wide database. getAll lists foods by updated_at,
 * newest first. findMyFoodToName finds a food by name and gives null once it is deleted. An update
 * keeps the id, and deleteAll empties the table.
 */
package com.dalvatra.foodlens.sdk.ui.data.db

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomFoodDaoTest {

    @Test
    fun storesCustomFoodsNewestFirstAndFindsEditsAndDeletesThem() = runBlocking {
        val dao = FoodLensAppDataBase.getInstance(RuntimeEnvironment.getApplication())!!.CustomFoodDao()

        // Fixed updated_at values 1 and 2 set the order without depending on the clock.
        dao.insert(CustomFood(foodname = "Oat bar", calories = 190.0, totalGram = 40.0, protein = 4.0, updated_at = 1))
        dao.insert(CustomFood(foodname = "Green salad", calories = 80.0, totalGram = 150.0, updated_at = 2))

        val all = dao.getAll()
        assertEquals(listOf("Green salad", "Oat bar"), all.map { it.foodname })
        // Protein is left out for the salad and reads back as -1, the unknown marker.
        assertEquals(-1.0, all[0].protein, 0.0)

        val bar = dao.findMyFoodToName("Oat bar")!!
        // Raising updated_at to 3 moves the bar back to the top of getAll.
        dao.update(bar.copy(calories = 200.0, updated_at = 3))
        assertEquals(200.0, dao.getMyFood(bar.id)!!.calories, 0.0)
        assertEquals("Oat bar", dao.getAll().first().foodname)

        dao.delete(dao.getMyFood(bar.id)!!)
        assertNull(dao.findMyFoodToName("Oat bar"))
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }
}
