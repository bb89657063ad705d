package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CameraCallback(private val activity: FoodLensCameraActivity) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        super.onPictureTaken(result)
        onPictureTaken(result.data)
    }

    /**
     * Handles the JPEG bytes of a taken picture. Decoding and processing run on IO; a failed
     * decode clears the loading state and leaves the user on the camera screen.
     */
    fun onPictureTaken(data: ByteArray) {
        with(activity) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Mode 2 follows the camera-orientation setting.
                val bitmap = data.toBitmap(mode = 2)
                if (bitmap == null) {
                    Log.e("foodLensSDK", "Failed to decode captured image")
                    runOnUiThread { hideLoading() }
                    return@launch
                }
                viewModel.runBitmapProcessMulti(bitmap, foodLensCoreService)
            }
        }
    }

    override fun onCameraError(exception: CameraException) {
        super.onCameraError(exception)
        Log.e("foodLensSDK", "Camera error", exception)
    }
}
