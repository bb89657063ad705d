/*
 * Runs the capture screen: it gets a food photo from the camera or the system photo picker, or
 * goes straight to manual search, depending on the ENTRY_TYPE extra. Captured or picked images are
 * decoded and rotated on the IO dispatcher, then passed with the core service to the view model's
 * runBitmapProcessMulti. The activity watches the view model's flows and LiveData, and launches
 * the info screen once isPredictComplete emits true. Results from the info and search screens
 * decide whether the activity finishes with Success or Cancel, or retries through the gallery or
 * camera. Camera setup waits until camera permission is granted.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.OrientationEventListener
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.FoodLensSdkRuntime
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityCameraBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.type.EntryType
import com.dalvatra.foodlens.sdk.ui.type.LoadingStatus
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapUtil
import com.dalvatra.foodlens.sdk.ui.util.date.DateTimeUtil
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putLocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.orientation.RotationType
import com.dalvatra.foodlens.sdk.ui.util.permission.isCameraPermissions
import com.dalvatra.foodlens.sdk.ui.util.permission.launchPermissionSettings
import com.dalvatra.foodlens.sdk.ui.util.permission.requestCameraPermission
import com.dalvatra.foodlens.sdk.ui.util.permission.shouldShowRequestCameraPermissionRationales
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.ByteArrayInputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoodLensCameraActivity : BaseFoodLensActivity() {

    companion object {
        /**
         * Duration in milliseconds of each icon rotation animation in startRotationView.
         */
        private const val defaultRotateDuration = 300L
        /**
         * Milliseconds the photo guide overlay stays up before showGuideOverlay hides it on its
         * own.
         */
        private const val GUIDE_OVERLAY_DURATION = 1500L
    }

    private val TAG = "foodLensSDK"

    /**
     * The first access calls setContentView, so the layout is inflated at binding.setModel in
     * onCreate. The lifecycle owner is set so that LiveData bound in the layout updates the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityCameraBinding>(this, R.layout.foodlens_activity_camera).apply {
            lifecycleOwner = this@FoodLensCameraActivity
        }
    }

    /**
     * Scoped to this activity's viewModelStore, so it survives configuration changes and keeps
     * isLaunched, imageSource and prediction results when the activity is recreated. The factory
     * receives the three configs held by the base activity.
     */
    internal val viewModel: FoodLensCameraViewModel by lazy {
        ViewModelProvider(
            viewModelStore, FoodLensCameraViewModel.FoodLensCameraViewModelFactory(
                uiConfig, settingConfig, nutritionConfig
            )
        )[FoodLensCameraViewModel::class.java]
    }

    internal val entryType by lazy {
        // Falls back to CAMERA when the caller set no ENTRY_TYPE extra.
        intent.getIntExtra("ENTRY_TYPE", EntryType.CAMERA.type)
    }

    /**
     * Set after the info screen returns RESULT_CANCELED, and passed as IS_RETRY on the next info
     * launch. It lives on the activity, not the view model.
     */
    private var isRetryMode = false
    /**
     * Guards initCamera so the orientation listener and the camera lifecycle binding are set up
     * only once. This matters because initCamera can be reached from onCreate, the permission
     * callback and the retry path.
     */
    private var isCameraInitialized = false

    internal val foodLensCoreService: FoodLensCoreService by lazy {
        // Only an exact match with FoodLens.type builds a FoodLens service; any other foodLensType
        // value builds a CaloAI service. Both apply the language, resize and save-to-file
        // settings, and only CaloAI also gets the candidate-generation flag. The service is
        // created lazily, on its first use in a capture or gallery load.
        if (foodLensType == FoodLensType.FoodLens.type) {
            FoodLensCore.createFoodLensService(this, FoodLensType.FoodLens).apply {
                setLanguage(this@FoodLensCameraActivity.settingConfig.languageConfig)
                setImageResizeOption(this@FoodLensCameraActivity.settingConfig.imageResize)
                setSaveImageToFile(true)
            }
        } else {
            FoodLensCore.createFoodLensService(this, FoodLensType.CaloAI).apply {
                setLanguage(this@FoodLensCameraActivity.settingConfig.languageConfig)
                setImageResizeOption(this@FoodLensCameraActivity.settingConfig.imageResize)
                setGenerateCaloAiCandidateEnabled(
                    this@FoodLensCameraActivity.settingConfig.isGenerateCaloAiCandidate,
                )
                setSaveImageToFile(true)
            }
        }
    }

    /**
     * Enabled from the start, so the system back gesture always finishes the activity with Cancel
     * instead of the default back handling.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClickBackBtn()
        }
    }

    private val foodLensInfoForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // The original bytes are written to the media store only for camera shots with
                // saving enabled. Gallery picks are never saved again.
                if (settingConfig.isSaveToGallery && viewModel.imageSource == FoodLensCameraViewModel.ImageSource.CAMERA) {
                    viewModel.originalImageBytes?.let { bytes ->
                        BitmapIOUtil.saveMediaStore(this@FoodLensCameraActivity, bytes)
                    }
                }
                // Result codes other than OK and CANCELED are ignored, and the activity stays
                // open.
                finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
            }
            Activity.RESULT_CANCELED -> {
                isRetryMode = true
                // The comparison with true also covers a null result intent, which counts as no
                // retry.
                if (result.data?.getBooleanExtra("RETRY_GALLERY", false) == true) {
                    openGallery()
                } else if (result.data?.getBooleanExtra("RETRY_CAMERA", false) == true) {
                    // Hides the gallery background so the live preview shows again. initCamera is
                    // a no-op if it already ran, while openCamera opens the camera again after
                    // onPause closed it.
                    binding.clGalleryBg.isVisible = false
                    initCamera()
                    openCamera()
                } else if (entryType != EntryType.CAMERA.type) {
                    finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
                }
            }
        }
    }

    private val foodLensSearchForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
            }
            Activity.RESULT_CANCELED -> {
                // A CAMERA entry returns to the preview; search or gallery entries have nothing
                // else to show, so they finish with Cancel.
                if (entryType != EntryType.CAMERA.type) {
                    finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
                }
            }
        }
    }

    private val cameraCallback by lazy {
        object : CameraListener() {
            /**
             * Decoding and rotating a full JPEG is heavy, so it runs on the IO dispatcher. If
             * decoding fails, the loading indicator is hidden on the UI thread and the activity
             * stays on the preview.
             */
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                lifecycleScope.launch(Dispatchers.IO) {
                    val bitmap = result.data.toCameraBitmap()
                    if (bitmap == null) {
                        Log.e(TAG, "Failed to decode captured image")
                        runOnUiThread { hideLoading() }
                        return@launch
                    }
                    viewModel.runBitmapProcessMulti(bitmap, foodLensCoreService)
                }
            }

            /**
             * A camera error only clears the loading state; the activity is not finished.
             */
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                Log.e(TAG, "Camera error", exception)
                runOnUiThread { hideLoading() }
            }
        }
    }

    private val pickImageResult = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // The photo's taken time and the current date are both captured here, so the meal-time
            // dialog can offer either one as the meal date.
            val photoTakenTime = DateTimeUtil.getPhotoTakenTimeFromUri(this, uri)
            val localDateFile = LocalDate(Date(photoTakenTime))
            val currentDate = LocalDate()
            viewModel.imageSource = FoodLensCameraViewModel.ImageSource.GALLERY

            if (settingConfig.isUseEatDatePopup) {
                showMealTimeDialog(uri, localFileDate = localDateFile, currentDate = currentDate)
            } else {
                galleryImageLoad(uri)
            }
        } else if (entryType != EntryType.CAMERA.type) {
            finish()
        }
    }

    /**
     * Whatever the settings screen returns, the activity finishes; onCreate checks permission
     * again on the next launch.
     */
    private val settingsActionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        finish()
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.entries.all { it.value }
        if (granted) {
            // Only a CAMERA entry opens the preview here; a GALLERY entry already opened the
            // picker in onCreate.
            if (entryType == EntryType.CAMERA.type) {
                initCamera()
                openCamera()
            }
        } else {
            Toast.makeText(
                this, getString(R.string.foodlens_camera_permission_not_granted),
                Toast.LENGTH_LONG
            ).show()
            launchPermissionSettings(this, settingsActionRequestLauncher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = findViewById<View>(android.R.id.content)
        // Removes any insets listener on the content view before edge-to-edge is enabled.
        // setupUIForTransparentStatusBar then installs its own listener on the decor view.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        enableEdgeToEdge()

        binding.setModel(viewModel)
        setupUIForTransparentStatusBar()
        // isLaunched is true after recreation once a follow-up screen was started, which keeps
        // search or the picker from launching a second time.
        if (entryType == EntryType.SEARCH.type) {
            if (!viewModel.isLaunched) launchSearch()
        } else if (entryType == EntryType.GALLERY.type) {
            if (!viewModel.isLaunched) {
                // Covers the camera area while the picker is up, because a GALLERY entry never
                // opens the preview.
                binding.clGalleryBg.isVisible = true
                openGallery()
            }
        }
        initListner()
        observeLiveData()
        // The listener is attached before any camera open, so the first capture already reaches
        // onPictureTaken.
        binding.camera.addCameraListener(cameraCallback)
        FoodLensSdkRuntime.setCommaSeparated(settingConfig.isEnableThousandSeparator)
        if (entryType != EntryType.SEARCH.type) {
            // Search entries never ask for camera permission. A gallery entry is still checked,
            // but only a CAMERA entry sets up the preview when permission is already granted.
            if (checkStoragePermission()) {
                if (entryType == EntryType.CAMERA.type) {
                    initCamera()
                    openCamera()
                    showGuideOverlay()
                }
            }
        }

        if (!settingConfig.isShowPhotoGalleryIcon) {
            binding.btnGallery.isVisible = false
        }

        if (!settingConfig.isShowManualInputIcon) {
            binding.btnManualInput.isVisible = false
        }

        if (!settingConfig.isShowHelpIcon) {
            binding.ivHelp.isVisible = false
        }

        // Registering with this activity as owner removes the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun initCamera() {
        if (isCameraInitialized) return
        isCameraInitialized = true

        // Without this setting no sensor listener exists, and getCameraRotation uses the screen
        // orientation instead of EXIF.
        if (settingConfig.isEnableCameraOrientation) {
            object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                    // Values are snapped to a quarter turn, for example 44 gives 0, 46 gives 1,
                    // and 350 gives 4, which % 4 wraps to 0.
                    if (orientation == ORIENTATION_UNKNOWN) return
                    // Snap the sensor angle to the nearest quarter turn (0..3)
                    onSimpleOrientationChanged(((orientation + 45) / 90) % 4)
                }
            }.apply {
                // An observer added while the activity is already resumed still gets the catch-up
                // onResume, so the listener starts at once even when initCamera runs from the
                // permission callback.
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        enable()
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        disable()
                    }
                })
            }
        }
        // Hands the camera view this activity's lifecycle, so the library follows its state
        // changes.
        binding.camera.setLifecycleOwner(this)
    }

    fun onClickBackBtn() {
        // Uses the same empty hint, -1 code and empty message as the other Cancel exits.
        finishActivityWithStat(state = UIServiceStatus.Cancel, "", -1, "")
    }


    private fun initListner() {
        binding.ivClose.setOnClickListener { onClickBackBtn() }
        binding.ivHelp.setOnClickListener { binding.bodyHelp.isVisible = true }
        binding.btnFlash.setOnClickListener { viewModel.onFlashClick() }
        binding.ivShooter.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_CAPTURE, EventLog.Screens.CAMERA)
            // Recorded before the capture, so the info launch and the gallery-save check see
            // CAMERA for this shot.
            viewModel.imageSource = FoodLensCameraViewModel.ImageSource.CAMERA
            FoodLensLogger.shared.onScreenView(
                current = EventLog.Screens.CAMERA,
                previous = EventLog.Screens.CAMERA,
                state = EventLog.ScreenStates.LOADING
            )

            // The CAPTURING state stays until the loadingStatus observer, a decode failure or a
            // camera error hides it.
            setLoadingStatus(LoadingStatus.CAPTURING)
            binding.camera.takePicture()
        }
        binding.btnGallery.setOnClickListener {
            FoodLensLogger.shared.onScreenView(
                current = EventLog.Screens.GALLERY,
                previous = EventLog.Screens.CAMERA
            )
            openGallery()
        }
        binding.btnManualInput.setOnClickListener {
            FoodLensLogger.shared.onScreenView(
                current = EventLog.Screens.SEARCH,
                previous = EventLog.Screens.CAMERA
            )
            launchSearch()
        }
        binding.btnHelpClose.setOnClickListener { binding.bodyHelp.isVisible = false }
        // An empty listener makes the help panel consume taps, so they do not reach the shutter or
        // buttons beneath it.
        binding.bodyHelp.setOnClickListener {}
        // Tapping the guide overlay dismisses it before its timed hide.
        binding.bodyGuide.setOnClickListener { binding.bodyGuide.isVisible = false }
    }

    private fun observeLiveData() {
        // launchWhenStarted suspends collection while the activity is below STARTED. Each error
        // emission finishes with Error, using the emitted value's string as the message.
        lifecycleScope.launchWhenStarted {
            viewModel.failErrorFlow.collect {
                hideLoading()
                finishActivityWithStat(UIServiceStatus.Error, "", -1, it.toString())
            }
        }
        viewModel.flashType.observe(this@FoodLensCameraActivity) {
            binding.camera.setFlash(it.type)
        }

        viewModel.loadingStatus.observe(this@FoodLensCameraActivity) {
            // The gallery style of loading is chosen by entry type, not by the current image
            // source.
            if (it != null) {
                setLoadingStatus(it, isGallery = entryType == EntryType.GALLERY.type)
            } else {
                hideLoading()
            }
        }

        lifecycleScope.launchWhenStarted {
            // Only a true emission launches the info screen; false is ignored.
            viewModel.isPredictComplete.collect {
                if (it) launchFoodInfo()
            }
        }
    }

    internal fun launchFoodInfo() {
        // Marks that a follow-up screen was started, so recreation does not relaunch search or the
        // picker, and the guide overlay is not shown again.
        viewModel.isLaunched = true

        // The same imageSource drives both the logged previous screen and the RECORDING_METHOD
        // extra, so they always agree.
        val previousScreen = when (viewModel.imageSource) {
            FoodLensCameraViewModel.ImageSource.CAMERA -> EventLog.Screens.CAMERA
            FoodLensCameraViewModel.ImageSource.GALLERY -> EventLog.Screens.GALLERY
        }

        FoodLensLogger.shared.onScreenView(
            current = EventLog.Screens.MEAL,
            previous = previousScreen
        )

        val recordingMethod = when (viewModel.imageSource) {
            FoodLensCameraViewModel.ImageSource.CAMERA -> "camera"
            FoodLensCameraViewModel.ImageSource.GALLERY -> "gallery"
        }

        foodLensInfoForResult.launch(
            Intent(this, FoodLensInfoActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putNutritionConfig(nutritionConfig)
                putImagePath(viewModel.foodImagePath)
                putPredictList(viewModel.predictList)
                putExtra("FOOD_LENS_TYPE", foodLensType)
                putExtra("RECORDING_METHOD", recordingMethod)
                putExtra("IS_RETRY", isRetryMode)
                // The date extra is added only when the view model holds a file date; otherwise
                // the info screen gets none.
                viewModel.fileLocalDate?.let {
                    putLocalDate(it.time)
                }
            },
        )
    }

    private fun launchSearch() {
        viewModel.isLaunched = true

        foodLensSearchForResult.launch(
            Intent(this, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putNutritionConfig(nutritionConfig)
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_DIRECT_LOG)
                putExtra("FOOD_LENS_TYPE", foodLensType)
                // -1 marks a missing SEARCH_INITIAL_TAB extra, so only a tab of 0 or more is
                // forwarded.
                val initialTab = intent.getIntExtra("SEARCH_INITIAL_TAB", -1)
                if (initialTab >= 0) {
                    putExtra("SEARCH_INITIAL_TAB", initialTab)
                }
            }
        )
    }

    private fun openGallery() {
        // Image-only picker; the chosen uri, or null on dismissal, arrives in pickImageResult.
        pickImageResult.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly,
            ),
        )
    }

    override fun onPause() {
        super.onPause()
        // Closes the camera whenever the activity leaves the foreground. Every later preview goes
        // through openCamera.
        closeCamera()
    }

    private fun setupUIForTransparentStatusBar() {
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        // Clears only the LIGHT_STATUS_BAR bit with and/inv, so the other system UI flags stay as
        // they are.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        // 상태바 높이만큼 View를 아래로 밀어내기 및 navigation bar 패딩 설정
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Pushes the top bar below the status bar by setting its margin to the status-bar
            // inset.
            binding.viTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }

            // Converts 16dp to pixels. For example, at density 2.75 that gives 44 px, and with a
            // 63 px navigation inset the bottom padding becomes 107 px.
            val bottomPadding = (16 * resources.displayMetrics.density).toInt()
            binding.bottomActionBar.updatePadding(
                bottom = navInsets.bottom + bottomPadding
            )

            // Returns the insets unconsumed, so child views still receive them.
            windowInsets
        }
    }

    override fun onResume() {
        super.onResume()

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Applied again on every resume, because returning from another screen can leave dark
        // status-bar icons.
        insetsController.isAppearanceLightStatusBars = false
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // 포커스를 얻을 때마다 명시적으로 밝은 글자 설정
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = false
            // Same flag clearing as in onResume, for focus returning without a resume, for example
            // after a dialog closes.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun showMealTimeDialog(
        uri: Uri,
        localFileDate: LocalDate,
        currentDate: LocalDate
    ) {
        // The message ends with the file's date text. Positive keeps the file date and negative
        // uses the current date.
        val dialog = FoodLensAlertDialog(
            context = this,
            title = getString(R.string.foodlens_meal_time_pupup_title),
            message = getString(R.string.foodlens_meal_time_pupup_text) + " " + localFileDate.getLocalDateTimeFoodInfo(1),
            positiveBtn = getString(R.string.foodlens_original_time),
            negativeBtn = getString(R.string.foodlens_current_time),
            1
        )
        // Both listeners go through setOnClickListener and are told apart by their interface type,
        // so one does not replace the other.
        dialog.setOnClickListener(
            object :
                FoodLensAlertDialog.OnPositiveClickListener {
                override fun onClick() {
                    galleryImageLoad(uri, localFileDate)
                    dialog.dismiss()
                }
            }
        )

        dialog.setOnClickListener(
            object :
                FoodLensAlertDialog.OnNegativeClickListener {
                override fun onClick() {
                    galleryImageLoad(uri, currentDate)
                    dialog.dismiss()
                }
            }
        )

        // Cancelling the dialog, for example by back, finishes only a GALLERY entry. A CAMERA
        // entry stays on the preview without loading the image.
        dialog.setOnCancelListener {
            if (entryType == EntryType.GALLERY.type) finish()
        }
        dialog.show()
    }

    /**
     * dateTime is null when the meal-time popup is off, and then setLoadingStatus gets isGallery
     * false. The whole file is read into memory on the IO dispatcher. A null stream, a failed
     * decode or any other exception in the block ends the activity with Error and the "file" hint.
     */
    internal fun galleryImageLoad(uri: Uri, dateTime: LocalDate? = null) {
        FoodLensLogger.shared.onScreenView(
            current = EventLog.Screens.GALLERY,
            previous = EventLog.Screens.GALLERY,
            state = EventLog.ScreenStates.LOADING
        )

        setLoadingStatus(LoadingStatus.RESIGING, isGallery = dateTime != null)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val byteData = contentResolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.readBytes()
                } ?: throw IllegalStateException("Failed to read image bytes")

                // Both the read and the decode throw instead of returning null, so every failure
                // reaches the single catch below.
                val originBitmap = BitmapUtil.decodeSampledRotated(byteData) ?: throw IllegalStateException("Failed to decode image")

                if (dateTime != null) {
                    // Only the dated call passes the chosen meal date to the view model.
                    viewModel.runBitmapProcessMulti(originBitmap, foodLensCoreService, dateTime)
                } else {
                    viewModel.runBitmapProcessMulti(originBitmap, foodLensCoreService)
                }
            } catch (e: Exception) {
                // The catch runs on the IO dispatcher, so the UI calls are posted to the main
                // thread.
                runOnUiThread {
                    hideLoading()
                    finishActivityWithStat(
                        state = UIServiceStatus.Error,
                        errorHint = "file",
                        errorCode = -1,
                        errorMessage = "Not supported file"
                    )
                }
            }
        }
    }


    private fun showGuideOverlay() {
        // Skipped after a follow-up screen was launched, or when the photo guide setting is off.
        if (viewModel.isLaunched) return
        if (!settingConfig.isShowPhotoGuide) return
        binding.bodyGuide.isVisible = true
        // postDelayed on the overlay itself hides it after GUIDE_OVERLAY_DURATION, even if a tap
        // already hid it.
        binding.bodyGuide.postDelayed({
            binding.bodyGuide.isVisible = false
        }, GUIDE_OVERLAY_DURATION)
    }

    private fun openCamera() {
        // Repeated calls from the retry or permission paths do not reopen an open camera. The zoom
        // reset happens only on a real open.
        if (!binding.camera.isOpened) {
            binding.camera.open()
            binding.camera.zoom = 0f //초기화
        }
    }

    private fun closeCamera() {
        binding.camera.close()
    }

    internal fun onSimpleOrientationChanged(orientation: Int) {
        // Only the top and side icons rotate; the shutter is not in this list.
        val views = listOf(
            binding.ivClose,
            binding.ivFlash,
            binding.ivHelp,
            binding.btnGallery,
            binding.btnManualInput
        )

        // Maps the quarter-turn index to a RotationType; any value outside 0..3 returns without
        // animating.
        val rotationType = when (orientation) {
            0 -> RotationType.ROTATION_0
            1 -> RotationType.ROTATION_90
            2 -> RotationType.ROTATION_180
            3 -> RotationType.ROTATION_270
            else -> return
        }

        startRotationView(views, rotationType)
    }

    /**
     * Each view animates to the absolute angle of the rotation type. Because the target is
     * absolute, the stream of sensor events settles every icon at the same angle. onEach returns
     * the same list.
     */
    private fun startRotationView(
        viewList: List<View>,
        rotationType: RotationType,
        duration: Long = defaultRotateDuration,
    ) = viewList.onEach {
        val rotationValue = rotationType.rotationValue
        it.animate().rotation(rotationValue).setDuration(duration).start()
    }

    /**
     * Declared inside the activity so getCameraRotation can read settingConfig. The EXIF rotation
     * is read from its own stream before the full decode. The decoded bitmap is then rotated by
     * that many degrees, and a null input or failed decode gives null.
     */
    internal fun ByteArray?.toCameraBitmap(): Bitmap? {
        if (this == null) return null
        val orientation = getCameraRotation(this)
        return BitmapFactory.decodeStream(ByteArrayInputStream(this))?.let {
            BitmapUtil.imgRotate(it, orientation)
        }
    }

    /**
     * With orientation tracking on, only the three rotate tags give 90, 180 or 270, and any other
     * value, including undefined or mirrored, gives 0. With it off, EXIF is ignored: portrait
     * gives 90 and every other orientation gives 0. Any exception while reading EXIF also gives 0.
     */
    private fun getCameraRotation(data: ByteArray): Int {
        return try {
            val inputstream = data.let(::ByteArrayInputStream)
            val exif = ExifInterface(inputstream)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED,
            )

            if (settingConfig.isEnableCameraOrientation) {
                // orientationListener로 왔을 때 사용할 곳
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } else {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 90 else 0
            }
        } catch (e:Exception) {
            0
        }
    }

    /**
     * Checks camera permission. It returns true only when the permission is already held.
     * Otherwise it shows the settings path after a toast when a rationale is due, or asks through
     * permissionLauncher, whose callback opens the camera. Both branches return false, so onCreate
     * skips camera setup for now.
     */
    private fun checkStoragePermission(): Boolean {
        return when (isCameraPermissions(this)) {
            true -> true
            false -> {
                if (shouldShowRequestCameraPermissionRationales(this)) {
                    Toast.makeText(
                        this, getString(R.string.foodlens_camera_permission_not_granted),
                        Toast.LENGTH_LONG
                    ).show()
                    launchPermissionSettings(this, settingsActionRequestLauncher)
                } else {
                    requestCameraPermission(permissionLauncher)
                }
                false
            }
        }
    }

}
