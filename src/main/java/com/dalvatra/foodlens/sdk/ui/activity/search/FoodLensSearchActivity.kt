/*
 * Hosts the food search screen: a tab strip of fragments for recommendations, recent logs and
 * custom foods, plus a search overlay that lists locally filtered custom foods and server search
 * results for the typed text. Text from the view model's searchText flow is debounced by 500 ms
 * and then drives the overlay and a server search, and replies for text that is no longer current
 * are dropped. Picking an item ends the screen with a result Intent, opens the info screen, or, in
 * multi-select page types, toggles a chip-strip selection until the confirm button resolves all
 * picks through the view model. The page type from the launching Intent decides the tab layout,
 * the tab-to-fragment mapping and the result path. The tab count built in setupTabsBasedOnPageType
 * must match the indices used by handleTabSelection, showMyFoodFragment and
 * currentRecordingMethod.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.SearchResultHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.core.model.result.FoodSearchResult
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoActivity
import com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.FoodLensSectionedSearchAdapter
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.FoodLensSectionedSearchAdapter.SearchItem
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.FoodLensSelectedFoodChipAdapter
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensDBManager
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivitySearchBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.FoodLensBottomSheetFragmentFactory
import com.dalvatra.foodlens.sdk.ui.util.SafeLinearLayoutManager
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putPredictList
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.hideKeyboardOnScroll
import com.dalvatra.foodlens.sdk.ui.util.keyboard.hideKeyboard
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Most fields are lazy and read the launching Intent or the base class configs, so nothing touches
 * them before onCreate; viewModel is first read there, after super.onCreate.
 */
internal class FoodLensSearchActivity : BaseFoodLensActivity() {

    /**
     * The first read of binding, at binding.model in onCreate, inflates the layout and installs it
     * as the content view, so no view can be reached before that point.
     */
    private val binding: FoodlensActivitySearchBinding by lazy {
        DataBindingUtil.setContentView<FoodlensActivitySearchBinding>(this, R.layout.foodlens_activity_search).apply {
            lifecycleOwner = this@FoodLensSearchActivity
        }
    }

    /**
     * A missing extra gives an empty string, which matches none of the PAGE_TYPE constants, so
     * tabs fall to the default two-tab layout and multi-select stays off.
     */
    private val pageType: String by lazy {
        intent.getStringExtra("SEARCH_FOOD_PAGE_TYPE") ?: ""
    }

    /**
     * Defaults to 0 when absent; it indexes both allFoods and the foods of a recognition result,
     * and MODIFY results send it back so the caller knows which entry was replaced.
     */
    val selectedFoodIndex: Int by lazy {
        intent.getIntExtra("SELECTED_FOOD_INDEX", 0)
    }

    /**
     * API 33 (TIRAMISU) added the typed getParcelableArrayListExtra overload, so older releases
     * use the untyped one. A missing extra gives an empty list, so getOrNull in the MODIFY setup
     * yields null and no recommend tab.
     */
    private val allFoods: List<Food> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("FOOD_SEARCH_DATA", Food::class.java)
        } else {
            intent.getParcelableArrayListExtra("FOOD_SEARCH_DATA")
        }) ?: emptyList()
    }

    /**
     * Each instance is handed to showFragment, which adds it under its tag only when the fragment
     * manager holds no fragment with that tag yet.
     */
    private val fragmentSearch: FoodLensSearchFragment by lazy { FoodLensSearchFragment() }
    private val fragmentMyFood: FoodLensMyFoodFragment by lazy { FoodLensMyFoodFragment() }
    private val fragmentRecommend: FoodLensRecommendFragment by lazy { FoodLensRecommendFragment() }

    // Track whether Recommend tab is shown (depends on data)
    private var hasRecommendTab = false

    /**
     * The factory receives the page type, service type and the three configs; ViewModelProvider
     * keeps one instance per activity across configuration changes, so selections and search state
     * outlive a rotation.
     */
    private val viewModel: FoodLensSearchViewModel by lazy {
        ViewModelProvider(this, FoodLensSearchViewModel.FoodLensSearchViewModelFactory(application, pageType, foodLensType, uiConfig, settingConfig, nutritionConfig))[FoodLensSearchViewModel::class.java]
    }

    /**
     * The PAGE_TYPE values are compared with the SEARCH_FOOD_PAGE_TYPE extra, and the FRAGMENT
     * values are fragment-manager tags that showFragment uses to find an already added fragment.
     */
    companion object {
        var PAGE_TYPE_LOG : String = "PAGE_TYPE_LOG"
        var PAGE_TYPE_ADD : String = "PAGE_TYPE_ADD"
        var PAGE_TYPE_MODIFY : String = "PAGE_TYPE_MODIFY"
        var PAGE_TYPE_DIRECT_LOG : String = "PAGE_TYPE_DIRECT_LOG"

        var FRAGMENT_RECOMMEND : String = "FRAGMENT_RECOMMEND"
        var FRAGMENT_RECENTLOG : String = "FRAGMENT_RECENTLOG"
        var FRAGMENT_MY_FOOD : String = "FRAGMENT_MY_FOOD"
    }

    /**
     * Taps branch on multi-select mode: in that mode both kinds of row only toggle a selection
     * chip; otherwise a server result is saved to recent searches and its details fetched through
     * the launcher path, and a custom food is resolved directly. Headers and dividers are ignored.
     */
    private val overlaySearchAdapter by lazy {
        FoodLensSectionedSearchAdapter(
            isMultiSelectPageType(pageType),
            uiConfig.mainColor,
        ) { item ->
            when (item) {
                is SearchItem.SearchResultItem -> {
                    val food = item.food
                    if (viewModel.isMultiSelectMode) {
                        toggleSearchResultSelection(food)
                    } else {
                        // Saved before the detail fetch starts, so the recent list gains the item
                        // whatever the fetch later does.
                        viewModel.saveRecentSearchData(food)
                        requestFoodInfoForOverlay(food.id, food.foodName)
                    }
                }
                is SearchItem.MyFoodItem -> {
                    val customFood = item.food
                    if (viewModel.isMultiSelectMode) {
                        toggleMyFoodSelection(customFood)
                    } else {
                        handleMyFoodSelection(customFood)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * A chip tap only hands its key back to the view model; the chips themselves are redrawn
     * solely by the selectedFoods observer in setupBottomCta.
     */
    private val selectedChipAdapter by lazy {
        FoodLensSelectedFoodChipAdapter(uiConfig.mainColor) { key ->
            viewModel.removeSelection(key)
        }
    }

    /**
     * Created on first use with the configured language. Any type other than FoodLens gets the
     * CaloAI service, which also receives the candidate-generation setting.
     */
    private val foodLensCoreService by lazy {
        if (foodLensType == FoodLensType.FoodLens.type) {
            FoodLensCore.createFoodLensService(this, FoodLensType.FoodLens).also {
                it.setLanguage(settingConfig.languageConfig)
            }
        } else {
            FoodLensCore.createFoodLensService(this, FoodLensType.CaloAI).also {
                it.setLanguage(settingConfig.languageConfig)
                it.setGenerateCaloAiCandidateEnabled(settingConfig.isGenerateCaloAiCandidate)
            }
        }
    }

    /**
     * Used when the info screen is opened from the overlay or after a multi-select confirm; a
     * RESULT_OK from it is passed up with no data and this screen closes, while any other code
     * leaves the user here.
     */
    private val overlaySearchInfoForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * After a custom food is saved, the query is cleared, the overlay hidden, custom foods
     * reloaded for the current mode and the last tab selected, so the new item is in view.
     */
    private val overlayCustomFoodAddForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            viewModel.searchText.value = ""
            hideSearchOverlay()
            viewModel.getCustomFood(this, viewModel.isMultiSelectMode)
            showMyFoodFragment()
        }
    }

    /**
     * True from the start of a server search until the reply for the current keyword arrives.
     * updateOverlaySectionedList uses it to keep both list and empty view hidden while a search is
     * pending, and stale replies check it before hiding the spinner.
     */
    private var isSearching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the fragments; child managers use it too.
        supportFragmentManager.fragmentFactory = FoodLensBottomSheetFragmentFactory()
        super.onCreate(savedInstanceState)

        // Snapshot the multi-select mode + initial selections before view bindings.
        // The chips strip + "선택완료" CTA stay hidden when isMultiSelectMode == false.
        viewModel.isMultiSelectMode = isMultiSelectPageType(pageType)
        viewModel.setSelectedFoodIndex(selectedFoodIndex)
        // setFoodsForRecommend runs only when the caller actually sent the extra, not for the
        // empty-list fallback.
        if (intent.hasExtra("FOOD_SEARCH_DATA")) {
            viewModel.setFoodsForRecommend(allFoods)
        }

        // The first touch of binding, which inflates the layout before the view model is bound for
        // data-binding expressions.
        binding.model = viewModel
        binding.tabs.setSelectedTabIndicatorColor(
            uiConfig.mainColor ?: getColor(R.color.foodlens_default_main_color)
        )
        setupTabsBasedOnPageType()
        setupBottomCta()
        // The callback is enabled for the whole activity life, so system back and the toolbar back
        // button both land here: with picks pending in multi-select a confirm dialog opens,
        // otherwise the cancel is logged and the screen closes.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isMultiSelectMode && !viewModel.selectedFoods.value.isNullOrEmpty()) {
                    showLeaveConfirmDialog()
                } else {
                    finishWithCancelLog()
                }
            }
        })
        // Routed through the dispatcher so the toolbar button obeys the same confirm rule as
        // system back.
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        observeRecommendFoodSelection()
        setupOverlaySearch()

        // Submit-free search: debounce 500ms on every text emission
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the screen is stopped. With debounce(500),
            // typing "ap" and then "apple" within 500 ms yields one emission, "apple"; an empty
            // string hides the overlay, and a one-character query shows local matches only.
            viewModel.searchText
                .debounce(500)
                .map { it.toString() }
                .collect { text ->
                    if (text.isEmpty()) {
                        hideSearchOverlay()
                    } else {
                        showSearchOverlay()
                        // Always filter locally for immediate My Foods display
                        viewModel.filterMyFoodByKeyword(text)
                        // API search (min 2 characters to avoid useless empty requests)
                        if (text.length >= 2) {
                            searchFood(text)
                        } else {
                            // 1-char query: no API call, but ensure no-results/list visibility
                            // is consistent with whatever My Foods matched locally.
                            isSearching = false
                            binding.progressSearch.visibility = View.GONE
                            // Drops server results left from an earlier, longer query, so a
                            // one-character query shows custom foods alone.
                            viewModel.searchList = ArrayList()
                            updateOverlaySectionedList(text)
                        }
                    }
                }
        }

        // Clearing the text reaches the debounced collector, which hides the overlay about 500 ms
        // later.
        binding.ivCancel.setOnClickListener {
            viewModel.searchText.value = ""
            binding.etSearch.hideKeyboard()
        }

        // The current query prefills the name field of the add form, and -1 is sent as the data id
        // together with PAGE_TYPE_ADD.
        binding.btnAddCustomFood.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_MY_FOOD, EventLog.Screens.SEARCH)
            overlayCustomFoodAddForResult.launch(Intent(this, FoodLensMyFoodAddActivity::class.java).apply {
                putExtra("MY_FOOD_PAGE_TYPE", FoodLensMyFoodAddActivity.PAGE_TYPE_ADD)
                putExtra("MY_FOOD_DATA_ID", -1)
                putExtra("MY_FOOD_NAME", viewModel.searchText.value.toString())
                putUiConfig(uiConfig)
                putSettingConfig(settingConfig)
                putNutritionConfig(nutritionConfig)
                putExtra("FOOD_LENS_TYPE", foodLensType)
            })
        }

        // Retries with the trimmed field text and bypasses the debounce; blank text does nothing.
        binding.btnRetry.setOnClickListener {
            val currentKeyword = binding.etSearch.text.toString().trim()
            if (currentKeyword.isNotEmpty()) {
                searchFood(currentKeyword)
            }
        }

        // Every showProgress call in this class reaches the user only through this observer, which
        // drives the base class loadingDialog.
        viewModel.showLoading.observe(this) { isShowing ->
            if (isShowing) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Migration runs only when the old store has entries and a database instance is returned,
        // and it runs in the lifecycle scope once the activity is at least created.
        checkLegacyCustomFoodDB()
        setupSearchFocus()
    }

    /**
     * Called once from onCreate; the request is queued on the field 200 ms later, and then focus
     * and a forced soft keyboard are requested.
     */
    private fun setupSearchFocus() {
        // Auto-focus search input and show keyboard after a short delay
        binding.etSearch.postDelayed({
            binding.etSearch.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_FORCED)
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes recent searches on every return to the foreground, for example after the info
        // screen finishes without RESULT_OK.
        viewModel.updateRecentSearchList()
    }

    /**
     * Builds two tabs (recent log, direct input), or three for MODIFY when alternative candidates
     * exist, with recommendations first. A given initialTab goes through handleTabSelection
     * without logging; otherwise a default fragment is shown. The listener is attached last, so
     * the automatic first-tab selection and the select() below do not fire it.
     */
    private fun setupTabsBasedOnPageType() {
        binding.tabs.removeAllTabs()

        val initialTab = intent.getIntExtra("SEARCH_INITIAL_TAB", -1)
        when (pageType) {
            PAGE_TYPE_ADD, PAGE_TYPE_DIRECT_LOG, PAGE_TYPE_LOG -> {
                binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_recent_log)))
                binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_direct_input)))
                if (initialTab >= 0) handleTabSelection(initialTab, fromUser = false) else showFragment(fragmentSearch, FRAGMENT_RECENTLOG)
            }
            PAGE_TYPE_MODIFY -> {
                val selectedFood = allFoods.getOrNull(selectedFoodIndex)
                // Recommendations exist when any candidate differs from the current choice:
                // negative ids compare by full name, others by id, and with no userSelected every
                // non-negative-id candidate counts. Example: candidate ids [5, 7] with selected id
                // 5 give true because 7 differs; [5] alone gives false.
                val hasRecommendFoods = selectedFood?.candidates?.any { candidate ->
                    if (candidate.id < 0) {
                        candidate.fullFoodName != selectedFood.userSelected?.fullFoodName
                    } else {
                        selectedFood.userSelected?.let { selected ->
                            candidate.id != selected.id
                        } ?: true
                    }
                } ?: false
                // Stored because the tab-index mapping shifts by one when the recommend tab
                // exists, and later tab lookups depend on it.
                hasRecommendTab = hasRecommendFoods

                if (hasRecommendFoods) {
                    binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_food_recs)))
                }

                binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_recent_log)))
                binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_direct_input)))

                if (hasRecommendFoods) {
                    if (initialTab >= 0) handleTabSelection(initialTab, fromUser = false) else showFragment(fragmentRecommend, FRAGMENT_RECOMMEND)
                } else {
                    if (initialTab >= 0) handleTabSelection(initialTab, fromUser = false) else showFragment(fragmentSearch, FRAGMENT_RECENTLOG)
                }
            }
            else -> {
                binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_recent_log)))
                binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.foodlens_direct_input)))
                if (initialTab >= 0) handleTabSelection(initialTab, fromUser = false) else showFragment(fragmentSearch, FRAGMENT_RECENTLOG)
            }
        }

        // Selects the matching tab visually; an index at or past tabCount is skipped here and
        // matches no case in handleTabSelection either, so no fragment is added for it.
        if (initialTab >= 0 && initialTab < binding.tabs.tabCount) {
            binding.tabs.getTabAt(initialTab)?.select()
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { handleTabSelection(it.position, fromUser = true) }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Maps a tab position to a fragment for each page type, and positions not listed do nothing.
     * The keyboard is hidden on every switch, and a false fromUser skips the click log.
     */
    private fun handleTabSelection(position: Int, fromUser: Boolean = true) {
        binding.etSearch.hideKeyboard()
        when (pageType) {
            PAGE_TYPE_ADD, PAGE_TYPE_DIRECT_LOG, PAGE_TYPE_LOG -> {
                when (position) {
                    0 -> { logTab(fromUser, EventLog.Items.TAB_RECENT_LOG); showFragment(fragmentSearch, FRAGMENT_RECENTLOG) }
                    1 -> { logTab(fromUser, EventLog.Items.TAB_CUSTOM_FOOD); showFragment(fragmentMyFood, FRAGMENT_MY_FOOD) }
                }
            }
            PAGE_TYPE_MODIFY -> {
                if (hasRecommendTab) {
                    when (position) {
                        0 -> { logTab(fromUser, EventLog.Items.TAB_FOOD_RECS); showFragment(fragmentRecommend, FRAGMENT_RECOMMEND) }
                        1 -> { logTab(fromUser, EventLog.Items.TAB_RECENT_LOG); showFragment(fragmentSearch, FRAGMENT_RECENTLOG) }
                        2 -> { logTab(fromUser, EventLog.Items.TAB_CUSTOM_FOOD); showFragment(fragmentMyFood, FRAGMENT_MY_FOOD) }
                    }
                } else {
                    when (position) {
                        0 -> { logTab(fromUser, EventLog.Items.TAB_RECENT_LOG); showFragment(fragmentSearch, FRAGMENT_RECENTLOG) }
                        1 -> { logTab(fromUser, EventLog.Items.TAB_CUSTOM_FOOD); showFragment(fragmentMyFood, FRAGMENT_MY_FOOD) }
                    }
                }
            }
            else -> {
                when (position) {
                    0 -> { logTab(fromUser, EventLog.Items.TAB_RECENT_LOG); showFragment(fragmentSearch, FRAGMENT_RECENTLOG) }
                    1 -> { logTab(fromUser, EventLog.Items.TAB_CUSTOM_FOOD); showFragment(fragmentMyFood, FRAGMENT_MY_FOOD) }
                }
            }
        }
    }

    fun showMyFoodFragment() {
        // The custom-food tab is always last: index 2 when MODIFY has the recommend tab, otherwise
        // 1. Selecting it fires the tab listener, which shows the fragment and logs a user click;
        // if it is already selected, the reselect callback does nothing.
        val lastTabIndex = if (pageType == PAGE_TYPE_MODIFY && hasRecommendTab) 2 else 1
        binding.tabs.getTabAt(lastTabIndex)?.select()
    }

    private fun checkLegacyCustomFoodDB() {
        // Reads entries from the older store; the copy into FoodLensAppDataBase runs only when
        // that list is non-empty.
        val legacyCustomData = FoodLensDBManager.getFoodList(this)
        if (!legacyCustomData.isNullOrEmpty()) {
            val db = FoodLensAppDataBase.getInstance(this)
            if (db != null) {
                lifecycleScope.launchWhenCreated {
                    legacyCustomDataMigration(legacyCustomData, db, this@FoodLensSearchActivity)
                }
            }
        }
    }

    /**
     * Hides every fragment the manager holds, then shows the tagged one or adds the given instance
     * under the tag. After recreation the restored fragments are found by tag, so the lazy
     * instances are added only when no match exists. commitAllowingStateLoss lets this run after
     * state is saved without throwing, but such changes are not part of the saved state.
     */
    fun showFragment(showFragment: Fragment, tag: String) {
        val findFragment = supportFragmentManager.findFragmentByTag(tag)
        supportFragmentManager.fragments.forEach { fm ->
            supportFragmentManager.beginTransaction().hide(fm).commitAllowingStateLoss()
        }
        if (findFragment != null) {
            supportFragmentManager.beginTransaction().show(findFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.fragments_frame,
                showFragment,
                tag
            ).commitAllowingStateLoss()
        }
    }


    private fun observeRecommendFoodSelection() {
        // Only an index present in result.foods is used, so a result with fewer foods than
        // selectedFoodIndex + 1 is ignored.
        viewModel.foodInfoResult.observe(this) { result: RecognitionResult ->
            if (selectedFoodIndex in result.foods.indices) {
                val modifiedFood = result.foods[selectedFoodIndex]

                if (pageType == PAGE_TYPE_DIRECT_LOG) {
                    val predictList = arrayListOf<Food>()
                    modifiedFood.userSelected = modifiedFood.candidates?.firstOrNull()
                    predictList.add(modifiedFood)
                } else {
                    // Sends back the modified food with its index so the caller can replace that
                    // entry, then closes.
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("FOOD_SEARCH_DATA", modifiedFood as Parcelable)
                        putExtra("SELECTED_FOOD_INDEX", selectedFoodIndex)
                    })
                    finish()
                }
            }
        }

        // Any error posted by the view model appears as a short toast with its message.
        viewModel.error.observe(this) { error ->
            Toast.makeText(this, error?.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupOverlaySearch() {
        // One adapter serves the overlay for its whole life, and scrolling the list hides the
        // keyboard.
        binding.listSearchOverlay.apply {
            layoutManager = SafeLinearLayoutManager(this@FoodLensSearchActivity)
            adapter = overlaySearchAdapter
            hideKeyboardOnScroll {
                hideSearchKeyboard()
            }
        }
        // When the filtered custom foods change while a query is present, the rows are rebuilt so
        // both sections stay in step.
        viewModel.filteredMyFoodLiveData.observe(this) {
            val keyword = viewModel.searchText.value.toString()
            if (keyword.isNotEmpty()) {
                updateOverlaySectionedList(keyword)
            }
        }
    }

    private fun showSearchOverlay() {
        // Only visibility changes between the overlay and the tab area, so the hidden fragments
        // keep their state; hideSearchOverlay reverses exactly these four views.
        binding.searchOverlay.visibility = View.VISIBLE
        binding.tabs.visibility = View.GONE
        binding.tabsDivider.visibility = View.GONE
        binding.fragmentsFrame.visibility = View.GONE
    }

    private fun hideSearchOverlay() {
        binding.searchOverlay.visibility = View.GONE
        binding.tabs.visibility = View.VISIBLE
        binding.tabsDivider.visibility = View.VISIBLE
        binding.fragmentsFrame.visibility = View.VISIBLE
    }

    /**
     * Marks a search as pending, clears the empty and error views, then asks for up to 50 matches.
     * Both callbacks compare their keyword with the current searchText, so with "app" and "apple"
     * both in flight, only the "apple" reply changes the list even if "app" answers last.
     */
    private fun searchFood(keyword: String) {
        // Pass the current query to the adapter.
        overlaySearchAdapter.setSearchKeyword(keyword)
        isSearching = true
        binding.layoutNoSearchResults.visibility = View.GONE
        binding.layoutNetworkError.visibility = View.GONE
        binding.progressSearch.visibility = View.VISIBLE

        foodLensCoreService.searchFoodsByName(
            keyword,
            50,
            object: SearchResultHandler {
                override fun onSuccess(result: FoodSearchResult?) {
                    // Guard: ignore if user has already moved on to a different keyword.
                    val currentKeyword = viewModel.searchText.value.toString()
                    // A late response for an older keyword hides the spinner only when no search
                    // is pending. It leaves isSearching and the lists untouched, so only the
                    // response for the current text can change what is shown.
                    if (currentKeyword != keyword) {
                        if (!isSearching) binding.progressSearch.visibility = View.GONE
                        return
                    }
                    isSearching = false
                    binding.progressSearch.visibility = View.GONE
                    // A null result leaves the spinner hidden but the list and the empty and error
                    // views as they were.
                    result?.let {
                        // Always store API result; filter+display are handled by updateOverlaySectionedList
                        viewModel.searchList = ArrayList(it.foodSearchList)
                        updateOverlaySectionedList(keyword)

                        // Show empty state if both sections are empty; otherwise show list
                        val hasMyFood = viewModel.filteredMyFoodLiveData.value.orEmpty().isNotEmpty()
                        // This checks the raw server list rather than the built rows; it repeats
                        // the visibility choice made in updateOverlaySectionedList, now that
                        // isSearching is false.
                        val hasSearchResults = it.foodSearchList.isNotEmpty()

                        if (!hasMyFood && !hasSearchResults) {
                            binding.layoutNoSearchResults.visibility = View.VISIBLE
                            binding.layoutNetworkError.visibility = View.GONE
                            binding.listSearchOverlay.visibility = View.GONE
                        } else {
                            binding.layoutNoSearchResults.visibility = View.GONE
                            binding.layoutNetworkError.visibility = View.GONE
                            binding.listSearchOverlay.visibility = View.VISIBLE
                        }
                    }
                }

                // Only a failure for the current keyword shows the network error view, whose retry
                // button runs the search again.
                override fun onError(errorReason: BaseError?) {
                    val currentKeyword = viewModel.searchText.value.toString()
                    if (currentKeyword != keyword) {
                        if (!isSearching) binding.progressSearch.visibility = View.GONE
                        return
                    }
                    isSearching = false
                    binding.progressSearch.visibility = View.GONE
                    binding.layoutNoSearchResults.visibility = View.GONE
                    binding.layoutNetworkError.visibility = View.VISIBLE
                    binding.listSearchOverlay.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Builds the overlay rows: the custom-food header and items, a divider only when both sections
     * exist, then the server-result header and items. Example: 2 custom foods and 3 results give 2
     * headers, 1 divider and 5 items, so 8 rows.
     */
    private fun updateOverlaySectionedList(keyword: String) {
        val items = mutableListOf<SearchItem>()
        val myFoodList = viewModel.filteredMyFoodLiveData.value.orEmpty()

        // My Foods Section
        if (myFoodList.isNotEmpty()) {
            items.add(SearchItem.SectionHeader(getString(R.string.foodlens_my_food)))
            myFoodList.forEach { items.add(SearchItem.MyFoodItem(it)) }
        }

        // Search Results Section
        val searchResults = viewModel.searchList
        if (searchResults.isNotEmpty()) {
            if (myFoodList.isNotEmpty()) items.add(SearchItem.Divider)
            items.add(SearchItem.SectionHeader(getString(R.string.foodlens_search_result)))
            searchResults.forEach { items.add(SearchItem.SearchResultItem(it)) }
        }

        overlaySearchAdapter.submitList(items)

        // Show "No results" only when both My Foods and Search Results are empty
        when {
            items.isNotEmpty() -> {
                binding.layoutNoSearchResults.visibility = View.GONE
                binding.listSearchOverlay.visibility = View.VISIBLE
            }
            // With no rows yet and a search pending, both the list and the empty view stay hidden,
            // so only the spinner shows.
            isSearching -> {
                binding.layoutNoSearchResults.visibility = View.GONE
                binding.listSearchOverlay.visibility = View.GONE
            }
            else -> {
                binding.layoutNoSearchResults.visibility = View.VISIBLE
                binding.listSearchOverlay.visibility = View.GONE
            }
        }
    }

    private fun handleMyFoodSelection(customFood: CustomFood) {
        // Taps while a load is showing are ignored, so one tap leads to at most one navigation.
        if (viewModel.showLoading.value == true) return
        viewModel.showProgress(true)

        // lifecycleScope cancels this coroutine when the activity is destroyed; any throw from
        // resolveCustomFood hides the progress dialog and shows a toast instead of navigating.
        lifecycleScope.launch {
            val food = try {
                viewModel.resolveCustomFood(customFood.id)
            } catch (t: Throwable) {
                viewModel.showProgress(false)
                Toast.makeText(
                    this@FoodLensSearchActivity,
                    t.message ?: "Failed to load custom food",
                    Toast.LENGTH_SHORT
                ).show()
                return@launch
            }
            viewModel.showProgress(false)
            // Every result here is tagged MY_FOOD. Page types other than these four match no
            // branch, and the screen then stays open.
            when (pageType) {
                PAGE_TYPE_DIRECT_LOG, PAGE_TYPE_LOG -> {
                    val predictList = arrayListOf<Food>()
                    predictList.add(food)

                    com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger.shared.onScreenView(
                        com.dalvatra.foodlens.sdk.ui.logger.EventLog.Screens.MEAL,
                        com.dalvatra.foodlens.sdk.ui.logger.EventLog.Screens.SEARCH
                    )
                    startActivity(Intent(this@FoodLensSearchActivity, FoodLensInfoActivity::class.java).apply {
                        putUiConfig(uiConfig)
                        putSettingConfig(settingConfig)
                        putNutritionConfig(nutritionConfig)
                        putPredictList(predictList)
                        // customLocalDate, when set, fixes the date of the record; otherwise the
                        // current time in milliseconds is sent.
                        putExtra("LOCAL_DATE", viewModel.customLocalDate?.time ?: System.currentTimeMillis())
                        putExtra("FOOD_LENS_TYPE", foodLensType)
                        putExtra("RECORDING_METHOD", RecordingMethod.MY_FOOD.wireValue)
                    })
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                PAGE_TYPE_ADD -> {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("FOOD_SEARCH_DATA", food as Parcelable)
                        putExtra("RECORDING_METHOD", RecordingMethod.MY_FOOD.wireValue)
                    })
                    finish()
                }
                PAGE_TYPE_MODIFY -> {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("FOOD_SEARCH_DATA", food as Parcelable)
                        putExtra("SELECTED_FOOD_INDEX", selectedFoodIndex)
                        putExtra("RECORDING_METHOD", RecordingMethod.MY_FOOD.wireValue)
                    })
                    finish()
                }
            }
        }
    }

    private fun requestFoodInfo(foodId: Int, selectedFoodName: String?) {
        // Non-launcher path: the info screen is started directly and this screen closes at once,
        // unlike the overlay path.
        requestFoodInfoInternal(foodId = foodId, selectedFoodName = selectedFoodName, launchWithLauncher = false)
    }

    /**
     * Public entry for the non-launcher path; it behaves exactly as requestFoodInfo.
     */
    fun requestFoodInfoFromFragment(foodId: Int, selectedFoodName: String?) {
        requestFoodInfo(foodId, selectedFoodName)
    }

    fun hideSearchKeyboard() {
        binding.etSearch.hideKeyboard()
    }

    private fun requestFoodInfoForOverlay(foodId: Int, selectedFoodName: String?) {
        // Launcher path: the info screen is launched for a result, so this screen closes only when
        // it reports RESULT_OK and otherwise the user comes back here.
        requestFoodInfoInternal(foodId = foodId, selectedFoodName = selectedFoodName, launchWithLauncher = true)
    }

    // Shared body for overlay / fragment paths; see FoodSelectionRequest.kt.
    private fun requestFoodInfoInternal(
        foodId: Int,
        selectedFoodName: String?,
        launchWithLauncher: Boolean,
    ) {
        // The overlay is closed and recent searches refreshed before the fetch, so the tab view is
        // what sits behind the progress dialog and what the user sees on return.
        hideSearchOverlay()
        viewModel.updateRecentSearchList()

        // fetchFoodForSelection takes start and end callbacks that toggle the progress dialog and
        // a callback with the resolved food. LOG and DIRECT_LOG open the info screen; every other
        // page type returns the food as this screen's result.
        foodLensCoreService.fetchFoodForSelection(
            foodId,
            selectedFoodName,
            { viewModel.showProgress(true) },
            { viewModel.showProgress(false) },
            { selectedFood ->
                when (pageType) {
                    PAGE_TYPE_DIRECT_LOG, PAGE_TYPE_LOG -> {
                        com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger.shared.onScreenView(
                            com.dalvatra.foodlens.sdk.ui.logger.EventLog.Screens.MEAL,
                            com.dalvatra.foodlens.sdk.ui.logger.EventLog.Screens.SEARCH,
                        )
                        val intent = buildInfoActivityIntent(selectedFood)
                        if (launchWithLauncher) {
                            overlaySearchInfoForResult.launch(intent)
                        } else {
                            startActivity(intent)
                            // The info screen is started before finish, then RESULT_OK with no
                            // data tells the caller this screen handed off.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                    else -> finishWithSingleResult(selectedFood)
                }
            },
        )
    }

    private fun buildInfoActivityIntent(selectedFood: Food): Intent {
        // Wraps one food as the predict list and tags it SEARCH; the date falls back to now, as in
        // handleMyFoodSelection.
        val predictList = arrayListOf<Food>().apply { add(selectedFood) }
        return Intent(this@FoodLensSearchActivity, FoodLensInfoActivity::class.java).apply {
            putUiConfig(uiConfig)
            putSettingConfig(settingConfig)
            putNutritionConfig(nutritionConfig)
            putPredictList(predictList)
            putExtra("LOCAL_DATE", viewModel.customLocalDate?.time ?: System.currentTimeMillis())
            putExtra("FOOD_LENS_TYPE", foodLensType)
            putExtra("RECORDING_METHOD", RecordingMethod.SEARCH.wireValue)
        }
    }

    private fun finishWithSingleResult(selectedFood: Food) {
        // The result carries the food plus, for MODIFY, the index it replaces, and the method
        // follows the selected tab. Any other page type finishes with no result set, which the
        // caller receives as RESULT_CANCELED.
        val method = currentRecordingMethod().wireValue
        when (pageType) {
            PAGE_TYPE_ADD -> {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("FOOD_SEARCH_DATA", selectedFood as Parcelable)
                    putExtra("RECORDING_METHOD", method)
                })
            }
            PAGE_TYPE_MODIFY -> {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("FOOD_SEARCH_DATA", selectedFood as Parcelable)
                    putExtra("SELECTED_FOOD_INDEX", selectedFoodIndex)
                    putExtra("RECORDING_METHOD", method)
                })
            }
        }
        finish()
    }

    /**
     * Returns MY_FOOD when the My Food tab is selected, SEARCH otherwise.
     */
    private fun currentRecordingMethod(): RecordingMethod {
        // Example: MODIFY with the recommend tab has tabs [recs, recent, custom], so position 2
        // means MY_FOOD; every other layout uses position 1.
        val myFoodIndex = if (pageType == PAGE_TYPE_MODIFY && hasRecommendTab) 2 else 1
        return if (binding.tabs.selectedTabPosition == myFoodIndex) RecordingMethod.MY_FOOD
        else RecordingMethod.SEARCH
    }

    private fun finishWithCancelLog() {
        // Logs the cancel click and clears the selection, then closes without setting a result.
        FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_CANCEL, EventLog.Screens.SEARCH)
        viewModel.clearSelection()
        finish()
    }

    private fun showLeaveConfirmDialog() {
        // Confirming drops the picks, logs the cancel and closes; the negative button only
        // dismisses, so the selection is kept.
        val dialog = com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_selected_foods_leave_title),
            getString(R.string.foodlens_selected_foods_will_be_reset),
            getString(R.string.foodlens_leave),
            getString(R.string.foodlens_cancel)
        )
        dialog.setOnClickListener(FoodLensAlertDialog.OnPositiveClickListener {
            dialog.hideDialog()
            viewModel.clearSelection()
            com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger.shared.onClickItem(
                com.dalvatra.foodlens.sdk.ui.logger.EventLog.Items.BTN_CANCEL,
                com.dalvatra.foodlens.sdk.ui.logger.EventLog.Screens.SEARCH,
            )
            finish()
        })
        dialog.setOnClickListener(FoodLensAlertDialog.OnNegativeClickListener {
            dialog.hideDialog()
        })
        dialog.show()
    }

    /**
     * ADD, DIRECT_LOG and LOG run multi-select; MODIFY and an unknown or empty page type run
     * single-select.
     */
    private fun isMultiSelectPageType(pageType: String): Boolean =
        pageType == PAGE_TYPE_ADD || pageType == PAGE_TYPE_DIRECT_LOG || pageType == PAGE_TYPE_LOG

    private fun setupBottomCta() {
        // Only in multi-select: sets up the horizontal chip strip and the confirm button, and
        // observes selectedFoods to keep the chips, the button label, its enabled state and the
        // overlay's selected keys in step.
        if (!viewModel.isMultiSelectMode) {
            binding.bottomCtaLayout.visibility = View.GONE
            return
        }
        binding.bottomCtaLayout.visibility = View.VISIBLE

        binding.rvSelectedChips.apply {
            layoutManager = object : LinearLayoutManager(
                this@FoodLensSearchActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            ) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = selectedChipAdapter
            itemAnimator = DefaultItemAnimator().apply {
                addDuration = 250
                removeDuration = 200
                moveDuration = 250
                changeDuration = 200
            }
            // 16 dp converted to pixels; for example, at density 2.5 it is 40 px.
            val chipGapPx = (16 * this@FoodLensSearchActivity.resources.displayMetrics.density).toInt()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Gap between chips, none before the first one
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = chipGapPx
                    }
                }
            })
        }

        binding.btnConfirmSelection.setOnClickListener {
            onConfirmSelection()
        }

        viewModel.selectedFoods.observe(this) { selected ->
            val safe = selected ?: emptyList()
            // Submit a reversed snapshot so the newest pick is first in the horizontal list.
            // Always scroll to position 0 so users see the latest addition.
            selectedChipAdapter.submitList(safe.asReversed().toList()) {
                binding.rvSelectedChips.scrollToPosition(0)
            }
            binding.rvSelectedChips.visibility = if (safe.isEmpty()) View.GONE else View.VISIBLE
            val count = safe.size
            // The label is filled with the count, so 3 picks put 3 into the format string.
            binding.btnConfirmSelection.text = getString(R.string.foodlens_select_food_done_format, count)
            // Enabled from one pick upward; disabled uses the gray drawable, while enabled builds
            // a rounded shape in the main color, falling back to the green resource.
            val enabled = count > 0
            binding.btnConfirmSelection.isEnabled = enabled
            if (enabled) {
                val density = resources.displayMetrics.density
                val shape = android.graphics.drawable.GradientDrawable().apply {
                    this.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                    // The 100 dp radius, scaled by density, is capped by GradientDrawable at half
                    // the shorter side, which gives a pill shape.
                    this.cornerRadius = 100f * density
                    setColor(uiConfig.mainColor ?: getColor(R.color.foodlens_green_800))
                }
                binding.btnConfirmSelection.background = shape
            } else {
                binding.btnConfirmSelection.setBackgroundResource(R.drawable.foodlens_bg_button_gray)
            }
            binding.btnConfirmSelection.setTextColor(
                getColor(if (enabled) R.color.foodlens_white else R.color.foodlens_grey_450)
            )
            // Propagate the selected state to the overlay adapter.
            val keys = safe.map { it.key }.toSet()
            // Each emission replaces the whole key set in the overlay adapter, so removing a chip
            // also unmarks the matching overlay row.
            overlaySearchAdapter.setSelectedKeys(keys)
        }
    }

    private fun toggleMyFoodSelection(food: CustomFood) {
        // The key records CUSTOM_FOOD as its source beside the id and name; only a
        // DeniedMaxReached outcome gives the user feedback.
        val key = SelectionKey(SelectionSource.CUSTOM_FOOD, food.id.toLong(), food.foodname)
        val result = viewModel.toggleSelection(
            key,
            food.foodname,
            food.manufacturer,
        )
        if (result == ToggleResult.DeniedMaxReached) {
            showMaxSelectionToast()
        }
    }

    private fun toggleSearchResultSelection(food: FoodSearchInfo) {
        // A null name becomes an empty string for both the key and the label.
        val name = food.foodName ?: ""
        val key = SelectionKey(SelectionSource.SERVER_FOOD, food.id.toLong(), name)
        val result = viewModel.toggleSelection(
            key,
            name,
            food.manufacturer,
        )
        // Only an Added outcome saves the item to recent searches and refreshes that list; a
        // removal leaves recent searches as they were.
        when (result) {
            ToggleResult.Added -> {
                viewModel.saveRecentSearchData(food)
                viewModel.updateRecentSearchList()
            }
            ToggleResult.DeniedMaxReached -> showMaxSelectionToast()
            else -> Unit
        }
    }

    fun showMaxSelectionToast() {
        // The message shows the MAX_SELECTION limit from the view model.
        Toast.makeText(
            this,
            getString(R.string.foodlens_select_max_n, FoodLensSearchViewModel.MAX_SELECTION),
            Toast.LENGTH_SHORT,
        ).show()
    }

    private fun onConfirmSelection() {
        // Ignored while loading. The pick count is logged, then every pick is resolved through the
        // service; the progress dialog is hidden before the outcome is handled.
        if (viewModel.showLoading.value == true) return
        val selectedCount = viewModel.selectedFoods.value?.size ?: 0
        FoodLensLogger.shared.onMultiSelect(selectedCount)
        FoodLensLogger.shared.onClickItem(
            EventLog.Items.BTN_SELECT_FINISH,
            EventLog.Screens.SEARCH,
        )
        viewModel.showProgress(true)
        lifecycleScope.launch {
            val result = viewModel.resolveSelectedFoods(foodLensCoreService)
            viewModel.showProgress(false)
            // An empty resolved list keeps the screen open with no message, and a failure shows
            // its message in a toast.
            result.onSuccess { resolved ->
                if (resolved.isEmpty()) return@onSuccess
                finishWithSelection(resolved)
            }.onFailure { t ->
                Toast.makeText(
                    this@FoodLensSearchActivity,
                    t.message ?: "Failed to load foods",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    private fun finishWithSelection(resolved: List<ResolvedFood>) {
        val foods = resolved.map { it.food }
        // Foods and their source strings are built in the same order, so entry i of
        // FOOD_SOURCE_LIST describes food i, while RECORDING_METHOD reflects the selected tab.
        val sources = ArrayList(resolved.map { it.source.toRecordingMethod().wireValue })
        // LOG and DIRECT_LOG open the info screen for a result, so this screen closes only on its
        // RESULT_OK; other page types return the list directly and close.
        when (pageType) {
            PAGE_TYPE_DIRECT_LOG, PAGE_TYPE_LOG -> {
                FoodLensLogger.shared.onScreenView(
                    EventLog.Screens.MEAL,
                    EventLog.Screens.SEARCH,
                )
                overlaySearchInfoForResult.launch(
                    Intent(this@FoodLensSearchActivity, FoodLensInfoActivity::class.java).apply {
                        putUiConfig(uiConfig)
                        putSettingConfig(settingConfig)
                        putNutritionConfig(nutritionConfig)
                        putPredictList(foods)
                        putExtra("LOCAL_DATE", viewModel.customLocalDate?.time ?: System.currentTimeMillis())
                        putExtra("FOOD_LENS_TYPE", foodLensType)
                        putExtra("RECORDING_METHOD", currentRecordingMethod().wireValue)
                        putStringArrayListExtra("FOOD_SOURCE_LIST", sources)
                    }
                )
            }
            else -> {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putParcelableArrayListExtra("FOOD_SEARCH_DATA_LIST", ArrayList(foods))
                    putExtra("RECORDING_METHOD", currentRecordingMethod().wireValue)
                    putStringArrayListExtra("FOOD_SOURCE_LIST", sources)
                })
                finish()
            }
        }
    }
}

/**
 * Only user-made tab switches are logged, so the tab shown during setup is not counted as a click.
 */
private fun logTab(fromUser: Boolean, item: EventLog.Items) {
    if (!fromUser) return
    FoodLensLogger.shared.onClickItem(item, EventLog.Screens.SEARCH)
}
