/*
 * Drives the search screen end to end under Robolectric. Each test starts a host flow through
 * ExampleDriver and moves from activity to activity with driver.next. It works the views by clicks
 * and typed text, then checks the host's result, the info screen's view model, the Room DAO or an
 * in-memory provider. The custom-food table and the recent-keyword preference last for the whole
 * process, so clearStores runs before each test and again after it, along with clearing the static
 * customFoodProvider. Lists fill asynchronously, so the private helpers wait with driver.await
 * instead of reading counts at once.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.InMemoryCustomFoodProvider
import com.dalvatra.foodlens.example.confirmAndSave
import com.dalvatra.foodlens.example.fillMyFood
import com.dalvatra.foodlens.example.runDirect
import com.dalvatra.foodlens.example.tapRow
import com.dalvatra.foodlens.example.typeSearch
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.bottom.FoodLensMyFoodMoreBottom
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.model.CustomFoodInfo
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FoodLensSearchFlowTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and none of its
     * state carries over.
     */
    private val driver = ExampleDriver()
    /**
     * A relative path read with java.io.File, so it resolves against the working directory of the
     * test run. It serves both as the form data in addMyFood and as the host input in the
     * direct-flow test.
     */
    private val myFood = "example/data/myfood.json"
    /**
     * A getter, not a stored value, so every use asks getInstance again. The !! makes a missing
     * database fail at its first use.
     */
    private val dao get() = FoodLensAppDataBase.getInstance(RuntimeEnvironment.getApplication())!!.CustomFoodDao()

    @Before
    fun clearStores() = runBlocking {
        // The database and the preferences are held per process, so one test's foods stay for the next.
        dao.deleteAll()
        // Resets the stored recent keywords, so the recent list in the first test holds only that
        // test's picks.
        FoodLensSdkPreference.from(RuntimeEnvironment.getApplication())?.recentKeywordList = ""
    }

    @After
    fun dropProviderAndFoods() {
        // The direct-provider flow leaves its provider in this static field, and later tests
        // expect foods to go to the database.
        FoodLensUIServiceImpl.customFoodProvider = null
        // Runs the same clearing again, so foods added here don't reach other test classes in the
        // process.
        clearStores()
    }

    @Test
    fun searchPicksSeveralFoodsAsChipsAndLogsThemAsOneMeal() {
        // The "search" flow runs host, then camera, then search screen, and each screen is reached
        // from the one before it.
        val host = driver.startHost("search")
        val camera = driver.next(host, FoodLensCameraActivity::class.java)
        val search = driver.next(camera, FoodLensSearchActivity::class.java)

        // Setting the text leaves the debounced search pending, so after an idle the results
        // overlay must still be GONE.
        search.findViewById<EditText>(R.id.et_search).setText("kimchi")
        driver.idle()
        assertEquals("no search before the debounce", View.GONE, search.findViewById<View>(R.id.search_overlay).visibility)
        // typeSearch sends the keyword through the driver, so the debounced search actually runs.
        driver.typeSearch(search, "kimchi")
        val results = search.findViewById<RecyclerView>(R.id.list_search_overlay)
        awaitCount(results, 4) // the header and three foods
        // Rows 1 and 3 are foods, because row 0 is the header. Each tap adds one chip.
        driver.tapRow(results, 1)
        driver.tapRow(results, 3)
        awaitCount(search.findViewById(R.id.rv_selected_chips), 2)
        // One letter sends no search, and the foods found for "kimchi" no longer show.
        search.findViewById<EditText>(R.id.et_search).setText("k")
        driver.await("no results for 'k'") { search.findViewById<View>(R.id.layout_no_search_results).visibility == View.VISIBLE }
        // An empty query brings back the recent-search list, which should now show two rows.
        driver.typeSearch(search, "")
        awaitCount(search.findViewById(R.id.list_recent_search), 2)
        // confirmAndSave confirms the picks, and back(camera) then returns control to the host,
        // which holds the result.
        driver.confirmAndSave(search)
        driver.back(camera)

        // Both picks arrive in one host result, so one meal holds two foods, each with its own
        // name and energy.
        assertEquals(listOf("Kimchi fried rice" to 558.0, "Napa cabbage kimchi" to 13.0),
            host.result!!.foods.map { it.userSelected!!.foodName to it.userSelected!!.energy })
    }

    @Test
    fun changingARecognisedFoodOffersItsOtherCandidatesFirst() {
        // The edit flow loads lunch.json and opens the info screen without going through the
        // camera.
        val host = driver.startHost("edit", "example/data/lunch.json")
        val info = driver.next(host, FoodLensInfoActivity::class.java)
        // Taps the change button of the first food, which opens the search screen for that food.
        changeFood(info, 0)
        val search = driver.next(info, FoodLensSearchActivity::class.java)

        // In this change flow the search screen has three tabs, one of them the recommend fragment
        // looked up by tag below.
        assertEquals(3, search.findViewById<TabLayout>(R.id.tabs).tabCount)
        val recommend = search.supportFragmentManager.findFragmentByTag(FoodLensSearchActivity.FRAGMENT_RECOMMEND)!!
        // The recommend fragment's list also uses the list_my_food id. Tapping row 0 picks that
        // row for the food being changed.
        driver.tapRow(recommend.requireView().findViewById(R.id.list_my_food), 0)
        driver.back(search)

        // The tapped row becomes the first food's userSelected in the info screen's live data.
        assertEquals("Cooked white rice", info.viewModel.foodItemLiveData.value!![0]?.userSelected?.foodName)
    }

    @Test
    fun directInputOpensTheSearchScreenOnMyFood() {
        val host = driver.startHost("direct")
        val camera = driver.next(host, FoodLensCameraActivity::class.java)
        val search = driver.next(camera, FoodLensSearchActivity::class.java)

        // Direct input starts with tab index 1 selected and the My Food fragment already visible.
        assertEquals(1, search.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
        assertTrue(search.supportFragmentManager.findFragmentByTag(FoodLensSearchActivity.FRAGMENT_MY_FOOD)!!.isVisible)
    }

    @Test
    fun myFoodIsAddedEditedAndDeletedInTheDatabase() = runBlocking {
        val search = openMyFood("direct")
        addMyFood(search)
        // addMyFood saves the food from the example JSON, so the DAO holds exactly its name and
        // calories.
        assertEquals(listOf("Oat protein bar" to 210.0), dao.getAll().map { it.foodname to it.calories })

        // iv_edit opens the add screen with the stored food's values filled in.
        myFoodRow(search, 0).findViewById<View>(R.id.iv_edit).performClick()
        val edit = driver.next(search, FoodLensMyFoodAddActivity::class.java)
        // Each nutrient field is an included layout whose EditText has the shared id et_input, so
        // the field is found through its container.
        val calories = edit.findViewById<View>(R.id.layout_food_calorie).findViewById<EditText>(R.id.et_input)
        assertEquals("210", calories.text.toString())
        calories.setText("190")
        save(search, edit)
        // Only the calories changed. Protein 15.0 from the JSON survives the edit.
        assertEquals(listOf(190.0 to 15.0), dao.getAll().map { it.calories to it.protein })
        // "190kcal" is expected at the start of the row's name or details text.
        awaitListed(search, "190kcal")

        myFoodRow(search, 0).findViewById<View>(R.id.iv_trash).performClick()
        // Both the database and the adapter are checked, because the list reloads separately from
        // the delete.
        driver.await("the food deleted and unlisted") { runBlocking { dao.getAll().isEmpty() } && myFoodList(search).adapter!!.itemCount == 0 }
        // Its chip goes with it, so confirming can't fail on a food that no longer exists.
        assertEquals(View.GONE, search.findViewById<View>(R.id.rv_selected_chips).visibility)
    }

    @Test
    fun onACommaLocaleAnEditedMyFoodKeepsItsNumbers() = runBlocking {
        val search = openMyFood("direct")
        addMyFood(search)
        // Saved so the finally block can restore it even when the edit or a wait fails, which
        // keeps the German locale out of later tests.
        val locale = Locale.getDefault()
        // Java's GERMANY locale writes decimals with a comma, so 2.5 shows as "2,5". After the
        // edit, 60.0 g and 2.5 saturated fat must still be stored.
        Locale.setDefault(Locale.GERMANY)
        try {
            myFoodRow(search, 0).findViewById<View>(R.id.iv_edit).performClick()
            val edit = driver.next(search, FoodLensMyFoodAddActivity::class.java)
            edit.findViewById<View>(R.id.layout_food_calorie).findViewById<EditText>(R.id.et_input).setText("190")
            save(search, edit)
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(listOf(Triple(190.0, 60.0, 2.5)), dao.getAll().map { Triple(it.calories, it.totalGram, it.saturatedFat) })
    }

    @Test
    fun deleteAllEmptiesMyFoodAndDropsItsPicks() = runBlocking {
        val search = openMyFood("direct")
        addMyFood(search)
        // The same food is added twice. addMyFood waits for the row count to rise each time,
        // giving two rows.
        addMyFood(search)
        // Foods added in the direct flow are picked, so the chip row is showing before the delete.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.rv_selected_chips).visibility)

        // The fragment keeps its delete-all control hidden; its view model's action is called as the control would.
        val fragment = search.supportFragmentManager.findFragmentByTag(FoodLensSearchActivity.FRAGMENT_MY_FOOD) as FoodLensMyFoodFragment
        fragment.activityViewModel.deleteAllCustomFood(search)
        driver.await("all foods deleted and unlisted") { runBlocking { dao.getAll().isEmpty() } && myFoodList(search).adapter!!.itemCount == 0 }
        assertEquals(View.GONE, search.findViewById<View>(R.id.rv_selected_chips).visibility)
    }

    @Test
    fun withTheHostsProviderMyFoodLivesThere() = runBlocking {
        // The direct-provider flow installs an InMemoryCustomFoodProvider, so My Food is kept
        // there and the Room table stays empty.
        val search = openMyFood("direct-provider")
        val provider = FoodLensUIServiceImpl.customFoodProvider as InMemoryCustomFoodProvider
        addMyFood(search)
        assertEquals(listOf("Oat protein bar"), provider.foods.map { it.foodname })
        assertEquals(0, dao.getAll().size)

        myFoodRow(search, 0).findViewById<View>(R.id.iv_trash).performClick()
        // The trash button deletes through the provider as well.
        driver.await("the food deleted") { provider.foods.isEmpty() }
    }

    @Test
    fun theMoreSheetOfAMyFoodDeletesEditsOrLogsIt() = runBlocking {
        // A food of the meal is changed on the search screen, which then picks one food.
        val host = driver.startHost("edit", "example/data/meal.json")
        val info = driver.next(host, FoodLensInfoActivity::class.java)
        changeFood(info, 0)
        val search = driver.next(info, FoodLensSearchActivity::class.java)
        // Switches to the My Food tab so the foods added below show in its list.
        search.showMyFoodFragment()
        driver.idle()
        addMyFood(search)
        addMyFood(search)

        // tv_delete removes the first of the two added foods, leaving one row.
        moreSheet(search, 0).requireView().findViewById<View>(R.id.tv_delete).performClick()
        driver.await("the food deleted") { myFoodList(search).adapter!!.itemCount == 1 }
        moreSheet(search, 0).requireView().findViewById<View>(R.id.tv_modify).performClick()
        // tv_modify opens the same add screen as iv_edit, filled in with the remaining food.
        val edit = driver.next(search, FoodLensMyFoodAddActivity::class.java)
        edit.findViewById<View>(R.id.layout_food_name).findViewById<EditText>(R.id.et_input).setText("Oat bar")
        save(search, edit)
        assertEquals(listOf("Oat bar"), dao.getAll().map { it.foodname })
        awaitListed(search, "Oat bar")
        // btn_register picks the food. In this change flow one pick finishes the search screen at
        // once.
        moreSheet(search, 0).requireView().findViewById<View>(R.id.btn_register).performClick()
        driver.await("the food picked") { search.isFinishing }
        driver.back(search)

        // The renamed custom food replaces the first meal food, and the second food from meal.json
        // stays.
        assertEquals(listOf("Oat bar", "Napa cabbage kimchi"), info.viewModel.foodItemLiveData.value!!.map { it?.userSelected?.foodName })
    }

    @Test
    fun aPickedMyFoodJoinsTheMealWithItsOwnNutrients() {
        val host = driver.startHost("direct", myFood)
        // runDirect takes the same JSON, and the result must carry that food's values.
        driver.runDirect(host, myFood)

        val food = host.result!!.foods.single().userSelected!!
        // Energy, carbohydrate, protein, fat, sodium and serving size all come from the JSON as
        // they were entered.
        assertEquals(listOf(210.0, 24.0, 15.0, 7.0, 180.0, 60.0), listOf(food.energy, food.carbohydrate, food.protein, food.fat, food.sodium, food.servingSize))
        assertEquals("the form's blank cholesterol is unknown", -1.0, food.cholesterol, 0.0)
        assertEquals(listOf("Oat protein bar", "Good Grain", "bar", "g"), listOf(food.foodName, food.manufacturer, food.counts, food.unit))
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that isn't laid out, so the !! fails
     * when the position is off screen.
     */
    private fun changeFood(info: FoodLensInfoActivity, position: Int) =
        info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.btn_change_food).performClick()

    private fun openMyFood(flow: String): FoodLensSearchActivity {
        val host = driver.startHost(flow)
        val camera = driver.next(host, FoodLensCameraActivity::class.java)
        return driver.next(camera, FoodLensSearchActivity::class.java)
    }

    private fun addMyFood(search: FoodLensSearchActivity) {
        search.findViewById<View>(R.id.btn_add_my_food).performClick()
        val add = driver.next(search, FoodLensMyFoodAddActivity::class.java)
        // A fresh Gson read of the JSON fills the form through fillMyFood.
        fillMyFood(add, com.google.gson.Gson().fromJson(java.io.File(myFood).readText(), CustomFoodInfo::class.java))
        // The count is taken before saving, so the wait sees exactly one new row, even when the
        // same food is added again.
        val count = myFoodList(search).adapter!!.itemCount
        save(search, add)
        driver.await("the food listed") { myFoodList(search).adapter!!.itemCount == count + 1 }
    }

    private fun save(search: FoodLensSearchActivity, add: FoodLensMyFoodAddActivity) {
        add.findViewById<View>(R.id.btn_add).performClick()
        // Clicking btn_add saves and finishes the form. driver.back(add) runs only once
        // isFinishing is true.
        driver.await("the food saved") { add.isFinishing }
        driver.back(add)
    }

    /** The list reloads after an edit; waits until its first row shows [text]. */
    private fun awaitListed(search: FoodLensSearchActivity, text: String) = driver.await("'$text' listed") {
        // While the list reloads, row 0 can be null, and then the check below stays false and the
        // wait goes on.
        val row = myFoodList(search).findViewHolderForAdapterPosition(0)?.itemView
        // The text may start either line, such as "Oat bar" in the name or "190kcal" in the
        // details.
        listOf(R.id.tv_food_name, R.id.tv_food_details).any { row?.findViewById<TextView>(it)?.text?.startsWith(text) == true }
    }

    /** List adapters work out their changes off the main thread, so a count shows up a little later. */
    private fun awaitCount(list: RecyclerView, count: Int) = driver.await("$count rows") { list.adapter!!.itemCount == count }

    private fun myFoodList(search: FoodLensSearchActivity) = search.findViewById<RecyclerView>(R.id.list_my_food)

    private fun myFoodRow(search: FoodLensSearchActivity, position: Int): View {
        // Idles first so the list has laid out its rows before a holder is looked up.
        driver.idle()
        return myFoodList(search).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun moreSheet(search: FoodLensSearchActivity, position: Int): FoodLensMyFoodMoreBottom {
        // A row click opens the more sheet inside the My Food fragment's child fragment manager.
        // single() fails when none or more than one sheet is open.
        myFoodRow(search, position).performClick()
        driver.idle()
        return search.supportFragmentManager.findFragmentByTag(FoodLensSearchActivity.FRAGMENT_MY_FOOD)!!
            .childFragmentManager.fragments.filterIsInstance<FoodLensMyFoodMoreBottom>().single()
    }
}
