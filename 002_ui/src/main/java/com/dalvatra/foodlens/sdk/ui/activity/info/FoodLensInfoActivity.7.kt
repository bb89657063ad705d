package com.dalvatra.foodlens.sdk.ui.activity.info

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensNoFoodRetryBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.toFoodInfo
import com.dalvatra.foodlens.sdk.ui.model.toFoodItem
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapPredictUtil
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensSearchData
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.util.binding.setBackgroundTintColor
import kotlinx.coroutines.Job

class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {

    companion object

    private var selectedQuantityIndex: Int = 0

    private var fullImagePath: String? = null

    private var recordingMethod: String? = null

    private var isRetry: Boolean = false

    private var feedbackPollingJob: Job? = null

    private var isShowTagItem = false

    /**
     * The launcher is created in a property initializer because AndroidX requires result launchers
     * to be registered before the activity reaches STARTED. Search results are merged and the
     * image tags are redrawn.
     */
    private val foodLensSearchForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleMultiSelectSearchResult(result.data, onFound = { setFoodImageTag() })
        }

    fun showBottomSheetQuantity(selectedIndex: Int = 0) {
        // The sheet reports back only an amount, so the index is kept here for onQuantityUpdate to
        // apply it to the same item.
        selectedQuantityIndex = selectedIndex

        // A null list or null entry falls back to an empty Food() for the sheet.
        val selectedFood = viewModel.foodItemLiveData.value?.get(selectedIndex)
        val bottomSheet = FoodLensQuantityBottom.newInstance(selectedFood?.toFoodInfo() ?: Food(), uiConfig, settingConfig)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    override fun onQuantityUpdate(amount: Double, unitString: String) {
        viewModel.changeFoodItemQuantity(selectedQuantityIndex, amount)

        //qty_changed
        FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.MODIFY_INTAKE, popup = EventLog.Popups.MODIFY)

        SnackbarUtil.showSnackbar(
            binding.root,
            getString(R.string.foodlens_quantity_modified),
            binding.btnConfirm
        )

        showCoachingRetrySnackbar()
    }

    /**
     * 즉시 영양 정보 변경 창 표시
     */
    fun showSimpleNutritionBottomSheet(selectedIndex: Int = 0) {
        val selectedFoodItem = viewModel.foodItemLiveData.value?.get(selectedIndex)?.toFoodInfo() ?: Food()

        val bottomSheet =
            FoodLensSimpleNutritionBottom(
                uiConfig = uiConfig,
                settingConfig = settingConfig,
                nutritionConfig = nutritionConfig,
                selectedFood = selectedFoodItem,
                foodItems = viewModel.foodItemLiveData.value?.filterNotNull(),
                imagePath = fullImagePath,
                imageIndex = selectedIndex
            )
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * 음식 수정을 위한 검색 화면 표시
     */
    fun showSearchActivityForModify(selectedIndex: Int = 0) {
        val intent = Intent(this, FoodLensSearchActivity::class.java).apply {
            putUiConfig(uiConfig)
            putSettingConfig(settingConfig)
            putNutritionConfig(nutritionConfig)
            putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_MODIFY)
            putExtra("SELECTED_FOOD_INDEX", selectedIndex)
            putExtra("FOOD_LENS_TYPE", foodLensType)

            // 전체 음식 리스트 전달
            viewModel.foodItemLiveData.value?.let { foodList ->
                val allFoods = ArrayList(foodList.mapNotNull { foodItem ->
                    foodItem?.toFoodInfo()
                })
                // Null entries are dropped, so this list can be shorter than the live list that
                // SELECTED_FOOD_INDEX refers to.
                putExtra("FOOD_SEARCH_DATA", allFoods)
            }
        }
        foodLensSearchForResult.launch(intent)

    }

    /**
     * 음식 분석 재시도 다이얼로그
     */
    fun showNoFoodRetryBottomSheet() {
        // Buttons two and three close this screen with RESULT_CANCELED plus a flag, so the caller
        // can reopen the camera or gallery. Button one only dismisses the sheet.
        val bottomSheet = FoodLensNoFoodRetryBottom.newInstance(
            uiConfig = uiConfig,
            settingConfig = settingConfig,
            nutritionConfig = nutritionConfig,
            foodLensType = foodLensType,
            buttonOneAction = {},
            buttonTwoAction = {
                val intent = Intent()

                intent.putExtra("RETRY_CAMERA", true)
                setResult(Activity.RESULT_CANCELED, intent)

                finish()
            },
            buttonThreeAction = {
                val intent = Intent()

                intent.putExtra("RETRY_GALLERY", true)
                setResult(Activity.RESULT_CANCELED, intent)

                finish()
            },
            resultCallback = { data, method ->
                isRetry = true
                recordingMethod = method

                // 멀티 선택 결과 처리
                val wasHandled = handleMultiSelectSearchResult(
                    data,
                    onFound = {
                        isShowTagItem = true
                        setFoodImageTag()
                    }
                )
                if (wasHandled) return@newInstance

                data?.getFoodLensSearchData()?.let {
                    // Keeps the earlier full image path when the search data carries none.
                    if(!it.imagePath.isNullOrEmpty()) fullImagePath = it.imagePath

                    // croppedImagePath 생성 (position이 있으면)
                    var croppedImagePath = ""
                    // Cropping runs only when a position exists with xmax > 0 and a non-empty
                    // image path decodes. Otherwise croppedImagePath stays "" and the item is
                    // built without a crop.
                    it.position?.let { position ->
                        if (position.xmax <= 0) return@let

                        fullImagePath?.let { path ->
                            if (path.isEmpty()) return@let

                            val bitmap = BitmapFactory.decodeFile(path) ?: return@let
                            // Clamps the box to the decoded bitmap so the crop stays inside the
                            // image. For example, with a width of 800, an xmax of 950 becomes 800
                            // and an xmin of -5 becomes 0.
                            val xmin = position.xmin.coerceIn(0, bitmap.width)
                            val ymin = position.ymin.coerceIn(0, bitmap.height)
                            val xmax = position.xmax.coerceIn(0, bitmap.width)
                            val ymax = position.ymax.coerceIn(0, bitmap.height)

                            val croppedBitmap = BitmapPredictUtil.cropBitmap(
                                bitmap,
                                xmin, ymin, xmax, ymax
                            )
                            croppedImagePath = if (croppedBitmap != null) {
                                // A failed save yields null, which becomes an empty path rather
                                // than failing the retry.
                                BitmapIOUtil.saveBitmap2File2(
                                    croppedBitmap,
                                    "temp",
                                    "retry_crop.jpg"
                                ).orEmpty()
                            } else ""
                        }
                    }

                    val newFoodItem = it.toFoodItem(croppedImagePath)
                    newFoodItem.tagSelect = true

                    // The first candidate becomes the user's selection for the new item.
                    newFoodItem.userSelected = newFoodItem.candidates?.get(0)

                    val position = it.position

                    viewModel.addFoodItem(newFoodItem)

                    newFoodItem.position = position
                    isShowTagItem = true

                    setFoodImageTag()
                }
            }
        )

        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    override fun onDestroy() {
        // Stops feedback polling so it does not outlive the activity.
        feedbackPollingJob?.cancel()
        super.onDestroy()
    }


    private fun setupTooltip() {
        binding.ivFoodDetailsInfo.setOnClickListener { view ->
            showTooltip(view)
        }
    }

    private fun showTooltip(anchorView: View) {
        val popupWindow = PopupWindow(this)

        val tooltipLayout = LayoutInflater.from(this).inflate(R.layout.foodlens_tooltip_layout, null)

        // Falls back to the default main color when the UI config sets none.
        val mainColor = intent.getFoodLensUiConfig().mainColor ?: getColor(R.color.foodlens_default_main_color)
        tooltipLayout.setBackgroundTintColor(mainColor)
        val text = getString(R.string.foodlens_all_nutrition_description)
        // The text view is looked up by id, then by tag, then by text1. Only its typeface is used,
        // and if none is found the paint keeps the default typeface.
        val textView = tooltipLayout.findViewById<TextView>(R.id.foodlens_foodinfo_tootip)
            ?: tooltipLayout.findViewWithTag<TextView>("tooltip_text")
            ?: tooltipLayout.findViewById<TextView>(android.R.id.text1)

        val textPaint = android.graphics.Paint().apply {
            // Converts 10sp to pixels. At a scaledDensity of 3 this gives 30px.
            textSize = 10 * resources.displayMetrics.scaledDensity
            typeface = textView?.typeface
        }

        val padding = (16 * resources.displayMetrics.density).toInt()
        // Single-line text width plus 16dp of padding.
        val textWidth = (textPaint.measureText(text) + padding).toInt()

        val maxWidth = (230 * resources.displayMetrics.density).toInt()
        val minWidth = (100 * resources.displayMetrics.density).toInt()
        // Keeps the width between 100dp and 230dp. At a density of 2 that is 200 to 460px.
        val tooltipWidth = textWidth.coerceAtMost(maxWidth).coerceAtLeast(minWidth)

        popupWindow.apply {
            contentView = tooltipLayout
            width = tooltipWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            elevation = 20f
            setBackgroundDrawable(null)
        }

        // Measures with the fixed width and unbounded height, so measuredHeight reflects the
        // wrapped text before the popup is shown.
        tooltipLayout.measure(
            View.MeasureSpec.makeMeasureSpec(tooltipWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val tooltipHeight = tooltipLayout.measuredHeight

        // 아이콘의 화면상 위치를 정확히 계산
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val anchorX = location[0]
        val anchorY = location[1]

        // 화면 너비 가져오기
        val screenWidth = resources.displayMetrics.widthPixels

        // 좌표 계산
        var xPos = anchorX
        // 툴팁이 화면 너비를 벗어나면 오른쪽 정렬
        if (anchorX + tooltipWidth > screenWidth) {
            // Pulls the tooltip left so its right edge sits 13dp inside the screen.
            xPos = screenWidth - tooltipWidth - (13 * resources.displayMetrics.density).toInt()
        }

        // 위치 조정
        val yPos = anchorY - tooltipHeight
        // yPos puts the tooltip's bottom edge at the anchor's top.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos)

    }

    // Meal memo 표시 여부 설정
    private fun setupMealMemoVisibility() {
        // The spacer takes the memo's place only while the memo is hidden.
        if (settingConfig.isShowMealMemo) {
            // Meal memo 표시
            binding.dividerMealMemo.visibility = View.VISIBLE
            binding.lyMealMemoHeader.visibility = View.VISIBLE
            binding.lyMealMemoContent.visibility = View.VISIBLE
            binding.spacerNoMealMemo.visibility = View.GONE
        } else {
            // Meal memo 숨김
            binding.dividerMealMemo.visibility = View.GONE
            binding.lyMealMemoHeader.visibility = View.GONE
            binding.lyMealMemoContent.visibility = View.GONE
            binding.spacerNoMealMemo.visibility = View.VISIBLE
        }
    }

    private fun showQuantityResetForTotalAmount() {
        val dialog = FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_total_amount_dialog_title),
            getString(R.string.foodlens_total_amount_dialog_body),
            getString(R.string.foodlens_process),
            getString(R.string.foodlens_cancel)
        )

        // Both buttons log the same intake-modify event. Only the positive one resets quantities.
        dialog.setOnClickListener(FoodLensAlertDialog.OnPositiveClickListener {
            dialog.dismiss()

            resetQuantityForAll()

            FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.MODIFY_INTAKE, popup = EventLog.Popups.MODIFY)
        })

        dialog.setOnClickListener(FoodLensAlertDialog.OnNegativeClickListener {
            dialog.dismiss()

            FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.MODIFY_INTAKE, popup = EventLog.Popups.MODIFY)
        })

        dialog.show()
    }
}
