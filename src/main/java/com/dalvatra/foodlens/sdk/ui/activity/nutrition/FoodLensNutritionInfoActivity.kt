/*
 * Shows a snapping list of food items and keeps the view model's selected nutrition info matched
 * to whichever item the list settles on. Intent extras supply the image path, the food list and
 * the starting index. The path and list go into the view model factory, and the index drives the
 * first scroll. onCreate binds the adapter and view model before submitting the list. The starting
 * selection is applied only on a fresh start, not on recreation.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.adapter.FoodLensNutritionInfoFoodAdapter
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityNutritionInfoBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensFoodItemList

internal class FoodLensNutritionInfoActivity : BaseFoodLensActivity() {

    /**
     * Lazy, so setContentView runs on first access in onCreate, after super.onCreate. Setting
     * lifecycleOwner lets LiveData bound in the layout update the views.
     */
    private val binding: FoodlensActivityNutritionInfoBinding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityNutritionInfoBinding>(
            this,
            R.layout.foodlens_activity_nutrition_info
        ).apply {
            lifecycleOwner = this@FoodLensNutritionInfoActivity
        }
    }

    private val foodItemList: List<FoodInfoItem>? by lazy {
        intent.getFoodLensFoodItemList()
    }

    private val listFoodImageAdapter: FoodLensNutritionInfoFoodAdapter by lazy { FoodLensNutritionInfoFoodAdapter() }
    private val fullImagePath: String? by lazy { intent.getStringExtra("IMAGE_PATH") }
    /**
     * Falls back to 0 when the intent carries no such extra.
     */
    private val selectedFoodIndex: Int by lazy {
        intent.getIntExtra(
            "SELECTED_FOOD_INDEX",
            0
        )
    }

    /**
     * ViewModelProvider returns the existing instance after a configuration change, so the factory
     * and its intent-derived arguments are used only when the view model is first created.
     */
    internal val viewModel: FoodLensNutritionInfoViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            FoodLensNutritionInfoViewModel.FoodLensNutritionInfoViewModelFactory(
                uiConfig,
                settingConfig,
                fullImagePath,
                foodItemList,
                nutritionConfig.amountNutrients
            )
        ).get(FoodLensNutritionInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.listFood.adapter = listFoodImageAdapter
        binding.model = viewModel
        binding.titleBar.title.text = getString(R.string.foodlens_view_all_nutrients)

        initListener()

        listFoodImageAdapter.submitList(viewModel.nutritionInfoList)
        // Skipped when restoring state, so a recreated screen is not pulled back to the index from
        // the intent.
        if (savedInstanceState == null) {
            setInitialPosition()
        }
    }

    private fun setInitialPosition() {
        val actualFoodIndex = selectedFoodIndex

        // 실제 index와 viewModel position은 항상 일치
        binding.listFood.post {
            // post defers this until after the pending layout, so scrollToPosition acts on a list
            // that has been laid out. An index at or past the size (for example, index 5 with 5
            // items) leaves both the scroll and the selection untouched.
            if (actualFoodIndex < viewModel.nutritionInfoList.size) {
                binding.listFood.scrollToPosition(actualFoodIndex)
                viewModel.setNutritionInfo(actualFoodIndex)
            }
        }
    }

    private fun initListener() {
        binding.titleBar.btnBack.setOnClickListener { finish() }

        // PagerSnapHelper settles the list on a single item after each fling, and the idle handler
        // below treats that item as the selection.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.listFood)

        binding.listFood.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when no child is laid out, for example with an
                    // empty list, and the selection update is then skipped.
                    recyclerView.layoutManager?.let { layoutManager ->
                        val centerView = snapHelper.findSnapView(layoutManager) ?: return@let

                        val newPosition = layoutManager.getPosition(centerView)
                        viewModel.setNutritionInfo(newPosition)
                    }
                }
            }
        })
    }
}
