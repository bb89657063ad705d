/*
 * Shows the recent-search list on the search screen and turns a tap on an entry into either a
 * multi-select toggle or a food lookup followed by navigation. Its state lives in the
 * activity-scoped FoodLensSearchViewModel, which it shares with FoodLensSearchActivity. The
 * fragment also calls that activity directly to set results, finish, show toasts and switch tabs.
 * Taps go from the adapter callbacks into the view model; in single-select mode they go on to the
 * core service, whose result decides whether an info screen opens or a result goes back to the
 * caller. onAttach must run before anything reads searchActivity, including the lazy service and
 * adapter.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.FoodLensRecentSearchAdapter
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensFragmentSearchBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.hideKeyboardOnScroll
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil

class FoodLensSearchFragment : Fragment() {
    val TAG = "foodLensSDK"

    private lateinit var binding: FoodlensFragmentSearchBinding
    internal lateinit var searchActivity: FoodLensSearchActivity

    /**
     * activityViewModels() returns the host activity's instance, so the selection and the recent
     * list seen here are the same ones the activity and its other fragments use.
     */
    internal val activityViewModel: FoodLensSearchViewModel by activityViewModels()

    /**
     * FoodLens Service 객체 생성
     */
    private val foodLensCoreService: FoodLensCoreService by lazy {
        // The service is built on first use, which is the first single-select lookup. Any
        // foodLensType value other than the FoodLens type string falls through to CaloAI.
        if (activityViewModel.foodLensType == FoodLensType.FoodLens.type) {
            FoodLensCore.createFoodLensService(searchActivity, FoodLensType.FoodLens).apply {
                setLanguage(activityViewModel.settingConfig.languageConfig)
            }
        } else {
            FoodLensCore.createFoodLensService(searchActivity, FoodLensType.CaloAI).apply {
                setLanguage(activityViewModel.settingConfig.languageConfig)
            }
        }
    }

    /**
     * 최근 검색 리스트 adapter 정의
     */
    private val listRecentSearchAdapter: FoodLensRecentSearchAdapter by lazy {
        // The adapter is created on first access in onCreateView and reads isMultiSelectMode and
        // mainColor only once, so later changes to those values never reach it.
        FoodLensRecentSearchAdapter(
            multiSelect = activityViewModel.isMultiSelectMode,
            mainColor = activityViewModel.uiConfig.mainColor,
            onItemClick = { position ->
                activityViewModel.recentSearchItemLiveData.value?.let { userSavedFoodData ->
                    userSavedFoodData[position]?.let { selectedFood ->
                        val isMultiSelect = activityViewModel.isMultiSelectMode

                        // In multi-select mode a tap only toggles membership, keyed by source, id
                        // widened to Long, and name. A null foodname becomes an empty string in
                        // both the key and the label.
                        if (isMultiSelect) {
                            val selectedFoodName = selectedFood.foodname.orEmpty()
                            val result = activityViewModel.toggleSelection(
                                SelectionKey(
                                    source = SelectionSource.SERVER_FOOD,
                                    id = selectedFood.id.toLong(),
                                    name = selectedFoodName
                                ),
                                selectedFoodName,
                                selectedFood.manufacturer
                            )
                            // Only the max-reached outcome gets feedback here; accepted toggles
                            // show up through the selectedFoods observer below.
                            if (result == ToggleResult.DeniedMaxReached) {
                                searchActivity.showMaxSelectionToast()
                            }
                            return@let
                        }

                        // In single-select mode the choice is recorded and the recent list
                        // refreshed before the info lookup starts.
                        activityViewModel.selectRecentSearchData(selectedFood)
                        activityViewModel.updateRecentSearchList()

                        //Food Info 조회 요청
                        requestFoodInfoAndNavigate(selectedFood.id, selectedFood.foodname)
                    }
                }
            },
            onDeleteClick = { position ->
                activityViewModel.recentSearchItemLiveData.value?.let { userSavedFoodData ->
                    userSavedFoodData[position]?.let { deleteSearchData ->
                        //검색 기록 삭제
                        activityViewModel.deleteRecentSearch(deleteSearchData)
                    }
                }
            }
        )
    }

    /**
     * Activity Result, info activity로 direct redirection 시
     */
    private val foodLensDirectInfoForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // An OK result from the info screen closes search with OK and no data. Any other
                // code leaves the user on the search screen.
                Activity.RESULT_OK -> {
                    searchActivity.setResult(Activity.RESULT_OK)
                    searchActivity.finish()
                }
                else -> Unit
            }
        }

    /**
     * Activity Result, 커스텀 음식 추가 시
     */
    private val customFoodAddForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result without a data Intent is ignored.
                result.data?.let {
                    SnackbarUtil.showSnackbar(
                        binding.root,
                        getString(R.string.foodlens_snackbar_my_food_add)
                    )

                    // Custom foods are reloaded, then the host is asked to show the My Food tab.
                    // The safe cast means no tab switch happens if the fragment is detached.
                    activityViewModel.getCustomFood(searchActivity)

                    // My Food 탭으로 전환
                    (activity as? FoodLensSearchActivity)?.showMyFoodFragment()
                }
            }
        }

    fun hideKeyboard() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The unchecked cast throws if the host is not FoodLensSearchActivity, so this fragment
        // only works inside that activity.
        this.searchActivity = context as FoodLensSearchActivity
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including after returning from the info screen.
        activityViewModel.updateRecentSearchList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.foodlens_fragment_search, container, false)
        // Without a lifecycle owner, the layout's bindings to the model's LiveData would not
        // update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = activityViewModel
        binding.listRecentSearch.adapter = listRecentSearchAdapter
        binding.listRecentSearch.hideKeyboardOnScroll {
            searchActivity.hideSearchKeyboard()
        }

        //LiveData Observer
        activityViewModel.recentSearchItemLiveData.observe(viewLifecycleOwner, { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty list hides "delete all" and shows the empty-state text and
                // image; a non-empty list does the reverse.
                binding.tvDeleteAllRecentSearch.visibility = View.GONE
                binding.tvNoRecentSearch.visibility = View.VISIBLE
                binding.ivNoRecentSearch.visibility = View.VISIBLE
            } else {
                binding.tvDeleteAllRecentSearch.visibility = View.VISIBLE
                binding.tvNoRecentSearch.visibility = View.GONE
                binding.ivNoRecentSearch.visibility = View.GONE
            }
            // Copying gives submitList a new list instance each time, so the diff runs even if the
            // view model reuses its list. A null list is passed as null, which clears the adapter.
            listRecentSearchAdapter.submitList(list?.toMutableList())
        })

        // 최근 검색 기록 전체 삭제
        binding.tvDeleteAllRecentSearch.setOnClickListener {
            activityViewModel.deleteAllRecentSearch()
        }

        activityViewModel.selectedFoods.observe(viewLifecycleOwner) { selectedFoods ->
            val selectedKeys = selectedFoods.orEmpty().map { it.key }.toSet()
            listRecentSearchAdapter.setSelectedKeys(selectedKeys)
        }

        return binding.root
    }

    /**
     * 선택 음식 Info 요청
     */
    private fun requestFoodInfoAndNavigate(foodId: Int, selectedFoodName: String?) {
        // onStart and onFinish bracket the progress indicator; onResult branches on the page type
        // the activity was opened with.
        foodLensCoreService.fetchFoodForSelection(
            foodId = foodId,
            selectedFoodName = selectedFoodName,
            onStart = { activityViewModel.showProgress(true) },
            onFinish = { activityViewModel.showProgress(false) },
            onResult = { selectedFood ->
                when (val pageType = activityViewModel.pageType) {
                    // Both log page types record a screen view and open the info screen with the
                    // fetched food. The outcome arrives in foodLensDirectInfoForResult.
                    FoodLensSearchActivity.PAGE_TYPE_DIRECT_LOG, FoodLensSearchActivity.PAGE_TYPE_LOG -> {
                        FoodLensLogger.shared.onScreenView(
                            EventLog.Screens.MEAL,
                            EventLog.Screens.SEARCH
                        )
                        foodLensDirectInfoForResult.launch(
                            buildInfoActivityIntent(selectedFood)
                        )
                    }

                    else -> {
                        // ADD returns the food under FOOD_SEARCH_DATA. MODIFY also returns the
                        // host's selectedFoodIndex. Any other page type finishes without setting a
                        // result.
                        when (pageType) {
                            FoodLensSearchActivity.PAGE_TYPE_ADD -> {
                                val result = Intent().apply {
                                    putExtra("FOOD_SEARCH_DATA", selectedFood)
                                }
                                searchActivity.setResult(Activity.RESULT_OK, result)
                            }

                            FoodLensSearchActivity.PAGE_TYPE_MODIFY -> {
                                val result = Intent().apply {
                                    putExtra("FOOD_SEARCH_DATA", selectedFood)
                                    putExtra("SELECTED_FOOD_INDEX", searchActivity.selectedFoodIndex)
                                }
                                searchActivity.setResult(Activity.RESULT_OK, result)
                            }
                        }

                        searchActivity.finish()
                    }
                }
            }
        )
    }

    /**
     * The info screen gets the three configs plus a one-element predict list holding only the
     * chosen food.
     */
    private fun buildInfoActivityIntent(selectedFood: Food): Intent {
        return Intent(searchActivity, FoodLensInfoActivity::class.java).apply {
            putUiConfig(activityViewModel.uiConfig)
            putSettingConfig(activityViewModel.settingConfig)
            putNutritionConfig(activityViewModel.nutritionConfig)
            putPredictList(mutableListOf(selectedFood))
            // The custom date is sent as epoch milliseconds; if none is set, the current time is
            // used instead.
            putExtra("LOCAL_DATE", activityViewModel.customLocalDate?.time ?: System.currentTimeMillis())
            putExtra("FOOD_LENS_TYPE", activityViewModel.foodLensType)
            // The recording method is sent as the SEARCH wire value.
            putExtra("RECORDING_METHOD", RecordingMethod.SEARCH.wireValue)
        }
    }
}
