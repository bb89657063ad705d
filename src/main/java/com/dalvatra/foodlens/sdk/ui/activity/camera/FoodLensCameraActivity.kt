/*
 * Runs the food photo screen and picks its starting path from the ENTRY_TYPE extra: a live camera,
 * the gallery or the search screen. A shot or a picked image becomes a bitmap that goes to the
 * view model together with the core service, and when prediction completes the info screen is
 * launched. The results of the info and search screens decide whether the activity finishes with
 * Success or Cancel or retries with the camera or gallery. State is shared through
 * viewModel.imageSource, viewModel.isLaunched, isRetryMode and isCameraInitialized, and initCamera
 * must run before openCamera.
 */
package com.dalvatra.foodlens.sdk.ui.activity.camera

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.database.CursorIndexOutOfBoundsException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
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
import com.dalvatra.foodlens.sdk.ui.util.file.QExternalStorageUtils
import com.dalvatra.foodlens.sdk.ui.util.orientation.RotationType
import com.dalvatra.foodlens.sdk.ui.util.permission.isCameraPermissions
import com.dalvatra.foodlens.sdk.ui.util.permission.launchPermissionSettings
import com.dalvatra.foodlens.sdk.ui.util.permission.requestCameraPermission
import com.dalvatra.foodlens.sdk.ui.util.permission.shouldShowRequestCameraPermissionRationales
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog

import java.io.ByteArrayInputStream
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FoodLensCameraActivity : BaseFoodLensActivity() {

    private val TAG = "foodLensSDK"

    /**
     * DataBindings을 기반으로 [FoodlensActivityCameraBinding]을 초기화합니다.
     */
    private val binding: FoodlensActivityCameraBinding by lazy {
        // The layout becomes the content view on the first read of binding, so the binding.model
        // assignment in onCreate is what puts the screen on display.
        DataBindingUtil.setContentView<FoodlensActivityCameraBinding>(
            this,
            R.layout.foodlens_activity_camera
        ).apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views while
            // the activity is active.
            lifecycleOwner = this@FoodLensCameraActivity
        }
    }

    /**
     * The view model comes from the activity's ViewModelStore, so it and its isLaunched flag
     * survive recreation; the factory receives the ui, setting and nutrition configs.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            FoodLensCameraViewModel.FoodLensCameraViewModelFactory(
                uiConfig, settingConfig, nutritionConfig
            )
        ).get(
            FoodLensCameraViewModel::class.java
        )
    }

    /**
     * Falls back to CAMERA when the extra is absent; onCreate and the result callbacks compare
     * against it to decide whether a cancel closes the activity or leaves the camera open.
     */
    internal val entryType by lazy {
        intent.getIntExtra("ENTRY_TYPE", EntryType.CAMERA.type)
    }

    /**
     * Becomes true once the info screen returns cancelled, and is sent as IS_RETRY on the next
     * info launch; nothing in this class sets it back to false.
     */
    private var isRetryMode = false
    /**
     * Guards initCamera, which runs from onCreate, the permission result and the camera retry
     * path, so the orientation observer and lifecycle owner are registered at most once.
     */
    private var isCameraInitialized = false

    companion object {
        /**
         * Length in milliseconds of each icon rotation animation started by startRotationView.
         */
        private const val defaultRotateDuration = 300L
        /**
         * Time in milliseconds before the photo guide overlay hides itself.
         */
        private const val GUIDE_OVERLAY_DURATION = 1500L
    }

    /**
     * The system back action takes the same Cancel exit as the close icon.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClickBackBtn()
        }
    }

    private val foodLensInfoForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // A photo is copied to the device gallery only when the setting is on and it
                    // came from the camera, so gallery picks are not saved a second time.
                    if (settingConfig.isSaveToGallery &&
                        viewModel.imageSource == FoodLensCameraViewModel.ImageSource.CAMERA
                    ) {
                        // decodeFile gives null when the file at foodImagePath cannot be decoded,
                        // and then the save step is skipped.
                        BitmapFactory.decodeFile(viewModel.foodImagePath)?.apply {
                            BitmapIOUtil.saveMediaStore(
                                this@FoodLensCameraActivity,
                                this,
                                Bitmap.CompressFormat.JPEG,
                                100
                            )
                            // Releases the bitmap's pixel memory once it is written, because the
                            // bitmap is not used afterwards.
                            recycle()
                        }
                    }

                    finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
                }

                RESULT_CANCELED -> {
                    // The branches below are checked in order, so a result that carries both retry
                    // extras reopens the gallery.
                    isRetryMode = true

                    when {
                        result.data?.getBooleanExtra("RETRY_GALLERY", false) == true -> {
                            openGallery()
                        }

                        result.data?.getBooleanExtra("RETRY_CAMERA", false) == true -> {
                            // Hides the gallery backdrop shown for gallery entry; initCamera
                            // returns early if it already ran, so calling it here is harmless.
                            binding.clGalleryBg.visibility = View.GONE
                            initCamera()
                            openCamera()
                        }

                        // A plain cancel closes the activity for gallery and search entry, while
                        // camera entry keeps the camera screen up for another shot.
                        entryType != EntryType.CAMERA.type -> {
                            finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
                        }
                    }
                }
            }
        }

    private val foodLensSearchForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
                }

                RESULT_CANCELED -> {
                    // Only camera entry stays open after a cancelled search, which returns the
                    // user to the camera.
                    if (entryType != EntryType.CAMERA.type) {
                        finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
                    }
                }
            }
        }

    /**
     * Built on first use; the CaloAI service is chosen whenever foodLensType is not the FoodLens
     * type, and only it also receives the candidate generation flag. Both kinds save the image to
     * a file.
     */
    internal val foodLensCoreService by lazy {
        if (foodLensType == FoodLensType.FoodLens.type) {
            FoodLensCore.createFoodLensService(this, FoodLensType.FoodLens).apply {
                setLanguage(settingConfig.languageConfig)
                setImageResizeOption(settingConfig.imageResize)
                setSaveImageToFile(true)
            }
        } else {
            FoodLensCore.createFoodLensService(this, FoodLensType.CaloAI).apply {
                setLanguage(settingConfig.languageConfig)
                setImageResizeOption(settingConfig.imageResize)
                setGenerateCaloAiCandidateEnabled(settingConfig.isGenerateCaloAiCandidate)
                setSaveImageToFile(true)
            }
        }
    }

    /** Camera Callback **/
    private val cameraCallback by lazy {
        // The callback keeps a reference to this activity and is attached to the camera view in
        // onCreate.
        CameraCallback(this)
    }

    /** Gallery Callback - Photo Picker **/
    private val photoPickResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // The photo's taken time becomes the default meal date, and the current date is
                // kept as the other choice offered in the meal time dialog.
                val takenTime = DateTimeUtil.getPhotoTakenTimeFromUri(this, uri)
                val localDateFile = LocalDate(Date(takenTime))
                val currentDate = LocalDate()
                // Set before loading begins so that launchFoodInfo later logs GALLERY and sends
                // "gallery" as the recording method.
                viewModel.imageSource = FoodLensCameraViewModel.ImageSource.GALLERY

                // With the popup on, loading waits for the user's date choice; without it the
                // image is loaded right away with no date.
                if (settingConfig.isUseEatDatePopup) {
                    showMealTimeDialog(
                        imagePath = "",
                        uri = uri,
                        localFileDate = localDateFile,
                        currentDate = currentDate
                    )
                } else {
                    FoodLensLogger.shared.onScreenView(
                        EventLog.Screens.GALLERY,
                        EventLog.Screens.GALLERY,
                        EventLog.ScreenStates.LOADING
                    )
                    // Unlike the file-path route and galleryImageLoad, this call passes no second
                    // argument to setLoadingStatus.
                    setLoadingStatus(LoadingStatus.RESIGING)
                    // The image is read on the IO dispatcher so that decoding stays off the main
                    // thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        photoPickLoad(this@FoodLensCameraActivity, uri)
                    }

                }
            } else {
                // A null uri means the picker closed without a choice; only camera entry stays
                // open.
                if (entryType != EntryType.CAMERA.type) {
                    finish()
                }
            }
        }

    /** Gallery Callback OLD - return file Path **/
    private var galleryForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                result.data?.let { data ->
                    data.data?.let { uri ->
                        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                        // This older route asks the content resolver for the file path in the DATA
                        // column of the picked image.
                        val cursor = contentResolver?.query(
                            uri, filePathColumn,
                            null, null, null
                        )
                        val hasRow = cursor?.moveToFirst() == true
                        // When the query returns no cursor, the callback returns here and nothing
                        // else happens.
                        val columnIndex = cursor?.getColumnIndex(filePathColumn[0]) ?: return@registerForActivityResult
                        // The path is read only when a row exists and the column was found;
                        // otherwise it is null and the image is ignored.
                        val imgLocalPath = if (hasRow && columnIndex >= 0) cursor?.getString(columnIndex) else null
                        cursor?.close()
                        if (imgLocalPath != null) {

                            // The taken time is read from the file at the path and parsed with the
                            // given date pattern.
                            val takenTime = DateTimeUtil.getPhotoTakenTime("yyyy-MM-dd HH:mm:ss", imgLocalPath)
                            val localDateFile = LocalDate(Date(takenTime))
                            val currentDate = LocalDate()
                            viewModel.imageSource = FoodLensCameraViewModel.ImageSource.GALLERY

                            if (settingConfig.isUseEatDatePopup) {
                                showMealTimeDialog(
                                    imagePath = imgLocalPath,
                                    uri = null,
                                    localFileDate = localDateFile,
                                    currentDate = currentDate
                                )
                            } else {

                                FoodLensLogger.shared.onScreenView(
                                    EventLog.Screens.GALLERY,
                                    EventLog.Screens.GALLERY,
                                    EventLog.ScreenStates.LOADING
                                )
                                setLoadingStatus(LoadingStatus.RESIGING, true)
                                lifecycleScope.launch(Dispatchers.IO) {
                                    galleryPathLoad(this@FoodLensCameraActivity, imgLocalPath)
                                }
                            }
                        }
                    }
                }
            } else {
                // A cancelled or failed pick closes the activity except for camera entry.
                if (entryType != EntryType.CAMERA.type) {
                    finish()
                }
            }
        }

    internal val settingsActionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any return from the settings screen finishes the activity, so permissions are
            // checked again on the next launch.
            finish()
        }

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isGranted = permissions.entries.all {
                it.value
            }

            if (isGranted) {
                // Only camera entry opens the camera here, because gallery entry has already
                // opened the gallery in onCreate.
                if (entryType == EntryType.CAMERA.type) {
                    initCamera()
                    openCamera()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.foodlens_camera_permission_not_granted),
                    Toast.LENGTH_LONG
                ).show()
                // After the toast, the app settings screen opens through
                // settingsActionRequestLauncher, whose result closes this activity.
                launchPermissionSettings(this, settingsActionRequestLauncher)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remove the insets listener from the content view
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), null)

        // Edge-to-edge drawing puts content behind the system bars, which is why the status and
        // navigation bar insets are applied by hand afterwards.
        enableEdgeToEdge()
        binding.model = viewModel

        setupUIForTransparentStatusBar()

        if (entryType == EntryType.SEARCH.type) {
            // isLaunched is kept in the view model, so a recreated activity does not open search
            // or the gallery a second time.
            if (!viewModel.isLaunched) {
                launchSearch()
            }
        } else if (entryType == EntryType.GALLERY.type && !viewModel.isLaunched) {
            binding.clGalleryBg.visibility = View.VISIBLE
            openGallery()
        }

        initListener()
        observeLiveData()

        // The camera listener is attached for every entry type, not only camera entry.
        binding.camera.addCameraListener(cameraCallback)

        // Copies the thousand-separator setting into a flag on FoodLensUIServiceImpl, where it is
        // shared beyond this activity.
        FoodLensUIServiceImpl.isCommaSeparated = settingConfig.isEnableThousandSeparator

        // Search entry skips the permission check. For the other entries a false result means a
        // request or the settings screen is already under way, and the permission callback
        // continues from there.
        if (entryType != EntryType.SEARCH.type) {
            if (checkStoragePermission()) {
                if (entryType == EntryType.CAMERA.type) {
                    initCamera()
                    openCamera()
                    showGuideOverlay()
                }
            }
        }

        // Hide camera controls based on settings
        if (!settingConfig.isShowPhotoGalleryIcon) {
            binding.btnGallery.visibility = View.GONE
        }
        if (!settingConfig.isShowManualInputIcon) {
            binding.btnManualInput.visibility = View.GONE
        }
        if (!settingConfig.isShowHelpIcon) {
            binding.ivHelp.visibility = View.GONE
        }

        // Registered against this lifecycle, so the callback is active only while the activity is.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The orientation observer is added only when camera orientation is enabled; without it
     * onSimpleOrientationChanged is not driven from here.
     */
    private fun initCamera() {
        if (isCameraInitialized) return
        isCameraInitialized = true
        if (settingConfig.isEnableCameraOrientation) {
            val orientationListener = OrientationListener(this)
            lifecycle.addObserver(OrientationObserver(orientationListener))
        }
        // Binds the camera view to the activity lifecycle.
        binding.camera.setLifecycleOwner(this)

    }

    /**
     * Ends the screen as Cancel with an empty message and -1 as the code.
     */
    fun onClickBackBtn() {
        finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            onClickBackBtn()
        }

        binding.ivHelp.setOnClickListener {
            binding.bodyHelp.visibility = View.VISIBLE
        }

        binding.btnFlash.setOnClickListener {
            viewModel.onFlashClick()
        }

        // The image source is set to CAMERA before takePicture, so the capture result and
        // launchFoodInfo both see a camera image.
        binding.ivShooter.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_CAPTURE, EventLog.Screens.CAMERA)
            viewModel.imageSource = FoodLensCameraViewModel.ImageSource.CAMERA

            FoodLensLogger.shared.onScreenView(
                EventLog.Screens.CAMERA,
                EventLog.Screens.CAMERA,
                EventLog.ScreenStates.LOADING
            )
            // The capturing indicator stays until the loadingStatus observer receives null.
            setLoadingStatus(LoadingStatus.CAPTURING)

            binding.camera.takePicture()
        }

        binding.btnGallery.setOnClickListener {
            FoodLensLogger.shared.onScreenView(
                EventLog.Screens.GALLERY,
                EventLog.Screens.CAMERA
            )
            openGallery()
        }

        binding.btnManualInput.setOnClickListener {
            FoodLensLogger.shared.onScreenView(
                EventLog.Screens.SEARCH,
                EventLog.Screens.CAMERA
            )
            launchSearch()
        }

        binding.btnHelpClose.setOnClickListener {
            binding.bodyHelp.visibility = View.GONE
        }

        binding.bodyHelp.setOnClickListener {
            // Consume clicks on the help overlay
        }

        // Tapping the guide hides it before the timer in showGuideOverlay fires.
        binding.bodyGuide.setOnClickListener {
            binding.bodyGuide.visibility = View.GONE
        }
    }

    private fun observeLiveData() {
        // The error and prediction-complete flows are collected only while the activity is at
        // least started, and each collector receives this activity.
        lifecycleScope.launchWhenStarted {
            viewModel.failErrorFlow.collect(FailErrorCollector(this@FoodLensCameraActivity))
        }

        viewModel.flashType.observe(this) {
            binding.camera.setFlash(it.type)
        }

        // A null status hides the loading view; otherwise the status is shown, and the second
        // argument is true only for gallery entry.
        viewModel.loadingStatus.observe(this) {
            it?.let {
                setLoadingStatus(it, entryType == EntryType.GALLERY.type)
            } ?: run {
                hideLoading()
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.isPredictComplete.collect(PredictCompleteCollector(this@FoodLensCameraActivity))
        }
    }

    internal fun launchFoodInfo() {
        // Marks a launch in the view model so that recreation neither relaunches the flow nor
        // shows the guide again.
        viewModel.isLaunched = true

        // The previous-screen log value and the recording method both come from imageSource, which
        // has only the CAMERA and GALLERY cases.
        val previousScreen = when (viewModel.imageSource) {
            FoodLensCameraViewModel.ImageSource.CAMERA -> {
                EventLog.Screens.CAMERA
            }
            FoodLensCameraViewModel.ImageSource.GALLERY -> {
                EventLog.Screens.GALLERY
            }
        }

        FoodLensLogger.shared.onScreenView(EventLog.Screens.MEAL, previousScreen)

        val recordingMethod = when (viewModel.imageSource) {
            FoodLensCameraViewModel.ImageSource.CAMERA -> {
                "camera"
            }
            FoodLensCameraViewModel.ImageSource.GALLERY -> {
                "gallery"
            }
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

                // The local date is attached only when the view model holds one.
                viewModel.fileLocalDate?.let {
                    putLocalDate(it.time)
                }
            }
        )
    }

    private fun launchSearch() {
        viewModel.isLaunched = true

        // The direct-log search page opens with the same configs as the info screen.
        foodLensSearchForResult.launch(
            Intent(this, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putNutritionConfig(nutritionConfig)
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_DIRECT_LOG)
                putExtra("FOOD_LENS_TYPE", foodLensType)
                // -1 is the default for a missing extra, so the initial tab is forwarded only when
                // the caller supplied a tab index of zero or more.
                val searchTab = intent.getIntExtra("SEARCH_INITIAL_TAB", -1)
                if (searchTab >= 0) putExtra("SEARCH_INITIAL_TAB", searchTab)
            }
        )
    }

    /**
     * On Android 13 and later the content picker is tried first, and ACTION_PICK is used when no
     * activity handles it; older versions always use ACTION_PICK and its file-path route.
     */
    private fun openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                photoPickResult.launch("image/*")
            } catch (e: ActivityNotFoundException) {
                val galleryIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                galleryForResult.launch(galleryIntent)
            }
        } else {
            val galleryIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            galleryForResult.launch(galleryIntent)
        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is closed whenever the activity leaves the foreground.
        closeCamera()
    }

    /**
     * Setup UI for transparent status bar - set light icons
     */
    private fun setupUIForTransparentStatusBar() {
        // The controller setting and the legacy flag both ask for light status bar icons over the
        // dark camera preview.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Use light status bar icons (true = dark icons, false = light icons)
        windowInsetsController.isAppearanceLightStatusBars = false

        // Also clear the legacy light status bar flag on the decor view
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // Remove flag to get light icons

        // Apply the status bar inset as viTop's top margin
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            binding.viTop.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = statusBarHeight
                layoutParams = params
            }

            // Add padding to bottom action bar for navigation bar + 16dp gap
            val additionalPadding = (16 * resources.displayMetrics.density).toInt()
            binding.bottomActionBar.setPadding(
                binding.bottomActionBar.paddingLeft,
                binding.bottomActionBar.paddingTop,
                binding.bottomActionBar.paddingRight,
                navigationBarHeight + additionalPadding
            )

            // The insets are returned unchanged so that other views still receive them.
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-apply light status bar icons
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Repeats the setup's icon settings on every resume so the status bar icons stay light.
        windowInsetsController.isAppearanceLightStatusBars = false
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Ensure light status bar icons after window focus changes
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            // The same light-icon settings are applied again each time the window gains focus.
            windowInsetsController.isAppearanceLightStatusBars = false
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * The positive button loads the image with the photo's own date and the negative button with
     * the current date; a cancelled dialog closes the activity only for gallery entry.
     */
    private fun showMealTimeDialog(imagePath: String?, uri: Uri?, localFileDate: LocalDate, currentDate: LocalDate) {
        val dialog = FoodLensAlertDialog(
            this@FoodLensCameraActivity,
            getString(R.string.foodlens_meal_time_pupup_title),
            "${getString(R.string.foodlens_meal_time_pupup_text)} ${localFileDate.getLocalDateTimeFoodInfo(1)}",
            getString(R.string.foodlens_original_time),
            getString(R.string.foodlens_current_time),
            FoodLensAlertDialog.TYPE_GALLERY_DATE_SEL
        )

        dialog.setOnClickListener(FoodLensAlertDialog.OnPositiveClickListener {
            // A null imagePath becomes an empty string; on the picker route the uri is read
            // instead, so the path goes unused.
            galleryImageLoad(imagePath ?: "", uri, localFileDate)
            dialog.dismiss()
        })

        dialog.setOnClickListener(FoodLensAlertDialog.OnNegativeClickListener {
            galleryImageLoad(imagePath ?: "", uri, currentDate)
            dialog.dismiss()
        })

        dialog.setOnCancelListener {
            if (entryType == EntryType.GALLERY.type) {
                finish()
            }
        }

        dialog.show()
    }

    /**
     * The bytes are read and decoded on the IO dispatcher, and the bitmap goes to the view model
     * together with the chosen date and the core service.
     */
    internal fun galleryImageLoad(imagePath: String, uri: Uri?, dateTime: LocalDate) {
        FoodLensLogger.shared.onScreenView(
            EventLog.Screens.GALLERY,
            EventLog.Screens.GALLERY,
            EventLog.ScreenStates.LOADING
        )
        setLoadingStatus(LoadingStatus.RESIGING, true)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // On Android 13 and later bytes are read from the uri when there is one, and
                // otherwise from the file path. uri is null on the file-path route, and imagePath
                // is empty on the photo-picker route.
                val byteData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && uri != null) {
                    QExternalStorageUtils.getByteArrayFromUri(
                        this@FoodLensCameraActivity,
                        uri
                    )
                } else {
                    QExternalStorageUtils.getByteArrayFromPath(
                        this@FoodLensCameraActivity,
                        imagePath
                    )
                }

                // In mode 1, getImageRotation uses only the EXIF orientation; bytes that cannot be
                // decoded throw here and are caught by the general handler below.
                val originBitmap = byteData.toBitmap(mode = 1) ?: throw IllegalStateException("Failed to decode image")
                viewModel.runBitmapProcessMulti(originBitmap, foodLensCoreService, dateTime)
            } catch (e: CursorIndexOutOfBoundsException) {
                // The toast needs the main thread, so it is posted from the IO coroutine.
                runOnUiThread {
                    Toast.makeText(
                        this@FoodLensCameraActivity,
                        getString(R.string.foodlens_not_supported_permission_file),
                        Toast.LENGTH_LONG
                    ).show()
                }
                launchPermissionSettings(this@FoodLensCameraActivity, settingsActionRequestLauncher)
            } catch (e: Exception) {
                hideLoading()
                // Any other failure ends the screen as Error, with "file" and -1 as its details.
                finishActivityWithStat(UIServiceStatus.Error, "file", -1, "Not supported file")
            }
        }
    }

    /**
     * The guide appears only on a first launch and when the setting is on, and it hides itself
     * after GUIDE_OVERLAY_DURATION.
     */
    private fun showGuideOverlay() {
        if (viewModel.isLaunched) return
        if (!settingConfig.isShowPhotoGuide) return

        binding.bodyGuide.visibility = View.VISIBLE

        binding.bodyGuide.postDelayed({
            binding.bodyGuide.visibility = View.GONE
        }, GUIDE_OVERLAY_DURATION)
    }

    /**
     * The camera is opened only when it is closed, and each time it opens the zoom is reset to 0.
     */
    private fun openCamera() {
        if (binding.camera.isOpened.not()) {
            binding.camera.open()
            binding.camera.setZoom(0f)
        }
    }

    private fun closeCamera() {
        binding.camera.close()
    }

    /**
     * The five top and side icons turn to match the device rotation, and values other than the
     * four Surface rotations are ignored.
     */
    internal fun onSimpleOrientationChanged(orientation: Int) {
        val views = listOf<View>(
            binding.ivClose,
            binding.ivFlash,
            binding.ivHelp,
            binding.btnGallery,
            binding.btnManualInput
        )

        when (orientation) {
            Surface.ROTATION_0 -> views.startRotationView(RotationType.ROTATION_0)
            Surface.ROTATION_90 -> views.startRotationView(RotationType.ROTATION_90)
            Surface.ROTATION_180 -> views.startRotationView(RotationType.ROTATION_180)
            Surface.ROTATION_270 -> views.startRotationView(RotationType.ROTATION_270)
            else -> { }
        }
    }

    /**
     * Each view is animated to the absolute angle of the rotation type, not by a relative amount,
     * and the same list is returned.
     */
    private fun List<View>.startRotationView(
        rotationType: RotationType,
        rotateDuration: Long = defaultRotateDuration
    ): List<View> {
        return onEach {
            it.animate()
                .rotation(rotationType.rotationValue)
                .setDuration(rotateDuration)
                .start()
        }
    }

    /**
     * Null bytes give null. The rotation is read from EXIF before decoding; if decoding fails the
     * result is null, and otherwise the bitmap is rotated by BitmapUtil.
     */
    internal fun ByteArray?.toBitmap(mode: Int): Bitmap? {
        if (this == null) return null

        val rotation = getImageRotation(this, mode)

        return BitmapFactory.decodeStream(ByteArrayInputStream(this))?.let { bitmap ->
            BitmapUtil.imgRotate(bitmap, rotation)
        }
    }

    /**
     * For example, mode 1 with EXIF ROTATE_270 gives 270, while mode 2 with camera orientation off
     * gives 90 in portrait and 0 in landscape whatever the EXIF value. Any exception gives 0.
     */
    private fun getImageRotation(bytes: ByteArray, mode: Int): Int {
        try {
            val ori = ExifInterface(ByteArrayInputStream(bytes))
                .getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
            return when (mode) {
                // Mode 2 falls back to the screen orientation when camera orientation is disabled
                2 -> when {
                    // When camera orientation is on, mode 2 maps the EXIF value the same way as
                    // every other mode.
                    settingConfig.isEnableCameraOrientation -> when (ori) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> 90
                    else -> 0
                }
                else -> when (ori) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Checks the camera permissions in three steps: true when they are granted; false after a
     * toast and the settings screen when a rationale is due; otherwise false after a request whose
     * answer arrives in permissionLauncher.
     */
    private fun checkStoragePermission(): Boolean {
        if (isCameraPermissions(this)) {
            return true
        }

        if (shouldShowRequestCameraPermissionRationales(this)) {
            Toast.makeText(
                this,
                getString(R.string.foodlens_camera_permission_not_granted),
                Toast.LENGTH_LONG
            ).show()
            launchPermissionSettings(this, settingsActionRequestLauncher)
            return false
        }

        requestCameraPermission(permissionLauncher)
        return false
    }
}
