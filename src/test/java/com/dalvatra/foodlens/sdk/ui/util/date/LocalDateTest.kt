/*
 * Tests LocalDate formatting under an English locale and the fallback of DateTimeUtil's photo
 * time. FoodLensProvider is set up before each test, because Robolectric creates it only on first
 * use.
 */
package com.dalvatra.foodlens.sdk.ui.util.date

import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalDateTest {

    // Android creates the manifest's provider when the process starts; Robolectric only on first use.
    @Before
    fun startProvider() {
        Robolectric.setupContentProvider(FoodLensProvider::class.java)
    }

    @Test
    @Config(qualifiers = "en")
    fun formatsDateWeekdayAndTwelveHourTimeByLocale() {
        // A Wednesday afternoon.
        val date = LocalDate(LocalDate.DEFAULT_FORMAT, "2024-05-15 13:05:00")

        // getMonth counts from 1 (May gives 5), while setMonth(0) below gives January.
        assertEquals(5, date.getMonth())
        // The date is written day first with dots, 15.05.2024.
        assertEquals("15.05.2024", date.getLocalDateFoodInfo())
        assertEquals("15.05.2024 (Wed) \u2022 01:05 PM.", date.getLocalDateTimeFoodInfo())
        // Argument 1 selects the comma style in place of the bullet.
        assertEquals("15.05.2024 (Wed), 01:05 PM.", date.getLocalDateTimeFoodInfo(1))

        date.setMonth(0)
        // Only the month changes; day, year and time stay as they were.
        assertEquals("2024-01-15 13:05:00", date.getDateTimeFormat())
    }

    @Test
    fun photoTimeFallsBackToTheFileTimeWithoutExifDate() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "plain.jpg").apply {
            writeText("not an image")
            // A fixed modification time. The file isn't a JPEG, so it has no EXIF date.
            setLastModified(1_700_000_000_000)
        }

        // The expected value is read back from the file, because file systems may round the time
        // that was set.
        assertEquals(file.lastModified(), DateTimeUtil.getPhotoTakenTime("", file.path))
    }
}
