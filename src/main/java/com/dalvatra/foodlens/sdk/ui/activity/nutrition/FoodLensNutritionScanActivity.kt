/*
 * Drives a two-stage nutrition-label scan: a camera or gallery stage that captures an image, and a
 * preview stage where the user confirms and the raw bytes are uploaded to the FoodLens core
 * service. Captured or picked bytes are kept unchanged in originalImageData for upload, while a
 * rotated Bitmap is kept in capturedImageBitmap for display and later saving. isPreviewMode and
 * the visibility toggles in showPreviewMode and showCameraMode switch between the two stages.
 * After a valid result, the nutrition data either goes straight back to the caller or on to
 * FoodLensNutritionFactsResultActivity, whose OK result is forwarded back to the caller.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.NutritionFactsResultHandler
import com.dalvatra.foodlens.sdk.core.UploadHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.result.NutritionFactsResult
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityNutritionScanBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.type.FlashType
import com.dalvatra.foodlens.sdk.ui.type.LoadingStatus
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapIOUtil
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import java.io.File

class FoodLensNutritionScanActivity : BaseFoodLensActivity() {

    /**
     * Extra keys shared by the caller, this activity and the result activity.
     * PERMISSION_REQUEST_CODE is the value onRequestPermissionsResult checks before it reacts.
     */
    companion object {
        const val EXTRA_RESULT_IMAGE_URI = "result_image_uri"
        const val EXTRA_NUTRITION_DATA = "nutrition_data"
        const val EXTRA_FOOD_POSITION = "food_position"
        const val EXTRA_RETURN_RESULT_TO_CALLER = "return_result_to_caller"
        const val EXTRA_RETURN_FOOD_RESULT = "return_food_result"
        private const val PERMISSION_REQUEST_CODE = 1001
    }

    private val binding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityNutritionScanBinding>(
            this,
            R.layout.foodlens_activity_nutrition_scan
        ).apply {
            lifecycleOwner = this@FoodLensNutritionScanActivity
        }
    }
    
    /**
     * When true, a successful scan finishes this activity with the nutrition result and skips the
     * result screen. Missing extra means false.
     */
    private val returnResultToCaller by lazy {
        intent.getBooleanExtra(EXTRA_RETURN_RESULT_TO_CALLER, false)
    }
    /**
     * This flag is not used here; it is only forwarded to the result activity.
     */
    private val returnFoodResult by lazy {
        intent.getBooleanExtra(EXTRA_RETURN_FOOD_RESULT, false)
    }
    private val viewModel: FoodLensNutritionScanViewModel by lazy {
        ViewModelProvider(this)[FoodLensNutritionScanViewModel::class.java]
    }

    /**
     * Created on first use in callNutritionFactsApi. The inherited foodLensType value is matched
     * against each enum entry's type, so any value other than the CaloAI type falls back to
     * FoodLens. Language comes from the inherited settingConfig.
     */
    private val foodLensCoreService: FoodLensCoreService by lazy {
        FoodLensCore.createFoodLensService(
            this,
            when (foodLensType) {
                FoodLensType.FoodLens.type -> FoodLensType.FoodLens
                FoodLensType.CaloAI.type -> FoodLensType.CaloAI
                else -> FoodLensType.FoodLens
            }
        ).apply {
            setLanguage(settingConfig.languageConfig)
        }
    }

    /**
     * Registered in onCreate through setupGalleryLauncher, which is still before the activity is
     * started, as registerForActivityResult requires.
     */
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    
    /**
     * Registered during construction. RESULT_OK from the result activity is passed through
     * unchanged with its data. A cancel or any other code drops the captured image through
     * showCameraMode so the user can scan again.
     */
    private val nutritionFactsResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Result from nutrition facts result activity
            setResult(Activity.RESULT_OK, result.data)
            finish()
        } else {
            // Otherwise return to camera mode
            showCameraMode()
        }
    }
    
    /**
     * Rotated Bitmap shown in the preview. It is saved to cache as the image handed onward, and
     * cleared by showCameraMode.
     */
    private var capturedImageBitmap: Bitmap? = null
    /**
     * Unrotated bytes from the camera or the gallery. These are what scanNutritionFacts uploads,
     * and while they are null the scan button does nothing.
     */
    private var originalImageData: ByteArray? = null
    /**
     * Decides the back behaviour: true means back returns to the camera, false means back closes
     * the activity.
     */
    private var isPreviewMode = false
    /**
     * Once set, the instruction overlay is never shown again for this activity instance, even
     * after returning to camera mode.
     */
    private var hasShownInstructionToast = false

    // Get previous screen value from intent
    private val previousScreenValue by lazy {
        // Screen name recorded as the previous screen in the first screen-view log. If the extra
        // is absent, it defaults to the custom-food-add value.
        intent.getStringExtra("NUTRITION_SCAN_PREVIOUS_SCREEN") ?: EventLog.Screens.CUSTOM_FOOD_ADD.value
    }

    // Convert string value to EventLog.Screens enum
    private val previousScreen by lazy {
        // Only the add and edit values are recognised. Any other string, such as one from another
        // screen, is logged as CUSTOM_FOOD_ADD.
        when (previousScreenValue) {
            EventLog.Screens.CUSTOM_FOOD_ADD.value -> EventLog.Screens.CUSTOM_FOOD_ADD
            EventLog.Screens.CUSTOM_FOOD_EDIT.value -> EventLog.Screens.CUSTOM_FOOD_EDIT
            else -> EventLog.Screens.CUSTOM_FOOD_ADD // Default fallback
        }
    }

    /**
     * Enabled from the start and registered in onCreate, so it replaces the default back behaviour
     * for as long as this activity lives.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isPreviewMode) {
                showCameraMode()
            } else {
                finish()
            }
        }
    }

    /**
     * Setup order matters: binding must exist before the listeners, observers and overlay touch
     * views, and the camera is only set up once permission is confirmed, either here or in
     * onRequestPermissionsResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any insets listener on the content view, so inset handling is left to the
        // decor-view listener set in setupUIForTransparentStatusBar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!, null)
        enableEdgeToEdge()
        // This is the first access of binding, so the layout is inflated and set as content here.
        binding.model = viewModel
        
        // Setup UI for transparent status bar
        setupUIForTransparentStatusBar()

        setupGalleryLauncher()
        initListeners()
        observeLiveData()
        setupInstructionToast()
        // Tying the callback to this activity removes it automatically when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
        
        // Check if this is NOT a retry operation
        val isFromRetry = intent.getBooleanExtra("IS_FROM_RETRY", false)
        // A retried scan skips this log, so returning to this screen from a retry is not counted
        // as a new screen view.
        if (!isFromRetry) {
            FoodLensLogger.shared.onScreenView(EventLog.Screens.NUTRITION_CAMERA_SCAN, previousScreen)
        }
        
        // Check camera permission
        if (checkCameraPermission()) {
            // Without this, no picture listener is attached and captures never reach the preview.
            setupCamera()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Fades the dimmed overlay and the instruction text over 300 ms each, then sets them to GONE
     * so they stop taking touches and layout space.
     */
    private val hideToastRunnable = Runnable {
        // Animate both overlay and text to disappear together
        binding.guideDimmed.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                binding.guideDimmed.visibility = View.GONE
            }
            .start()
            
        binding.instructionToast.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                binding.instructionToast.visibility = View.GONE
            }
            .start()
    }

    /**
     * Forces light status-bar icons and places the top bar and both bottom action bars clear of
     * the system bars.
     */
    private fun setupUIForTransparentStatusBar() {
        // Use light status bar icons
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // The legacy flag is cleared as well, and onResume applies both again each time the
        // activity returns.
        windowInsetsController.isAppearanceLightStatusBars = false
        
        // Clear the light status bar flag
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        
        // Handle window insets for different navigation bar modes (gesture/button)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only status-bar and navigation-bar insets are read, so a display cutout or keyboard
            // does not move these views.
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            
            // Adjust top bar margin (viTop) for status bar height
            val viTopLayoutParams = binding.viTop.layoutParams as ConstraintLayout.LayoutParams
            // Top margin equals the status-bar height, so for a 24 px bar viTop starts 24 px down.
            viTopLayoutParams.topMargin = statusBars.top
            binding.viTop.layoutParams = viTopLayoutParams
            
            // Additional padding to lift buttons above bottom edge
            val additionalPadding = (16 * resources.displayMetrics.density).toInt() // 16dp in pixels
            
            // Adjust bottom bars to avoid overlap with navigation bars
            binding.bottomActionBarCamera.setPadding(
                binding.bottomActionBarCamera.paddingLeft,
                binding.bottomActionBarCamera.paddingTop,
                binding.bottomActionBarCamera.paddingRight,
                navigationBars.bottom + additionalPadding
            )
            
            // Both bars get the same bottom padding, which replaces any earlier value instead of
            // adding to it, so repeated inset dispatches do not make it grow. Example: density
            // 2.75 gives 44 px extra, and a 63 px navigation bar gives 107 px.
            binding.bottomActionBarPreview.setPadding(
                binding.bottomActionBarPreview.paddingLeft,
                binding.bottomActionBarPreview.paddingTop,
                binding.bottomActionBarPreview.paddingRight,
                navigationBars.bottom + additionalPadding
            )
            
            // Insets are returned unconsumed, so child views can still receive them.
            insets
        }
    }

    private fun setupGalleryLauncher() {
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result carrying a content URI is handled. A cancelled pick leaves the
                // activity in camera mode with nothing changed.
                result.data?.data?.let { uri ->
                    handleGalleryImage(uri)
                }
            }
        }
    }

    private fun setupInstructionToast() {
        showInstructionToast()
    }

    /**
     * Shows the overlay and text fully opaque, then schedules hideToastRunnable 1.5 s later. Only
     * the first call in the activity's life does anything.
     */
    private fun showInstructionToast() {
        if (hasShownInstructionToast) {
            return
        }
        
        // Show both dimmed overlay and text
        binding.guideDimmed.visibility = View.VISIBLE
        // Alpha is reset to 1 because hideToastRunnable leaves both views at alpha 0.
        binding.guideDimmed.alpha = 1f
        binding.instructionToast.visibility = View.VISIBLE
        binding.instructionToast.alpha = 1f
        
        // Remove any pending hide callbacks
        binding.instructionToast.removeCallbacks(hideToastRunnable)
        
        // Hide both after 1.5 seconds
        binding.instructionToast.postDelayed(hideToastRunnable, 1500)
        
        // Because of this flag, calls from showCameraMode after the first capture return early, so
        // the overlay appears only once.
        hasShownInstructionToast = true
    }

    /**
     * Attaches click handlers for both stages. Colours come from the inherited uiConfig, and a
     * null colour keeps the layout default.
     */
    private fun initListeners() {
        // Apply UI config to scan button
        uiConfig.mainColor?.let {
            binding.btnScanNutrition.backgroundTintList = ColorStateList.valueOf(it)
        }
        uiConfig.mainTextColor?.let {
            binding.btnScanNutrition.setTextColor(it)
        }
        
        // Camera mode buttons
        binding.btnClose.setOnClickListener {
            finish()
        }
        
        binding.btnFlash.setOnClickListener {
            viewModel.onFlashClick()
        }
        
        binding.btnCapture.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_SCAN, EventLog.Screens.NUTRITION_CAMERA_SCAN)
            // The photo arrives asynchronously in onPictureTaken, set up in setupCamera.
            capturePhoto()
        }
        
        binding.btnGallery.setOnClickListener {
            openGallery()
        }
        
        // Preview mode buttons
        binding.btnAgain.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_AGAIN, EventLog.Screens.NUTRITION_CAMERA_SCAN_CONFIRM)
            showCameraMode()
        }
        
        // The click is logged even when no image bytes are held. In that case no request is sent.
        binding.btnScanNutrition.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_COMPLETE, EventLog.Screens.NUTRITION_CAMERA_SCAN_CONFIRM)
            originalImageData?.let { imageData ->
                // Scan nutrition facts with original image data
                callNutritionFactsApi(imageData)
            }
        }
    }

    private fun observeLiveData() {
        // The observer also receives the current value when the activity starts, so flash mode and
        // icon are in sync from the start.
        viewModel.flashType.observe(this) { flashType ->
            updateFlashMode(flashType)
        }
    }

    /**
     * Binds the CameraView to this activity's lifecycle and attaches the listener that turns each
     * captured picture into a preview.
     */
    private fun setupCamera() {
        binding.camera.setLifecycleOwner(this)
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
            }
            
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                
                // Raw bytes are stored before any decoding, so the upload always uses the camera's
                // own encoding, whatever rotation is applied for display.
                result.data?.let { imageData ->
                    // Store original image data for the nutrition facts scan
                    originalImageData = imageData
                    
                    // Convert captured photo to bitmap for preview based on device orientation
                    try {
                        // Get device rotation directly from Display
                        val display = windowManager.defaultDisplay
                        // The rotation comes from the display, not from the picture's EXIF data.
                        val rotation = display.rotation
                        
                        // Convert Surface.ROTATION to degrees
                        val deviceRotationDegrees = when (rotation) {
                            Surface.ROTATION_0 -> 0
                            Surface.ROTATION_90 -> 90
                            Surface.ROTATION_180 -> 180
                            Surface.ROTATION_270 -> 270
                            else -> 0
                        }
                        
                        // Create matrix for rotation
                        val matrix = Matrix()
                        
                        // If the bytes cannot be decoded, the null bitmap fails on the next use
                        // and lands in the catch, whose second decode also yields nothing, so no
                        // preview is shown.
                        val originalBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                        
                        val cameraInfo = Camera.CameraInfo()
                        // The orientation is read from the back-facing camera only, whichever
                        // camera CameraView actually uses.
                        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, cameraInfo)
                        
                        // Calculate the actual rotation needed
                        val cameraOrientation = cameraInfo.orientation
                        // Adding 360 before the modulo keeps the value in 0..359. Example: a 90°
                        // sensor with the display at ROTATION_270 gives (90-270+360)%360 = 180.
                        val actualRotation = (cameraOrientation - deviceRotationDegrees + 360) % 360
                        
                        // Traced examples: a 90° sensor at ROTATION_0 gives actualRotation 90, so
                        // (180-90+360)%360 = 90. The 180 case above gives 0, so no rotation is
                        // applied.
                        val rotationDegrees = if (actualRotation != 0) {
                            // Reverse the rotation
                            (180 - actualRotation + 360) % 360
                        } else {
                            // When sensor and display angles match, for example a 90° sensor at
                            // ROTATION_90, the image is turned a half turn.
                            180f
                        }
                        
                        // The branches yield an Int or a Float, so toFloat is applied to the
                        // shared number type.
                        matrix.postRotate(rotationDegrees.toFloat())
                        
                        val rotatedBitmap = Bitmap.createBitmap(
                            originalBitmap,
                            0, 0,
                            originalBitmap.width,
                            originalBitmap.height,
                            matrix,
                            true
                        )
                        
                        // createBitmap may return the source itself, which must stay usable
                        if (rotatedBitmap != originalBitmap) {
                            originalBitmap.recycle()
                        }
                        
                        // The rotated bitmap becomes the preview and is also the image saved later
                        // for the result screen.
                        handleCapturedImage(rotatedBitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Fallback to original bitmap
                        val fallbackBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                        // The fallback shows the unrotated image.
                        fallbackBitmap?.let {
                            handleCapturedImage(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * Maps each FlashType to both the button icon and the CameraView Flash setting, so the icon
     * always matches what the camera is set to.
     */
    private fun updateFlashMode(flashType: FlashType) {
        val flashMode = when (flashType) {
            FlashType.AUTO -> {
                binding.ivFlash.setImageResource(R.drawable.foodlens_icon_flash_auto)
                Flash.AUTO
            }
            FlashType.ON -> {
                binding.ivFlash.setImageResource(R.drawable.foodlens_icon_flash_on)
                Flash.ON
            }
            FlashType.OFF -> {
                binding.ivFlash.setImageResource(R.drawable.foodlens_icon_flash_off)
                Flash.OFF
            }
        }
        binding.camera.flash = flashMode
    }

    private fun capturePhoto() {
        // Does nothing useful until setupCamera has attached its listener, since the result is
        // only delivered to that listener.
        binding.camera.takePicture()
    }

    private fun openGallery() {
        // ACTION_PICK with an image MIME type lets any picker app return a single image URI to
        // galleryLauncher.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    /**
     * Reads the whole picked file into memory, keeps those bytes for upload, and builds a preview
     * bitmap rotated by the file's EXIF orientation. Any failure shows the error dialog.
     */
    private fun handleGalleryImage(uri: Uri) {
        try {
            // Read the image data from URI
            val inputStream = contentResolver.openInputStream(uri)
            // If the resolver returns no stream, imageData is null and the let block is skipped,
            // so nothing changes.
            val imageData = inputStream?.readBytes()
            inputStream?.close()
            
            // The gallery bytes replace any earlier capture and are uploaded unchanged, rotation
            // included.
            imageData?.let { data ->
                // Store original image data
                originalImageData = data
                
                // Convert gallery image to bitmap with EXIF orientation handling
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                // inJustDecodeBounds is false, so the full image is decoded at its original size,
                // with no downsampling.
                var originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
                
                // Read EXIF orientation through a temporary file
                val tempFile = File(cacheDir, "temp_gallery_${System.currentTimeMillis()}.jpg")
                // ExifInterface is given a file path here. The time-stamped name keeps each pick
                // in its own file, and the file is deleted right after reading.
                tempFile.writeBytes(data)
                val exif = ExifInterface(tempFile.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // If reading EXIF throws, this delete is skipped and the catch below handles the
                // error.
                tempFile.delete()
                
                // Create rotation matrix based on EXIF orientation
                val matrix = Matrix()
                // Only the 90°, 180° and 270° tags add a rotation. Mirrored or transposed tags
                // leave the matrix as identity.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                }
                
                // Apply rotation if needed
                if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                    // For mirrored tags the identity matrix can make createBitmap return the same
                    // source object, which is why the recycle below checks for that.
                    val rotatedBitmap = Bitmap.createBitmap(
                        originalBitmap,
                        0, 0,
                        originalBitmap.width,
                        originalBitmap.height,
                        matrix,
                        true
                    )
                    // createBitmap may return the source itself, which must stay usable
                    if (rotatedBitmap != originalBitmap) {
                        originalBitmap.recycle()
                    }
                    originalBitmap = rotatedBitmap
                }
                
                // Normal or undefined orientation skips the copy and uses the decoded bitmap as
                // is.
                handleCapturedImage(originalBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The dialog only returns to camera mode, which also clears bytes already stored from
            // this pick.
            showErrorAndGoBack()
        }
    }

    /**
     * Shared by camera and gallery: the bitmap is kept for saving after a successful scan, and the
     * screen switches to the confirm stage.
     */
    private fun handleCapturedImage(bitmap: Bitmap) {
        capturedImageBitmap = bitmap
        showPreviewMode(bitmap)
    }

    private fun showPreviewMode(bitmap: Bitmap) {
        // Setting this first makes the back button return to the camera instead of closing the
        // activity.
        isPreviewMode = true
        
        // A confirm-screen view is logged on every capture or pick, including repeated ones.
        FoodLensLogger.shared.onScreenView(EventLog.Screens.NUTRITION_CAMERA_SCAN_CONFIRM, EventLog.Screens.NUTRITION_CAMERA_SCAN)
        
        // Show preview image
        binding.imagePreview.setImageBitmap(bitmap)
        binding.imagePreview.visibility = View.VISIBLE
        
        // Hide camera elements
        binding.camera.visibility = View.GONE
        binding.scanGuideArea.visibility = View.GONE
        binding.guideDimmed.visibility = View.GONE
        binding.instructionToast.visibility = View.GONE
        binding.bottomActionBarCamera.visibility = View.GONE
        
        // Show preview buttons
        binding.bottomActionBarPreview.visibility = View.VISIBLE
    }

    /**
     * Clearing both the bytes and the bitmap means a later scan tap cannot upload an image the
     * user has discarded.
     */
    private fun showCameraMode() {
        isPreviewMode = false
        capturedImageBitmap = null
        originalImageData = null
        
        // Hide preview image
        binding.imagePreview.visibility = View.GONE
        
        // Show camera elements
        binding.camera.visibility = View.VISIBLE
        binding.scanGuideArea.visibility = View.VISIBLE
        // Does nothing after the first showing, so the guide overlay stays hidden on return.
        showInstructionToast()
        binding.bottomActionBarCamera.visibility = View.VISIBLE
        
        // Hide preview buttons
        binding.bottomActionBarPreview.visibility = View.GONE
    }

    /**
     * Used both to decide whether to set up the camera in onCreate and whether to open it in
     * onResume.
     */
    private fun checkCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // Runtime permission requests exist only from API 23. Below that, nothing is requested and
        // no callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty results array, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupCamera()
            } else {
                // Without the camera this screen cannot work, so a denial closes it after the
                // toast.
                Toast.makeText(this, R.string.foodlens_camera_permission_not_granted, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        
        // Reapply status bar appearance
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Status-bar appearance is set again because another screen may have changed it while this
        // one was in the background.
        windowInsetsController.isAppearanceLightStatusBars = false
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        
        // Opening only when permission is held avoids opening the camera before the user has
        // answered the permission request.
        if (checkCameraPermission()) {
            binding.camera.open()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing in onPause releases the camera while another screen, such as the gallery or the
        // result activity, is in front.
        binding.camera.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fully releases the CameraView after the activity is destroyed.
        binding.camera.destroy()
    }
    
    /**
     * Uploads the raw image bytes and shows a two-phase loading state: uploading until
     * onUploadCompleted, then analyzing until a result or error arrives.
     */
    private fun callNutritionFactsApi(imageData: ByteArray) {
        setLoadingStatus(LoadingStatus.UPLOADING_NUTRITION)
        
        foodLensCoreService.scanNutritionFacts(
            imageData,
            object : UploadHandler {
                override fun onUploadCompleted() {
                    // The status change is posted to the UI thread, because the view update must
                    // run there.
                    runOnUiThread {
                        setLoadingStatus(LoadingStatus.ANALYZING_NUTRITION)
                    }
                }
            },
            object : NutritionFactsResultHandler() {
                override fun onSuccess(result: NutritionFactsResult?) {
                    // Loading is hidden before the result is checked, so both the valid and the
                    // invalid paths start from a cleared loading state.
                    hideLoading()
                    
                    // Extract nutrition data from result
                    val food = result?.foodList?.firstOrNull()
                    // Only the first detected food and its first candidate are used. If either
                    // list is missing or empty, the error dialog is shown.
                    val nutrition = food?.candidates?.firstOrNull()
                    
                    // Check if we got valid nutrition data
                    if (nutrition != null && isValidNutritionData(nutrition)) {
                        // Save bitmap to file for passing to next activity
                        val imagePath = capturedImageBitmap?.let { bitmap ->
                            BitmapIOUtil.saveBitmap2File(
                                bitmap,
                                cacheDir.absolutePath,
                                "nutrition_scan_${System.currentTimeMillis()}.jpg"
                            )
                        }
                        
                        // Check if we should return result directly
                        if (returnResultToCaller) {
                            // Return result directly to caller
                            val resultIntent = Intent().apply {
                                // The image extra holds whatever saveBitmap2File returned, and is
                                // null if no bitmap was held.
                                putExtra(EXTRA_RESULT_IMAGE_URI, imagePath)
                                putExtra(EXTRA_NUTRITION_DATA, nutrition)
                                food?.position?.let { position ->
                                    putExtra(EXTRA_FOOD_POSITION, position)
                                }
                            }
                            // The caller receives the data here, and this activity closes without
                            // opening the result screen.
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else {
                            // Navigate to result activity
                            val intent = Intent(this@FoodLensNutritionScanActivity, FoodLensNutritionFactsResultActivity::class.java).apply {
                                // Sent with the same keys as the direct-return path, plus the
                                // inherited configs, so the result screen can use the same
                                // settings.
                                putExtra(EXTRA_RESULT_IMAGE_URI, imagePath)
                                putExtra(EXTRA_NUTRITION_DATA, nutrition)
                                
                                // Pass food position if available
                                food?.position?.let { position ->
                                    putExtra(EXTRA_FOOD_POSITION, position)
                                }
                                
                                // Copy config objects from current activity
                                putExtra("FOOD_LENS_TYPE", foodLensType)
                                putExtra("UI_CONFIG", uiConfig)
                                putExtra("SETTING_CONFIG", settingConfig)
                                putExtra("NUTRITION_CONFIG", nutritionConfig)
                                
                                // Pass return result flag
                                putExtra(EXTRA_RETURN_FOOD_RESULT, returnFoodResult)
                            }
                            // Launched through nutritionFactsResultLauncher, so an OK result from
                            // that screen is passed back through this one to the original caller.
                            nutritionFactsResultLauncher.launch(intent)
                        }
                    } else {
                        // Show error if no valid data
                        runOnUiThread {
                            // Scan failures and invalid data both lead to the same dialog, which
                            // returns to camera mode.
                            showErrorAndGoBack()
                        }
                    }
                }
                
                // The error reason is not read. Every failure shows the same dialog.
                override fun onError(errorReason: BaseError?) {
                    hideLoading()
                    
                    // Show error dialog
                    runOnUiThread {
                        showErrorAndGoBack()
                    }
                }
            }
        )
    }

    /**
     * Returns true when at least one field is zero or greater, because negative values mark data
     * as absent. Example: energy 0 with every other field at -1 is valid; all fields at -1 is not.
     */
    private fun isValidNutritionData(nutrition: Nutrition): Boolean {
        // Check if nutrition data has at least one value that is not negative
        val hasAnyValue = !listOf(
            nutrition.energy,
            nutrition.carbohydrate,
            nutrition.protein,
            nutrition.fat,
            nutrition.totalSugars,
            nutrition.totalDietaryFiber,
            nutrition.calcium,
            nutrition.iron,
            nutrition.magnesium,
            nutrition.phosphorus,
            nutrition.potassium,
            nutrition.sodium,
            nutrition.zinc,
            nutrition.selenium,
            nutrition.retinol,
            nutrition.betaCarotene,
            nutrition.vitaminA,
            nutrition.thiamin,
            nutrition.riboflavin,
            nutrition.niacin,
            nutrition.vitaminB6,
            nutrition.biotin,
            nutrition.totalFolate,
            nutrition.vitaminC,
            nutrition.vitaminD,
            nutrition.vitaminE,
            nutrition.vitaminK,
            nutrition.isoleucine,
            nutrition.leucine,
            nutrition.valine,
            nutrition.bcaa,
            nutrition.cholesterol,
            nutrition.saturatedFattyAcid,
            nutrition.epa,
            nutrition.dha,
            nutrition.omega3FattyAcid,
            nutrition.omega6FattyAcid,
            nutrition.transFattyAcid
        ).all { it < 0.0 }
        
        // If all values are negative (invalid), return false
        return hasAnyValue
    }
    
    /**
     * The dialog cannot be dismissed by back or by tapping outside. Its only button keeps this
     * activity open, switches to camera mode and clears the captured image.
     */
    private fun showErrorAndGoBack() {
        AlertDialog.Builder(this)
            .setTitle(R.string.nutrition_scan_error_title)
            .setMessage(R.string.nutrition_scan_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.foodlens_confirm) { _, _ ->
                // Return to camera scan mode
                showCameraMode()
            }
            .show()
    }
}
