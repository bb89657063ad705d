package com.dalvatra.foodlens.sdk.ui.activity.info

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.FoodLensCore
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.type.FoodLensType
import com.dalvatra.foodlens.sdk.core.type.MealType
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.activity.info.adapter.FoodLensCarouselAdapter
import com.dalvatra.foodlens.sdk.ui.activity.info.adapter.FoodLensFoodInfoAdapter
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensQuantityBottom
import com.dalvatra.foodlens.sdk.ui.config.FoodLensFeedbackConfig
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityFoodInfoBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewAiCoachingBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodSource
import com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType
import com.dalvatra.foodlens.sdk.ui.util.date.LocalDate
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensFoodInfoList
import com.dalvatra.foodlens.sdk.ui.util.extension.toRecommendCalorie
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.Date

class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {

    /** Returns true when coaching is supported by current config and the activity flow. */
    internal fun isFeedbackEnabled(): Boolean {
        if (!settingConfig.isEnabledFeedback) return false
        val fbConfig = FoodLensUIServiceImpl.feedbackConfig ?: FoodLensFeedbackConfig()
        // A daily limit of zero disables coaching. With no feedback config set, the defaults of
        // FoodLensFeedbackConfig apply.
        if (fbConfig.maxDailyCoachingCount == 0) return false

        // Coaching is always on for a new recognition or when a refresh is requested; when editing
        // without a refresh, it is on only if a FEEDBACK_RESULT extra was passed in.
        return if (!isFoodEdit || intent.getBooleanExtra("AUTO_REFRESH_FEEDBACK", false)) true
        else {
            // API 33 and up use the type-checked overload. Older versions read it untyped and cast
            // with as?, so a value of another type reads as null.
            val hasFeedbackData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("FEEDBACK_RESULT", FeedbackResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("FEEDBACK_RESULT") as? FeedbackResult
            }
            hasFeedbackData != null
        }
    }

    companion object {
        // 상태 유지 키
        private const val KEY_SELECTED_QUANTITY_INDEX = "selected_quantity_index"

        private val NUTRIENT_MISSING_TARGET_SOURCES = setOf(
            FoodSource.RECOGNITION,
            FoodSource.SEARCH
        )
    }

    private val TAG = "foodLensSDK"

    // 필수 필드
    internal val binding: FoodlensActivityFoodInfoBinding by lazy {
        // The first access inflates and sets the content view, so it must happen after
        // super.onCreate.
        DataBindingUtil.setContentView<FoodlensActivityFoodInfoBinding>(
            this, R.layout.foodlens_activity_food_info
        ).apply {
            lifecycleOwner = this@FoodLensInfoActivity
        }
    }

    internal val localDate: LocalDate by lazy {
        val ld = LocalDate(Date(intent.getLongExtra("LOCAL_DATE", System.currentTimeMillis())))
        // Side effect on first access: an unknown meal type is replaced with one derived from this
        // date. The date comes from the LOCAL_DATE extra, or the current time when it is absent.
        if (settingConfig.mealType == MealType.unknown) settingConfig.mealType = setUpAutoMealType(ld)
        ld
    }

    // 사용자 코멘트등록 관련
    internal val userComment by lazy {
        intent.getStringExtra("USER_COMMENT")
    }

    private val isFoodEdit by lazy {
        intent.getBooleanExtra("IS_FOOD_EDIT", false)
    }

    // 인식 결과 음식 정보 
    internal val foodInfoList by lazy {
        intent.getFoodLensFoodInfoList()
    }

    // 주 액션객체
    internal val viewModel: FoodLensInfoViewModel by lazy {
        ViewModelProvider(this)[FoodLensInfoViewModel::class.java]
    }

    internal val listAdapter by lazy {
        FoodLensFoodInfoAdapter(
            recommendCalorie = settingConfig.recommendedKcal.toRecommendCalorie(),
            settingConfig = settingConfig,
            uiConfig = uiConfig,
            microNutrientConfig = nutritionConfig,
            onPlusClick = this::onPlusClick,
            onAddMemoClick = this::onAddMemoClick,
            onDeleteClick = this::onDeleteClick,
            onQuantitySelectClick = this::onQuantitySelectClick
        )
    }

    // 뒤로가기 이벤트처리 객체
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onClickBackBtn()
        }
    }

    internal val foodLensCoreService by lazy {
        // Any type other than FoodLens falls back to CaloAI. Both services get the same language
        // setting.
        if (foodLensType == FoodLensType.FoodLens.type) {
            FoodLensCore.createFoodLensService(
                this@FoodLensInfoActivity,
                FoodLensType.FoodLens
            ).apply {
                setLanguage(language = settingConfig.languageConfig)
            }
        } else {
            FoodLensCore.createFoodLensService(
                this@FoodLensInfoActivity,
                FoodLensType.CaloAI
            ).apply {
                setLanguage(language = settingConfig.languageConfig)
            }
        }
    }

    // 영양성분 누락 알림을 보낸 항목 ID
    private val notifiedMissingItemIds = mutableSetOf<Int>()

    // Carousel 어댑터
    private val carouselAdapter by lazy {
        FoodLensCarouselAdapter(
            this::onCarouselItemClick,
            this::onCarouselPageChange,
            null
        )
    }

    /**
     * Launchers are registered as property initializers because registration must happen before
     * the activity is started.
     */
    private val nutritionScanForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onNutritionScanResult(result)
        }

    private val foodLensSearchForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFoodLensSearchResult(result)
        }

    @SuppressLint("RestrictedApi")
    private val foodLensEditForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFoodLensEditResult(result)
        }

    // 선택된 수량 입력 인덱스
    private var selectedQuantityIndex = 0

    // 전체 이미지 경로
    internal var fullImagePath: String? = null
    // 기록 방식
    private var recordingMethod: String? = null

    private var isRetry: Boolean = false
    // 코칭 피드백 폴링 Job
    internal var feedbackPollingJob: Job? = null
    // 코칭 카드 관련 바인딩
    private var coachingBinding: FoodlensViewAiCoachingBinding? = null
    private var isShowTagItem = false
    private var tagNameList: ArrayList<String>? = null
    // 코칭 세션 재시도 횟수
    internal var sessionRetryCount = 0
    // 에러 재시도 스낵바 닫힘 여부
    private var isRetrySnackbarDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 상태 복원
        savedInstanceState?.let { savedInstanceState ->
            selectedQuantityIndex = savedInstanceState.getInt(KEY_SELECTED_QUANTITY_INDEX, 0)
        }

        fullImagePath = intent.getStringExtra("IMAGE_PATH")
        recordingMethod = intent.getStringExtra("RECORDING_METHOD")
        isRetry = intent.getBooleanExtra("IS_RETRY", false)

        // dataBinding 초기 세팅
        binding.model = viewModel
        binding.list.adapter = listAdapter
        binding.listView.adapter = carouselAdapter

        // RecyclerView 스냅 설정
        PagerSnapHelper().attachToRecyclerView(binding.listView)

        // 페이지 변경 리스너
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    // After PagerSnapHelper settles, the first fully visible item is the current
                    // page. The fallback to 0 applies only when the layout manager is not a
                    // LinearLayoutManager.
                    val position = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                    updateIndicators(position)
                }
            }
        })

        // 각종 클릭 리스너/ viewModel 데이터 리스너 등록
        initListener()
        initObserver()

        // 시간표시 부분의 데이터 세팅
        setDateTimeUI()

        // 스플릿 컴마 설정
        FoodLensUIServiceImpl.isCommaSeparated = settingConfig.isEnableThousandSeparator
        // Sets a shared flag read elsewhere in the UI. The memo counter's initial text follows the
        // same separator setting.
        if (FoodLensUIServiceImpl.isCommaSeparated) binding.tvMyNoteLength.text = "0/1,000"

        // 콜백 등록
        onBackPressedDispatcher.addCallback(this, callback)

        // Carousel 초기 데이터 설정
        setupCarouselData()
        // Nothing has scrolled yet, so the indicators start on the first page.
        updateIndicators(0)

        // 인식 완료 화면의 reminder / memo 영역 설정
        setupMealMemoVisibility()

        // 코칭 카드 초기 설정 및 자동 진행
        if (isFeedbackEnabled()) {
            val autoRefresh = intent.getBooleanExtra("AUTO_REFRESH_FEEDBACK", false)
            // Only the edit flow may pass a previous result; a new recognition always fetches
            // fresh feedback.
            val hasFeedbackData = if (isFoodEdit) {
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("FEEDBACK_RESULT", FeedbackResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("FEEDBACK_RESULT") as? FeedbackResult
                }
            } else {
                null
            }

            // A result passed from the edit flow is shown as is, with no new feedback request.
            if (hasFeedbackData != null) {
                // 👉 수정 화면에서 전달된 피드백 결과가 있는 경우: 자체 API 호출 스킵!
                viewModel.setFeedbackResult(hasFeedbackData)
            } else if (!isFoodEdit || autoRefresh) {
                // 👉 최초 인식 화면(비수정) 또는 '코칭 재생성 요청'인 경우: 새로 API 호출
                viewModel.foodItemLiveData.observe(this) { foodList ->
                    if (viewModel.feedbackResult.value == null && viewModel.isFeedbackLoading.value != true) {
                        if (foodList.isNullOrEmpty()) {
                            viewModel.setFeedbackErrorType(FeedbackErrorType.NO_FOOD)
                        } else {
                            // 새로 인식된 데이터를 기반으로 피드백 API 호출
                            requestFeedback()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the quantity index is saved here; the other fields are read again from the intent in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 선택된 수량 입력 인덱스 저장
        outState.putInt(KEY_SELECTED_QUANTITY_INDEX, selectedQuantityIndex)
    }

}
