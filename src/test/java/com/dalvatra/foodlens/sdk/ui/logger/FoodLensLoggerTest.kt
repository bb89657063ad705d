/*
 * Checks FoodLensLogger.shared, the process-wide logger that passes events to one
 * FoodLensLogDelegate. When no delegate is set, events are dropped. Each onStartFunnel opens a new
 * session id, and the events after it carry that id. The delegate here records every callback into
 * events in call order, and tearDown clears it so the singleton's delegate doesn't leak into other
 * tests.
 */
package com.dalvatra.foodlens.sdk.ui.logger

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FoodLensLoggerTest {
    /**
     * A new list for each test. The indexes read below follow the order of the calls.
     */
    private val events = mutableListOf<Any>()

    private val delegate = object : FoodLensLogDelegate {
        override fun onStartFunnel(event: EventLog.StartFunnelEvent) { events += event }
        override fun onCompleteMealLog(event: EventLog.CompleteMealLogEvent) { events += event }
        override fun onModifyMealLog(event: EventLog.ModifyMealLogEvent) { events += event }
        override fun onCreateCustomFood(event: EventLog.CreateCustomFoodEvent) { events += event }
        override fun onScreenView(event: EventLog.ScreenViewEvent) { events += event }
        override fun onClickItem(event: EventLog.ClickItemEvent) { events += event }
        override fun onError(event: EventLog.ErrorEvent) { events += event }
    }

    @After
    fun tearDown() = FoodLensLogger.shared.setDelegate(null)

    @Test
    fun delegateReceivesFunnelScreenViewAndMealLogOfOneSession() {
        FoodLensLogger.shared.setDelegate(delegate)

        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.CAMERA)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.MEAL, EventLog.Screens.CAMERA)
        // The count and flag are passed but not checked; only the meal's session id is compared.
        FoodLensLogger.shared.onCompleteMealLog(2, true)

        val funnel = events[0] as EventLog.StartFunnelEvent
        val screen = events[1] as EventLog.ScreenViewEvent
        val meal = events[2] as EventLog.CompleteMealLogEvent
        assertTrue(funnel.sessionId.isNotEmpty())
        // Parameter keys aren't checked; the screen name only has to appear among the values.
        assertEquals("sdk_camera", funnel.parameters.values.first { it == "sdk_camera" })
        assertFalse(funnel.parameters.containsValue(null))
        assertEquals("sdk_camera", screen.parameters.values.first { it == "sdk_camera" })
        assertEquals(funnel.sessionId, meal.sessionId)
    }

    @Test
    fun eachFunnelStartsANewSessionAndNoDelegateDropsEvents() {
        // Sent before any delegate is set, so it must leave nothing in events.
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.SEARCH)
        assertTrue(events.isEmpty())

        FoodLensLogger.shared.setDelegate(delegate)
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.SEARCH)
        FoodLensLogger.shared.onStartFunnel(EventLog.Screens.SEARCH)
        // The two funnels were started back to back and still get different session ids.
        assertNotEquals(
            (events[0] as EventLog.StartFunnelEvent).sessionId,
            (events[1] as EventLog.StartFunnelEvent).sessionId
        )
    }
}
