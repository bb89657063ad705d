/*
 * Shows the user's saved custom foods inside the search activity and routes each row to logging,
 * editing, deleting or multi-select toggling. All list and selection state lives in the
 * activity-scoped FoodLensSearchViewModel: the fragment observes its custom food and selected food
 * LiveData and asks it to reload, delete or toggle. A row tap calls toggleMyFoodAt in multi-select
 * mode and otherwise opens a bottom sheet whose actions reach deleteCustomFood,
 * launchCustomFoodEdit or registerFoodInfo. Add and edit screens report back through
 * customFoodAddForResult, which shows a snackbar and reloads the list; logging either finishes the
 * host activity with the food or opens the info screen first.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddActivity
import com.dalvatra.foodlens.sdk.ui.activity.myfood.adapter.FoodLensMyFoodAdapter
import com.dalvatra.foodlens.sdk.ui.activity.search.bottom.FoodLensMyFoodMoreBottom
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensFragmentMyFoodBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.hideKeyboardOnScroll
import com.dalvatra.foodlens.sdk.ui.util.extension.putLocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.putMyFoodId
import com.dalvatra.foodlens.sdk.ui.util.extension.putMyFoodPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil
import kotlinx.coroutines.launch

class FoodLensMyFoodFragment : Fragment() {

    val TAG = "foodLensSDK"

    private lateinit var binding: FoodlensFragmentMyFoodBinding
    /**
     * Assigned in onAttach by casting the host, so attaching this fragment to any other activity
     * throws ClassCastException, and reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var context: FoodLensSearchActivity

    internal val activityViewModel: FoodLensSearchViewModel by activityViewModels()

    /**
     * Lazy, so the view model is first read in onCreateView, after attach. The multi-select flag
     * and colour passed here are the values at that first access, but the row callback below
     * re-reads the flag on every tap.
     */
    private val listMyFoodAdapter by lazy {
        FoodLensMyFoodAdapter(
            activityViewModel.isMultiSelectMode,
            activityViewModel.uiConfig.mainColor,
            { index ->
                if (activityViewModel.isMultiSelectMode) {
                    toggleMyFoodAt(index)
                } else {
                    showMyFoodMore(index)
                }
            },
            { index -> launchCustomFoodEdit(index) },
            { index -> activityViewModel.deleteCustomFood(context, index) },
        )
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. Only RESULT_OK from the info screen closes the search activity with OK;
     * any other result leaves the user on this list.
     */
    private val foodLensDirectInfoForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                context.setResult(Activity.RESULT_OK)
                context.finish()
            }
        }

    private val customFoodAddForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // Any page type other than modify, including a missing extra, counts as an
                    // add.
                    val isAdd = it.getStringExtra("MY_FOOD_PAGE_TYPE") != FoodLensMyFoodAddActivity.PAGE_TYPE_MODIFY
                    if (!isAdd) {
                        SnackbarUtil.showSnackbar(binding.root, getString(R.string.foodlens_snackbar_my_food_modify))
                    } else {
                        SnackbarUtil.showSnackbar(binding.root, getString(R.string.foodlens_snackbar_my_food_add))
                        FoodLensLogger.shared.onCreateCustomFood()
                    }
                    // The second argument is true only for an add made while multi-select mode is
                    // on; what it triggers is decided in the view model.
                    activityViewModel.getCustomFood(context, isAdd && activityViewModel.isMultiSelectMode)
                }
            }
        }

    private fun registerFoodInfo(selectIndex: Int, customFoodSang: CustomFood? = null) {
        // A food passed in, as the bottom sheet does, wins over the index lookup, so the sheet
        // logs the food it opened with even if the list has changed since. A null list or an
        // out-of-range index returns silently.
        val customFood = customFoodSang ?: activityViewModel.customFoodLiveData.value?.getOrNull(selectIndex) ?: return
        // While loading is shown, a repeated tap is ignored, so the info screen or the result is
        // not launched twice.
        if (activityViewModel.showLoading.value == true) {
            return
        }

        activityViewModel.showProgress(true)
        lifecycleScope.launch {
            // If resolving the food throws, progress is hidden, the exception message (or a fixed
            // text) is toasted and the user stays on the list.
            val food = try {
                activityViewModel.resolveCustomFood(customFood.id)
            } catch (t: Throwable) {
                activityViewModel.showProgress(false)
                // context is the hosting FoodLensSearchActivity
                Toast.makeText(context, t.message ?: "Failed to load custom food", Toast.LENGTH_SHORT).show()
                return@launch
            }
            activityViewModel.showProgress(false)

            // In direct-log mode the resolved food goes to the info screen as a one-item predict
            // list; every other page type hands it straight back to the caller.
            if (activityViewModel.pageType == FoodLensSearchActivity.PAGE_TYPE_DIRECT_LOG) {
                val predictList = mutableListOf(food)

                FoodLensLogger.shared.onScreenView(EventLog.Screens.MEAL, EventLog.Screens.SEARCH)
                foodLensDirectInfoForResult.launch(Intent(context, FoodLensInfoActivity::class.java).apply {
                    putUiConfig(activityViewModel.uiConfig)
                    putSettingConfig(activityViewModel.settingConfig)
                    putNutritionConfig(activityViewModel.nutritionConfig)
                    putPredictList(predictList)
                    putExtra("FOOD_LENS_TYPE", activityViewModel.foodLensType)
                    putExtra("RECORDING_METHOD", RecordingMethod.MY_FOOD.wireValue)
                    // The date extra is added only when the view model holds a custom date.
                    activityViewModel.customLocalDate?.time?.let { putLocalDate(it) }
                })
            } else {
                val intent =
                    Intent().apply {
                        putExtra("FOOD_SEARCH_DATA", food)
                        putExtra("RECORDING_METHOD", RecordingMethod.MY_FOOD.wireValue)
                        // Only modify mode carries the index of the food being replaced, read from
                        // the host activity.
                        if (activityViewModel.pageType == FoodLensSearchActivity.PAGE_TYPE_MODIFY) {
                            putExtra("SELECTED_FOOD_INDEX", context.selectedFoodIndex)
                        }
                    }
                context.setResult(Activity.RESULT_OK, intent)
                context.finish()
            }
        }
    }

    /**
     * The food's sheet, holding the food it opened with: log it, edit it or delete it.
     */
    private fun showMyFoodMore(index: Int) {
        val food = activityViewModel.customFoodLiveData.value?.getOrNull(index) ?: return
        // The delete action captures the index at open time, while the log action captures the
        // food itself.
        val bottomSheet = FoodLensMyFoodMoreBottom.newInstance(
            activityViewModel.uiConfig,
            food,
            getString(R.string.foodlens_add),
            getString(R.string.foodlens_my_food),
            { activityViewModel.deleteCustomFood(context, index) },
            { launchCustomFoodEdit(index) },
            { registerFoodInfo(index, food) },
        )
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    internal fun launchCustomFoodEdit(index: Int) {
        // Out-of-range indexes do nothing; otherwise the add screen opens in modify mode with the
        // food's id, and its result comes back through customFoodAddForResult.
        val food = activityViewModel.customFoodLiveData.value?.getOrNull(index) ?: return
        FoodLensLogger.shared.onScreenView(EventLog.Screens.CUSTOM_FOOD_EDIT, EventLog.Screens.SEARCH)
        customFoodAddForResult.launch(
            Intent(activity, FoodLensMyFoodAddActivity::class.java).apply {
                putUiConfig(activityViewModel.uiConfig)
                putSettingConfig(activityViewModel.settingConfig)
                putMyFoodPageType(FoodLensMyFoodAddActivity.PAGE_TYPE_MODIFY)
                putMyFoodId(food.id)
                putExtra("FOOD_LENS_TYPE", activityViewModel.foodLensType)
            }
        )
    }

    internal fun toggleMyFoodAt(index: Int) {
        val food = activityViewModel.customFoodLiveData.value?.getOrNull(index) ?: return
        // The key joins the source, the id widened to Long and the name, so the same id from
        // another source never collides.
        val key = SelectionKey(SelectionSource.CUSTOM_FOOD, food.id.toLong(), food.foodname)
        // Only the max-reached denial gives feedback here; any other toggle result just updates
        // selectedFoods, which the observer below passes to the adapter.
        if (activityViewModel.toggleSelection(key, food.foodname, food.manufacturer) == ToggleResult.DeniedMaxReached) {
            context.showMaxSelectionToast()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context as FoodLensSearchActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is bound to the layout and the view lifecycle owner is set so bound
        // LiveData stops updating when the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.foodlens_fragment_my_food, container, false)
        binding.model = activityViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listMyFood.adapter = listMyFoodAdapter
        binding.listMyFood.hideKeyboardOnScroll {
            context.hideSearchKeyboard()
        }

        binding.btnAddMyFood.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_MY_FOOD, EventLog.Screens.SEARCH) // 클릭 이벤트
            FoodLensLogger.shared.onScreenView(EventLog.Screens.CUSTOM_FOOD_ADD, EventLog.Screens.SEARCH) // 스크린 이동
            customFoodAddForResult.launch(
                Intent(activity, FoodLensMyFoodAddActivity::class.java).apply {
                    putUiConfig(activityViewModel.uiConfig)
                    putSettingConfig(activityViewModel.settingConfig)
                    putMyFoodPageType(FoodLensMyFoodAddActivity.PAGE_TYPE_ADD)
                    putExtra("FOOD_LENS_TYPE", activityViewModel.foodLensType)
                }
            )
        }

        // Runs on every list emission: null and empty both show the empty state, the delete-all
        // control is hidden each time, and null entries are dropped before the list reaches the
        // adapter.
        activityViewModel.customFoodLiveData.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                binding.tvNoMyFood.visibility = View.VISIBLE
                binding.ivNoMyFood.visibility = View.VISIBLE
                binding.listMyFood.visibility = View.GONE
            } else {
                binding.tvNoMyFood.visibility = View.GONE
                binding.ivNoMyFood.visibility = View.GONE
                binding.listMyFood.visibility = View.VISIBLE
            }

            binding.tvDeleteAllMyFood.visibility = View.GONE
            listMyFoodAdapter.submitList(list?.filterNotNull() ?: emptyList())
        }

        // Selected foods are reduced to a set of keys so the adapter can mark rows by key.
        activityViewModel.selectedFoods.observe(viewLifecycleOwner) { selected ->
            listMyFoodAdapter.setSelectedKeys((selected ?: emptyList()).map { it.key }.toSet())
        }

        // Requests a reload each time the view is created; the observer above renders whatever the
        // view model emits.
        activityViewModel.getCustomFood(context)

        if (activity?.intent?.getBooleanExtra("AUTO_LAUNCH_MY_FOOD_ADD", false) == true) {
            // The extra is removed before launching, so a later onCreateView in the same activity
            // instance does not open the add screen again.
            activity?.intent?.removeExtra("AUTO_LAUNCH_MY_FOOD_ADD")
            val intent = Intent(activity, FoodLensMyFoodAddActivity::class.java).apply {
                putUiConfig(activityViewModel.uiConfig)
                putSettingConfig(activityViewModel.settingConfig)
                putMyFoodPageType(FoodLensMyFoodAddActivity.PAGE_TYPE_ADD)
                putExtra("FOOD_LENS_TYPE", activityViewModel.foodLensType)
            }
            customFoodAddForResult.launch(intent)
        }

        return binding.root
    }
}
