/*
 * Wraps one epoch-millisecond instant, and formats or edits it through a Calendar that is rebuilt
 * from that instant on every access, so time is the only lasting state. Korean and Japanese device
 * languages get year-first dates and AM/PM before the time, while other languages get day-first
 * dates and AM/PM after it. Setters change one Calendar field and write the result back to time.
 */
package com.dalvatra.foodlens.sdk.ui.util.date

import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocalDate {
    var time: Long = System.currentTimeMillis()
    private var firstDayOfWeek: Int = Calendar.SUNDAY

    constructor() {
        firstDayOfWeek = calendar.firstDayOfWeek
    }

    constructor(date: Date) {
        time = date.time
        firstDayOfWeek = calendar.firstDayOfWeek
    }

    constructor(format: String, date: String) {
        // Throws when the string does not match the pattern, and getPhotoTakenTime relies on that
        // to fall back; parsing uses the default time zone.
        time = SimpleDateFormat(format).parse(date)!!.time
        firstDayOfWeek = calendar.firstDayOfWeek
    }


    fun getLocalDateTimeFoodInfo(type: Int = 0): String {
        val weekDays = ResourceUtils.getStringArray(R.array.day_of_week)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a zero-based index, e.g.
        // Wednesday is 4 and index 3. A null array gives empty parentheses.
        val dayOfWeek = "(${weekDays?.get(getDayOfWeek() - 1) ?: ""})"

        val deviceLanguage = Locale.getDefault().language

        val formattedDate = getDateFormatByLocale(deviceLanguage)
        val formattedTime = getTimeFormatByLocale(deviceLanguage)

            return when(type) {
                1 -> "$formattedDate $dayOfWeek, $formattedTime"
                else -> "$formattedDate $dayOfWeek \u2022 $formattedTime"
            }

    }

    fun getLocalDateFoodInfo(): String {
        val deviceLanguage = Locale.getDefault().language
        return getDateFormatByLocale(deviceLanguage)
    }

    fun getLocalDateWithDayOfWeek():String {
        val deviceLanguage = Locale.getDefault().language
        // For 7 March this gives "03. 07" in Korean or Japanese and "07. 03" elsewhere.
        val dateFormat = if (deviceLanguage != "ko" && deviceLanguage != "ja") "dd. MM" else "MM. dd"
        val day = SimpleDateFormat(dateFormat).format(Date(time))
        val weekDays = ResourceUtils.getStringArray(R.array.day_of_week)
        val dayOfWeek = "(${weekDays?.get(getDayOfWeek() - 1) ?: ""})"
        return "$day $dayOfWeek"
    }


    fun getLocalTimeFoodInfo(): String {
        val deviceLanguage = Locale.getDefault().language
        return getTimeFormatByLocale(deviceLanguage)
    }

    private fun getDateFormatByLocale(language: String): String {
        val dateFormat = if (language == "ko" || language == "ja") {
            DEFAULT_DATE_FORMAT_KR
        } else {
            DEFAULT_DATE_FORMAT_EN
        }
        return Date(time).let {
            SimpleDateFormat(dateFormat).format(it)
        }
    }


    private fun getTimeFormatByLocale(language: String): String {
        val timeFormat = SimpleDateFormat(DEFAULT_TIME_FORMAT).format(Date(time))

        // The pattern uses the 12-hour clock, so the label comes from the 24-hour hour, e.g. 14:05
        // shows as 02:05 with the PM string.
        val isAm = getHourOfDay() < 12

        // 저장된 시간이 AM인지 PM인지 판단
        val amPmIndicator = if (isAm) {
            ResourceUtils.getString(R.string.foodlens_am)
        } else {
            ResourceUtils.getString(R.string.foodlens_pm)
        }

        val formattedTime = if (language == "ko" || language == "ja") {
            "$amPmIndicator $timeFormat"
        } else {
            "$timeFormat $amPmIndicator."
        }

        return formattedTime
    }

    fun getDateTimeFormat(): String {
        return SimpleDateFormat(DEFAULT_FORMAT).format(Date(time))
    }

    fun getTimeFormat(): String {
        return SimpleDateFormat(DEFAULT_TIME_FORMAT).format(Date(time))
    }

    fun getDateFormatEn(): String {
        return SimpleDateFormat(DEFAULT_DATE_FORMAT_EN).format(Date(time))
    }

    fun getDateFormatKo(): String {
        return SimpleDateFormat(DEFAULT_DATE_FORMAT_KR).format(Date(time))
    }


    /**
     * Each setter works through a fresh lenient Calendar, so out-of-range values roll over, e.g.
     * setMonth(12) in 2024 moves to January 2025. Months are zero-based here, while getMonth adds
     * 1.
     */
    fun setYear(year: Int) {
        val cal = calendar
        cal.set(Calendar.YEAR, year)
        time = cal.timeInMillis
    }

    fun setMonth(month: Int) {
        val cal = calendar
        cal.set(Calendar.MONTH, month)
        time = cal.timeInMillis
    }

    fun setDayOfMonth(day: Int) {
        val cal = calendar
        cal.set(Calendar.DAY_OF_MONTH, day)
        time = cal.timeInMillis
    }

    fun setHour(hour: Int) {
        val cal = calendar
        cal.set(Calendar.HOUR_OF_DAY, hour)
        time = cal.timeInMillis
    }

    fun setMinute(minute: Int) {
        val cal = calendar
        cal.set(Calendar.MINUTE, minute)
        time = cal.timeInMillis
    }

    fun getMinute() = calendar.get(Calendar.MINUTE)
    fun getHourOfDay() = calendar.get(Calendar.HOUR_OF_DAY)
    fun getDayOfWeek() = calendar.get(Calendar.DAY_OF_WEEK)
    fun getDayOfMonth() = calendar.get(Calendar.DAY_OF_MONTH)
    fun getMonth() = calendar.get(Calendar.MONTH) + 1
    fun getYear() = calendar.get(Calendar.YEAR)

    /**
     * Built new in the default time zone on every read, so changes made to it are lost unless they
     * are written back to time.
     */
    private val calendar: Calendar
        get() = Calendar.getInstance().apply { time = this@LocalDate.toDate() }

    fun toDate() = Date(time)

    companion object {
        const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val DEFAULT_TIME_FORMAT = "hh:mm"
        const val DEFAULT_DATE_FORMAT_EN = "dd.MM.yyyy"
        const val DEFAULT_DATE_FORMAT_KR = "yyyy.MM.dd"
    }
}
