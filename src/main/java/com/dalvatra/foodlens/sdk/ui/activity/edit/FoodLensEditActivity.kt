/*
 * Lets the user correct the recognized foods passed in by the launching intent. A snapping image
 * list picks the current food, a row of candidate names picks what it is, and a stepper or
 * bottom-sheet inputs set how much was eaten. All edits go through FoodLensEditViewModel, and the
 * activity redraws from its selectIndex flow, candidate LiveData, change event and
 * simpleAmountControlEnable. A search screen can replace the current food with its first result.
 * Update returns the view model's list and finishes, while leaving with unsaved changes asks for
 * confirmation first.
 */
package com.dalvatra.foodlens.sdk.ui.activity.edit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.edit.adapter.FoodLensEditImageAdapter
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityInputBottom
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityFoodEditBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemEditFoodNameBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.model.NutritionItem
import com.dalvatra.foodlens.sdk.ui.util.binding.setBackgroundTintColor
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensFoodItemList
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensSearchData
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackBarState
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil
import com.dalvatra.foodlens.sdk.ui.view.FoodLensSelectQuantityView
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import kotlinx.coroutines.launch

class FoodLensEditActivity : BaseFoodLensActivity() {

    /**
     * setContentView runs on first access, which is in onCreate after super.onCreate. Setting
     * lifecycleOwner lets layout expressions bound to the view model's LiveData refresh.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityFoodEditBinding>(
            this, R.layout.foodlens_activity_food_edit)
            .apply {
                lifecycleOwner = this@FoodLensEditActivity
            }
    }
    /**
     * ViewModelProvider creates the view model once per viewModelStore, so the factory's
     * intent-derived arguments are only used the first time, not after a configuration change.
     */
    private val viewModel: FoodLensEditViewModel by lazy {
        ViewModelProvider(viewModelStore,
            FoodLensEditViewModel.FoodLensEditViewModelFactory(application, uiConfig, settingConfig, selectFoodIndex, foodItemList)
        ).get(FoodLensEditViewModel::class.java)
    }

    /**
     * Null when the intent carries no list; the image adapter then receives null and shows
     * nothing.
     */
    private val foodItemList: MutableList<FoodInfoItem>? by lazy { intent.getFoodLensFoodItemList()?.toMutableList() }
    /**
     * Defaults to 0 when the extra is missing. It is both the first scroll position and the key
     * that limits the candidate row's auto-scroll to once.
     */
    private val selectFoodIndex: Int by lazy { intent.getIntExtra("SELECT_FOOD", 0) }
    /**
     * Starts at -1, which never equals a valid selectFoodIndex, so the first non-empty candidate
     * draw scrolls the name row and then records the index.
     */
    private var selectedCandidateFoodIndex: Int = -1

    /**
     * Position 0 shows the selected unit and position 1 the counts. The ArrayAdapter is built on
     * this same array, so drawSelectChangeUI writes into it in place and only needs
     * notifyDataSetChanged.
     */
    private var unitSpinnerItemArray = arrayOf("", "")
    private var unitSpinnerAdapter: ArrayAdapter<String>? = null

    private val listFoodImageAdapter: FoodLensEditImageAdapter by lazy { FoodLensEditImageAdapter() }

    /**
     * Enabled from the start, so the system back gesture goes through the same unsaved-changes
     * check as the title-bar back button.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClickBackBtn()
        }
    }

    /**
     * Registered during field initialization, before the activity starts, as the Activity Result
     * API requires. Only the first candidate of the returned search data is applied; a cancelled
     * result, missing data or null candidates leave the food unchanged.
     */
    private val foodLensSearchForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                intent?.let {
                    val foodInfo = it.getFoodLensSearchData()
                    foodInfo.candidates?.get(0)?.let { nutritionItem ->
                        viewModel.updateSearchFood(nutritionItem)
                    }
                }
            }
        }


    /**
     * Whole-number sheet prefilled with the stepper's current amount. A positive value is written
     * back into the stepper, while zero or a negative value only shows a warning snackbar.
     */
    private fun showBottomSheetQuantity() {
        val bottomSheetSimpleQuantity = FoodLensQuantityInputBottom.newInstance(
            title = getString(R.string.foodlens_edit_modify_intake),
            type = FoodLensQuantityInputBottom.typeNumber,
            initValue = binding.quantityControl.amountNumber.toDouble(),
            uiConfig = uiConfig
        ) {
            if (it <= 0) {
                SnackbarUtil.showSnackbar(
                    binding.root,
                    getString(R.string.foodlens_invalid_input_number),
                    binding.tvDeactiveBtn,
                    SnackBarState.WARNING.value)
            } else {
                binding.quantityControl.setAmountInputNumber(it.toString())
            }
        }
        bottomSheetSimpleQuantity.show(supportFragmentManager, bottomSheetSimpleQuantity.tag)
    }

    /**
     * Decimal sheet prefilled by parsing the displayed direct amount. A positive value disables
     * the stepper and sets simpleAmountControlEnable to false, which enables the reset button
     * through the observer. Spinner position 1 (counts) sets a quantity, and any other position
     * sets grams.
     */
    private fun showBottomSheetDetail()  {
        val bottomSheetDetailQuantity = FoodLensQuantityInputBottom.newInstance(
            title = getString(R.string.foodlens_edit_modify_intake),
            type = FoodLensQuantityInputBottom.typeDecimal,
            initValue = viewModel.directAmount.value.toCleanDouble(),
            uiConfig = uiConfig
        ) {
            if (it <= 0) {
                SnackbarUtil.showSnackbar(
                    binding.root,
                    getString(R.string.foodlens_invalid_input_number),
                    binding.tvDeactiveBtn,
                    SnackBarState.WARNING.value)
            } else {
                binding.quantityControl.setControlEnable(false)
                viewModel.simpleAmountControlEnable.value = false
                if (binding.spDetailAmountType.selectedItemPosition == 1) {
                    viewModel.setAmountQuantity(it)
                } else {
                    viewModel.setAmountGram(it)
                }
            }
        }
        bottomSheetDetailQuantity.show(supportFragmentManager, bottomSheetDetailQuantity.tag)
    }

    /**
     * Keeps only digits and dots, so "150.5 g" becomes 150.5. Null, empty or unparsable text such
     * as "1.2.3" falls back to 1.0.
     */
    fun String?.toCleanDouble(): Double {
        return this?.replace(Regex("[^0-9.]"), "")?.toDoubleOrNull() ?: 1.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter and model are bound before initListener submits the list and before the
        // image list is scrolled to the starting food.
        binding.listFoodImage.adapter = listFoodImageAdapter
        binding.model = viewModel

        initListener()
        initObserver()

        binding.listFoodImage.scrollToPosition(selectFoodIndex)
        // Draws the amount controls and spinner labels for the starting food right away, without
        // waiting for the selectIndex flow.
        drawSelectChangeUI(selectFoodIndex)

        // Passing this as owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    private fun initListener() {
        // The adapter must exist before drawSelectChangeUI first writes the spinner labels, which
        // is why initListener runs before the first draw.
        unitSpinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, unitSpinnerItemArray)
        unitSpinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spDetailAmountType.adapter = unitSpinnerAdapter
        // Makes each swipe settle on a single image; the scroll listener below asks this helper
        // which view it snapped to.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.listFoodImage)

        listFoodImageAdapter.submitList(foodItemList)
        binding.titleBar.title.text = getString(R.string.foodlens_modify_food)
        binding.titleBar.btnBack.setOnClickListener { onClickBackBtn() }
        // Opens search in modify mode with the current configs; the result is handled by
        // foodLensSearchForResult.
        binding.btnSearch.setOnClickListener {
            Intent(this, FoodLensSearchActivity::class.java).apply {
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_MODIFY)
                putExtra("FOOD_LENS_TYPE", foodLensType)

                foodLensSearchForResult.launch(this)
            }
        }
        binding.btnAmountControlReset.setOnClickListener { showQuantityReset() }
        binding.quantityControl.setOnUpdateListener(object : FoodLensSelectQuantityView.OnAmountUpdateListener {
            override fun update(value: Double) {
                // Stepper values outside (0, 99] are ignored, the same upper bound
                // drawSelectChangeUI uses to decide whether the stepper can show an amount.
                if (value > 0.0 && value <= 99.0) viewModel.setAmountQuantity(value)
            }
        })

        binding.tvDetailAmountValue.setOnClickListener {
            showBottomSheetDetail()
        }

        binding.quantityControl.binding.tvAmountControl.setOnClickListener {
            showBottomSheetQuantity()
        }

        // Collected in lifecycleScope, so redraws on selection change keep running until the
        // activity is destroyed, even while it is in the background.
        lifecycleScope.launch {
            viewModel.selectIndex.collect {
                drawSelectChangeUI(it)
            }
        }

        binding.spDetailAmountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Tells the view model whether the direct amount is in unit (0) or counts (1)
                // terms.
                viewModel.setDirectType(position)
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        binding.listFoodImage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, the snapped child's adapter position becomes the selected
                // food; swiping from the first image to the second sends 1. If no view is snapped,
                // the selection stays as it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.layoutManager != null) {
                    val view = snapHelper.findSnapView(recyclerView.layoutManager)
                    if (view != null) {
                        val selectFoodIndex = recyclerView.layoutManager?.getPosition(view) ?: 0
                        viewModel.setFoodInfoListData(selectFoodIndex)
                    }
                }
            }
        })

        // setSelectBg runs before the list is read, then the whole list is returned as an array
        // under "FOOD_EDIT_RESULT_LIST_DATA".
        binding.btnUpdate.setOnClickListener {
            viewModel.setSelectBg()

            Intent().apply {
                putExtra("FOOD_EDIT_RESULT_LIST_DATA", viewModel.foodItemList.toTypedArray())
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }

    private fun initObserver() {
        // Each new candidate list rebuilds the name row and reapplies the amount UI for the
        // current selectIndex, since candidates change with the selected food.
        viewModel.getCandidateItemLiveData()
            .observe(this) {
                if (it != null) {
                    drawCandidateList(it.toMutableList())
                    drawSelectChangeUI(viewModel.selectIndex.value)
                }
            }

        lifecycleScope.launch {
            // The event's value is ignored; visibility follows isChangeData as it reads when the
            // event arrives.
            viewModel.changeEvent.collect {
                if (viewModel.isChangeData) {
                    binding.btnUpdate.visibility = View.VISIBLE
                } else {
                    binding.btnUpdate.visibility = View.GONE
                }
            }
        }

        // When the stepper is usable (true), reset is disabled and greyed out. When a detail
        // amount is in use (false), reset is enabled in the main colors, falling back to the
        // defaults if the config leaves them null.
        viewModel.simpleAmountControlEnable.observe(this) {
            binding.btnAmountControlReset.isEnabled = !it
            if (!it) binding.btnAmountControlReset.setBackgroundColor(uiConfig.mainColor ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color))
            else binding.btnAmountControlReset.setBackgroundColor(ContextCompat.getColor(this, R.color.foodlens_grey_300))

            if (!it) {
                binding.ivAmountControlResetImg.setBackgroundTintColor(
                    uiConfig.mainTextColor
                        ?: ContextCompat.getColor(this, R.color.foodlens_default_main_text_color)
                )
                binding.tvAmountControlResetText.setTextColor(
                    uiConfig.mainTextColor
                        ?: ContextCompat.getColor(this, R.color.foodlens_default_main_text_color)
                )
            } else {
                binding.ivAmountControlResetImg.setBackgroundTintColor(ContextCompat.getColor(this, R.color.foodlens_grey_400))
                binding.tvAmountControlResetText.setTextColor(ContextCompat.getColor(this, R.color.foodlens_grey_400))
            }
        }
    }

    /**
     * selectIndex must be a valid position in the view model's list; an empty list skips all
     * drawing.
     */
    private fun drawSelectChangeUI(selectIndex: Int) {
        val foodItemList = viewModel.foodItemList

        if (foodItemList.isNotEmpty()) {
            // The simple quantity control only handles quarter steps up to 99
            val isZeroRemainder = isZeroRemainder(foodItemList[selectIndex].eatAmount)
                && foodItemList[selectIndex].eatAmount <= 99.0

            if (isZeroRemainder) {
                viewModel.simpleAmountControlEnable.value = true

                binding.quantityControl.setAmountNumberUI(foodItemList[selectIndex].eatAmount)
                binding.quantityControl.setControlEnable(true)
            } else {
                viewModel.simpleAmountControlEnable.value = false
                binding.quantityControl.setControlEnable(false)
            }

            foodItemList[selectIndex].let {
                unitSpinnerItemArray[0] = it.userSelected?.unit.toString()
                unitSpinnerItemArray[1] = it.userSelected?.counts.toString()
            }

            unitSpinnerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds every name chip on each call. The chip's tag holds its position, which a click
     * passes to setFoodNameListData. selectCandidate ends as the last selected chip's position, or
     * 0 if none is selected.
     */
    private fun drawCandidateList(candidateList: MutableList<NutritionItem>?) {
        binding.listFoodName.removeAllViews()
        var selectCandidate = 0
        var index = 0
        candidateList?.forEach {
            DataBindingUtil.inflate<FoodlensItemEditFoodNameBinding>(
                LayoutInflater.from(this),
                R.layout.foodlens_item_edit_food_name,
                null,
                false)
                .let { itemBinding ->
                    itemBinding.tvName.let { textView ->
                        textView.text = it.nutrition.fullFoodName
                        textView.tag = index

                        if (it.isSelect) {
                            selectCandidate = index
                            textView.setTextColor(uiConfig.mainTextColor ?: ContextCompat.getColor(textView.context, R.color.foodlens_white))
                            textView.setBackgroundColor(uiConfig.mainColor ?: ContextCompat.getColor(textView.context, R.color.foodlens_default_main_color))
                        } else {
                            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.foodlens_black))
                            textView.setBackgroundResource(R.drawable.foodlens_bg_edit_food_name)
                        }

                        textView.setOnClickListener {
                            viewModel.setFoodNameListData(textView.tag as Int)
                        }
                        index++
                    }

                    binding.listFoodName.addView(itemBinding.root)
                }
        }

        // Scrolls only once per selectFoodIndex and only when chips exist. post defers the scroll
        // until after layout, so the target chip's x is measured.
        if (selectedCandidateFoodIndex != selectFoodIndex && binding.listFoodName.childCount > 0) {
            binding.hsvListFoodName.post {
                binding.hsvListFoodName.smoothScrollTo(binding.listFoodName[selectCandidate].x.toInt(), 0)
            }
            selectedCandidateFoodIndex = selectFoodIndex
        }
    }

    /**
     * 0.25 is exact in binary floating point, so quarter multiples such as 2.75 give exactly 0.0,
     * while values like 0.1 do not.
     */
    private fun isZeroRemainder(number: Double): Boolean {
        return number % 0.25 == 0.0
    }

    private fun showQuantityReset() {
        FoodLensAlertDialog(this,
            getString(R.string.foodlens_reset_intake_of_this_food),
            getString(R.string.foodlens_intake_this_food_not_saved),
            getString(R.string.foodlens_reset),
            getString(R.string.foodlens_cancel)
        ).apply {
            setOnClickListener(object : FoodLensAlertDialog.OnPositiveClickListener {
                override fun onClick() {
                    dismiss()

                    // Re-enables the stepper at 1 before the view model resets the stored
                    // quantity, so the reset button goes back to its disabled grey state.
                    binding.quantityControl.setControlEnable(true)
                    viewModel.simpleAmountControlEnable.value = true
                    binding.quantityControl.setAmountInputNumber("1")
                    viewModel.resetFoodItemQuantity()
                }
            })
            setOnClickListener(object : FoodLensAlertDialog.OnNegativeClickListener {
                override fun onClick() {
                    dismiss()
                }
            })

            show()
        }
    }

    private fun onClickBackBtn() {
        // With unsaved edits, a confirmation dialog is shown and its confirm action finishes the
        // activity; otherwise the activity closes immediately with no result set.
        if (viewModel.isChangeData) {
            FoodLensBaseDialog(this,
                getString(R.string.foodlens_leave_this_screen),
                getString(R.string.foodlens_edit_meal_wont_be_logged),
                getString(R.string.foodlens_leave),
                getString(R.string.foodlens_cancel)
            ) {
                finish()
            }
                .show()
        } else {
            finish()
        }
    }

}
