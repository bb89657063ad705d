/*
 * Robolectric tests of the AI coaching card on the meal screen. They cover coaching saved with the
 * meal, the daily coaching limit, failed requests and their retries, and the retry offered after
 * an edit. Server delegates everything to one real core service, counts feedback requests, and can
 * answer the first reads with ERROR. open() builds FoodLensInfoActivity from the intent the host
 * started, and swaps its lazy foodLensCoreService for that Server before start, so the first
 * request already goes through it. The static feedback config and preferences are cleared before
 * and after each test.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.runCoaching
import com.dalvatra.foodlens.sdk.core.FeedbackResultHandler
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.model.FeedbackRequest
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.type.FeedbackProgressState
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The width, height and density are fixed, so line wrapping, such as the two-line summary check,
 * depends on this screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class CoachingTest {
    private val driver = ExampleDriver()
    private val lunch = "example/data/lunch.json"

    /** The stand-in server, except that reading a coaching answers ERROR the first [failedReads] times. */
    private class Server(var failedReads: Int = 0) : FoodLensCoreService by real {
        /**
         * Counts only feedback calls, not the reads that follow them.
         */
        var requests = 0
        override fun feedback(request: FeedbackRequest, handler: FeedbackResultHandler) {
            requests++
            real.feedback(request, handler)
        }
        /**
         * The decrement happens after the comparison. With 2, the first two reads answer ERROR (2
         * > 0, then 1 > 0), and the third goes to the real service.
         */
        override fun readFeedback(feedbackId: String, readIndex: Int, handler: FeedbackResultHandler) =
            if (failedReads-- > 0) handler.onSuccess(FeedbackResult(feedbackId, progressState = FeedbackProgressState.ERROR.value))
            else real.readFeedback(feedbackId, readIndex, handler)

        companion object {
            // Created once for the class, so every Server forwards to this same service.
            val real = FoodLensCore.createFoodLensService(RuntimeEnvironment.getApplication(), FoodLensType.FoodLens)
        }
    }

    /** The meal screen that the host's coaching flow opens for [input], talking to [server], with [config]. */
    private fun open(input: String, server: Server, config: FoodLensFeedbackConfig): FoodLensInfoActivity {
        val host = driver.startHost("coaching", input)
        // Set before create, which is the step at which the screen below is built.
        FoodLensUIServiceImpl.feedbackConfig = config
        val screen = Robolectric.buildActivity(FoodLensInfoActivity::class.java, shadowOf(host).nextStartedActivity).create()
        // A by-lazy property keeps its delegate in a field with the $delegate suffix. Putting
        // lazyOf(server) there sends every service call on this screen to server.
        FoodLensInfoActivity::class.java.getDeclaredField("foodLensCoreService\$delegate")
            .apply { isAccessible = true }.set(screen.get(), lazyOf(server))
        // The rest of the lifecycle runs after the swap, then idle lets pending main-thread work
        // finish.
        screen.start().postCreate(null).resume().visible()
        driver.idle()
        return screen.get()
    }

    private fun FoodLensInfoActivity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun FoodLensInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Before
    @After
    fun forgetTheStoredState() {
        // The host's feedback config and the preference singleton (today's coaching count, "don't
        // show again") outlive Robolectric's application of each test.
        FoodLensUIServiceImpl.feedbackConfig = null
        forgetPreferences()
    }

    @Test
    fun mealIsSavedWithItsCoachingAndTheDaysSecondMealFindsCoachingUsedUp() {
        val host = driver.startHost("coaching", lunch)

        driver.runCoaching(host)

        val coaching = host.result!!.feedback!!
        assertEquals(listOf("Bibimbap"), host.result!!.foods.map { it.name })
        assertTrue(coaching.feedbackSummary!!.startsWith("This meal has 596 kcal"))
        assertNotNull(coaching.suitability!!.result)
        // driver.host now holds a later two-food meal, saved without feedback because the day's
        // coaching was used by the first.
        assertEquals(2, driver.host.result!!.foods.size)
        assertNull(driver.host.result!!.feedback)
    }

    @Test
    fun afterTheDaysLastCoachingTheNextMealsCardShowsItsKcalAndSendsNothing() {
        // With a daily maximum of 1, the first open uses up the day's coaching. The preference
        // that records this is not reset between the two opens.
        val config = FoodLensFeedbackConfig(maxDailyCoachingCount = 1)
        open(lunch, Server(), config)

        val server = Server()
        val next = open(lunch, server, config)
        // No request reaches the second server. The card shows the exhausted panel with the meal's
        // 622 kcal in place of content.
        assertEquals(0, server.requests)
        assertTrue(next.shows(R.id.ll_exhausted))
        assertFalse(next.shows(R.id.ll_content))
        assertEquals("You have used all 1 coaching requests for today.", next.text(R.id.tv_exhausted_message))
        assertEquals("622", next.text(R.id.tv_exhausted_intake_kcal))
    }

    @Test
    fun failedCoachingOffersRetriesUntilTheyAreUsedUpAndAMealWithNoFoodIsNotSent() {
        val server = Server(failedReads = 2)
        // The first two reads fail, so both the first request and the one allowed retry end in
        // FEEDBACK_FAILED.
        val info = open(lunch, server, FoodLensFeedbackConfig(maxDailyCoachingCount = -1, dataEditMaxRetryCount = 1))
        val model = info.viewModel
        assertTrue(model.isFeedbackLoading.value!!)
        assertTrue(info.shows(R.id.ll_skeleton))

        // Lets one second of scheduled work run, after which the failed read has been handled.
        driver.pass(1_000)
        assertFalse(model.isFeedbackLoading.value!!)
        assertEquals(FeedbackErrorType.FEEDBACK_FAILED, model.feedbackErrorType.value)
        assertTrue(info.shows(R.id.ll_error))
        assertTrue(info.shows(R.id.btn_error_retry))

        // Retry clears the error and shows loading again before the new request is sent.
        info.findViewById<View>(R.id.btn_error_retry).performClick()
        assertTrue(model.isFeedbackLoading.value!!)
        assertNull(model.feedbackErrorType.value)
        assertFalse(info.shows(R.id.ll_error))
        driver.pass(1_000)
        assertEquals(FeedbackErrorType.FEEDBACK_FAILED, model.feedbackErrorType.value)
        // Two requests so far: the first one and the retry.
        assertEquals(2, server.requests)

        // The one retry allowed is spent: the next is refused and the card tells so.
        info.findViewById<View>(R.id.btn_error_retry).performClick()
        driver.pass(1_000)
        assertEquals(2, server.requests)
        assertTrue(model.isFeedbackExhausted.value!!)
        assertTrue(info.shows(R.id.ll_exhausted))
        assertFalse(info.shows(R.id.ll_error))

        val empty = Server()
        // A meal with no food is flagged NO_FOOD without any request, and offers no retry button.
        val noFood = open("example/data/meal-no-food.json", empty, FoodLensFeedbackConfig(maxDailyCoachingCount = -1))
        assertEquals(FeedbackErrorType.NO_FOOD, noFood.viewModel.feedbackErrorType.value)
        assertFalse(noFood.shows(R.id.btn_error_retry))
        assertEquals(0, empty.requests)
    }

    @Test
    fun retryOfferedAfterAnEditFollowsTheRetryLimit() {
        // Taps delete on list row 0, confirms the alert, then lets the main looper idle so the
        // list updates.
        fun deleteFirstFood(info: FoodLensInfoActivity) {
            info.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView
                .findViewById<View>(R.id.btn_delete).performClick()
            ShadowDialog.getShownDialogs().filterIsInstance<FoodLensAlertDialog>().last()
                .findViewById<View>(R.id.tv_positive).performClick()
            driver.idle()
        }

        // No retry allowed: the edit only says the coaching stays as it is.
        val fixed = open(lunch, Server(), FoodLensFeedbackConfig(dataEditMaxRetryCount = 0))
        driver.pass(1_000)
        deleteFirstFood(fixed)
        // The edit shows the data-edit snackbar but no coaching retry.
        assertTrue(fixed.shows(R.id.ly_data_edit_snackbar))
        assertFalse(fixed.shows(R.id.ly_coaching_retry))

        val server = Server()
        val info = open(lunch, server, FoodLensFeedbackConfig(dataEditMaxRetryCount = 1))
        driver.pass(1_000)
        deleteFirstFood(info)
        assertTrue(info.shows(R.id.ly_coaching_retry))
        // Retry, then confirm in the dialog. The done notice shows at once, and the new coaching
        // arrives after a second.
        info.findViewById<View>(R.id.btn_coaching_retry).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<FoodLensBaseDialog>().last()
            .findViewById<View>(R.id.tv_positive).performClick()
        assertTrue(info.shows(R.id.ly_coaching_retry_done))
        driver.pass(1_000)
        // Two requests: the first coaching and the one sent after the edit.
        assertEquals(2, server.requests)
        // Deleting the first food leaves only the kimchi, and the new summary's 26 kcal is for
        // that food alone.
        assertEquals("Napa cabbage kimchi", info.viewModel.foodItemLiveData.value!!.single().userSelected!!.foodName)
        assertTrue(info.viewModel.feedbackResult.value!!.feedbackSummary!!.startsWith("This meal has 26 kcal"))
        // The summary fits in two lines, so it shows whole, with the label after it.
        assertEquals(info.viewModel.feedbackResult.value!!.feedbackSummary + " more", info.text(R.id.tv_feedback))
        // The grade text is the suitability result of the new coaching.
        assertEquals(info.viewModel.feedbackResult.value!!.suitability!!.result, info.text(R.id.tv_grade_text))

        // Past the limit another edit offers no retry.
        info.onQuantityUpdate(3.0, "")
        assertFalse(info.shows(R.id.ly_coaching_retry))
        assertTrue(info.shows(R.id.ly_coaching_retry_done))
    }
}

/** Drops the preference singleton, which keeps the first test's preferences for the whole run. */
internal fun forgetPreferences() = listOf("instance", "pref").forEach {
    // Field.set with a null target works only on static fields, so instance and pref are both
    // cleared here.
    FoodLensSdkPreference::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
}
