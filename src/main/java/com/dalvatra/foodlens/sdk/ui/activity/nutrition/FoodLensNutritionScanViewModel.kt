/*
 * Holds nutrition-scan camera state: the flash mode, which starts at AUTO and cycles on each
 * click, and the last captured bitmap. Both are set with postValue, so callers may set them from
 * any thread, and observers see the change later on the main thread.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvatra.foodlens.sdk.ui.type.FlashType

internal class FoodLensNutritionScanViewModel : ViewModel() {
    private val _flashType: MutableLiveData<FlashType> = MutableLiveData(FlashType.AUTO)
    val flashType: LiveData<FlashType> = _flashType

    private val _capturedImage: MutableLiveData<Bitmap?> = MutableLiveData()
    val capturedImage: LiveData<Bitmap?> = _capturedImage

    fun onFlashClick() {
        val currentFlashType = flashType.value?.ordinal
        // Advances by ordinal and wraps, so the last FlashType returns to the first. A null
        // current value also resets to the first.
        val newFlashType = if (currentFlashType != null) (currentFlashType + 1) % FlashType.values().size else 0
        _flashType.postValue(FlashType.values()[newFlashType])
    }

    fun setCapturedImage(bitmap: Bitmap?) {
        _capturedImage.postValue(bitmap)
    }
}
