/*
 * Backs a food search screen with six kinds of state: recent searches, custom foods, keyword
 * suggestions, recommendations, a capped multi-selection and a single-select result. Recent
 * searches are stored as one JSON array in FoodLensSdkPreference and pushed out through LiveData.
 * Custom foods come from FoodLensAppDataBase when FoodLensUIServiceImpl.customFoodProvider is null
 * and from that provider otherwise, and every custom-food method makes that check again.
 * Recommendations are built from the candidates of foodsData[selectedFoodIndex], and each one is
 * also pre-built as a Food so RECOMMEND selections can resolve without a request. Multi-select
 * keeps SelectedFood entries keyed by SelectionKey, and resolveSelectedFoods turns them into Food
 * objects in parallel through resolveOne, which branches on the source. In single-select mode,
 * selectRecommendFood swaps the chosen candidate into the Food and posts the result, so
 * setFoodsForRecommend must run before it does anything.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalvatra.foodlens.sdk.core.FoodLensCoreService
import com.dalvatra.foodlens.sdk.core.RecognitionResultHandler
import com.dalvatra.foodlens.sdk.core.error.BaseError
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.core.model.Nutrition
import com.dalvatra.foodlens.sdk.core.model.result.RecognitionResult
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.data.db.FoodLensAppDataBase
import com.dalvatra.foodlens.sdk.ui.data.db.toFoodInfo
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.RecentSearch
import com.dalvatra.foodlens.sdk.ui.model.toCustomFood
import com.dalvatra.foodlens.sdk.ui.model.toCustomFoodInfo
import com.dalvatra.foodlens.sdk.ui.model.toCustomFoodList
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The settingConfig argument is read in init for eatDate, and the factory below passes all six
 * arguments straight through to this constructor.
 */
internal class FoodLensSearchViewModel(
        application: Application,
        val pageType: String,
        val foodLensType: String,
        val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
        val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
        val nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig(),
) : AndroidViewModel(application) {

    val TAG = "foodLensSDK"
    val searchText = MutableStateFlow<CharSequence>("")

    val typing = MutableLiveData(false)// boolean
    val resultExist = MutableLiveData(true) // boolean : LD
    /**
     * saveRecentSearchData(Int) reads this list by position, so the caller's index must match its
     * current order, and an index out of range throws IndexOutOfBoundsException.
     */
    var searchList = ArrayList<FoodSearchInfo>()

    private val _showLoading = MutableLiveData(false)  // boolean
    /**
     * Written only through showProgress, which uses postValue, so the spinner can be toggled from
     * inside coroutines or background threads.
     */
    val showLoading: LiveData<Boolean> get() = _showLoading

    // for custom food
    internal var customFoodList = mutableListOf<CustomFood>()

    /**
     * Each post sends customFoodList itself rather than a new list, so observers hold the same
     * object that later clear, add and remove calls change.
     */
    internal val _customFoodLiveData = MutableLiveData<List<CustomFood>>(emptyList())
    val customFoodLiveData: LiveData<List<CustomFood>> get() = _customFoodLiveData


    // for recent search
    private var recentSearchItemList = mutableListOf<RecentSearch>()
    /**
     * Replaced with a new list read from preferences on each updateRecentSearchList, and cleared
     * by deleteAllRecentSearch.
     */
    private val _recentSearchItemLiveData = MutableLiveData<List<RecentSearch>>(emptyList())
    val recentSearchItemLiveData: LiveData<List<RecentSearch>> get() = _recentSearchItemLiveData

    // for recommend food
    private val _recommendFoodLiveData = MutableLiveData<List<FoodSearchInfo>>(emptyList())
    /**
     * Entries appear in the same order as the filtered candidates, and selectRecommendFood and
     * updateUserSelectedAndReturnResultById rely on that order for their index.
     */
    val recommendFoodLiveData: LiveData<List<FoodSearchInfo>> get() = _recommendFoodLiveData

    // for my food suggestions
    private val _filteredMyFoodLiveData = MutableLiveData<List<CustomFood>>(emptyList())
    /**
     * Holds at most five matches from applyMyFoodFilter, and an empty list whenever the keyword is
     * empty.
     */
    val filteredMyFoodLiveData: LiveData<List<CustomFood>> get() = _filteredMyFoodLiveData

    // 추천 음식 데이터를 위한 필드들
    private var selectedFoodIndex: Int = 0
    /**
     * Together with selectedFoodIndex this picks the Food whose candidates feed the recommend
     * list. It stays null until setFoodsForRecommend, and while it is null the recommend list is
     * always empty.
     */
    private var foodsData: List<Food>? = null

    // For return the user selected food to activity page.
    private var originalRecognitionResult: RecognitionResult? = null

    /**
     * Set in init from settingConfig.eatDate when that value is non-null, and left null otherwise.
     */
    var customLocalDate: LocalDate? = null


    /* -------------------- Multi-Select State -------------------- */

    /** 단일선택 / 멀티선택 UI 모드 여부. */
    var isMultiSelectMode: Boolean = false

    /**
     * Always replaced with a new list through .value rather than postValue, so the selection
     * methods must run on the main thread. Keys are unique within the list, and every add checks
     * the count against MAX_SELECTION first.
     */
    private val _selectedFoods = MutableLiveData<List<SelectedFood>>(emptyList())
    val selectedFoods: LiveData<List<SelectedFood>> = _selectedFoods

    /**
     * Recommend Pre-Resolve 맵.
     * loadRecommendFromCandidates() 루프 안에서 같이 채워두어
     * resolveOne(RECOMMEND) 경로에서 즉시 Food 객체를 반환.
     */
    private val recommendPreResolveMap = mutableMapOf<Long, Food>()

    /** 단일선택 경로(updateUserSelectedAndReturnResultById)에서 emit. */
    private val _foodInfoResult = MutableLiveData<RecognitionResult>()
    /**
     * Posted only when a recommend candidate is chosen in single-select mode.
     */
    val foodInfoResult: LiveData<RecognitionResult> get() = _foodInfoResult

    private val _error = MutableLiveData<BaseError>()
    val error: LiveData<BaseError> get() = _error


    init {
        settingConfig.eatDate?.let { customLocalDate = LocalDate(it) }

        // foodsData is still null here, so this call clears recommendPreResolveMap and posts an
        // empty recommend list.
        loadRecommendFromCandidates()
    }

    /**
     * Removes every entry with the same id and foodname, puts the new entry first, then keeps the
     * first RECENT_LIMIT entries. For example, ten stored entries with no match become eleven
     * after the insert, and subList(0, 10) drops the oldest one.
     */
    fun saveRecentSearchData(foodInfo: FoodSearchInfo) {
        val data = foodInfo.toRecentSearch()
        val searchHistory = getRecentList()
        // The filter builds a separate list first, so removing from searchHistory inside forEach
        // does not change the list being iterated.
        searchHistory.filter { recentSearch: RecentSearch -> recentSearch.id == data.id && recentSearch.foodname == data.foodname }
                .forEach { foodinfo: RecentSearch -> searchHistory.remove(foodinfo) }
        searchHistory.add(0, data)
        val list = if (searchHistory.size > RECENT_LIMIT) searchHistory.subList(0, RECENT_LIMIT) else searchHistory
        saveRecentSearchList(list)

        // Reads the saved list back from preferences so recentSearchItemLiveData matches what was
        // just persisted.
        updateRecentSearchList()
    }

    fun saveRecentSearchData(index: Int) {
        // Throws if index is outside searchList.
        val searchItem = searchList[index].toRecentSearch()
        val recentList = getRecentList()
        // After the duplicate check the last entry is dropped only if the list is still at the
        // limit, so after the insert the list holds at most RECENT_LIMIT entries.
        recentList.filter { recentSearch -> recentSearch.id == searchItem.id && recentSearch.foodname == searchItem.foodname }
                .forEach { recentList.remove(it) }
        // For example, ten entries with no duplicate lose the last one and are back to ten after
        // the insert. If a duplicate was removed first, there are nine and nothing more is
        // dropped.
        if (recentList.size >= RECENT_LIMIT) {
            recentList.removeAt(recentList.lastIndex)
        }

        recentList.add(0, searchItem)
        saveRecentSearchList(recentList)

        updateRecentSearchList()
    }

    /**
     * Moves the tapped entry to the front and saves the list. It does not post to
     * recentSearchItemLiveData, so the shown order changes only when updateRecentSearchList runs
     * next.
     */
    fun selectRecentSearchData(searchItem: RecentSearch) {
        val recentList = getRecentList()
        recentList.filter { recentSearch -> recentSearch.id == searchItem.id && recentSearch.foodname == searchItem.foodname }
                .forEach { recentList.remove(it) }

        recentList.add(0, searchItem)
        saveRecentSearchList(recentList)
    }


    fun showProgress(isShow: Boolean) {
        _showLoading.postValue(isShow)
    }


    /* ############ Custom food list ############ */

    fun getCustomFood(context: Context) {
        getCustomFood(context, false)
    }

    /**
     * Replaces customFoodList with the contents of the current source and posts it. When
     * autoSelectLatest is true, it then tries to add the first entry to the multi-selection.
     */
    fun getCustomFood(context: Context, autoSelectLatest: Boolean) {

        if (FoodLensUIServiceImpl.customFoodProvider == null) {
            val db = FoodLensAppDataBase.getInstance(context)
            viewModelScope.launch {
                // If the database instance or its DAO is null, list is null and neither
                // customFoodList nor the LiveData changes.
                val list = db?.CustomFoodDao()?.getAll()

                if (list != null) {
                    customFoodList.clear()
                    customFoodList.addAll(list)

                    _customFoodLiveData.postValue(customFoodList)
                    if (autoSelectLatest) {
                        selectLatestCustomFoodIfPossible()
                    }
                }
            }
        } else {
            showProgress(true)
            viewModelScope.launch {
                var list = FoodLensUIServiceImpl.customFoodProvider?.getCustomFoodList()

                // The spinner is hidden before the null check, so it also goes away when the
                // provider returns null.
                showProgress(false)

                if (list != null) {

                    customFoodList.clear()
                    customFoodList.addAll(list.toCustomFoodList())

                    _customFoodLiveData.postValue(customFoodList)
                    if (autoSelectLatest) {
                        selectLatestCustomFoodIfPossible()
                    }
                }
            }
        }
    }

    /**
     * Adds the first entry of customFoodList as a CUSTOM_FOOD selection. It does nothing outside
     * multi-select mode, when the list is empty, when MAX_SELECTION is already reached or when
     * that key is already selected.
     */
    internal fun selectLatestCustomFoodIfPossible() {
        if (!isMultiSelectMode) return
        val latest = customFoodList.firstOrNull() ?: return

        val current = _selectedFoods.value ?: emptyList()
        if (current.size >= MAX_SELECTION) return

        val key = SelectionKey(
            SelectionSource.CUSTOM_FOOD,
            latest.id.toLong(),
            latest.foodname
        )

        if (current.any { it.key == key }) return

        // Assigning a new list rather than changing the old one is what makes LiveData notify
        // observers.
        _selectedFoods.value = current + SelectedFood(
            key = key,
            displayName = latest.foodname,
            manufacturer = latest.manufacturer
        )
    }

    fun deleteCustomFood(context: Context, index: Int) {
        // Its pick goes too, because its id can no longer be resolved.
        removeSelection(SelectionKey(SelectionSource.CUSTOM_FOOD, customFoodList[index].id.toLong(), customFoodList[index].foodname))
        if (FoodLensUIServiceImpl.customFoodProvider == null) {
            val db = FoodLensAppDataBase.getInstance(context)
            viewModelScope.launch {
                db?.CustomFoodDao()?.delete(customFoodList[index])
            }

            // The local list and LiveData change right away, without waiting for the database
            // coroutine launched above.
            customFoodList.remove(customFoodList[index])
            _customFoodLiveData.postValue(customFoodList)
        } else {
            showProgress(true)
            // The object is captured before launch, so the removal after the suspending provider
            // call removes that same entry even if positions have shifted since.
            val target = customFoodList[index]
            viewModelScope.launch {
                FoodLensUIServiceImpl.customFoodProvider?.deleteCustomFood(target.toCustomFoodInfo())
                showProgress(false)

                customFoodList.remove(target)
                _customFoodLiveData.postValue(customFoodList)
            }
        }
    }

    fun deleteAllCustomFood(context: Context) {
        // The copy fixes which entries the provider path deletes and later removes, so entries
        // added while the deletions run stay in customFoodList.
        val snapshot = customFoodList.toList()
        if (FoodLensUIServiceImpl.customFoodProvider == null) {
            val db = FoodLensAppDataBase.getInstance(context)
            viewModelScope.launch {
                db?.CustomFoodDao()?.deleteAll()

                customFoodList.clear()
                _customFoodLiveData.postValue(customFoodList)
                // Both branches clear every CUSTOM_FOOD selection after the list is emptied,
                // because no id of that source can be resolved anymore.
                removeSelectionsBySource(SelectionSource.CUSTOM_FOOD)
            }
        } else {
            showProgress(true)
            viewModelScope.launch {
                snapshot.forEach {
                    FoodLensUIServiceImpl.customFoodProvider?.deleteCustomFood(it.toCustomFoodInfo())
                }
                showProgress(false)

                customFoodList.removeAll(snapshot)
                _customFoodLiveData.postValue(customFoodList)
                removeSelectionsBySource(SelectionSource.CUSTOM_FOOD)
            }
        }
    }

    /*--------------------- SP Interface about Recent search list ---------------------------*/

    private fun getRecentList(): MutableList<RecentSearch> {
        // Returns a new mutable list that callers edit and then pass to saveRecentSearchList. A
        // null, blank or unparsable stored value yields an empty list instead of an error.
        val preference = FoodLensSdkPreference.from(getApplication())
        val jsonData = preference?.recentKeywordList
        return if (isEmpty(jsonData)) {
            ArrayList()
        } else try {
            val array = Gson().fromJson(jsonData, Array<RecentSearch>::class.java)
            array.toMutableList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * The whole list is written as one JSON array that replaces the stored one, and nothing is
     * written when the preference object is null.
     */
    private fun saveRecentSearchList(list: List<RecentSearch>) {
        val pref = FoodLensSdkPreference.from(getApplication())
        if (pref != null) {
            val jsonData = Gson().toJson(list)
            pref.recentKeywordList = jsonData
        }
    }

    /**
     * Deletes matching entries by id and foodname, persists the list and refreshes the LiveData.
     * It then drops the SERVER_FOOD selection with the same id and name, and a null foodname
     * becomes an empty name in that key.
     */
    fun deleteRecentSearch(item: RecentSearch) {
        val list = getRecentList()
        list.filter { it.id == item.id && it.foodname == item.foodname }
                .forEach { list.remove(it) }
        saveRecentSearchList(list)
        updateRecentSearchList()
        // 멀티선택 지원: 최근검색 항목 삭제 시 해당 선택도 제거 (SERVER_FOOD 소스)
        removeSelection(
            SelectionKey(
                source = SelectionSource.SERVER_FOOD,
                id = item.id.toLong(),
                name = item.foodname.orEmpty(),
            )
        )
    }

    fun deleteAllRecentSearch() {
        val pref = FoodLensSdkPreference.from(getApplication())
        // An empty string is what getRecentList treats as no history through isEmpty, so later
        // reads return an empty list.
        pref?.recentKeywordList = ""
        recentSearchItemList.clear()
        _recentSearchItemLiveData.postValue(recentSearchItemList)
    }


    fun updateRecentSearchList() {
        // Replaces the list reference with a new one, so the list posted here is the one just read
        // from preferences.
        recentSearchItemList.clear()
        recentSearchItemList = getRecentList()
        _recentSearchItemLiveData.postValue(recentSearchItemList)
    }

    /*--------------------- Recommend food helper methods ---------------------------*/

    /**
     * 선택된 Food의 candidates로 추천 음식을 로드
     * userSelected는 절대 변경하지 않음
     * candidates에서 userSelected를 제외한 나머지를 Recommend 리스트로 로드
     */
    fun loadRecommendFromCandidates() {
        // The map is cleared on every call, so it only ever holds the candidates of the current
        // recommend list. For example, candidate ids [5, 7, 9] with userSelected id 7 give the
        // recommend list [5, 9] and map keys 5 and 9.
        val recommendList = ArrayList<FoodSearchInfo>()
        recommendPreResolveMap.clear()
        // Any exception ends the loop early, and the entries added so far are still posted.
        try {
            foodsData?.getOrNull(selectedFoodIndex)?.let { targetFood ->
                targetFood.candidates?.forEach { candidate ->
                    val isSelf = if (candidate.id < 0) {
                        // Candidates with a negative id are matched to userSelected by full name
                        // instead of by id.
                        candidate.fullFoodName == targetFood.userSelected?.fullFoodName
                    } else {
                        candidate.id == targetFood.userSelected?.id
                    }
                    if (!isSelf) {
                        // Only the first countsDetail entry whose countType is "serving" supplies
                        // counts, unit, subCounts and subUnit.
                        val countsInfo = candidate.countsDetail
                            .firstOrNull { it.countType == "serving" }
                        // Negative energy and a non-positive serving size become null rather than
                        // being shown. The serving text is the formatted number followed by the
                        // unit, or the number alone when unit is null.
                        val energyVal = candidate.energy?.takeIf { it >= 0 }?.toFirstDecimalString()
                        val servingSizeStr = candidate.servingSize?.takeIf { it > 0 }?.let { "${it.toFirstDecimalString()}${candidate.unit ?: ""}" }
                        val counts = countsInfo?.countsValue?.takeIf { it > 0 }?.toFirstDecimalString()
                        val unit = countsInfo?.counts?.takeIf { it.isNotBlank() }
                        val subCounts = countsInfo?.subCountsValue?.takeIf { it > 0 }?.toFirstDecimalString()
                        val subUnit = countsInfo?.subCounts?.takeIf { it.isNotBlank() }

                        recommendList.add(
                            FoodSearchInfo(
                                id = candidate.id,
                                name = candidate.fullFoodName,
                                manufacturer = candidate.manufacturer,
                                servingSize = servingSizeStr,
                                energy = energyVal,
                                counts = counts,
                                unit = unit,
                                subCounts = subCounts,
                                subUnit = subUnit,
                            )
                        )
                        // The map is keyed by candidate id as a Long, so two candidates with the
                        // same id leave only the later one here.
                        recommendPreResolveMap[candidate.id.toLong()] = buildFoodFromNutrition(candidate)
                    }
                }
            }
        } catch (_: Exception) { }

        _recommendFoodLiveData.postValue(recommendList)
    }

    /**
     * Wraps one Nutrition as a Food in which it is both the only candidate and userSelected, so
     * resolveOne(RECOMMEND) returns a Food that needs no further lookup.
     */
    private fun buildFoodFromNutrition(nutrition: Nutrition): Food {
        return Food(
            foodName = nutrition.foodName,
            name = nutrition.fullFoodName,
            candidates = arrayListOf(nutrition),
            userSelected = nutrition,
        )
    }

    /**
     * Food 리스트 설정
     */
    fun setFoodsForRecommend(foods: List<Food>) {
        // A new list is stored, so later changes to the caller's list do not change it. The Food
        // objects themselves are shared, and updateUserSelectedAndReturnResultById changes them in
        // place.
        this.foodsData = foods.toMutableList()
        // 선택된 인덱스가 유효할 때 추천 음식 로드
        if (this.selectedFoodIndex >= 0) {
            loadRecommendFromCandidates()
        }
    }

    /**
     * 선택된 음식 인덱스 설정 및 즉시 추천 음식 로드
     */
    fun setSelectedFoodIndex(index: Int) {
        // Any index is accepted, and one outside foodsData makes getOrNull return null, so the
        // recommend list posted is empty.
        this.selectedFoodIndex = index
        if (foodsData != null) {
            loadRecommendFromCandidates()
        }
    }

    /**
     * 추천 음식 클릭 처리 - userSelected 변경
     */
    fun selectRecommendFood(index: Int) {
        // Reads the current LiveData value, which is used only to check the range of index.
        val currentList = _recommendFoodLiveData.value?.filterNotNull() ?: return

        if (index !in currentList.indices) return

        // RecentSearch 업데이트
        updateRecentSearchList()

        // userSelected를 변경
        updateUserSelectedAndReturnResultById(index)
    }

    /**
     * Only the String case matters for getRecentList here. Trimming every char up to ' ' means a
     * stored value of only spaces or control characters also counts as empty.
     */
    private fun isEmpty(s: Any?): Boolean {
        if (null == s) return true
        if (s is String && s.trim { it <= ' ' }.isEmpty()) return true
        if (s is Map<*, *>) return s.isEmpty()
        if (s is List<*>) return s.isEmpty()
        return s is Array<*> && s.isEmpty()
    }

    /**
     * Only an empty keyword clears the suggestions, so a keyword of only spaces is still matched
     * against names.
     */
    fun filterMyFoodByKeyword(keyword: String) {
        if (keyword.isEmpty()) {
            _filteredMyFoodLiveData.postValue(emptyList())
            return
        }

        // With no custom foods in memory, each call reloads from the source before filtering, so
        // an empty source is queried again on every keyword.
        if (customFoodList.isEmpty()) {
            viewModelScope.launch {
                loadCustomFoodSilently()
                applyMyFoodFilter(keyword)
            }
        } else {
            applyMyFoodFilter(keyword)
        }
    }

    /**
     * Matches the keyword anywhere in foodname or manufacturer, ignoring case, and keeps the first
     * five matches in list order.
     */
    private fun applyMyFoodFilter(keyword: String) {
        val filtered = customFoodList.filter { food ->
            food.foodname?.contains(keyword, ignoreCase = true) == true ||
                    food.manufacturer?.contains(keyword, ignoreCase = true) == true
        }.take(5)

        _filteredMyFoodLiveData.postValue(filtered)
    }

    /**
     * Same source choice as getCustomFood but with no spinner and no auto-selection, and a null
     * from either source becomes an empty list.
     */
    private suspend fun loadCustomFoodSilently() {
        val list = if (FoodLensUIServiceImpl.customFoodProvider == null) {
            FoodLensAppDataBase.getInstance(getApplication())?.CustomFoodDao()?.getAll() ?: emptyList()
        } else {
            FoodLensUIServiceImpl.customFoodProvider?.getCustomFoodList()?.toCustomFoodList() ?: emptyList()
        }

        customFoodList.clear()
        customFoodList.addAll(list)
        _customFoodLiveData.postValue(customFoodList)
    }

    // 추천 음식 클릭 시 userSelected를 변경하고,
    // 변경된 결과를 _foodInfoResult로 전달.
    private fun updateUserSelectedAndReturnResultById(index: Int) {
        // index is a position in the recommend list. Only a valid foodsData and selectedFoodIndex
        // go on, and any exception, such as an index beyond the filtered candidates, ends the call
        // with nothing posted.
        try {
            val currentFoods = foodsData
            if (currentFoods != null && selectedFoodIndex >= 0 && selectedFoodIndex < currentFoods.size) {
                val updatedFood = currentFoods[selectedFoodIndex]

                // candidates에서 이미 선택된 userSelected를 제외한 리스트
                val recommendCandidates = updatedFood.candidates?.filter {
                    // index is a position in the recommend list, and it points at the same
                    // candidate because this filter removes the same entries as the self
                    // check in loadRecommendFromCandidates.
                    if (it.id < 0) {
                        it.fullFoodName != updatedFood.userSelected?.fullFoodName
                    } else {
                        it.id != updatedFood.userSelected?.id
                    }
                }

                // 클릭한 index에 해당하는 후보 선택
                val clickedNutrition = recommendCandidates?.get(index)

                if (clickedNutrition != null) {
                    // userSelected를 클릭한 후보로 변경
                    updatedFood.userSelected = clickedNutrition
                    updatedFood.name = clickedNutrition.foodName
                    updatedFood.fullName = clickedNutrition.fullFoodName
                    // The amount is reset to 1.0 whenever a different candidate is chosen.
                    updatedFood.eatAmount = 1.0 // eatamount는 1곱한걸로 계산

                    // foodsData를 업데이트하고 originalRecognitionResult도 업데이트
                    val resultList = ArrayList(currentFoods)
                    // updatedFood is already the object at this slot, so the copy ends up with the
                    // same Food objects as foodsData.
                    resultList[selectedFoodIndex] = updatedFood

                    // When originalRecognitionResult exists, its foods list is updated in place
                    // and posted. Otherwise a new RecognitionResult wraps the copied list.
                    val finalResult = originalRecognitionResult?.apply {
                        foods?.let {
                            if (selectedFoodIndex < it.size) {
                                it[selectedFoodIndex] = updatedFood
                            }
                        }
                    } ?: RecognitionResult().apply {
                        foods = resultList
                    }

                    _foodInfoResult.postValue(finalResult)
                }
            }
        } catch (e: Exception) { }
    }



    /* -------------------- Multi-Select helpers -------------------- */

    fun toggleSelection(
        key: SelectionKey,
        displayName: String,
        manufacturer: String?,
    ): ToggleResult {

        // The click is logged on every call, including calls that end up denied.
        FoodLensLogger.shared.onClickItem(itemName = EventLog.Items.BTN_CHECKBOX, screenName = EventLog.Screens.SEARCH)


        // There are three outcomes. An existing key is removed even at the cap, a new key is
        // refused once MAX_SELECTION entries exist, and otherwise the key is added. For example,
        // with ten selected, a new key returns DeniedMaxReached and nothing changes.
        val current = _selectedFoods.value ?: emptyList()
        val existing = current.find { it.key == key }
        return when {
            existing != null -> {
                _selectedFoods.value = current - existing
                ToggleResult.Removed
            }
            current.size >= MAX_SELECTION -> ToggleResult.DeniedMaxReached
            else -> {
                _selectedFoods.value = current + SelectedFood(
                    key = key,
                    displayName = displayName,
                    manufacturer = manufacturer,
                )
                ToggleResult.Added
            }
        }
    }

    /**
     * Always assigns a new list, so observers are notified even when the key was not selected.
     */
    fun removeSelection(key: SelectionKey) {
        val current = _selectedFoods.value ?: emptyList()
        _selectedFoods.value = current.filter { it.key != key }
    }

    fun clearSelection() {
        _selectedFoods.value = emptyList()
    }

    /**
     * Compares keys with ==, which is the same test that toggleSelection and removeSelection use.
     */
    fun isSelected(key: SelectionKey): Boolean =
        (_selectedFoods.value ?: emptyList()).any { it.key == key }

    /**
     * 특정 출처(source)의 모든 선택을 제거.
     */
    internal fun removeSelectionsBySource(source: SelectionSource) {
        val current = _selectedFoods.value ?: emptyList()
        val filtered = current.filterNot { it.key.source == source }
        // Assigns only when something was removed, so observers are not notified when nothing
        // changed.
        if (filtered.size != current.size) {
            _selectedFoods.value = filtered
        }
    }

    /**
     * 현재 선택 상태로 최종 food 목록 resolve.
     */
    suspend fun resolveSelectedFoods(
        coreService: FoodLensCoreService,
    ): Result<List<ResolvedFood>> {
        // Reads the selection once at the start. With nothing selected, it returns success without
        // calling any source.
        val selections = _selectedFoods.value ?: emptyList()
        if (selections.isEmpty()) return Result.success(emptyList())
        return try {
            // Each selection resolves in its own async inside coroutineScope, and awaitAll keeps
            // the results in selection order. If one fails, the scope cancels the rest, and the
            // caller gets that failure instead of a partial list.
            coroutineScope {
                val resolved = selections.map { selected ->
                    async { ResolvedFood(resolveOne(coreService, selected), selected.key.source) }
                }.awaitAll()
                Result.success(resolved)
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * SelectedFood 하나를 SDK Food 모델로 변환.
     * 소스별 다른 경로:
     *   - RECOMMEND: recommendPreResolveMap 에서 즉시 반환
     *   - CUSTOM_FOOD: customProvider.selectCustomFood 또는 로컬 customFoodList 매칭
     *   - SERVER_FOOD: coreService.foodInfo 호출 후 응답 food 반환
     */
    internal suspend fun resolveOne(
        coreService: FoodLensCoreService,
        selected: SelectedFood,
    ): Food = when (selected.key.source) {
        // Only ids from the last loadRecommendFromCandidates run are found, so changing the foods
        // or the selected index after picking a recommendation makes this throw.
        SelectionSource.RECOMMEND -> recommendPreResolveMap[selected.key.id]
            ?: throw IllegalStateException("Recommend id=${selected.key.id} not found")

        SelectionSource.CUSTOM_FOOD -> resolveCustomFood(selected.key.id.toInt())

        SelectionSource.SERVER_FOOD -> fetchFoodInfoSuspend(
            coreService = coreService,
            foodId = selected.key.id.toInt(),
            overrideName = selected.displayName,
        )
    }

    /**
     * 커스텀식품 해결 경로.
     * - customFoodProvider 존재 → selectCustomFood(id)로 상세 조회
     * - 그 외 → 로컬 customFoodList에서 id 매칭
     */
    suspend fun resolveCustomFood(id: Int): Food {
        // Looks the id up in the provider when one is set, and otherwise in customFoodList. A
        // missing entry throws IllegalStateException, which resolveSelectedFoods returns as a
        // failure.
        val provider = FoodLensUIServiceImpl.customFoodProvider
        val customFood = if (provider != null) {
            // customFoodProvider 경로: selectCustomFood(id)로 상세 조회
            val info = provider.selectCustomFood(id)
            info?.toCustomFood()
                ?: throw IllegalStateException("CustomFood detail not found id=$id")
        } else {
            // 로컬 DB 경로: 기존 id 매칭 유지
            customFoodList.firstOrNull { it.id == id }
                ?: throw IllegalStateException("CustomFood id=$id not found")
        }
        // Sets userSelected to the first candidate of the converted Food, or to null if it has
        // none.
        return customFood.toFoodInfo().apply {
            userSelected = candidates?.firstOrNull()
        }
    }

    private suspend fun fetchFoodInfoSuspend(
        coreService: FoodLensCoreService,
        foodId: Int,
        overrideName: String?,
    ): Food {
        // Turns the callback API into a suspending call. await() returns when either callback
        // completes the deferred, and stays suspended until cancellation if neither one ever runs.
        val deferred = CompletableDeferred<Food>()
        coreService.foodInfo(
            foodId,
            object : RecognitionResultHandler {
                override fun onSuccess(result: RecognitionResult?) {
                    // Only the first Food of the response is used, and a null result or an empty
                    // foods list counts as not found.
                    val food = result?.foods?.firstOrNull()
                    if (food == null) {
                        deferred.completeExceptionally(IllegalStateException("Food info not found id=$foodId"))
                        return
                    }
                    // A non-blank display name from the selection replaces the returned fullName.
                    if (!overrideName.isNullOrBlank()) {
                        food.fullName = overrideName
                    }
                    deferred.complete(food)
                }

                override fun onError(errorReason: BaseError?) {
                    deferred.completeExceptionally(IllegalStateException("Food info request failed id=$foodId"))
                }
            }
        )
        return deferred.await()
    }


    companion object {
        /**
         * MAX_SELECTION caps the multi-selection in toggleSelection and
         * selectLatestCustomFoodIfPossible, and RECENT_LIMIT caps the stored recent-search
         * history.
         */
        const val MAX_SELECTION = 10
        private const val RECENT_LIMIT = 10
    }

    /*--------------------- ViewModelFactory ---------------------------*/

    class FoodLensSearchViewModelFactory(
            private val application: Application,
            private val pageType: String,
            private val foodLensType: String,
            private val uiConfig: FoodLensUiConfig = FoodLensUiConfig(),
            private val settingConfig: FoodLensSettingConfig = FoodLensSettingConfig(),
            private val nutritionConfig: FoodLensNutritionConfig = FoodLensNutritionConfig(),
    ) :
            ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked, but it only runs after isAssignableFrom has confirmed that
         * modelClass accepts this view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also succeeds when modelClass is a supertype such as ViewModel. Any
            // other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(FoodLensSearchViewModel::class.java)) {
                return FoodLensSearchViewModel(application, pageType, foodLensType, uiConfig, settingConfig, nutritionConfig) as? T
                    ?: throw IllegalArgumentException()
            }
            throw IllegalArgumentException()
        }
    }
    
}
