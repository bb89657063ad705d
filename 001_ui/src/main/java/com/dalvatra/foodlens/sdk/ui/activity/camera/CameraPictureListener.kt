package com.dalvatra.foodlens.sdk.ui.activity.camera

import com.dalvatra.foodlens.sdk.ui.type.LoadingStatus
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult

internal class CameraPictureListener(private val activity: FoodLensCameraActivity) : CameraListener() {

    override fun onCameraOpened(options: CameraOptions) {}

    override fun onCameraError(exception: CameraException) {}

    override fun onPictureTaken(result: PictureResult) {
        // On a null bitmap nothing is stored and the loading status is left unchanged.
        val originBitmap = activity.toCameraBitmap(result.data) ?: return

        // Raw bytes are kept apart from the bitmap sent for processing.
        activity.viewModel.originalImageBytes = result.data

        activity.setLoadingStatus(LoadingStatus.RESIGING)
        activity.viewModel.runBitmapProcessMulti(originBitmap, activity.foodLensCoreService)
    }
}
