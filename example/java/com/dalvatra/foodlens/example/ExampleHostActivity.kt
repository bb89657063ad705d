/*
 * Stands in for an app that embeds the FoodLens UI service. The intent's "flow" extra picks which
 * service entry point to start, and for the edit-style flows "input" names a JSON meal file. The
 * activity passes itself to the service as the result handler. Results of started screens come
 * back through the activity-result launcher and are handed to the service. Each handler outcome is
 * kept in fields and in a line list and printed, and SDK log events go to one shared printing
 * delegate, so a run can be checked afterwards.
 */
package com.dalvatra.foodlens.example

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.FoodLensUI
import com.dalvatra.foodlens.sdk.ui.FoodLensUIService
import com.dalvatra.foodlens.sdk.ui.UIServiceResultHandler
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogDelegate
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.google.gson.GsonBuilder
import java.io.File

/**
 * A host app's screen, doing the host's part and no more: it creates the service, registers the
 * result launcher, starts the flow named in the intent ("flow", with "input" a file for it),
 * forwards the result to the service and prints what the handler gets and the logged events.
 */
class ExampleHostActivity : AppCompatActivity(), UIServiceResultHandler {

    /**
     * Assigned in onCreate before any flow starts, so the launcher callback can use it.
     */
    lateinit var service: FoodLensUIService
    /**
     * One line per handler call, in order of arrival. It is never cleared, so a second outcome
     * adds a second line.
     */
    val received = mutableListOf<String>()
    /**
     * Each handler sets only its own field, so after an error and then a success, both result and
     * error are non-null.
     */
    var result: RecognitionResult? = null
    var error: BaseError? = null

    /**
     * Registered as a field initializer, before the activity reaches STARTED, as the Activity
     * Result API requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        service.onActivityResult(it.resultCode, it.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that AppCompat finds an AppCompat theme
        // when it builds the window.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // Set before any flow starts, so each flow's first events are printed too.
        FoodLensLogger.shared.setDelegate(PrintingLogDelegate)
        service = FoodLensUI.createFoodLensService(this, FoodLensType.FoodLens)
        val input = intent.getStringExtra("input")
        // A missing or unknown flow starts nothing, and the host then gets no outcome. The flows
        // that read a meal throw at input!! when "input" is absent.
        when (intent.getStringExtra("flow")) {
            "edit", "edit-meal", "edit-delete-all" -> service.startFoodLensDataEdit(this, launcher, readMeal(File(input!!)), this)
            "camera" -> service.startFoodLensCamera(this, launcher, this)
            "gallery" -> service.startFoodLensGallery(this, launcher, this)
            "search" -> service.startFoodLensSearch(this, launcher, this)
            "direct" -> service.startFoodLensDirectInput(this, launcher, this)
            "direct-provider" -> {
                // The provider is set before the direct-input screen starts, so that screen can
                // use it.
                service.setCustomFoodProvider(InMemoryCustomFoodProvider())
                service.startFoodLensDirectInput(this, launcher, this)
            }
            "nutrition" -> service.startFoodLensNutritionFactsScan(this, launcher, this)
            "edit-food" -> service.startFoodLensDataEdit(this, launcher, readMeal(File(input!!)), this)
            // The key nutrients the host wants to see, with its own day's sodium.
            "nutrition-detail" -> {
                service.setSummaryNutrients(NutrientType.SODIUM, NutrientType.CALCIUM, NutrientType.IRON, NutrientType.TOTAL_SUGARS)
                service.setNutrientRecommendedIntake(NutrientType.SODIUM, 1000f)
                service.startFoodLensDataEdit(this, launcher, readMeal(File(input!!)), this)
            }
            // Coaching is written anew for the meal (isAutoRefreshFeedback), one a day, rewritten once.
            "coaching", "coaching-error" -> {
                service.setFeedbackConfig(FoodLensFeedbackConfig(maxDailyCoachingCount = 1, dataEditMaxRetryCount = 1))
                service.startFoodLensDataEdit(this, launcher, readMeal(File(input!!)), this, true)
            }
        }
    }

    override fun onSuccess(result: RecognitionResult?) {
        this.result = result
        // Each food shows the name the user picked if there is one, else the recognised name, e.g.
        // "Kimchi fried rice x1.5". The coaching part is added only when feedback is present.
        report("onSuccess: " + result?.foods?.joinToString { "${it.userSelected?.foodName ?: it.name} x${it.eatAmount}" } +
            " | type=${result?.type} date=${result?.date}" + (result?.feedback?.let { " coaching=${it.suitability?.result}: ${it.feedbackSummary}" } ?: ""))
    }

    override fun onError(errorReason: BaseError?) {
        error = errorReason
        report("onError: ${errorReason?.javaClass?.simpleName} ${errorReason?.message}")
    }

    override fun onCancel() = report("onCancel")

    private fun report(line: String) {
        received += line
        println("[host] $line")
    }

    companion object {
        /**
         * Dates in the meal JSON must follow this pattern, e.g. "2024-05-14 19:00:00", or parsing
         * fails.
         */
        private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

        /** A meal as the host keeps it: a RecognitionResult in JSON. */
        fun readMeal(file: File): RecognitionResult = gson.fromJson(file.readText(), RecognitionResult::class.java)
    }
}

/** Prints each event that the SDK logs. */
object PrintingLogDelegate : FoodLensLogDelegate {
    /**
     * This list belongs to a singleton, so events from every host started in the same process
     * build up here.
     */
    val events = mutableListOf<Any>()
    private fun print(event: Any) {
        events += event
        println("[log] $event")
    }
    override fun onStartFunnel(event: EventLog.StartFunnelEvent) = print(event)
    override fun onCompleteMealLog(event: EventLog.CompleteMealLogEvent) = print(event)
    override fun onModifyMealLog(event: EventLog.ModifyMealLogEvent) = print(event)
    override fun onCreateCustomFood(event: EventLog.CreateCustomFoodEvent) = print(event)
    override fun onScreenView(event: EventLog.ScreenViewEvent) = print(event)
    override fun onClickItem(event: EventLog.ClickItemEvent) = print(event)
    override fun onMultiSelect(event: EventLog.MultiSelectEvent) = print(event)
    override fun onError(event: EventLog.ErrorEvent) = print(event)
}
