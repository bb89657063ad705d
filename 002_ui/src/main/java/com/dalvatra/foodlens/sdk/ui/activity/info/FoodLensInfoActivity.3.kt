package com.dalvatra.foodlens.sdk.ui.activity.info

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.core.model.FoodType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensTotalQuantityBottom
import com.dalvatra.foodlens.sdk.ui.config.FoodTagColorStyle
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.util.BoxTaggingUtil
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil
import com.dalvatra.foodlens.sdk.ui.view.FoodTagOverlayView
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FoodLensInfoActivity : BaseFoodLensActivity(),
    FoodLensQuantityBottom.OnQuantityUpdateListener {
    var fullImagePath: String? = null
    private var isShowTagItem = false

    // 태그된 음식 이름 목록 (변경 감지용)
    private var tagNameList: ArrayList<String>? = null

    fun showDialogFoodDelete(title: String, detail: String, index: Int) {
        val delete = getString(R.string.foodlens_delete)
        val cancel = getString(R.string.foodlens_cancel)
        val dialog = FoodLensAlertDialog(this, title, detail, delete, cancel)
        dialog.setOnClickListener(object : FoodLensAlertDialog.OnPositiveClickListener {
            override fun onClick() {
                // The item is deleted before the dialog closes, and the deletion is logged
                // afterwards.
                viewModel.deleteFoodItem(index)
                dialog.dismiss()

                FoodLensLogger.getShared().onModifyMealLog(
                    EventLog.Screens.MEAL,
                    EventLog.ModifyTypes.DELETE_FOOD
                )
                showCoachingRetrySnackbar()
            }
        })

        dialog.setOnClickListener(object : FoodLensAlertDialog.OnNegativeClickListener {
            override fun onClick() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 음식 태그 이름 목록이 변경되었는지 확인하고 목록을 갱신한다.
     *
     * @return true if the tag list changed, false otherwise
     */
    private fun changeFoodTag(foodItemList: List<FoodInfoItem>): Boolean {
        var isChange = false
        if (tagNameList != null) {
            // Names are compared position by position, so a reordered list counts as a change.
            if (tagNameList!!.size != foodItemList.size) {
                isChange = true
            } else {
                for (i in tagNameList!!.indices) {
                    if (tagNameList!![i] != foodItemList[i].userSelected?.fullFoodName) {
                        isChange = true
                        break
                    }
                }
            }
        } else {
            // The first call has nothing to compare against and always reports a change.
            tagNameList = ArrayList()
            isChange = true
        }

        // The stored list is always rebuilt, even when nothing changed, so the next call compares
        // against the current names.
        tagNameList!!.clear()
        for (item in foodItemList) {
            val fullFoodName = item.userSelected?.fullFoodName ?: ""
            tagNameList!!.add(fullFoodName)
        }
        return isChange
    }

    /**
     * 실제 비트맵 크기를 사용하여 음식 태그 타겟 설정
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setFoodImageTag() {
        val liveData = viewModel.foodItemLiveData.value
        val isPositionNotZero = liveData?.any { (it?.position?.xmax ?: 0) > 0 } == true
        // 표 타입 음식이 있고 position이 유효한 음식이 없으면 이미지만 보여줌
        val isFoodLikeFood = liveData?.any {
            it?.type != FoodType.TABLE && (it?.position?.xmax ?: 0) > 0
        } == true
        // This is true when the list is not empty and no non-table item has a usable position.
        val isTableFood = !isFoodLikeFood && !liveData.isNullOrEmpty()

        if (fullImagePath.isNullOrEmpty()) {
            binding.foodNoImage.visibility = View.VISIBLE
            binding.foodImage.visibility = View.GONE
            binding.foodTagOverlay.visibility = View.GONE
        } else {
            binding.foodNoImage.visibility = View.GONE
            binding.foodImage.visibility = View.VISIBLE

            val fullImageBitmap = BitmapIOUtil.getBitmapFromFile(fullImagePath!!)
            // A file that cannot be decoded falls back to the same placeholder as a missing path.
            if (fullImageBitmap == null) {
                binding.foodNoImage.visibility = View.VISIBLE
                binding.foodImage.visibility = View.GONE
                binding.foodTagOverlay.visibility = View.GONE
                return
            }

            // Configure ImageView to display full image within square bounds
            binding.foodImage.adjustViewBounds = false
            binding.foodImage.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.foodImage.setBackgroundColor(
                getColor(R.color.foodlens_grey_150)
            )

            // Set square container height to match width
            binding.bodyFoodImage.post {
                // The width is 0 until the container is laid out, so the square height is applied
                // only after that.
                val containerWidth = binding.bodyFoodImage.width
                if (containerWidth > 0) {
                    binding.bodyFoodImage.layoutParams =
                        binding.bodyFoodImage.layoutParams.apply {
                            height = containerWidth
                        }
                    // Set ImageView to fill container
                    binding.foodImage.layoutParams =
                        binding.foodImage.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    binding.bodyFoodImage.requestLayout()
                }
            }

            // 표 타입 음식만 있고 position이 0이면 태그 없이 이미지만 표시
            if (isTableFood && !isPositionNotZero) {
                // The image is shown without tags only when no item at all has xmax above 0.
                binding.foodTagOverlay.visibility = View.GONE
                binding.foodImage.setImageBitmap(fullImageBitmap)
            } else {
                binding.foodTagOverlay.visibility = View.VISIBLE

                // 태그 데이터 준비
                if (!changeFoodTag(viewModel.foodItemLiveData.value as List<FoodInfoItem>)) {
                    return
                }

                // The original size is read before any downscale or recycle because the overlay
                // maps tag positions from original image coordinates.
                val originalWidth = fullImageBitmap.width
                val originalHeight = fullImageBitmap.height
                // Without display metrics the bitmap width is used, so the image is never
                // downscaled.
                val screenWidth = ResourceUtils.displayMetrics?.widthPixels?.toFloat()
                    ?: fullImageBitmap.width.toFloat()

                // Only images wider than the screen are shrunk, keeping the aspect ratio. For
                // example, 4000x3000 on a 1080 px screen gives scale 0.27 and 1080x810.
                val displayBitmap = if (fullImageBitmap.width > screenWidth) {
                    val scale = screenWidth / fullImageBitmap.width
                    val newWidth = screenWidth.toInt()
                    val newHeight = (fullImageBitmap.height * scale).toInt()

                    val resized = Bitmap.createScaledBitmap(fullImageBitmap, newWidth, newHeight, true)
                    // createScaledBitmap may return the same bitmap, which must not be recycled
                    // while it is still displayed.
                    if (resized != fullImageBitmap) {
                        fullImageBitmap.recycle()
                    }
                    resized
                } else {
                    fullImageBitmap
                }

                // Tag setup is posted so that it runs after the image view has been laid out and
                // its width and height are known.
                binding.foodImage.setImageBitmap(displayBitmap)

                // 이미지 로드 완료 대기 후 태그 설정
                binding.foodImage.post {
                    // 오버레이에 원본 이미지 크기 설정
                    binding.foodTagOverlay.setOriginalImageSize(originalWidth, originalHeight)

                    // 오버레이 크기를 FoodImage와 일치시킴
                    binding.foodTagOverlay.layoutParams = binding.foodTagOverlay.layoutParams.apply {
                        width = binding.foodImage.width
                        height = binding.foodImage.height
                    }

                    // Set tag style (mono or colored)
                    val isMono = uiConfig.foodTagColorStyle == FoodTagColorStyle.MONO
                    binding.foodTagOverlay.setMonoStyle(isMono)

                    // Create tag data list with color
                    val tagDataList = ArrayList<FoodTagOverlayView.TagData>()
                    // The index is the position in the whole list, not among tagged items, so the
                    // tag color and the clicked index match the list row even when some items are
                    // skipped.
                    viewModel.foodItemLiveData.value?.forEachIndexed { index, foodItem ->
                        foodItem?.let {
                            val foodName = it.userSelected?.fullFoodName ?: ""
                            // Items without a position get no tag, and neither do items with xmax
                            // of 0 or an empty name.
                            val position = it.position ?: return@let

                            if (position.xmax > 0 && foodName.isNotEmpty()) {
                                tagDataList.add(
                                    FoodTagOverlayView.TagData(
                                        foodName,
                                        position,
                                        getColor(
                                            BoxTaggingUtil.getCircleColorTable()[index % BoxTaggingUtil.getCircleColorTable().size]
                                        ),
                                        index
                                    )
                                )
                            }
                        }
                    }

                    // 태그 설정
                    binding.foodTagOverlay.setTags(tagDataList)

                    // 태그 클릭 리스너 설정
                    binding.foodTagOverlay.setOnTagClickListener { index ->
                        onFoodClick(index)
                    }
                }
            }
        }
    }

    fun onFoodClick(index: Int) {
        val height = resources.displayMetrics.heightPixels
        val viewHeight = resources.getDimensionPixelOffset(R.dimen.foodlens_food_info_list_item_height)
        binding.scrollview.smoothScrollTo(
            0,
            binding.list.top - (height / 2) + viewHeight * index + viewHeight / 2
        )
        viewModel.changeFoodInfoItemBg(index)

        lifecycleScope.launch {
            // The flag is set 500 ms after the scroll starts, not immediately.
            delay(500)
            isShowTagItem = true
        }
    }

    fun showBottomSheetTotalAmount(totalAmount: Double) {
        val bottomSheet = FoodLensTotalQuantityBottom(
            uiConfig,
            settingConfig,
            totalAmount,
            viewModel.totalCalorieOneAmount,
            viewModel.showRecommendCalorie()
        ) { weight ->
            viewModel.changeQuantityData(weight)

            FoodLensLogger.getShared().onModifyMealLog(
                EventLog.Screens.MEAL,
                EventLog.ModifyTypes.MODIFY_TOTAL_INTAKE,
                targetScreen = EventLog.Popups.MODIFY_TOTAL
            )

            // 스낵바 표시
            SnackbarUtil.showSnackbar(
                binding.root,
                getString(R.string.foodlens_total_intake_modify),
                binding.btnConfirm
            )

            showCoachingRetrySnackbar()
        }

        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }
}
