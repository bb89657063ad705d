package com.dalvatra.foodlens.example

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalvatra.foodlens.sdk.ui.provider.FoodLensProvider
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Runs the example host under Robolectric, the Android host here: it starts the host with a flow,
 * creates each screen that a screen starts, saves a PNG of each screen it passes under [outDir]
 * (when given), and hands each finished screen's result back to the screen that started it. Each
 * screen gets its intent, and each result goes back, as a copy through a Parcel, as on a device.
 */
class ExampleDriver(private val outDir: File? = null) {
    lateinit var host: ExampleHostActivity
    private val startedBy = mutableMapOf<Activity, Pair<Activity, Intent>>()
    private var shots = 0

    fun startHost(flow: String, input: String? = null): ExampleHostActivity {
        // Android creates the manifest's provider when the process starts; Robolectric only on first use.
        Robolectric.setupContentProvider(FoodLensProvider::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), ExampleHostActivity::class.java)
            .putExtra("flow", flow)
            .putExtra("input", input)
        host = Robolectric.buildActivity(ExampleHostActivity::class.java, intent).setup().get()
        return host
    }

    /** Creates and shows the screen that [from] started last, which must be a [type]. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        idle()
        val request = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no screen")
        check(request.component?.className == type.name) { "${type.simpleName} expected, ${request.component?.className} started" }
        val screen = Robolectric.buildActivity(type, request.parceled()).setup().get()
        // With FLAG_ACTIVITY_FORWARD_RESULT the new screen answers the one that started [from].
        startedBy[screen] = if (request.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0) startedBy.remove(from)!! else from to request
        idle()
        snap(screen)
        return screen
    }

    /** Hands the result of [screen], which has finished, back to the screen that started it. */
    fun back(screen: Activity) {
        idle()
        check(screen.isFinishing) { "${screen.javaClass.simpleName} has not finished" }
        val (parent, request) = startedBy.remove(screen)!!
        shadowOf(parent).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent?.parceled())
        idle()
    }

    /** A copy of this intent through a Parcel, as Android hands each screen its own. */
    private fun Intent.parceled(): Intent {
        val parcel = Parcel.obtain()
        try {
            writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(ExampleDriver::class.java.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /** Runs the main looper until [done] holds, giving background work time to post back. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [millis] of the main looper's clock pass, running what falls due (delays, timeouts). */
    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Taps [view] at ([x], [y]) in its own coordinates, as a finger does. */
    fun tap(view: View, x: Float, y: Float) {
        // Robolectric draws no frames; the screen would have shown the view before it's touched.
        view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Hands [jpeg] to [camera]'s listeners as the picture it took, the way its engine does:
     * Robolectric's camera gives no picture.
     */
    fun takePicture(camera: CameraView, jpeg: ByteArray) {
        val picture = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        picture.data = jpeg
        picture.format = PictureFormat.JPEG
        picture.facing = Facing.BACK
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)
        (callbacks as CameraEngine.Callback).dispatchOnPictureTaken(picture)
        idle()
    }

    fun snap(activity: Activity) = snap(activity.window.decorView, activity.javaClass.simpleName)

    fun snap(dialog: Dialog, name: String) = snap(dialog.window!!.decorView, name)

    private fun snap(view: View, name: String) {
        val dir = outDir ?: return
        idle()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        val file = File(dir, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[screen] $file")
    }
}
