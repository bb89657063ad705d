package com.dalvatra.foodlens.example

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensNoFoodRetryBottom
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat

/**
 * Camera: the camera screen opens, the shutter is pressed and [input] (a JPEG) is the picture
 * taken; the meal info screen shows the recognition and is saved. When nothing is recognised, the
 * no-food sheet is shown instead and its camera button goes back to the camera screen.
 */
fun ExampleDriver.runCamera(host: ExampleHostActivity, input: String): FoodLensCameraActivity {
    grantCamera()
    val camera = next(host, FoodLensCameraActivity::class.java)
    // The flash button's icon is loaded in the background.
    await("flash icon") { camera.findViewById<ImageView>(R.id.iv_flash).drawable != null }
    snap(camera)
    camera.findViewById<View>(R.id.iv_shooter).performClick()
    takePicture(camera.findViewById(R.id.camera), File(input).readBytes())
    saveOrRetry(camera)
    return camera
}

/**
 * Gallery: the screen opens the picker, which answers with [input]; the meal-time dialog offers the
 * picture's date, the original time is kept, and the meal info screen shows the recognition.
 */
fun ExampleDriver.runGallery(host: ExampleHostActivity, input: String): FoodLensCameraActivity {
    grantCamera()
    val camera = next(host, FoodLensCameraActivity::class.java)
    pickImage(camera, File(input))
    val dialog = ShadowDialog.getShownDialogs().filterIsInstance<FoodLensAlertDialog>().last()
    snap(dialog, "MealTimeDialog")
    dialog.findViewById<View>(R.id.tv_positive).performClick()
    saveOrRetry(camera)
    return camera
}

/** Answers the screen's image picker with [picture], served by the device's media store. */
fun ExampleDriver.pickImage(camera: FoodLensCameraActivity, picture: File) {
    idle()
    DeviceMediaStore.picture = picture
    Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    val picker = shadowOf(camera).nextStartedActivityForResult ?: error("no picker started")
    shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(DeviceMediaStore.uri))
    idle()
}

/**
 * After a picture: the meal info screen is saved and the camera screen returns to the host; when
 * the no-food sheet is shown there, its camera button is pressed and the camera screen stays.
 */
fun ExampleDriver.saveOrRetry(camera: FoodLensCameraActivity) {
    await("recognition") {
        camera.isFinishing || shadowOf(camera).peekNextStartedActivity()?.component?.className == FoodLensInfoActivity::class.java.name
    }
    if (camera.isFinishing) return back(camera)
    val info = next(camera, FoodLensInfoActivity::class.java)
    val noFood = info.supportFragmentManager.fragments.filterIsInstance<FoodLensNoFoodRetryBottom>().firstOrNull()
    if (noFood != null) {
        snap(noFood.dialog!!, "NoFoodRetryBottom")
        noFood.dialog!!.findViewById<View>(R.id.btn_camera).performClick()
        back(info)
        snap(camera)
    } else {
        info.findViewById<View>(R.id.btn_confirm).performClick()
        back(info)
        back(camera)
    }
}

/** The person lets the screen use the camera. */
fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

/**
 * The device's media store as the picker answers from it: one picture, with the date it was
 * taken read from its EXIF data, as the media scanner does.
 */
class DeviceMediaStore : ContentProvider() {
    companion object {
        lateinit var picture: File
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build()
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATE_TAKEN)).apply {
            val taken = ExifInterface(picture).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
            addRow(arrayOf(taken?.let { SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(it)?.time } ?: picture.lastModified()))
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
