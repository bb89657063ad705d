/*
 * Drives a food-photo camera screen: it cycles the flash mode, publishes loading state and sends
 * one captured bitmap to FoodLensCoreService for recognition. runBitmapProcessMulti shrinks very
 * large images, saves a copy to a file and compresses them to JPEG bytes before calling predict.
 * The upload callback switches loading to ANALYZING. On success the result is stored, serving
 * amounts are rounded into eatAmount, predictList is filled, loading is cleared and
 * isPredictComplete becomes true. On failure loading is cleared and a FailErrorData is emitted on
 * failErrorFlow.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.RecognitionResultHandler
import com.dalvatra.foodlens.sdk.core.UploadHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.model.FailErrorData
import com.dalvatra.foodlens.sdk.ui.type.FlashType
import com.dalvatra.foodlens.sdk.ui.type.LoadingStatus
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapUtil
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FoodLensCameraViewModel(
    private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
    val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
    val nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig()
) : ViewModel() {

    private val TAG: String = "foodLensSDK"

    private val _loadingStatus = MutableLiveData<LoadingStatus?>()
    val loadingStatus: LiveData<LoadingStatus?> = _loadingStatus

    private val _flashType = MutableLiveData(FlashType.AUTO)
    val flashType: LiveData<FlashType> = _flashType

    var isLaunched: Boolean = false
    var fileLocalDate: LocalDate? = null
    var imageSource = ImageSource.CAMERA
    var isPredictComplete = MutableStateFlow(false)

    var foodImagePath: String = ""
    var recognitionResult = RecognitionResult()

    val predictList: MutableList<Food> = mutableListOf()

    var failErrorFlow = MutableSharedFlow<FailErrorData>()

    enum class ImageSource {
        CAMERA, GALLERY
    }

    init {
        // The eat date from settings seeds fileLocalDate; runBitmapProcessMulti replaces it only
        // when given a non-null date.
        settingConfig.eatDate?.also { fileLocalDate = LocalDate(it) }
    }

    fun onFlashClick() {
        val currentFlashType: Int? = _flashType.value?.ordinal
        // Steps to the next FlashType by ordinal, and the last constant wraps to the first; a null
        // current value picks the first constant. postValue lets this run off the main thread.
        val newType = enumValues<FlashType>()[(currentFlashType?.plus(1))?.rem(enumValues<FlashType>().size) ?: 0]
        _flashType.postValue(newType)
    }

    fun runBitmapProcessMulti(originalBitmap: Bitmap?, foodLensCoreService: FoodLensCoreService, localDate: LocalDate? = null) {
        localDate?.also { fileLocalDate = it }

        originalBitmap?.also { bitmap ->
            var originImg: Bitmap = bitmap
            var isOriginImgResize = false
            val oriMinWidthHeight = min(originImg.width, originImg.height)
            // Only images whose shorter side exceeds 3500 pixels are passed to
            // BitmapUtil.resizeBitmapWithSize; smaller ones go through untouched.
            if (oriMinWidthHeight > 3500) {
                isOriginImgResize = true
                originImg = BitmapUtil.resizeBitmapWithSize(bitmap, 3500f)
            }

            val savedImagePath = BitmapIOUtil.saveBitmap2File(originImg, fileName = "origin_img.jpg")
            // If the save returns null, the path becomes an empty string rather than null.
            foodImagePath = savedImagePath ?: ""

            val imageByteArrayOutputStream = ByteArrayOutputStream()
            // The JPEG bytes sent to predict come from the same bitmap that was saved to the file,
            // at quality 100.
            if (isOriginImgResize) {
                originImg.compress(Bitmap.CompressFormat.JPEG, 100, imageByteArrayOutputStream)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageByteArrayOutputStream)
            }

            // The list is cleared before the request so that foods from an earlier run are not
            // mixed with the new result, which is appended in onSuccess.
            predictList.clear()

            // Predict
            foodLensCoreService.predict(imageByteArrayOutputStream.toByteArray(), uploadHandler = object: UploadHandler{
                override fun onUploadCompleted() {
                    setLoadingStaus(LoadingStatus.ANALYZING)
                }
            }, object : RecognitionResultHandler {
                override fun onSuccess(result: RecognitionResult?) {
                    result?.also { recognitionResult ->
                        this@FoodLensCameraViewModel.recognitionResult = recognitionResult
                        // The map is used only for its side effect. eatAmount is overwritten only
                        // when the estimate is above zero, yet every food is added to predictList,
                        // including foods without an estimate.
                        recognitionResult.foods.map { food ->
                            food.estimatedAmount?.also {
                                if (it.estimatedServingAmount > 0.0) food.eatAmount = roundToNearestQuarter(it.estimatedServingAmount)
                            }
                        }.also { predictList.addAll(recognitionResult.foods) }
                    }

                    hideLoading()
                    isPredictComplete.value = true
                }

                override fun onError(errorReason: BaseError?) {
                    hideLoading()
                    // Every failure is reported with type "unknown" and code -1; only the message
                    // comes from the error.
                    onFailedError("unknown", -1, errorReason?.message ?: "unknown error")
                }
            })
        }
    }

    /**
     * Values below 0.125 become 0.25. Other values go to a multiple of 0.25 chosen from the
     * remainder modulo 0.25: 1.1 has a remainder of about 0.1, so it gives 1.0, and 2.125 has a
     * remainder of 0.125, so it rounds up to 2.25.
     */
    fun roundToNearestQuarter(number: Double): Double {
        var rtnNum: Double = 0.00
        val remainder = number % 0.25

        if(number < 0.125) {
            rtnNum = 0.25
        } else {
            when {
                remainder < 0.125 -> {
                    rtnNum = number - remainder
                }
                remainder >= 0.125 && remainder < 0.375 -> {
                    rtnNum = number - remainder + 0.25
                }
                remainder >= 0.375 && remainder < 0.625 -> {
                    rtnNum = number - remainder + 0.50
                }
                else -> {
                    rtnNum = number - remainder + 0.75
                }
            }
        }
        return rtnNum
    }

    private fun onFailedError(type: String, code: Int, message: String) {
        // emit suspends, so it runs in viewModelScope. Because the flow has no replay or buffer,
        // an error emitted while nothing is collecting is dropped.
        viewModelScope.launch {
            failErrorFlow.emit(FailErrorData(type, code, message))
        }
    }

    fun setLoadingStaus(status: LoadingStatus?) {
        _loadingStatus.postValue(status)
    }

    fun hideLoading() {
        _loadingStatus.postValue(null)
    }

    class FoodLensCameraViewModelFactory(
        private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
        private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        private val nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig()
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only FoodLensCameraViewModel, or a supertype of it, can be requested; any other
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(FoodLensCameraViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FoodLensCameraViewModel(uiConfig, settingConfig, nutritionConfig) as T
            }
            throw IllegalArgumentException()
        }
    }
}
