/*
 * Stores the SDK UI's small settings in the app's private SharedPreferences: a recent-keyword
 * string, two dismissal flags and two per-day counters. The first call to from() builds the single
 * instance, and its init stores the preferences handle in the companion, so every property reads
 * and writes through that one handle. Each counter pairs a stored date with a count. Reading it
 * resets both when the date has changed, and incrementing reads first.
 */
package com.dalvatra.foodlens.sdk.ui.data.preference

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FoodLensSdkPreference private constructor(
    context: Context
) {
    /**
     * For a package "a.b" this gives "a.b_preferences".
     */
    private var prefName = context.packageName + "_preferences"

    init {
        // Until this runs, the companion handle is null and every getter returns its default:
        // null, false, an empty string or zero.
        pref = context.getSharedPreferences(
            prefName,
            Context.MODE_PRIVATE
        )
    }

    var recentKeywordList: String?
        get() = pref?.getString(
            PID_RECENT_KEYWORDS_LIST,
            null
        )
        set(value) {
            // Passing null to putString removes the key, so the getter returns null again.
            pref?.edit()?.putString(
                PID_RECENT_KEYWORDS_LIST,
                value
            )?.apply()
        }

    var isNutritionGuideDismissed: Boolean
        get() = pref?.getBoolean(PID_NUTRITION_GUIDE_DISMISSED, false) ?: false
        set(value) {
            pref?.edit()?.putBoolean(PID_NUTRITION_GUIDE_DISMISSED, value)?.apply()
        }

    var isNutrientMissingDialogDismissed: Boolean
        get() = pref?.getBoolean(PID_NUTRIENT_MISSING_DIALOG_DISMISSED, false) ?: false
        set(value) {
            pref?.edit()?.putBoolean(PID_NUTRIENT_MISSING_DIALOG_DISMISSED, value)?.apply()
        }

    private var coachingDate: String
        get() = pref?.getString(PID_COACHING_DATE, "") ?: ""
        set(value) {
            pref?.edit()?.putString(PID_COACHING_DATE, value)?.apply()
        }

    private var coachingCount: Int
        get() = pref?.getInt(PID_COACHING_COUNT, 0) ?: 0
        set(value) {
            pref?.edit()?.putInt(PID_COACHING_COUNT, value)?.apply()
        }

    fun getTodayCoachingCount(): Int {
        // Uses the device's local date, so the stored day changes at local midnight; the stored
        // date is compared as a plain string.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = df.format(Date())

        if (coachingDate != today) {
            coachingDate = today
            coachingCount = 0
        }
        return coachingCount
    }

    fun incrementCoachingCount() {
        // Called for its reset: a stored date of yesterday with count 3 becomes today with 0, and
        // the next line makes it 1.
        getTodayCoachingCount()
        coachingCount += 1
    }

    private var totalCoachingDate: String
        get() = pref?.getString(PID_TOTAL_COACHING_DATE, "") ?: ""
        set(value) {
            pref?.edit()?.putString(PID_TOTAL_COACHING_DATE, value)?.apply()
        }

    private var totalCoachingCount: Int
        get() = pref?.getInt(PID_TOTAL_COACHING_COUNT, 0) ?: 0
        set(value) {
            pref?.edit()?.putInt(PID_TOTAL_COACHING_COUNT, value)?.apply()
        }

    fun getTodayTotalCoachingCount(): Int {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = df.format(Date())

        // This uses its own date and count keys, so it resets and grows independently of the
        // coaching counter above.
        if (totalCoachingDate != today) {
            totalCoachingDate = today
            totalCoachingCount = 0
        }
        return totalCoachingCount
    }

    fun incrementTotalCoachingCount() {
        getTodayTotalCoachingCount()
        totalCoachingCount += 1
    }

    companion object {
        private var instance: FoodLensSdkPreference? = null
        private var pref: SharedPreferences? = null

        /**
         * Only the first call's context is used; later calls return that same instance whatever
         * context they pass.
         */
        fun from(context: Context): FoodLensSdkPreference? {
            if (instance == null) {
                instance = FoodLensSdkPreference(context)
            }
            return instance
        }

        private var PID_RECENT_KEYWORDS_LIST: String? = "pid_recent_keywords_list"
        private const val PID_NUTRITION_GUIDE_DISMISSED = "pid_nutrition_guide_dismissed"
        private const val PID_NUTRIENT_MISSING_DIALOG_DISMISSED = "pid_nutrient_missing_dialog_dismissed"
        private const val PID_COACHING_DATE = "pid_coaching_date"
        private const val PID_COACHING_COUNT = "pid_coaching_count"
        private const val PID_TOTAL_COACHING_DATE = "pid_total_coaching_date"
        private const val PID_TOTAL_COACHING_COUNT = "pid_total_coaching_count"
    }
}
