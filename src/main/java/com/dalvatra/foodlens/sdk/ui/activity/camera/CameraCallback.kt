/*
 * Camera listener for the camera screen. A camera error only hides the loading dialog. A taken
 * picture is decoded in mode 2, shown as resizing, and passed with the core service to the view
 * model's bitmap processing.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import com.dalvatra.foodlens.sdk.ui.type.LoadingStatus
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult

internal class CameraCallback(private val activity: FoodLensCameraActivity) : CameraListener() {

    override fun onCameraOpened(options: CameraOptions) {}

    override fun onCameraError(exception: CameraException) {
        // No result is set and the screen stays open.
        activity.hideLoading()
    }

    override fun onPictureTaken(result: PictureResult) {
        // On a null bitmap nothing is stored and the loading status is left unchanged.
        val originBitmap = with(activity) { result.data.toBitmap(mode = 2) } ?: return

        activity.setLoadingStatus(LoadingStatus.RESIGING)
        activity.viewModel.runBitmapProcessMulti(originBitmap, activity.foodLensCoreService)
    }
}
