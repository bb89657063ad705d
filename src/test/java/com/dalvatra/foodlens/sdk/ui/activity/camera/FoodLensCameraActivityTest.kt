/*
 * Robolectric tests of the camera screen with native graphics, so real JPEG bytes are decoded and
 * drawn. A camera or gallery picture goes through recognition to the host's result. A picture with
 * no food opens the retry popup and leaves the camera usable, and an undecodable gallery file ends
 * in ImageDecodingError. The runCamera, runGallery and saveOrRetry helpers drive the flow. The
 * rotation test instead builds the activity without creating it and calls toBitmap on prepared
 * JPEG bytes.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.exifinterface.media.ExifInterface
import com.dalvatra.foodlens.example.ExampleDriver
import com.dalvatra.foodlens.example.PrintingLogDelegate
import com.dalvatra.foodlens.example.runCamera
import com.dalvatra.foodlens.example.runGallery
import com.dalvatra.foodlens.example.saveOrRetry
import com.dalvatra.foodlens.sdk.core.error.ImageDecodingError
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodLensCameraActivityTest {
    private val driver = ExampleDriver()

    @Test
    fun cameraPictureIsRecognisedAndTheSavedMealGoesToOnSuccess() {
        val host = driver.startHost("camera")
        driver.runCamera(host, "example/data/food.jpg")

        assertEquals(listOf("Bibimbap" to 1.0), host.result!!.foods.map { it.name to it.eatAmount })
    }

    @Test
    fun galleryPictureKeepsTheDateItWasTaken() {
        val host = driver.startHost("gallery")
        driver.runGallery(host, "example/data/food.jpg")

        assertEquals(listOf("Bibimbap"), host.result!!.foods.map { it.name })
        // The meal's date equals the time the picture was taken, stored in the image, rather than
        // the moment the test runs.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-18 12:30"), host.result!!.date)
    }

    @Test
    fun noFoodOffersTheRetrySheetWhoseCameraButtonGoesBackToTheCamera() {
        // The shared event list is cleared so the popup check sees only this run.
        PrintingLogDelegate.events.clear()
        val host = driver.startHost("camera")
        val camera = driver.runCamera(host, "example/data/blank.jpg")

        // The blank picture leads to the RETRY popup, while the camera stays open and the host has
        // received no callback yet.
        assertTrue(PrintingLogDelegate.events.any { it is EventLog.ScreenViewEvent && it.popupName == EventLog.Popups.RETRY })
        assertFalse(camera.isFinishing)
        assertEquals(emptyList<String>(), host.received)

        // A second picture on the same camera, then save, completes the flow, so the retry kept
        // the camera working.
        driver.takePicture(camera.findViewById(R.id.camera), File("example/data/food.jpg").readBytes())
        driver.saveOrRetry(camera)
        assertEquals(listOf("Bibimbap"), host.result!!.foods.map { it.name })
    }

    @Test
    fun undecodableGalleryImageEndsInImageDecodingError() {
        // A .jpg name on text content: the extension alone does not make the bytes decodable.
        val file = File.createTempFile("broken", ".jpg").apply { writeText("not a picture") }
        val host = driver.startHost("gallery")
        driver.runGallery(host, file.path)

        assertTrue(host.error is ImageDecodingError)
    }

    @Test
    fun pictureIsTurnedByExifOrByTheScreenWhenCameraOrientationIsOff() {
        // Built with get() only, so no lifecycle step runs. The orientation flag reaches the
        // activity through the setting config in its intent.
        fun camera(orientationOn: Boolean) = Robolectric.buildActivity(
            FoodLensCameraActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FoodLensCameraActivity::class.java)
                .putSettingConfig(FoodLensSettingConfig().apply { isEnableCameraOrientation = orientationOn })
        ).get()
        // 40x20, left half red and right half blue, with the EXIF orientation given.
        fun jpeg(orientation: Int): ByteArray {
            // Pixel (2, 2) lies in the red left half, so its color after a turn shows which way
            // the picture went.
            val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.BLUE)
                for (x in 0 until 20) for (y in 0 until 20) setPixel(x, y, Color.RED)
            }
            val file = File.createTempFile("picture", ".jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
            return file.readBytes()
        }
        // Size plus the color at (2, 2), where a red channel above 128 counts as red.
        fun describe(bitmap: Bitmap?) = bitmap?.let { "${it.width}x${it.height} " + if (Color.red(it.getPixel(2, 2)) > 128) "red" else "blue" }

        with(camera(orientationOn = true)) {
            // ROTATE_90 makes 40x20 into 20x40, and the new top-left comes from the old
            // bottom-left, which is red. ROTATE_270 takes it from the old top-right, which is
            // blue. ROTATE_180 keeps 40x20 and brings the old bottom-right, blue, to the top-left.
            assertEquals("20x40 red", describe(jpeg(ExifInterface.ORIENTATION_ROTATE_90).toBitmap(mode = 1)))
            assertEquals("20x40 blue", describe(jpeg(ExifInterface.ORIENTATION_ROTATE_270).toBitmap(mode = 1)))
            assertEquals("40x20 blue", describe(jpeg(ExifInterface.ORIENTATION_ROTATE_180).toBitmap(mode = 2)))
            // Bytes that are not an image give null rather than throwing.
            assertNull("not a picture".toByteArray().toBitmap(mode = 1))
        }
        with(camera(orientationOn = false)) {
            // Portrait: the sensor's landscape picture is turned upright whatever EXIF says.
            assertEquals("20x40 red", describe(jpeg(ExifInterface.ORIENTATION_NORMAL).toBitmap(mode = 2)))
            // The same picture with mode 1 is left as taken: 40x20 with red at the top-left.
            assertEquals("40x20 red", describe(jpeg(ExifInterface.ORIENTATION_NORMAL).toBitmap(mode = 1)))
        }
    }
}
