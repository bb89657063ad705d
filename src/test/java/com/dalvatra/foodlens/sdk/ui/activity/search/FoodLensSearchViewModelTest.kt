/*
 * Tests FoodLensSearchViewModel built directly on the Robolectric application in log page mode.
 * Picks are keyed by SelectionKey (source, id and name) and toggled up to a limit. Recent searches
 * are stored in FoodLensSdkPreference and published through live data once the main looper runs.
 * Confirming resolves custom picks from the model's customFoodList and server picks through a
 * FoodLensCore service.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.os.Looper
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FoodLensSearchViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new model is made for each test, so picks start empty.
     */
    private val model = FoodLensSearchViewModel(app, FoodLensSearchActivity.PAGE_TYPE_LOG, FoodLensType.FoodLens.type)

    /**
     * Keys a server food. The name is part of the key, so one id under two names gives two keys.
     */
    private fun server(id: Int, name: String) = SelectionKey(SelectionSource.SERVER_FOOD, id.toLong(), name)

    @Test
    fun picksToggleByTheirWholeKeyUpToTen() {
        assertEquals(ToggleResult.Added, model.toggleSelection(server(1001, "Bibimbap"), "Bibimbap", null))
        // The same id and name from another source, or under another name, is another pick.
        val custom = SelectionKey(SelectionSource.CUSTOM_FOOD, 1001, "Bibimbap")
        assertEquals(ToggleResult.Added, model.toggleSelection(custom, "Bibimbap", null))
        assertEquals(ToggleResult.Added, model.toggleSelection(server(1001, "Rice bowl"), "Rice bowl", null))
        assertEquals(ToggleResult.Removed, model.toggleSelection(server(1001, "Bibimbap"), "Bibimbap", null))
        assertTrue(setOf(custom).containsFood(SelectionSource.CUSTOM_FOOD, 1001, "Bibimbap"))
        assertFalse(setOf(custom).containsFood(SelectionSource.SERVER_FOOD, 1001, "Bibimbap"))

        (1..8).forEach { model.toggleSelection(server(it, "Food $it"), "Food $it", null) }
        // At ten picks, a new key is denied rather than replacing an older pick.
        assertEquals(ToggleResult.DeniedMaxReached, model.toggleSelection(server(99, "Food 99"), "Food 99", null))
        // Removing still works at the limit, leaving nine.
        assertEquals(ToggleResult.Removed, model.toggleSelection(server(8, "Food 8"), "Food 8", null))
        // Drops the single custom pick: 9 - 1 = 8.
        model.removeSelectionsBySource(SelectionSource.CUSTOM_FOOD)
        assertEquals(8, model.selectedFoods.value!!.size)
        // Custom picks are recorded as MY_FOOD, while server and recommend picks are both recorded
        // as SEARCH.
        assertEquals(listOf(RecordingMethod.MY_FOOD, RecordingMethod.SEARCH, RecordingMethod.SEARCH),
            listOf(SelectionSource.CUSTOM_FOOD, SelectionSource.SERVER_FOOD, SelectionSource.RECOMMEND).map { it.toRecordingMethod() })
    }

    @Test
    fun recentSearchesKeepTheLatestTenOnceEachAndClear() {
        // The preference lasts for the whole process, so it is cleared before counting.
        FoodLensSdkPreference.from(app)?.recentKeywordList = ""
        (1..11).forEach { model.saveRecentSearchData(FoodSearchInfo(id = it, foodName = "Food $it")) }
        model.saveRecentSearchData(FoodSearchInfo(id = 5, foodName = "Food 5"))
        // Runs the main looper so the list reaches recentSearchItemLiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(5, 11, 10, 9, 8, 7, 6, 4, 3, 2), model.recentSearchItemLiveData.value!!.map { it.id })

        // Deleting a recent search drops its pick too.
        model.toggleSelection(server(5, "Food 5"), "Food 5", null)
        // first() is Food 5, the one just picked, so deleting it leaves nine entries and no picks.
        model.deleteRecentSearch(model.recentSearchItemLiveData.value!!.first())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(9, model.recentSearchItemLiveData.value!!.size)
        assertEquals(emptyList<SelectedFood>(), model.selectedFoods.value)

        model.deleteAllRecentSearch()
        // Reloads the live data from the emptied store.
        model.updateRecentSearchList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, model.recentSearchItemLiveData.value!!.size)
    }

    @Test
    fun confirmingResolvesCustomFoodsLocallyAndServerFoodsByFoodInfo() = runBlocking {
        // A core service of the same FoodLens type as the model, used to look up server foods.
        val core = FoodLensCore.createFoodLensService(app, FoodLensType.FoodLens)
        // Custom picks are resolved from customFoodList, which is filled here by hand.
        model.customFoodList.add(CustomFood(id = 7, foodname = "Oat bar", calories = 190.0, totalGram = 40.0))
        model.toggleSelection(SelectionKey(SelectionSource.CUSTOM_FOOD, 7, "Oat bar"), "Oat bar", null)
        model.toggleSelection(server(1016, "Boiled egg"), "Egg", null)

        val resolved = model.resolveSelectedFoods(core).getOrThrow()
        // Resolved foods keep the order they were picked in.
        assertEquals(listOf(SelectionSource.CUSTOM_FOOD, SelectionSource.SERVER_FOOD), resolved.map { it.source })
        assertEquals(190.0, resolved[0].food.userSelected!!.energy, 0.0)
        // A server food keeps its table nutrition and takes the picked name.
        assertEquals("Egg" to 78.0, resolved[1].food.fullName to resolved[1].food.userSelected!!.energy)

        // An id the service can't find makes the whole resolution a failure, not a shorter list.
        model.toggleSelection(server(4242, "Unknown"), "Unknown", null)
        assertTrue(model.resolveSelectedFoods(core).isFailure)
    }
}
