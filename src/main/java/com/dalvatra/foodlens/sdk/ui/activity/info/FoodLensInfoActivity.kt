/*
 * Shows the foods found for one meal and lets the user correct them before the meal is logged. The
 * screen has a square photo with tappable food tags, an editable food list, and a swipeable
 * carousel of nutrient cards with an optional coaching card. Food data starts in intent extras and
 * lives in the view model's foodItemLiveData; edit paths such as quantity sheets, search, scan,
 * the edit screen, delete and the date and meal-type pickers call a view-model mutator and then
 * showCoachingRetrySnackbar. Coaching is one request sent by requestFeedback, then pollFeedback
 * reads partial results until the progress state is FINISH or ERROR, 10 seconds pass, or the
 * activity is destroyed. Limits come from the shared feedback config, today's count in
 * FoodLensSdkPreference, and sessionRetryCount, which lives only as long as this activity
 * instance; the confirm button logs the meal, calls viewModel.parseResultData and finishes with a
 * success status.
 */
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
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dalvatra.foodlens.sdk.ui.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.data.preference.FoodLensSdkPreference
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensAlertDialog
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensBaseDialog
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvatra.foodlens.sdk.core.model.FoodType
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensTotalQuantityBottom
import com.dalvatra.foodlens.sdk.ui.config.FoodTagColorStyle
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.util.BoxTaggingUtil
import com.dalvatra.foodlens.sdk.ui.util.ResourceUtils
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackbarUtil
import com.dalvatra.foodlens.sdk.ui.view.FoodTagOverlayView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Intent
import android.text.format.DateFormat
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.ListPopupWindow
import com.dalvatra.foodlens.sdk.core.model.Food
import com.dalvatra.foodlens.sdk.ui.activity.const_.RecordingMethod
import com.dalvatra.foodlens.sdk.ui.activity.const_.toFoodSource
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensAddFoodOptionsBottom
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanActivity
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.model.toFoodItem
import com.dalvatra.foodlens.sdk.ui.util.date.DateTimeUtil
import com.dalvatra.foodlens.sdk.ui.util.extension.putSearchPageType
import com.dalvatra.foodlens.sdk.ui.util.extension.putSettingConfig
import com.dalvatra.foodlens.sdk.ui.util.extension.putUiConfig
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import android.animation.ObjectAnimator
import android.graphics.Color
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewKeyNutrientsBinding
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTotalIntakeBinding
import com.dalvatra.foodlens.sdk.ui.util.extension.putImagePath
import com.dalvatra.foodlens.sdk.ui.util.extension.putFoodInfoList
import com.dalvatra.foodlens.sdk.ui.util.extension.putNutritionConfig
import com.dalvatra.foodlens.sdk.ui.view.dialog.FoodLensNutrientMissingDialog
import android.widget.TextView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.dalvatra.foodlens.sdk.core.FeedbackResultHandler
import com.dalvatra.foodlens.sdk.core.model.FeedbackFoodInfo
import com.dalvatra.foodlens.sdk.core.model.FeedbackOption
import com.dalvatra.foodlens.sdk.core.model.FeedbackRequest
import com.dalvatra.foodlens.sdk.core.model.Meal
import com.dalvatra.foodlens.sdk.core.type.EatType
import com.dalvatra.foodlens.sdk.core.type.ErrorType
import com.dalvatra.foodlens.sdk.core.type.FeedbackProgressState
import com.dalvatra.foodlens.sdk.core.type.LanguageConfig
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import android.app.Activity
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensNoFoodRetryBottom
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom
import com.dalvatra.foodlens.sdk.ui.model.toFoodInfo
import com.dalvatra.foodlens.sdk.ui.util.bitmap.BitmapPredictUtil
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensSearchData
import com.dalvatra.foodlens.sdk.ui.util.binding.setBackgroundTintColor
import androidx.activity.result.ActivityResult
import com.dalvatra.foodlens.sdk.ui.model.CoachingNutritionData
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.util.extension.getFoodLensEditResultList
import com.dalvatra.foodlens.sdk.ui.util.toast.SnackBarState
import com.google.gson.Gson
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.dalvatra.foodlens.sdk.ui.type.getNutritionEatAmount
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.dalvatra.foodlens.sdk.ui.activity.info.date.FoodLensDateChangeActivity
import com.dalvatra.foodlens.sdk.ui.util.extension.foodLensMealType
import com.dalvatra.foodlens.sdk.ui.util.extension.putLocalDate
import com.dalvatra.foodlens.sdk.ui.activity.edit.FoodLensEditActivity
import com.dalvatra.foodlens.sdk.ui.util.extension.putSelectFood

/**
 * Receives quantity changes from FoodLensQuantityBottom through onQuantityUpdate. That callback
 * carries only an amount and a unit, so the row comes from selectedQuantityIndex, which
 * showBottomSheetQuantity sets before opening the sheet and onSaveInstanceState keeps across
 * recreation.
 */
class FoodLensInfoActivity : BaseFoodLensActivity(), FoodLensQuantityBottom.OnQuantityUpdateListener {

    /** Returns true when coaching is supported by current config and the activity flow. */
    internal val isFeedbackEnabled: Boolean get() {
        // First the global setting is checked, then the daily limit: a limit of exactly 0 turns
        // coaching off, and a missing config falls back to a default FoodLensFeedbackConfig.
        // Outside edit mode coaching is on once these pass. In edit mode it is on only when
        // AUTO_REFRESH_FEEDBACK is set or a FeedbackResult was passed in; editing with neither
        // gives false and a two-page carousel.
        if (!settingConfig.isEnabledFeedback) return false
        val fbConfig = FoodLensUIServiceImpl.feedbackConfig ?: FoodLensFeedbackConfig()
        if (fbConfig.maxDailyCoachingCount == 0) return false

        return if (!isFoodEdit || intent.getBooleanExtra("AUTO_REFRESH_FEEDBACK", false)) true
        else {
            // API 33 added the class-typed getParcelableExtra. Older releases use the deprecated
            // form with a safe cast, so an extra of another type also yields null.
            val passedFeedback = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("FEEDBACK_RESULT", FeedbackResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("FEEDBACK_RESULT") as? FeedbackResult
            }
            passedFeedback != null
        }
    }

    /**
     * These helpers take the activity, or the views and animator holders they work on, as explicit
     * arguments instead of reading instance state.
     */
    companion object {
        // 상태 유지 키
        private const val KEY_SELECTED_QUANTITY_INDEX = "selected_quantity_index"

        /** 영양소 결측 다이얼로그 검사 대상 source. */
        private val NUTRIENT_MISSING_TARGET_SOURCES = setOf(
            FoodSource.RECOGNITION,
            FoodSource.SEARCH
        )
        /**
         * Compared directly with the scroll view's scrollY, so the threshold is in raw pixels, not
         * dp, and the distance it covers on screen varies with density.
         */
        private const val SCROLL_THRESHOLD = 500    // "Go To Top" 버튼 표출 기준
        private const val ANIM_DURATION = 200L                  // "Go To Top" 버튼 페이드 인/아웃 애니메이션 지연 시간(밀리초)
        private const val DEFAULT_ALPHA = 0.8f                 // "Go To Top" 버튼 기본 투명도

        // Helpers for the skeleton loading animation of the AI coaching card and for building
        // the coaching nutrition totals.
        fun startSkeletonAnimation(skeletonLayout: LinearLayout, skeletonAnimator: Ref.ObjectRef<ObjectAnimator?>) {
            // Alpha runs 1 → 0.4 → 1 over 1.5 s and repeats without end, so the caller must stop
            // it. The animator is stored in the Ref holder so stopSkeletonAnimation can later
            // cancel the same instance.
            val anim = ObjectAnimator.ofFloat(skeletonLayout, "alpha", 1f, 0.4f, 1f)
            anim.duration = 1500
            anim.repeatCount = android.animation.ValueAnimator.INFINITE
            anim.interpolator = LinearInterpolator()
            anim.start()
            skeletonAnimator.element = anim
        }
        /**
         * Walks the view tree depth-first. A ViewGroup is only descended into and is never added
         * itself, even when it has a background. A leaf is kept only if it has a background and is
         * not a TextView, so a row holding a grey bar View and a label TextView contributes just
         * the bar.
         */
        private fun collectSkeletonBones(skeletonBones: MutableList<View>, viewGroup: ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                when {
                    child is ViewGroup -> collectSkeletonBones(skeletonBones, child)

                    child.background != null && child !is TextView -> skeletonBones.add(child)

                }
            }
        }

        /**
         * Cancels the animator and then clears the holder, so a second call, or a call before any
         * start, does nothing.
         */
        fun stopSkeletonAnimation(skeletonAnimator: Ref.ObjectRef<ObjectAnimator?>) {
            skeletonAnimator.element?.cancel()
            skeletonAnimator.element = null
        }
        /**
         * Looks up a per-nutrient amount in nutritionConfig.amountNutrients. -1f stands for "no
         * entry", and buildCoachingNutritionData passes it unchanged to NutrientType.getAmount.
         */
        private fun getCustomAmount(
            activity: FoodLensInfoActivity,
            type: NutrientType,
        ): Float = activity.nutritionConfig.amountNutrients[type] ?: -1f

        /**
         * Sums the per-serving amount times eatAmount over the non-null foods. Items whose
         * per-serving value is negative are skipped, not subtracted. For a 10 g serving eaten 1.5
         * times plus a -1 serving eaten twice, the total is 15.0; a null or empty list gives 0.0.
         */
        private fun calculateTotal(
            activity: FoodLensInfoActivity,
            type: NutrientType,
        ): Double {
            var total = 0.0
            activity.viewModel.foodItemLiveData.value?.filterNotNull()?.forEach { item ->
                val servingAmount = type.getNutritionEatAmount(item)
                if (servingAmount >= 0) {
                    total += servingAmount * item.eatAmount
                }
            }
            return total
        }

        /**
         * Reads the coaching of feedbackId from readIndex on; a failed read throws.
         */
        private suspend fun pollFeedbackResult(
            activity: FoodLensInfoActivity,
            feedbackId: String,
            readIndex: Int,
        ): FeedbackResult? = suspendCancellableCoroutine { continuation ->
            activity.foodLensCoreService.readFeedback(feedbackId, readIndex, object : FeedbackResultHandler {
                // Turns the callback-style readFeedback into a suspend call. Success resumes with
                // the result. An error resumes with IllegalStateException, which reaches the
                // generic catch in pollFeedback and ends polling as FEEDBACK_FAILED. If
                // withTimeout has already cancelled the wait, a callback that arrives later is
                // ignored by the cancelled continuation.
                override fun onSuccess(result: FeedbackResult) {
                    continuation.resume(result)
                }

                override fun onError(type: ErrorType) {
                    continuation.resumeWithException(IllegalStateException("Feedback read failed: $type"))
                }
            })
        }
    }

    private val TAG = "foodLensSDK"

    // 필수 필드
    internal val binding: FoodlensActivityFoodInfoBinding by lazy {
        // Creating this binding also calls setContentView. Its first access, the binding.model
        // assignment in onCreate right after super.onCreate, is therefore what inflates the
        // screen. Setting lifecycleOwner lets LiveData expressions in the layout update on their
        // own.
        DataBindingUtil.setContentView<FoodlensActivityFoodInfoBinding>(
            this, R.layout.foodlens_activity_food_info
        ).apply {
            lifecycleOwner = this@FoodLensInfoActivity
        }
    }

    internal val localDate: LocalDate by lazy {
        // Falls back to the current time when LOCAL_DATE is absent. Reading this value has a side
        // effect: an unknown meal type in settingConfig is replaced by one picked from the hour,
        // so a meal at 08:30 becomes breakfast.
        val ld = LocalDate(Date(intent.getLongExtra("LOCAL_DATE", System.currentTimeMillis())))
        if (settingConfig.mealType == MealType.unknown) settingConfig.mealType = setUpAutoMealType(ld)
        ld
    }

    // 사용자 코멘트등록 관련
    internal val userComment by lazy {
        intent.getStringExtra("USER_COMMENT")
    }

    /**
     * True only when IS_FOOD_EDIT is passed. It switches the back-button dialog, the coaching
     * rules and the retry limit, and it suppresses the no-food retry sheet and the
     * missing-nutrient dialog.
     */
    private val isFoodEdit by lazy {
        intent.getBooleanExtra("IS_FOOD_EDIT", false)
    }

    // 인식 결과 음식 정보 
    internal val foodInfoList by lazy {
        // Foods handed over in the intent. In this class it is read only by onCreate, to decide
        // whether the no-food retry sheet is needed.
        intent.getFoodLensFoodInfoList()
    }

    // 주 액션객체
    internal val viewModel: FoodLensInfoViewModel by lazy(FoodLensInfoViewModelInitializer(this))

    /**
     * Row callbacks route back into this activity: the amount action opens the quantity sheet,
     * update opens search in modify mode, detail opens the quick nutrition sheet, and delete asks
     * for confirmation. The delete dialog shows the row's name, or an empty string when that index
     * no longer exists.
     */
    internal val listAdapter by lazy {
        FoodLensFoodInfoAdapter(
            recommendCalorie = settingConfig.recommendedKcal.toRecommendCalorie(),
            settingConfig = settingConfig,
            uiConfig = uiConfig,
            nutritionConfig = nutritionConfig,
            onItemUpdateAmountClick = this::showBottomSheetQuantity,
            onItemUpdateClick = this::showSearchActivityForModify,
            onItemDetailClick = this::showSimpleNutritionBottomSheet,
            onItemDeleteClick = { index ->
                val foodName = viewModel.foodItemLiveData.value?.getOrNull(index)?.userSelected?.fullFoodName ?: ""
                showDialogFoodDelete(getString(R.string.foodlens_delete), foodName, index)
            }
        )
    }

    // 뒤로가기 이벤트처리 객체
    private val callback = object : OnBackPressedCallback(true) {
        // The callback is added with enabled = true in onCreate, so the system back gesture always
        // goes through the same confirmation as the on-screen back button.
        override fun handleOnBackPressed() {
            onClickBackBtn()
        }
    }

    /**
     * The service type is chosen by comparing foodLensType with the FoodLens type's code; any
     * other value gets the second type. Both branches set the language from settingConfig.
     */
    internal val foodLensCoreService by lazy {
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
        // Created on first use. The layout resolver and the card binder both receive this
        // activity, and setupCarouselData supplies the list of page keys.
        FoodLensCarouselAdapter(
            CarouselLayoutResolver(this),
            CarouselCardBinder(this),
            null
        )
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. Each one hands its ActivityResult to a dedicated
     * handler below.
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

    // 날짜/시간/식사 종류 변경 화면의 결과
    private val dateChangeForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only a successful result with data is applied. A missing LOCAL_DATE keeps the
            // current time, and a missing meal type keeps the current one. The header is then
            // redrawn and a coaching retry is offered, because the meal's time or type changed.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                viewModel.updateLocalData(data.getLongExtra("LOCAL_DATE", localDate.time), data.foodLensMealType ?: settingConfig.mealType)
                setDateTimeUI()
                showCoachingRetrySnackbar()
            }
        }

    // 선택된 수량 입력 인덱스
    private var selectedQuantityIndex = 0

    // 전체 이미지 경로
    internal var fullImagePath: String? = null
    // 기록 방식
    private var recordingMethod: String? = null

    /**
     * Starts from the IS_RETRY extra and becomes true when the no-food retry sheet returns a
     * search result. In this class it is only reported in the confirm log, and it is separate from
     * requestFeedback's isRetry parameter.
     */
    private var isRetry: Boolean = false
    // 코칭 피드백 폴링 Job
    internal var feedbackPollingJob: Job? = null
    // 코칭 카드 관련 바인딩
    private var coachingBinding: FoodlensViewAiCoachingBinding? = null
    /**
     * Marks that a row is highlighted from a tag tap or an add. The next scroll of the page clears
     * the highlight and resets this flag.
     */
    private var isShowTagItem = false
    // 태그된 음식 이름 목록 (변경 감지용)
    private var tagNameList: ArrayList<String>? = null
    // 코칭 세션 재시도 횟수
    internal var sessionRetryCount = 0
    // 에러 재시도 스낵바 닫힘 여부
    private var isRetrySnackbarDismissed = false

    /**
     * The order of setup matters. The binding, and with it the content view, must exist before
     * adapters, listeners and observers attach. The carousel list is submitted before the first
     * indicator update, and coaching is set up last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 상태 복원
        savedInstanceState?.let { savedInstanceState ->
            selectedQuantityIndex = savedInstanceState.getInt(KEY_SELECTED_QUANTITY_INDEX, 0)
        }

        // fullImagePath and recordingMethod can be replaced later, when the no-food retry sheet
        // returns a search result.
        fullImagePath = intent.getStringExtra("IMAGE_PATH")
        recordingMethod = intent.getStringExtra("RECORDING_METHOD")
        isRetry = intent.getBooleanExtra("IS_RETRY", false)

        // dataBinding 초기 세팅
        binding.model = viewModel
        // The binding.model assignment just above was the binding's first access and inflated the
        // layout. list holds the food rows; listView is the horizontal carousel that
        // PagerSnapHelper snaps one page at a time.
        binding.list.adapter = listAdapter
        binding.listView.adapter = carouselAdapter

        // RecyclerView 스냅 설정
        PagerSnapHelper().attachToRecyclerView(binding.listView)

        // 페이지 변경 리스너
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Indicators change only once a swipe settles.
                // findFirstCompletelyVisibleItemPosition returns -1 when no page is fully visible,
                // which leaves every dot unhighlighted; a missing layout manager falls back to
                // page 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val position = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                    updateIndicators(position)
                }
            }
        })

        // 각종 클릭 리스너/ viewModel 데이터 리스너 등록
        initListener()
        // initObserver runs after initListener, so the views react to the first LiveData values
        // with their listeners already set.
        initObserver()

        // 시간표시 부분의 데이터 세팅
        setDateTimeUI()

        // 스플릿 컴마 설정
        FoodLensUIServiceImpl.isCommaSeparated = settingConfig.isEnableThousandSeparator
        // The separator flag is stored in FoodLensUIServiceImpl, not on this screen. The counter's
        // initial text is rewritten here so it matches the format that afterTextChanged produces.
        if (FoodLensUIServiceImpl.isCommaSeparated) binding.tvMyNoteLength.text = "0/1,000"

        // 콜백 등록
        onBackPressedDispatcher.addCallback(this, callback)

        // Carousel 초기 데이터 설정
        setupCarouselData()
        // Page 0 starts selected. With coaching on, that page is the coaching card; otherwise it
        // is the nutrient summary.
        updateIndicators(0)

        // 인식 완료 화면의 reminder / memo 영역 설정
        setupMealMemoVisibility()

        // 인식된 음식이 없으면 재시도 바텀시트 표시
        // A screen recreated after foods were added to the meal does not show it again.
        if (!isFoodEdit && foodInfoList.isNullOrEmpty() && viewModel.foodItemLiveData.value.isNullOrEmpty()) {
            showNoFoodRetryBottomSheet()
        }

        // 코칭 카드 초기 설정 및 자동 진행
        if (isFeedbackEnabled) {
            // passedFeedback is read only in edit mode. In a fresh recognition flow, any
            // FEEDBACK_RESULT extra is ignored.
            val autoRefresh = intent.getBooleanExtra("AUTO_REFRESH_FEEDBACK", false)
            val passedFeedback = if (isFoodEdit) {
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("FEEDBACK_RESULT", FeedbackResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("FEEDBACK_RESULT") as? FeedbackResult
                }
            } else {
                null
            }

            // A result passed from the edit screen is shown as is, with no new request. Otherwise
            // coaching waits on the food list: each emission while no result exists and nothing is
            // loading either sets NO_FOOD (empty list) or calls requestFeedback, so adding the
            // first food to an empty meal starts coaching. Once a result is set, later list
            // changes stop requesting; after a failed request, with no result and no loading, the
            // next change requests again.
            if (passedFeedback != null) {
                // 👉 수정 화면에서 전달된 피드백 결과가 있는 경우: 자체 API 호출 스킵!
                viewModel.setFeedbackResult(passedFeedback)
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
     * selectedQuantityIndex is saved so that a quantity sheet restored with the recreated activity
     * still updates the row it was opened for.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 선택된 수량 입력 인덱스 저장
        outState.putInt(KEY_SELECTED_QUANTITY_INDEX, selectedQuantityIndex)
    }

    /**
     * In edit mode, an unchanged meal closes at once and a changed one asks first. In the
     * recording flow the dialog always appears. Its positive action only calls finish(); no
     * setResult is called here.
     */
    fun onClickBackBtn() {
        if (isFoodEdit) {
            if (viewModel.isChangeData) {
                FoodLensBaseDialog(
                    this,
                    getString(R.string.foodlens_leave_this_screen),
                    getString(R.string.foodlens_edit_meal_wont_be_logged),
                    getString(R.string.foodlens_leave),
                    getString(R.string.foodlens_cancel)
                ) {
                    finish()
                }.show()
            } else {
                finish()
            }
        } else {
            FoodLensBaseDialog(
                this,
                getString(R.string.foodlens_leave_this_screen),
                getString(R.string.foodlens_meal_wont_be_logged),
                getString(R.string.foodlens_leave),
                getString(R.string.foodlens_cancel)
            ) {
                finish()
            }.show()
        }
    }

    /**
     * Wires each click, text and scroll listener once; it is called only from onCreate.
     */
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        binding.btnBack.setOnClickListener {
            onClickBackBtn()
        }

        // Go To Top 버튼
        binding.btnTop.setOnClickListener {
            binding.scrollview.smoothScrollTo(0, 0)
        }

        // 메모 입력칸
        binding.etMyNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts characters. A 25-character note shows "25/1000", or "25/1,000" when the
                // separator is on, so the text matches the initial counter set in onCreate.
                var strCount = "${s?.length ?: 0}/1000"
                if (FoodLensUIServiceImpl.isCommaSeparated) {
                    strCount = "${(s?.length ?: 0).toComma()}/1,000"
                }
                binding.tvMyNoteLength.text = strCount
            }
        })

        // "Coaching Retry" 버튼
        val mainColor = intent.getFoodLensUiConfig().mainColor
            ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        (binding.btnCoachingRetry.background?.mutate() as? GradientDrawable)?.let { gradientDrawable ->
            gradientDrawable.setStroke((1 * resources.displayMetrics.density).toInt(), mainColor)
            // mutate() gives this button its own drawable state, so the 1 dp stroke (3 px at
            // density 3) in the main color does not change other views that share the background
            // resource. A background that is not a GradientDrawable is left as it is.
            binding.btnCoachingRetry.background = gradientDrawable
        }
        // The positive action of the retry dialog is handled in CoachingRetryClickHandler.
        binding.btnCoachingRetry.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_COACHING_RETRY, EventLog.Screens.MEAL)
            val dialog = FoodLensBaseDialog(
                this,
                getString(R.string.foodlens_coaching_retry_dialog_title),
                getString(R.string.foodlens_coaching_retry_dialog_message),
                getString(R.string.foodlens_coaching_retry_button),
                getString(R.string.foodlens_cancel),
                CoachingRetryClickHandler(this)
            )
            dialog.show()
        }
        binding.btnCoachingRetryClose.setOnClickListener {
            // Closing any of the three coaching snackbars sets isRetrySnackbarDismissed. After
            // that, showCoachingRetrySnackbar shows none of them again on this screen.
            isRetrySnackbarDismissed = true
            dismissSnackbar(binding.lyCoachingRetry)
        }
        binding.btnDataEditSnackbarClose.setOnClickListener {
            isRetrySnackbarDismissed = true
            dismissSnackbar(binding.lyDataEditSnackbar)
        }
        binding.btnCoachingRetryDoneClose.setOnClickListener {
            isRetrySnackbarDismissed = true
            dismissSnackbar(binding.lyCoachingRetryDone)
        }

        // 전체 수량 보정 버튼
        binding.btnAllAmount.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                EventLog.Items.BTN_MODIFY_TOTAL,
                EventLog.Screens.MEAL,
                EventLog.Popups.MODIFY_TOTAL
            )
            // With no foods nothing happens, though the click is still logged above. A positive
            // total opens the total-amount sheet at that value; a total of zero or less first
            // offers to reset each food's amount.
            val items = viewModel.foodItemLiveData.value
            if (items.isNullOrEmpty()) return@setOnClickListener
            val totalAmount = viewModel.calculateTotalAmount()
            if (totalAmount > 0.0) {
                showBottomSheetTotalAmount(totalAmount)
            } else {
                showQuantityResetForTotalAmount()
            }
        }

        // 하단으로 펼친 음식 칩 상태 해제 & "Go To Top" 버튼 노출 관리
        binding.scrollview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (isShowTagItem) {
                // Any scroll clears a tag highlight; position -1 means no row is highlighted.
                viewModel.changeFoodInfoItemBg(position = -1)
                isShowTagItem = false
            }
            if (scrollY > SCROLL_THRESHOLD) {
                // The visibility checks keep the fade from restarting on every scroll event.
                // Fade-in starts only from a hidden button and fade-out only from a visible one,
                // which becomes GONE at the end of the 200 ms fade.
                if (binding.btnTop.visibility != View.VISIBLE) {
                    binding.btnTop.alpha = 0f
                    binding.btnTop.visibility = View.VISIBLE
                    binding.btnTop.animate().alpha(DEFAULT_ALPHA).setDuration(ANIM_DURATION).start()
                }
            } else {
                if (binding.btnTop.visibility == View.VISIBLE) {
                    binding.btnTop.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
                        binding.btnTop.visibility = View.GONE
                    }.start()
                }
            }
        }

        // "Meal Type" 드롭다운 버튼
        binding.tvFoodMealType.setOnClickListener { anchor ->
            showMealTypeDropdown(anchor)
        }
        // "Date" 선택 버튼
        binding.tvFoodDate.setOnClickListener {
            showDatePicker()
        }
        // "Time" 선택 버튼
        binding.tvFoodTime.setOnClickListener {
            showTimePicker()
        }
        // 날짜/시간/식사 종류 변경 화면
        binding.lyFoodDateTime.setOnClickListener {
            // The date-change screen starts from the view model's current time, falling back to
            // the intent date when the view model has none.
            dateChangeForResult.launch(Intent(this, FoodLensDateChangeActivity::class.java)
                .putUiConfig(uiConfig)
                .putSettingConfig(settingConfig)
                .putLocalDate(viewModel.localDate.value?.time ?: localDate.time))
        }
        // 다음 버튼
        binding.btnConfirm.setOnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_LOG, EventLog.Screens.MEAL)
            val items = viewModel.foodItemLiveData.value
            val foodCount = items?.size ?: 0
            // The meal type is converted to the lowercase string used in the log; an unknown type
            // gives null.
            val eatTypeStr = mealTypeToEatTypeString(settingConfig.mealType)

            // 코칭 관련 정보
            val pref = FoodLensSdkPreference.from(this)
            // Coaching figures are logged only while coaching is on; otherwise both values are
            // null.
            val todayTotalCount =
                if (isFeedbackEnabled) pref?.getTodayTotalCoachingCount() else null
            val isMaxFbLimited = if (isFeedbackEnabled) {
                val dailyMaxCount = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
                // The limit counts as reached only when one is set (above 0) and today's count has
                // met it. A limit of 3 with 3 coachings today gives true; an unset limit (-1)
                // gives false.
                dailyMaxCount > 0 && (pref?.getTodayCoachingCount() ?: 0) >= dailyMaxCount
            } else null

            FoodLensLogger.shared.onCompleteMealLog(
                foodCount, true, recordingMethod, isRetry, eatTypeStr,
                todayTotalCount, isMaxFbLimited
            )
            val imagePath = fullImagePath ?: ""
            // parseResultData receives the image path, or an empty string when there is none; then
            // the activity finishes with Success.
            viewModel.parseResultData(imagePath)
            finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
        }

        // One listener serves both the text link and the card, so both open the add-food options
        // and log the same event.
        val clickAddFoodListener = View.OnClickListener {
            FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_ADD_FOOD, EventLog.Screens.MEAL)
            showAddFoodOptionsBottomSheet()
        }
        binding.tvFoodAdd.setOnClickListener(clickAddFoodListener)
        binding.cardFoodAdd.setOnClickListener(clickAddFoodListener)
        binding.tvFoodAdd.setTextColor(
            uiConfig.mainColor
                ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        )

        // 툴팁 버튼
        binding.ivFoodDetailsInfo.setOnClickListener {
            showTooltip(it)
        }
    }

    private fun initObserver() {
        // 아이템 목록
        viewModel.foodItemLiveData.observe(
            this,
            FoodItemListener(this),
        )
        // 아이템 리스트가 비었을 때의 토스트 이벤트 수신
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the activity is below STARTED, so an
            // empty-list toast is not shown while the screen is in the background.
            viewModel.emptyListToastEvent.collect(EmptyListToastCollector(this@FoodLensInfoActivity))
        }

        // 로그 버튼
        viewModel.isConfirmButtonEnabled().observe(this) { isEnabled ->
            if (isEnabled) {
                // Exactly one of the two confirm buttons, active or inactive, is visible at a
                // time.
                binding.btnConfirm.visibility = View.VISIBLE
                binding.tvDeactiveBtn.visibility = View.GONE
            } else {
                binding.btnConfirm.visibility = View.GONE
                binding.tvDeactiveBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 전체 수량 보정 초기화 확인 다이얼로그
     */
    private fun showTotalQuantityResetDialog() {
        // Asks for confirmation before resetting amounts in the total-amount flow. The positive
        // and negative actions live in the listener classes passed below; the positive one also
        // receives this activity.
        val dialog = FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_total_amount_dialog_title),
            getString(R.string.foodlens_total_amount_dialog_body),
            getString(R.string.foodlens_process),
            getString(R.string.foodlens_cancel)
        )
        dialog.setOnClickListener(TotalQuantityResetPositiveClickListener(dialog, this))
        dialog.setOnClickListener(TotalQuantityResetNegativeClickListener(dialog))
        dialog.show()
    }


    /**
     * 수량 초기화 확인 다이얼로그
     */
    private fun showQuantityReset() {
        val dialog = FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_reset_intake_of_whole_meal),
            getString(R.string.foodlens_intake_each_food_not_saved),
            getString(R.string.foodlens_reset),
            getString(R.string.foodlens_cancel),
        )
        dialog.setOnClickListener(QuantityResetNegativeClickListener(dialog))
        dialog.show()
    }

    /**
     * The index is fixed when the dialog opens. The positive action deletes that position, logs
     * the deletion and offers a coaching retry; cancel only dismisses.
     */
    fun showDialogFoodDelete(title: String, detail: String, index: Int) {
        val delete = getString(R.string.foodlens_delete)
        val cancel = getString(R.string.foodlens_cancel)
        val dialog = FoodLensAlertDialog(this, title, detail, delete, cancel)
        dialog.setOnClickListener(object : FoodLensAlertDialog.OnPositiveClickListener {
            override fun onClick() {
                viewModel.deleteFoodItem(index)
                dialog.dismiss()

                FoodLensLogger.shared.onModifyMealLog(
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
        // Compares names position by position with the previous call, then stores the new names
        // either way. The first call always reports a change. [Rice, Soup] → [Rice, Kimchi]
        // reports true, as does any change in length; the same names in the same order report
        // false.
        var isChange = false
        if (tagNameList != null) {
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
            tagNameList = ArrayList()
            isChange = true
        }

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
        // There are three outcomes. No image is shown when there is no path or the file can't be
        // read. The plain photo is shown when foods exist but none has a box with xmax > 0.
        // Otherwise the photo gets the tag overlay. A lone TABLE food with xmax 0 gives the plain
        // photo, while a TABLE food with xmax 120 still gets the overlay, because
        // isPositionNotZero is true.
        val liveData = viewModel.foodItemLiveData.value
        val isPositionNotZero = liveData?.any { (it?.position?.xmax ?: 0) > 0 } == true
        // 표 타입 음식이 있고 position이 유효한 음식이 없으면 이미지만 보여줌
        val isFoodLikeFood = liveData?.any {
            it?.type != FoodType.TABLE && (it?.position?.xmax ?: 0) > 0
        } == true
        val isTableFood = !isFoodLikeFood && !liveData.isNullOrEmpty()

        if (fullImagePath.isNullOrEmpty()) {
            binding.foodNoImage.visibility = View.VISIBLE
            binding.foodImage.visibility = View.GONE
            binding.foodTagOverlay.visibility = View.GONE
        } else {
            binding.foodNoImage.visibility = View.GONE
            binding.foodImage.visibility = View.VISIBLE

            // The file is decoded at full size. On the overlay path it is downscaled below when it
            // is wider than the screen.
            val fullImageBitmap = BitmapIOUtil.getBitmapFromFile(fullImagePath!!)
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
                // Runs after layout, when the container's width is known, and sets its height
                // equal to that width to make a square. A zero width (not yet measured) leaves the
                // height unchanged.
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
                binding.foodTagOverlay.visibility = View.GONE
                binding.foodImage.setImageBitmap(fullImageBitmap)
            } else {
                binding.foodTagOverlay.visibility = View.VISIBLE

                // 태그 데이터 준비
                if (!changeFoodTag(viewModel.foodItemLiveData.value as List<FoodInfoItem>)) {
                    // When the tag names match the previous call, nothing more is done here; the
                    // image and tags set by that call stay on screen.
                    return
                }

                val originalWidth = fullImageBitmap.width
                val originalHeight = fullImageBitmap.height
                // Uses the display width in pixels, or the bitmap's own width when metrics are
                // unavailable, which makes the next check false.
                val screenWidth = ResourceUtils.getDisplayMetrics()?.widthPixels?.toFloat()
                    ?: fullImageBitmap.width.toFloat()

                // Wider images are scaled down to the screen width, keeping the aspect ratio:
                // 4000×3000 on a 1080-px screen gives a scale of 0.27 and a 1080×810 bitmap.
                // createScaledBitmap can return the same object, so the original is recycled only
                // when a new bitmap was made.
                val displayBitmap = if (fullImageBitmap.width > screenWidth) {
                    val scale = screenWidth / fullImageBitmap.width
                    val newWidth = screenWidth.toInt()
                    val newHeight = (fullImageBitmap.height * scale).toInt()

                    val resized = Bitmap.createScaledBitmap(fullImageBitmap, newWidth, newHeight, true)
                    if (resized != fullImageBitmap) {
                        fullImageBitmap.recycle()
                    }
                    resized
                } else {
                    fullImageBitmap
                }

                binding.foodImage.setImageBitmap(displayBitmap)

                // 이미지 로드 완료 대기 후 태그 설정
                binding.foodImage.post {
                    // 오버레이에 원본 이미지 크기 설정
                    binding.foodTagOverlay.setOriginalImageSize(originalWidth, originalHeight)

                    // 오버레이 크기를 FoodImage와 일치시킴
                    binding.foodTagOverlay.layoutParams = binding.foodTagOverlay.layoutParams.apply {
                        // Runs after the image view is laid out. The overlay gets the original
                        // bitmap size, not the downscaled one, and is sized to match the image
                        // view.
                        width = binding.foodImage.width
                        height = binding.foodImage.height
                    }

                    // Set tag style (mono or colored)
                    val isMono = uiConfig.foodTagColorStyle == FoodTagColorStyle.MONO
                    binding.foodTagOverlay.setMonoStyle(isMono)

                    // Create tag data list with color
                    val tagDataList = ArrayList<FoodTagOverlayView.TagData>()
                    // Only foods with a box (xmax > 0) and a non-empty name get a tag. Colors
                    // cycle through BoxTaggingUtil's table by list index, so with five colors the
                    // sixth food reuses the first. The list index is stored in the tag so that a
                    // tap maps back to the right row.
                    viewModel.foodItemLiveData.value?.forEachIndexed { index, foodItem ->
                        foodItem?.let {
                            val foodName = it.userSelected?.fullFoodName ?: ""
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
                        // A tag tap first scrolls to and highlights its row, then opens the edit
                        // screen for it.
                        showFoodEditActivity(index)
                    }
                }
            }
        }
    }

    fun onFoodClick(index: Int) {
        // Scrolls so the row's center sits at mid-screen, assuming every row has the fixed
        // list-item height: target = list.top − screen/2 + rowHeight × index + rowHeight/2. With
        // list.top 1200, a 2400-px screen, 200-px rows and index 2, that is 1200 − 1200 + 400 +
        // 100 = 500.
        val height = resources.displayMetrics.heightPixels
        val viewHeight = resources.getDimensionPixelOffset(R.dimen.foodlens_food_info_list_item_height)
        binding.scrollview.smoothScrollTo(
            0,
            binding.list.top - (height / 2) + viewHeight * index + viewHeight / 2
        )
        viewModel.changeFoodInfoItemBg(index)

        // isShowTagItem is set only after 500 ms, so scroll events caused by the smooth scroll
        // itself don't clear the highlight that was just set.
        lifecycleScope.launch {
            delay(500)
            isShowTagItem = true
        }
    }

    /**
     * The sheet gets the current total, viewModel.totalCalorieOneAmount and whether to show the
     * recommendation. On apply, the chosen weight goes to changeQuantityData, the change is logged
     * and confirmed by a snackbar above the confirm button, and a coaching retry is offered.
     */
    fun showBottomSheetTotalAmount(totalAmount: Double) {
        val bottomSheet = FoodLensTotalQuantityBottom(
            uiConfig,
            settingConfig,
            totalAmount,
            viewModel.totalCalorieOneAmount,
            viewModel.showRecommendCalorie()
        ) { weight ->
            viewModel.changeQuantityData(weight)

            FoodLensLogger.shared.onModifyMealLog(
                EventLog.Screens.MEAL,
                EventLog.ModifyTypes.MODIFY_TOTAL_INTAKE,
                popupName = EventLog.Popups.MODIFY_TOTAL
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

    /**
     * Maps meal types to the strings used in the meal-log event. Snacks get a snack_ prefix; an
     * unknown or null type gives null.
     */
    private fun mealTypeToEatTypeString(mealType: MealType?): String? {
        return when (mealType) {
            MealType.breakfast       -> "breakfast"
            MealType.lunch           -> "lunch"
            MealType.dinner          -> "dinner"
            MealType.morning_snack   -> "snack_morning"
            MealType.afternoon_snack -> "snack_afternoon"
            MealType.late_night_snack -> "snack_midnight"
            else -> null
        }
    }

    // Picks a meal type from the hour of day; hours outside the listed ranges (or no date) fall back to a late-night snack.
    private fun setUpAutoMealType(localDate: LocalDate?): MealType {
        val hour = localDate?.getHourOfDay()
        // For example, hour 10 gives morning_snack, 12 gives lunch, 13 gives afternoon_snack, and
        // 20 or 4 give late_night_snack.
        return when {
            hour in 5..9 -> MealType.breakfast
            hour == 10 -> MealType.morning_snack
            hour in 11..12 -> MealType.lunch
            hour in 13..16 -> MealType.afternoon_snack
            hour in 17..19 -> MealType.dinner
            else -> MealType.late_night_snack
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDateTimeUI() {
        // Reads the date and meal type from the view model, which can differ from the intent after
        // edits; a missing date shows empty text. The coaching card's headers are updated too,
        // once that card has been bound.
        val mealTypeText = DateTimeUtil.getMealTypeDisplayName(viewModel.settingConfig.mealType, this)
        val ld = viewModel.localDate.value
        binding.tvFoodMealType.text = mealTypeText
        binding.tvFoodDate.text    = ld?.getLocalDateWithDayOfWeek() ?: ""
        binding.tvFoodTime.text    = ld?.getLocalTimeFoodInfo() ?: ""
        coachingBinding?.tvMealType?.text          = mealTypeText
        coachingBinding?.tvExhaustedMealType?.text = mealTypeText
    }

    private fun showMealTypeDropdown(anchor: View) {
        val mealTypes = listOf(
            MealType.breakfast,
            MealType.lunch,
            MealType.dinner,
            MealType.morning_snack,
            MealType.afternoon_snack,
            MealType.late_night_snack
        )
        // displayNames follows the order of mealTypes, so a tapped position indexes straight back
        // into mealTypes.
        val displayNames = mealTypes.map { DateTimeUtil.getMealTypeDisplayName(it, this) }
        ListPopupWindow(this).apply {
            setAdapter(ArrayAdapter(this@FoodLensInfoActivity, android.R.layout.simple_list_item_1, displayNames))
            setAnchorView(anchor)
            setContentWidth(resources.getDimensionPixelSize(R.dimen.foodlens_meal_type_dropdown_width))
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                val selected = mealTypes[position]
                dismiss()
                // Choosing the current type just closes the popup, with no log, no update and no
                // retry offer.
                if (selected != viewModel.settingConfig.mealType) {
                    FoodLensLogger.shared.onModifyMealLog(
                        EventLog.Screens.MEAL,
                        EventLog.ModifyTypes.MODIFY_MEAL_INFO
                    )
                    viewModel.updateLocalData(viewModel.localDate.value?.time ?: localDate.time, selected)
                    setDateTimeUI()
                    showCoachingRetrySnackbar()
                }
            }
            show()
        }
    }

    private fun showDatePicker() {
        // The picker does not open when the view model has no date.
        val ld = viewModel.localDate.value ?: return
        val accentColor = uiConfig.mainColor ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        val okText = getString(R.string.foodlens_confirm)
        val cancelText = getString(R.string.foodlens_cancel)

        // The picker's month is 0-based, like Calendar.MONTH, while ld.getMonth() is compared
        // after subtracting 1, so it is treated as 1-based: a date in month 3 opens the picker at
        // index 2. The time of day is kept, because only year, month and day are replaced on a
        // calendar seeded with ld.time.
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val hasChanged = year != ld.getYear() ||
                        monthOfYear != ld.getMonth() - 1 ||
                        dayOfMonth != ld.getDayOfMonth()

                if (hasChanged) {
                    FoodLensLogger.shared.onModifyMealLog(
                        EventLog.Screens.MEAL,
                        EventLog.ModifyTypes.MODIFY_MEAL_INFO
                    )
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = ld.time
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, monthOfYear)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    viewModel.updateLocalData(calendar.timeInMillis, viewModel.settingConfig.mealType)
                    setDateTimeUI()
                    showCoachingRetrySnackbar()
                }
            },
            ld.getYear(), ld.getMonth() - 1, ld.getDayOfMonth())

        datePickerDialog.apply {
            setAccentColor(accentColor)
            setOkColor(accentColor)
            setCancelColor(ContextCompat.getColor(this@FoodLensInfoActivity, R.color.foodlens_grey_450))
            setOkText(okText)
            setCancelText(cancelText)
            // maxDate is the current moment, so days after today cannot be picked.
            maxDate = Calendar.getInstance()
            show(supportFragmentManager, "FoodLensDatePicker")
        }
    }

    private fun showTimePicker() {
        val ld = viewModel.localDate.value ?: return
        val accentColor = uiConfig.mainColor ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
        // The picker shows a 12- or 24-hour clock to match the device setting.
        val is24Hour = DateFormat.is24HourFormat(this)
        val okText = getString(R.string.foodlens_confirm)
        val cancelText = getString(R.string.foodlens_cancel)

        val timePickerDialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                val hasChanged = hourOfDay != ld.getHourOfDay() ||
                        minute != ld.getMinute()

                if (hasChanged) {
                    FoodLensLogger.shared.onModifyMealLog(
                        EventLog.Screens.MEAL,
                        EventLog.ModifyTypes.MODIFY_MEAL_INFO
                    )
                    // Only hour and minute change; the date, seconds and milliseconds are kept
                    // from ld.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = ld.time
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)

                    viewModel.updateLocalData(calendar.timeInMillis, viewModel.settingConfig.mealType)
                    setDateTimeUI()
                    showCoachingRetrySnackbar()
                }
            },
            ld.getHourOfDay(), ld.getMinute(), is24Hour)

        timePickerDialog.apply {
            setAccentColor(accentColor)
            setOkColor(accentColor)
            setCancelColor(ContextCompat.getColor(this@FoodLensInfoActivity, R.color.foodlens_grey_450))
            setOkText(okText)
            setCancelText(cancelText)
            show(supportFragmentManager, "FoodLensTimePicker")
        }
    }

    private fun showAddFoodOptionsBottomSheet() {
        // The sheet gets the scan flag and three actions: search in add mode, the same search
        // opening on tab 1, and a nutrition-label scan asked to return a food. Search results come
        // back through onFoodLensSearchResult and scan results through onNutritionScanResult.
        val bottomSheet = FoodLensAddFoodOptionsBottom.newInstance(
            settingConfig.isEnableNutritionFactsScan,
            {
                foodLensSearchForResult.launch(Intent(this@FoodLensInfoActivity, FoodLensSearchActivity::class.java).apply {
                    putUiConfig(uiConfig)
                    putSettingConfig(settingConfig)
                    putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                    putExtra("FOOD_LENS_TYPE", foodLensType)
                })
            },
            {
                foodLensSearchForResult.launch(Intent(this@FoodLensInfoActivity, FoodLensSearchActivity::class.java).apply {
                    putUiConfig(uiConfig)
                    putSettingConfig(settingConfig)
                    putSearchPageType(FoodLensSearchActivity.PAGE_TYPE_ADD)
                    putExtra("FOOD_LENS_TYPE", foodLensType)
                    putExtra("SEARCH_INITIAL_TAB", 1)
                })
            },
            {
                nutritionScanForResult.launch(Intent(this@FoodLensInfoActivity, FoodLensNutritionScanActivity::class.java).apply {
                    putExtra("FOOD_LENS_TYPE", foodLensType)
                    putExtra("UI_CONFIG", uiConfig)
                    putExtra("SETTING_CONFIG", settingConfig)
                    putExtra("NUTRITION_CONFIG", nutritionConfig)
                    putExtra("return_food_result", true)
                })
            }
        )
        bottomSheet.show(supportFragmentManager, "FoodLensAddFoodOptionsBottom")
    }

    private fun applyAddedFood(foodInfo: Food, source: FoodSource?) {
        // The added food is created with an empty image path and its first candidate becomes the
        // selection. It is tagged and highlighted at once, without the 500 ms wait used after
        // scrolling.
        val foodItem = foodInfo.toFoodItem("", source)
        foodItem.isTagSelect = true
        foodItem.userSelected = foodItem.candidates?.getOrNull(0)
        viewModel.addFoodItem(foodItem)
        isShowTagItem = true
        FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.ADD_FOOD)
        showCoachingRetrySnackbar()
    }

    private fun resolveAddedFoodSource(method: String?, fallback: FoodSource? = null): FoodSource? {
        // Converts the wire string to a RecordingMethod and then to a FoodSource. A null or
        // unknown string returns fallback, which defaults to null.
        val recordingMethod = RecordingMethod.fromWire(method)
        return recordingMethod?.toFoodSource() ?: fallback
    }

    private fun setupCarouselData() {
        val isFeedbackEnabled = isFeedbackEnabled
        // The keys are page identifiers for the adapter, and their order sets the page index. Page
        // 0 is the coaching card only when coaching is on, and the indicator dots follow the same
        // order.
        val carouselList = if (isFeedbackEnabled) {
            listOf("aiCoachingView", "nutrientSummaryView", "keyNutrientView")
        } else {
            listOf("nutrientSummaryView", "keyNutrientView")
        }
        carouselAdapter.submitList(carouselList)
    }

    private fun updateIndicators(selectedPosition: Int) {
        val indicators = if (isFeedbackEnabled) {
            listOf(binding.indicator1, binding.indicator2, binding.indicator3)
        } else {
            // Without coaching only two dots are used and the third is hidden. A selectedPosition
            // outside the dot list, such as -1, highlights none.
            binding.indicator3.visibility = View.GONE
            listOf(binding.indicator1, binding.indicator2)
        }

        indicators.forEachIndexed { index, indicator ->
            if (index == selectedPosition) {
                indicator.setBackgroundTintList(
                    android.content.res.ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.foodlens_grey_800)
                    )
                )
            } else {
                indicator.setBackgroundTintList(
                    android.content.res.ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.foodlens_gray_blue_100)
                    )
                )
            }
        }
    }

    internal fun bindTotalIntakeCard(view: View) {
        // Binds to a view the carousel has already inflated. Any exception during binding is
        // caught and ignored, which leaves that card without its model and button listener.
        try {
            val cardBinding = FoodlensViewTotalIntakeBinding.bind(view)
            cardBinding.lifecycleOwner = this
            cardBinding.model = viewModel
            cardBinding.executePendingBindings()

            cardBinding.btnAllNutrient.setOnClickListener {
                navigateToNutritionDetail()
            }
        } catch (e: Exception) {
            // Handle binding error silently
        }
    }

    internal fun bindKeyNutrientsCard(view: View) {
        try {
            val cardBinding = FoodlensViewKeyNutrientsBinding.bind(view)
            cardBinding.lifecycleOwner = this
            cardBinding.viewModel = viewModel
            cardBinding.executePendingBindings()

            cardBinding.btnAllNutrient.setOnClickListener {
                navigateToNutritionDetail()
            }

            // Key nutrients data observer
            viewModel.keyNutrientsData.observe(this) {
                cardBinding.executePendingBindings()
            }
            // The plain observer above re-runs pending bindings; KeyNutrientsHandler also receives
            // each new value together with the card binding.
            viewModel.keyNutrientsData.observe(this, KeyNutrientsHandler(cardBinding, this))
        } catch (e: Exception) {
            // Handle binding error silently
        }
    }

    internal fun bindAiCoachingCard(view: View) {
        try {
            val cardBinding = FoodlensViewAiCoachingBinding.bind(view)
            cardBinding.lifecycleOwner = this
            cardBinding.model = viewModel
            cardBinding.executePendingBindings()
            // Kept so that setDateTimeUI can update this card's meal-type headers later.
            coachingBinding = cardBinding

            val mainColorInt = uiConfig.mainColor
                ?: ContextCompat.getColor(this, com.dalvatra.foodlens.sdk.ui.R.color.foodlens_default_main_color)
            // The border is set as a foreground drawable, so it draws over the content. Its width
            // is 0.5 dp rounded down but at least 1 px (density 1 → 0 → 1 px; density 3 → 1 px),
            // with 16 dp corners.
            val halfDp = 0.5f * resources.displayMetrics.density
            val borderDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = 16f * resources.displayMetrics.density
                setStroke(halfDp.toInt().coerceAtLeast(1), mainColorInt)
            }
            cardBinding.flCoachingContainer.foreground = borderDrawable

            viewModel.feedbackResult.observe(this) {
                cardBinding.executePendingBindings()
            }
            viewModel.totalKcal.observe(this) {
                cardBinding.executePendingBindings()
            }

            // meal type header
            cardBinding.tvMealType.text = DateTimeUtil.getMealTypeDisplayName(settingConfig.mealType, this)

            // View All → detail activity
            val openCoachingDetail = View.OnClickListener {
                FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_COACHING_DETAIL, EventLog.Screens.MEAL)
                // The total is rounded to whole kcal, so 512.6 gives "513". With the separator on,
                // %,d groups the digits, so 1234 shows as 1,234 in an English locale.
                val kcalVal = viewModel.totalKcal.value?.let { Math.round(it).toInt() } ?: 0
                val formattedKcal = if (FoodLensUIServiceImpl.isCommaSeparated)
                    "%,d".format(kcalVal)
                else kcalVal.toString()
                val mealTypeName = DateTimeUtil.getMealTypeDisplayName(settingConfig.mealType, this)
                val nutritionJson = buildCoachingNutritionData()
                startActivity(Intent(this, FoodLensCoachingDetailActivity::class.java).apply {
                    putExtra("FEEDBACK_RESULT", viewModel.feedbackResult.value)
                    putExtra("COACHING_MEAL_TYPE", mealTypeName)
                    putExtra("COACHING_TOTAL_KCAL", formattedKcal)
                    putExtra("COACHING_NUTRITION_DATA", nutritionJson)
                    putExtra("UI_CONFIG", uiConfig)
                    putExtra("SETTING_CONFIG", settingConfig)
                    putExtra("NUTRITION_CONFIG", nutritionConfig)
                })
            }
            // The content area and the detail button open the same screen.
            cardBinding.llContent.setOnClickListener(openCoachingDetail)
            cardBinding.btnCoachingDetail.setOnClickListener(openCoachingDetail)

            // Skeleton 추천 영역 가시성: showRecipe 옵션과 연동
            val showRecipe = FoodLensUIServiceImpl.feedbackConfig?.isShowRecipe ?: true
            // Without a feedback config, the recommendation skeleton is shown.
            cardBinding.skeletonRecommendation.visibility =
                if (showRecipe) View.VISIBLE else View.GONE

            // Skeleton bone 수집 후 로딩 상태에 따라 alpha 애니메이션
            val skeletonBones = ArrayList<View>()
            val llSkeleton = cardBinding.llSkeleton
            collectSkeletonBones(skeletonBones, llSkeleton)
            var bonesAnimation: ObjectAnimator? = null

            // Each emission cancels the previous pulse first. While loading, the skeleton is
            // visible and its alpha swings between 1 and 0.5 without end. When loading stops,
            // alpha returns to 1 and the skeleton is hidden, so it is never left half-faded.
            viewModel.isFeedbackLoading.observe(this) { isLoading ->
                bonesAnimation?.cancel()
                if (isLoading == true) {
                    llSkeleton.visibility = View.VISIBLE
                    bonesAnimation = ObjectAnimator.ofFloat(llSkeleton, View.ALPHA, 1f, 0.5f).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        start()
                    }
                } else {
                    bonesAnimation = null
                    llSkeleton.alpha = 1f
                    llSkeleton.visibility = View.GONE
                }
            }
            viewModel.feedbackErrorType.observe(this) {
                cardBinding.executePendingBindings()
            }
            viewModel.isFeedbackExhausted.observe(this) {
                cardBinding.executePendingBindings()
            }

            // exhausted state: totalKcal observe
            viewModel.totalKcal.observe(this) {
                cardBinding.executePendingBindings()
            }
            cardBinding.tvExhaustedMealType.text = DateTimeUtil.getMealTypeDisplayName(settingConfig.mealType, this)

            // Grade, recommendation and detail button of a result; the retry button of an error;
            // the message of the exhausted state.
            viewModel.feedbackResult.observe(this, AiCoachingFeedbackHandler(cardBinding, this, view, mainColorInt))
            viewModel.feedbackErrorType.observe(this, AiCoachingErrorHandler(cardBinding, this))
            viewModel.isFeedbackExhausted.observe(this, AiCoachingExhaustedHandler(cardBinding, this))
        } catch (e: Exception) {
            // Handle binding error silently
        }
    }

    private fun navigateToNutritionDetail() {
        // Logs the click and the screen view, then opens the full nutrient screen with the current
        // food list and the image path (empty when there is none).
        FoodLensLogger.shared.onClickItem(EventLog.Items.BTN_ALL_NUTRIENTS, EventLog.Screens.MEAL)
        FoodLensLogger.shared.onScreenView(EventLog.Screens.ALL_NUTRIENTS, EventLog.Screens.MEAL)
        val intent = Intent(this, FoodLensNutritionInfoActivity::class.java)
        intent.putUiConfig(uiConfig)
        intent.putSettingConfig(settingConfig)
        intent.putImagePath(fullImagePath ?: "")
        intent.putFoodInfoList(viewModel.foodItemLiveData.value)
        intent.putNutritionConfig(nutritionConfig)
        startActivity(intent)
    }

    /**
     * 기록 모드에서 대상 source 음식의 영양소(carbohydrate/protein/fat) 중 하나라도
     * 음수이면 다이얼로그로 고지한다. 수정 모드에서는 띄우지 않는다.
     * - 이미 고지한 항목 id는 메모리 Set으로 추적하여 다시 띄우지 않음
     * - [FoodLensSdkPreference]의 "다시 보지 않기" 상태면 비표시
     */

    internal fun maybeShowNutrientMissingDialog(items: List<FoodInfoItem>?) {
        if (isFoodEdit) return
        val pref = FoodLensSdkPreference.from(this)
        if (pref?.isNutrientMissingDialogDismissed == true) return

        // An item counts only if it is a recognition or search food with a selected food whose
        // carbohydrate, protein or fat is below zero, and it has not been announced yet. Ids are
        // recorded before the dialog shows, so one dialog covers all new items and no item is
        // announced twice while this activity lives. The set is not saved, so a recreated activity
        // can announce the same items again.
        val newMissingItems = (items ?: emptyList())
            .filterNotNull()
            .filter { item ->
                val nutrition = item.userSelected ?: return@filter false
                item.foodSource in NUTRIENT_MISSING_TARGET_SOURCES &&
                    (nutrition.carbohydrate < 0.0 || nutrition.protein < 0.0 || nutrition.fat < 0.0) &&
                    item.id !in notifiedMissingItemIds
            }

        if (newMissingItems.isEmpty()) return

        notifiedMissingItemIds.addAll(newMissingItems.map { it.id })
        val mainColor = uiConfig.mainColor
            ?: ContextCompat.getColor(this, com.dalvatra.foodlens.sdk.ui.R.color.foodlens_default_main_color)
        FoodLensNutrientMissingDialog(this, mainColor) { dontShowAgain ->
            if (dontShowAgain) pref?.isNutrientMissingDialogDismissed = true
        }.show()
    }

    /**
     * 실제 적용될 재시도 횟수 한도. 피드백 비활성 시 -1.
     * 수정 모드면 `dataEditMaxRetryCount` 우선, 없으면 `maxRetryCount` 로 fallback.
     * 설정 없음 = -1.
     */
    internal val effectiveMaxRetryCount: Int get() {
        if (!settingConfig.isEnabledFeedback) return -1
        val cfg = FoodLensUIServiceImpl.feedbackConfig
        // In edit mode a null dataEditMaxRetryCount falls through to maxRetryCount and then to -1.
        // With only maxRetryCount = 2 set, edit mode also returns 2.
        return if (isFoodEdit) cfg?.dataEditMaxRetryCount ?: cfg?.maxRetryCount ?: -1
        else cfg?.maxRetryCount ?: -1
    }

    private fun dismissSnackbar(view: View) {
        // Fades the view out over 200 ms, then starts a 250 ms ChangeBounds on the parent so
        // neighbouring views slide into the freed space. The view is then hidden and its alpha
        // restored to 1, so a later VISIBLE shows it fully.
        view.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                (view.parent as? ViewGroup)?.let { parent ->
                    val transition = ChangeBounds().apply {
                        duration = 250
                    }
                    TransitionManager.beginDelayedTransition(parent, transition)
                }
                view.visibility = View.GONE
                view.alpha = 1f
            }
            .start()
    }

    internal fun showCoachingRetrySnackbar() {
        // No snackbar is shown when coaching is off, after the user closed one, before any data
        // change, or while a coaching error is shown. Otherwise the limit picks which one. A limit
        // of 0 shows the data-edit notice. A positive limit already reached, such as 2 with
        // sessionRetryCount 2, shows the done message with that number. An unset limit (-1), or
        // one not yet reached, shows the retry button.
        if (!isFeedbackEnabled) return
        if (isRetrySnackbarDismissed) return
        if (!viewModel.isChangeData) return
        if (viewModel.feedbackErrorType.value != null) return
        val settingMaxRetry = effectiveMaxRetryCount
        when {
            // maxRetry = 0: 재시도 불가 메시지 즉시 표시
            settingMaxRetry == 0 -> {
                binding.lyDataEditSnackbar.visibility = View.VISIBLE
            }
            // maxRetry > 0 이고 한도 초과 → "재생성 모두 완료" 메시지
            settingMaxRetry > 0 && sessionRetryCount >= settingMaxRetry -> {
                binding.lyCoachingRetryDone.visibility = View.VISIBLE
                binding.lyCoachingRetryDone.findViewById<TextView>(R.id.tv_coaching_retry_done_message)
                    ?.text = getString(R.string.foodlens_coaching_retry_limit, settingMaxRetry)
            }
            // maxRetry = 무제한 또는 한도 미도달 → 재시도 버튼만 표시
            else -> {
                binding.lyCoachingRetry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 코칭 레이아웃의 실제 콘텐츠 높이를 측정하여 리스트뷰 높이를 동적으로 조정합니다.
     * 높이는 기본 높이 258dp보다 작아지지 않습니다.
     */
    internal fun adjustCarouselHeight(coachingView: View) {
        coachingView.post {
            val llContent = coachingView.findViewById<View>(R.id.ll_content) ?: return@post
            // Measures the content at its current width with unbounded height to get its natural
            // height. This runs in post, so layout has already set the width.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(llContent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            llContent.measure(widthSpec, heightSpec)

            val measuredContentHeight = llContent.measuredHeight
            val density = resources.displayMetrics.density
            val defaultHeightPx = (258 * density).toInt()
            val jsonPaddingPx = (20 * density).toInt()
            val dynamicHeight = measuredContentHeight + jsonPaddingPx + (32*density).toInt()
            // Height = content + 20 dp + 32 dp, never below 258 dp. At density 3, 600 px of
            // content gives 600 + 60 + 96 = 756 px, which is below 774 px, so 774 is used. The
            // value is written back only when it changed, which avoids an extra layout pass.
            val targetHeight = max(defaultHeightPx, dynamicHeight)

            val lp = binding.listView.layoutParams
            if (lp.height != targetHeight) {
                lp.height = targetHeight
                binding.listView.layoutParams = lp
            }
        }
    }

    /**
     * 코칭 피드백을 요청합니다.
     *
     * @param isRetry true이면 재시도 요청 — 일일 한도 대신 최대 재시도 횟수를 적용하며,
     *                카운터 초과 시 exhausted 상태를 유지합니다.
     */
    internal fun requestFeedback(
        isRetry: Boolean = false
    ) {
        val foodItems = viewModel.foodItemLiveData.value
        // With no foods there is nothing to coach, and no state changes.
        if (foodItems.isNullOrEmpty()) return

        // 피드백 시작 차단 검사
        val feedbackConfigForCount = FoodLensUIServiceImpl.feedbackConfig
        val preference = FoodLensSdkPreference.from(this)
        // A retry is checked against effectiveMaxRetryCount and this screen's sessionRetryCount; a
        // first request is checked against today's count in preferences. A limit of 0 returns
        // without changing state, and a positive limit that is passed sets the exhausted state.
        // The retry check uses strictly greater than, so with a limit of 2 a retry goes through
        // while sessionRetryCount is 0, 1 or 2.
        if (isRetry) {
            // 재시도: 최대 재시도 횟수 초과 시 exhausted를 유지하고 종료
            val max = effectiveMaxRetryCount
            if (max == 0) return
            if (max > 0 && sessionRetryCount > max) {
                viewModel.setFeedbackExhausted(true)
                return
            }
        } else {
            // 초기 요청: 일일 코칭 한도 확인
            val max = feedbackConfigForCount?.maxDailyCoachingCount ?: -1
            // maxDailyCoachingCount == 0 (not null)이면 하루 표현 횟수가 0이므로 코칭 호출 안 함
            if (max == 0) return
            // With a daily limit of 3 and 3 coachings today, the request is marked exhausted and
            // stops; a missing preference counts as 0.
            if (max > 0 && (preference?.getTodayCoachingCount() ?: 0) >= max) {
                viewModel.setFeedbackExhausted(true)
                return
            }
        }
        // State is reset before sending, so the card shows the skeleton instead of an old error or
        // exhausted message.
        viewModel.setFeedbackErrorType(null)
        viewModel.setFeedbackExhausted(false)
        viewModel.setFeedbackLoading(true)

        val feedbackFoodInfoList = foodItems.mapNotNull { item ->
            if (item == null) return@mapNotNull null
            // The user's selection is used, or else the first candidate; foods with neither are
            // dropped. If every food is dropped, loading is turned off and NO_FOOD is shown.
            val selected = item.userSelected ?: item.candidates?.firstOrNull() ?: return@mapNotNull null
            FeedbackFoodInfo(
                food = selected,
                eatAmount = item.eatAmount,
            )
        }
        if (feedbackFoodInfoList.isEmpty()) {
            viewModel.setFeedbackLoading(false)
            viewModel.setFeedbackErrorType(FeedbackErrorType.NO_FOOD)
            return
        }

        // The three snack types share one EatType; an unknown type gives null.
        val eatType = when (settingConfig.mealType) {
            MealType.breakfast -> EatType.BREAKFAST
            MealType.lunch -> EatType.LUNCH
            MealType.dinner -> EatType.DINNER
            MealType.morning_snack,
            MealType.afternoon_snack,
            MealType.late_night_snack -> EatType.SNACK
            else -> null
        }

        // 피드백 설정이 비활성화된 경우 요청하지 않음
        if (!settingConfig.isEnabledFeedback) return

        val fbConfig = FoodLensUIServiceImpl.feedbackConfig ?: FoodLensFeedbackConfig()

        // The meal time is the view model's date, or the current moment when there is none; start
        // and end are the same instant.
        val now = viewModel.localDate.value?.toDate() ?: Date()
        // DEVICE means the language code of the first locale in the current configuration.
        val language = if (settingConfig.languageConfig != LanguageConfig.DEVICE)
            settingConfig.languageConfig.language
        else
            resources.configuration.locales[0].language
        // Profile, purpose, diet method and tone come from the feedback config. The calorie target
        // is settingConfig.recommendedKcal after toRecommendCalorie.
        val feedbackOption = FeedbackOption(
            generateFeedback = fbConfig.generateFeedback,
            feedbackMode = fbConfig.feedbackMode,
            sex = fbConfig.sex,
            age = fbConfig.age,
            height = fbConfig.height,
            calorie = settingConfig.recommendedKcal.toRecommendCalorie().toDouble(),
            feedbackPurposeDetail = fbConfig.feedbackPurposeDetail,
            feedbackDietMethod = fbConfig.feedbackDietMethod,
            feedbackTone = fbConfig.feedbackTone
        )
        val feedbackRequest = FeedbackRequest(
            option = feedbackOption,
            dateInfo = listOf(
                Meal(
                    foods = feedbackFoodInfoList,
                    startDate = now,
                    endDate = now,
                    eatType = eatType,
                )
            ),
            language = language,
        )

        foodLensCoreService.feedback(feedbackRequest, object : FeedbackResultHandler {
            override fun onSuccess(result: FeedbackResult) {
                // The work moves into lifecycleScope, which runs on the main thread and is
                // cancelled with the activity, so the view-model updates below happen there and
                // stop after destroy.
                lifecycleScope.launch {
                    val maxRetry = effectiveMaxRetryCount
                    // This is computed before any counter is incremented. For a retry, the state
                    // is exhausted when 0 ≤ limit < sessionRetryCount, for example limit 2 with
                    // count 3. For a first request, it is exhausted when the limit is 0 or today's
                    // count already meets a positive limit. Exhausted is only flagged here;
                    // polling still goes ahead, so this request's result is still shown.
                    val finalLimit = if (isRetry) {
                        maxRetry in 0..<sessionRetryCount
                    } else {
                        val max = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
                        max == 0 || (max > 0 && (preference?.getTodayCoachingCount() ?: 0) >= max)
                    }
                    if (finalLimit) {
                        viewModel.setFeedbackExhausted(true)
                    }

                    // Without a feedbackId nothing can be polled: loading ends, no error is set,
                    // and neither counter is increased.
                    val feedbackId = result.feedbackId ?: run {
                        viewModel.setFeedbackLoading(false)
                        return@launch
                    }

                    // Only requests that returned an id count: a retry adds to this screen's
                    // sessionRetryCount, and a first request adds to today's count in preferences.
                    if (isRetry) sessionRetryCount++ else preference?.incrementCoachingCount()
                    pollFeedback(feedbackId)
                }
            }

            /**
             * 요청 실패 시 로딩을 종료하고, 한도에 도달한 경우 exhausted 상태를,
             * 그렇지 않으면 FEEDBACK_FAILED 에러를 표시합니다.
             */
            override fun onError(type: ErrorType) {
                lifecycleScope.launch {
                    // 재시도 시 최대 재시도 횟수 도달 후에는 에러여도 완료 메시지 표시
                    val maxRetry = effectiveMaxRetryCount
                    // On failure, the same kind of limit test chooses between the exhausted
                    // message and FEEDBACK_FAILED. For a retry with limit 1, sessionRetryCount 2
                    // shows exhausted and 1 shows the error. Loading is turned off in both cases.
                    val showMaxRetry = isFeedbackEnabled && if (isRetry) {
                        maxRetry >= 0 && sessionRetryCount > maxRetry
                    } else {
                        val settingMax = FoodLensUIServiceImpl.feedbackConfig?.maxDailyCoachingCount ?: -1
                        settingMax == 0 || (settingMax > 0 && (preference?.getTodayCoachingCount() ?: 0) >= settingMax)
                    }
                    if (showMaxRetry) {
                        viewModel.setFeedbackExhausted(true)
                    }
                    viewModel.setFeedbackLoading(false)
                    if (!showMaxRetry) {
                        viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                    }
                }
            }
        })
    }

    /**
     * 피드백 결과를 폴링합니다.
     * 에러 상태(ERROR)이거나 요청이 실패하면 실패 처리하고, 폴링은 종료 조건에서만 중지합니다.
     */
    private fun pollFeedback(feedbackId: String) {
        // 이전 폴링 잡이 아직 실행 중일 경우 취소
        feedbackPollingJob?.cancel()
        // Only one poll runs at a time: the previous job is cancelled just above, and onDestroy
        // cancels this one.
        feedbackPollingJob = lifecycleScope.launch {
            // readIndex is passed to readFeedback and replaced by each result's readIndex; it
            // stays unchanged when a result has none.
            var readIndex = 0
            // The loop waits 1 s, then reads; each read may take up to 3 s, and successful reads
            // are 600 ms apart. It gives up with FEEDBACK_FAILED once more than 10 s have passed
            // since pollStartTime, which is taken before the first wait. The time is checked only
            // at the top of the loop, so a read started just before 10 s can finish up to 3 s
            // later.
            val pollStartTime = System.currentTimeMillis()
            val maxPollingDuration = 10_000L // 10초 제한
            val firstApiCallDelay = 1000L
            val pollingInterval = 600L
            val requestTimeout = 3000L
            delay(firstApiCallDelay)

            while (isActive) {
                val elapsed = System.currentTimeMillis() - pollStartTime
                if (elapsed > maxPollingDuration) {
                    viewModel.setFeedbackLoading(false)
                    viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                    break
                }
                try {
                    // withTimeout cancels a read that takes longer than 3 s, throwing
                    // TimeoutCancellationException.
                    val res = withTimeout(requestTimeout) {
                        pollFeedbackResult(this@FoodLensInfoActivity, feedbackId, readIndex)
                    }
                    if (res != null) {
                        // An ERROR state ends polling as a failure, and its content is not shown.
                        // Any other state is published at once, so the card fills in step by step;
                        // FINISH then ends loading.
                        if (res.progressState == FeedbackProgressState.ERROR.value) {
                            viewModel.setFeedbackLoading(false)
                            viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                            break
                        }
                        viewModel.setFeedbackResult(res)
                        readIndex = res.readIndex?.toInt() ?: readIndex
                        if (res.progressState == FeedbackProgressState.FINISH.value) {
                            viewModel.setFeedbackLoading(false)
                            break
                        }
                    }
                    delay(pollingInterval)
                } catch (e: TimeoutCancellationException) {
                    // A timed-out read is retried at once, without the 600 ms pause; only the 10 s
                    // budget limits these retries.
                    continue
                } catch (e: CancellationException) {
                    // TimeoutCancellationException is a subtype of CancellationException, so it
                    // has to be caught first. Other cancellations, from a cancelled job or a
                    // destroyed activity, are rethrown so the coroutine ends normally. Anything
                    // else, including a read error from pollFeedbackResult, ends polling as
                    // FEEDBACK_FAILED.
                    throw e
                } catch (e: Exception) {
                    viewModel.setFeedbackLoading(false)
                    viewModel.setFeedbackErrorType(FeedbackErrorType.FEEDBACK_FAILED)
                    break
                }
            }
        }
    }

    fun showBottomSheetQuantity(selectedIndex: Int = 0) {
        // The index is stored before the sheet opens, because onQuantityUpdate receives only the
        // amount. The index must be inside the list, since get throws for one outside it; a null
        // list or null item opens the sheet with an empty Food().
        selectedQuantityIndex = selectedIndex

        val selectedFood = viewModel.foodItemLiveData.value?.get(selectedIndex)
        val bottomSheet = FoodLensQuantityBottom.newInstance(selectedFood?.toFoodInfo() ?: Food(), uiConfig, settingConfig)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    override fun onQuantityUpdate(amount: Double, unitString: String) {
        // Applies the amount to the stored row, then logs the change, confirms it with a snackbar
        // above the confirm button and offers a coaching retry.
        viewModel.changeFoodItemQuantity(selectedQuantityIndex, amount)

        //qty_changed
        FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.MODIFY_INTAKE, popupName = EventLog.Popups.MODIFY)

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
        // Follows the same index rule as showBottomSheetQuantity. The sheet also gets every
        // non-null food and the photo path.
        val selectedFoodItem = viewModel.foodItemLiveData.value?.get(selectedIndex)?.toFoodInfo() ?: Food()

        val bottomSheet =
            FoodLensSimpleNutritionBottom(
                uiConfig = uiConfig,
                settingConfig = settingConfig,
                nutritionConfig = nutritionConfig,
                food = selectedFoodItem,
                allFoodItems = viewModel.foodItemLiveData.value?.filterNotNull(),
                imagePath = fullImagePath,
                selectedFoodIndex = selectedIndex
            )
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * 음식 수정 화면 표시
     */
    fun showFoodEditActivity(selectedIndex: Int) {
        // The edit screen receives the whole list plus the selected index; its edited list comes
        // back through onFoodLensEditResult.
        val intent = Intent(this, FoodLensEditActivity::class.java).apply {
            putUiConfig(uiConfig)
            putSettingConfig(settingConfig)
            putExtra("FOOD_LENS_TYPE", foodLensType)
            putFoodInfoList(viewModel.foodItemLiveData.value)
            putSelectFood(selectedIndex)
        }
        foodLensEditForResult.launch(intent)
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
            // SELECTED_FOOD_INDEX marks a replacement: onFoodLensSearchResult treats an index of 0
            // or more in the result as an edit of that row. All foods are sent too, converted to
            // non-null Food objects.
            putExtra("SELECTED_FOOD_INDEX", selectedIndex)
            putExtra("FOOD_LENS_TYPE", foodLensType)

            // 전체 음식 리스트 전달
            viewModel.foodItemLiveData.value?.let { foodList ->
                val allFoods = ArrayList(foodList.mapNotNull { foodItem ->
                    foodItem?.toFoodInfo()
                })
                putExtra("FOOD_SEARCH_DATA", allFoods)
            }
        }
        foodLensSearchForResult.launch(intent)

    }

    /**
     * 음식 분석 재시도 다이얼로그
     */
    fun showNoFoodRetryBottomSheet() {
        // Camera and gallery both finish with RESULT_CANCELED, carrying a RETRY_CAMERA or
        // RETRY_GALLERY flag. A search result first tries the multi-select path. Otherwise it adds
        // one food, cropping an image from the photo when the result has a box, and redraws the
        // tags.
        val bottomSheet = FoodLensNoFoodRetryBottom.newInstance(
            uiConfig = uiConfig,
            settingConfig = settingConfig,
            nutritionConfig = nutritionConfig,
            foodLensType = foodLensType,
            onClose = {},
            onCamera = {
                val intent = Intent()

                intent.putExtra("RETRY_CAMERA", true)
                setResult(Activity.RESULT_CANCELED, intent)

                finish()
            },
            onGallery = {
                val intent = Intent()

                intent.putExtra("RETRY_GALLERY", true)
                setResult(Activity.RESULT_CANCELED, intent)

                finish()
            },
            onSearchResult = { data, method ->
                isRetry = true
                recordingMethod = method

                // 멀티 선택 결과 처리
                val wasHandled = handleMultiSelectSearchResult(
                    data,
                    afterScroll = {
                        isShowTagItem = true
                        setFoodImageTag()
                    }
                )
                if (wasHandled) return@newInstance

                data?.getFoodLensSearchData()?.let {
                    // The result's image replaces the current photo only when the result has one.
                    if(!it.imagePath.isNullOrEmpty()) fullImagePath = it.imagePath

                    // croppedImagePath 생성 (position이 있으면)
                    var croppedImagePath = ""
                    it.position?.let { position ->
                        if (position.xmax <= 0) return@let

                        fullImagePath?.let { path ->
                            if (path.isEmpty()) return@let

                            // The crop happens only when the box has xmax > 0, the photo path is
                            // non-empty and the file decodes. Each coordinate is clamped to the
                            // bitmap, so xmax 5000 on a photo 4000 px wide becomes 4000.
                            val bitmap = BitmapFactory.decodeFile(path) ?: return@let
                            val xmin = position.xmin.coerceIn(0, bitmap.width)
                            val ymin = position.ymin.coerceIn(0, bitmap.height)
                            val xmax = position.xmax.coerceIn(0, bitmap.width)
                            val ymax = position.ymax.coerceIn(0, bitmap.height)

                            val croppedBitmap = BitmapPredictUtil.cropBitmap(
                                bitmap,
                                xmin, ymin, xmax, ymax
                            )
                            croppedImagePath = if (croppedBitmap != null) {
                                // The crop is saved under a fixed name in "temp", so each crop
                                // replaces the previous file. A failed save, or a failed crop,
                                // leaves an empty path.
                                BitmapIOUtil.saveBitmap2File2(
                                    croppedBitmap,
                                    "temp",
                                    "retry_crop.jpg"
                                ).orEmpty()
                            } else ""
                        }
                    }

                    val newFoodItem = it.toFoodItem(croppedImagePath)
                    newFoodItem.isTagSelect = true

                    // The first candidate becomes the selection, as with other added foods.
                    newFoodItem.userSelected = newFoodItem.candidates?.get(0)

                    val position = it.position

                    viewModel.addFoodItem(newFoodItem)

                    newFoodItem.position = position
                    isShowTagItem = true

                    // Redraws the image tags. The longer list makes changeFoodTag report a change,
                    // so the tags are rebuilt.
                    setFoodImageTag()
                }
            }
        )

        // A sheet that came back with a recreated activity now calls this activity's callbacks,
        // so it stays the only one.
        if (supportFragmentManager.fragments.none { it is FoodLensNoFoodRetryBottom }) {
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }
    }

    override fun onDestroy() {
        // Cancels polling before super.onDestroy, in addition to lifecycleScope cancelling its
        // jobs on destroy.
        feedbackPollingJob?.cancel()
        super.onDestroy()
    }


    private fun setupTooltip() {
        binding.ivFoodDetailsInfo.setOnClickListener { view ->
            showTooltip(view)
        }
    }

    /**
     * Sizes the popup to the text on a single line at 10 sp, plus 16 dp of padding, clamped to
     * 100–230 dp; at density 3, a 450-px text gives 498 px, inside 300–690. The layout is then
     * measured at that width to get its height. The popup is placed just above the icon, and moved
     * left to end 13 dp from the right edge when it would run past the screen.
     */
    private fun showTooltip(anchorView: View) {
        val popupWindow = PopupWindow(this)

        val tooltipLayout = LayoutInflater.from(this).inflate(R.layout.foodlens_tooltip_layout, null)

        val mainColor = intent.getFoodLensUiConfig().mainColor ?: getColor(R.color.foodlens_default_main_color)
        tooltipLayout.setBackgroundTintColor(mainColor)
        val text = getString(R.string.foodlens_all_nutrition_description)
        val textView = tooltipLayout.findViewById<TextView>(R.id.foodlens_foodinfo_tootip)
            ?: tooltipLayout.findViewWithTag<TextView>("tooltip_text")
            ?: tooltipLayout.findViewById<TextView>(android.R.id.text1)

        val textPaint = android.graphics.Paint().apply {
            textSize = 10 * resources.displayMetrics.scaledDensity
            typeface = textView?.typeface
        }

        val padding = (16 * resources.displayMetrics.density).toInt()
        val textWidth = (textPaint.measureText(text) + padding).toInt()

        val maxWidth = (230 * resources.displayMetrics.density).toInt()
        val minWidth = (100 * resources.displayMetrics.density).toInt()
        val tooltipWidth = textWidth.coerceAtMost(maxWidth).coerceAtLeast(minWidth)

        popupWindow.apply {
            contentView = tooltipLayout
            width = tooltipWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            elevation = 20f
            setBackgroundDrawable(null)
        }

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
            xPos = screenWidth - tooltipWidth - (13 * resources.displayMetrics.density).toInt()
        }

        // 위치 조정
        val yPos = anchorY - tooltipHeight
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos)

    }

    // Meal memo 표시 여부 설정
    private fun setupMealMemoVisibility() {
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

    /**
     * Offered when the meal's total amount is not positive. Proceeding resets every food's amount
     * and reopens the total-amount sheet at 1.0. Both buttons log the same modify-intake event.
     */
    private fun showQuantityResetForTotalAmount() {
        val dialog = FoodLensAlertDialog(
            this,
            getString(R.string.foodlens_total_amount_dialog_title),
            getString(R.string.foodlens_total_amount_dialog_body),
            getString(R.string.foodlens_process),
            getString(R.string.foodlens_cancel)
        )

        dialog.setOnClickListener(FoodLensAlertDialog.OnPositiveClickListener {
            dialog.dismiss()

            resetQuantityForAll()

            FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.MODIFY_INTAKE, popupName = EventLog.Popups.MODIFY)
        })

        dialog.setOnClickListener(FoodLensAlertDialog.OnNegativeClickListener {
            dialog.dismiss()

            FoodLensLogger.shared.onModifyMealLog(EventLog.Screens.MEAL, EventLog.ModifyTypes.MODIFY_INTAKE, popupName = EventLog.Popups.MODIFY)
        })

        dialog.show()
    }

    /**
     * Resets every food to its original amount and opens the total-amount sheet at 1.0.
     */
    private fun resetQuantityForAll() {
        viewModel.resetFoodItemQuantity()
        showBottomSheetTotalAmount(1.0)
    }

    /**
     * Builds the COACHING_NUTRITION_DATA payload. Eaten totals per nutrient come from
     * calculateTotal. Targets come from NutrientType.getAmount, using the recommended kcal and any
     * custom amount (-1f when there is none). The payload ends with the macro ratios.
     */
    private fun buildCoachingNutritionData(): String {
        val persistedRecommendedKcal = settingConfig.recommendedKcal
        val recommendedKcal = persistedRecommendedKcal.toRecommendCalorie()
        // A negative total kcal is sent as 0.
        val totalKcal = (viewModel.totalKcal.value ?: 0.0).coerceAtLeast(0.0)

        // The ratios default to 55/20/25 percent when the view model has no values.
        val carbRatio = viewModel.carbRatio.value ?: 55f
        val proteinRatio = viewModel.proteinRatio.value ?: 20f
        val fatRatio = viewModel.fatRatio.value ?: 25f

        val data = CoachingNutritionData(
            totalEnergy = totalKcal,
            totalCarb = buildCoachingNutritionDataCalculateTotal(NutrientType.CARBOHYDRATE),
            totalProtein = buildCoachingNutritionDataCalculateTotal(NutrientType.PROTEIN),
            totalFat = buildCoachingNutritionDataCalculateTotal(NutrientType.FAT),
            totalSugar = buildCoachingNutritionDataCalculateTotal(NutrientType.TOTAL_SUGARS),
            totalFiber = buildCoachingNutritionDataCalculateTotal(NutrientType.TOTAL_DIETARY_FIBER),
            totalSaturatedFat = buildCoachingNutritionDataCalculateTotal(NutrientType.SATURATED_FATTY_ACID),
            totalTransFat = buildCoachingNutritionDataCalculateTotal(NutrientType.TRANS_FATTY_ACID),
            totalSodium = buildCoachingNutritionDataCalculateTotal(NutrientType.SODIUM),
            totalCholesterol = buildCoachingNutritionDataCalculateTotal(NutrientType.CHOLESTEROL),
            totalCalcium = buildCoachingNutritionDataCalculateTotal(NutrientType.CALCIUM),
            totalVitaminA = buildCoachingNutritionDataCalculateTotal(NutrientType.VITAMIN_A),
            totalVitaminD = buildCoachingNutritionDataCalculateTotal(NutrientType.VITAMIN_D),
            totalVitaminC = buildCoachingNutritionDataCalculateTotal(NutrientType.VITAMIN_C),
            totalFolate = buildCoachingNutritionDataCalculateTotal(NutrientType.TOTAL_FOLATE),
            totalPhosphorus = buildCoachingNutritionDataCalculateTotal(NutrientType.PHOSPHORUS),
            totalPotassium = buildCoachingNutritionDataCalculateTotal(NutrientType.POTASSIUM),
            totalMagnesium = buildCoachingNutritionDataCalculateTotal(NutrientType.MAGNESIUM),
            totalIron = buildCoachingNutritionDataCalculateTotal(NutrientType.IRON),
            totalZinc = buildCoachingNutritionDataCalculateTotal(NutrientType.ZINC),
            targetEnergy = recommendedKcal,
            targetCarb = NutrientType.CARBOHYDRATE.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.CARBOHYDRATE)),
            targetProtein = NutrientType.PROTEIN.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.PROTEIN)),
            targetFat = NutrientType.FAT.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.FAT)),
            targetSugar = NutrientType.TOTAL_SUGARS.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TOTAL_SUGARS)),
            targetFiber = NutrientType.TOTAL_DIETARY_FIBER.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TOTAL_DIETARY_FIBER)),
            targetSaturatedFat = NutrientType.SATURATED_FATTY_ACID.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.SATURATED_FATTY_ACID)),
            targetTransFat = NutrientType.TRANS_FATTY_ACID.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TRANS_FATTY_ACID)),
            targetSodium = NutrientType.SODIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.SODIUM)),
            targetCholesterol = NutrientType.CHOLESTEROL.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.CHOLESTEROL)),
            targetCalcium = NutrientType.CALCIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.CALCIUM)),
            targetVitaminA = NutrientType.VITAMIN_A.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.VITAMIN_A)),
            targetVitaminD = NutrientType.VITAMIN_D.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.VITAMIN_D)),
            targetVitaminC = NutrientType.VITAMIN_C.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.VITAMIN_C)),
            targetFolate = NutrientType.TOTAL_FOLATE.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.TOTAL_FOLATE)),
            targetPhosphorus = NutrientType.PHOSPHORUS.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.PHOSPHORUS)),
            targetPotassium = NutrientType.POTASSIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.POTASSIUM)),
            targetMagnesium = NutrientType.MAGNESIUM.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.MAGNESIUM)),
            targetIron = NutrientType.IRON.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.IRON)),
            targetZinc = NutrientType.ZINC.getAmount(recommendedKcal, buildCoachingNutritionDataGetCustomAmount(NutrientType.ZINC)),
            carbRatio = carbRatio,
            proteinRatio = proteinRatio,
            fatRatio = fatRatio
        )
        // Serialized with Gson, so the payload travels as a plain string extra.
        return Gson().toJson(data)
    }

    /**
     * Thin wrappers that pass this activity to the companion helpers.
     */
    private fun buildCoachingNutritionDataCalculateTotal(type: NutrientType) = calculateTotal(this, type)

    private fun buildCoachingNutritionDataGetCustomAmount(type: NutrientType) = getCustomAmount(this, type)

    /**
     * 다중 음식 선택 결과를 화면 상태에 추가한다.
     */
    private fun handleMultiSelectSearchResult(
        data: Intent?,
        beforeScroll: () -> Unit = {},
        afterScroll: () -> Unit = {}
    ): Boolean {
        // Returns false when there is no intent or no FOOD_SEARCH_DATA_LIST, so callers fall back
        // to handling a single result.
        if (data == null) return false
        val foodInfoList = if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableArrayListExtra("FOOD_SEARCH_DATA_LIST", Food::class.java)
        } else {
            data.getParcelableArrayListExtra<Food>("FOOD_SEARCH_DATA_LIST")
        }
        if (foodInfoList.isNullOrEmpty()) return false

        // The first new row's index is the list size before adding: with 3 foods listed, the first
        // added food is row 3, and the scroll centers on it.
        val addedIndex = viewModel.foodItemLiveData.value?.size ?: 0

        // 결과와 함께 소스 목록이 오면 항목별 소스를 매핑한다.
        // 누락된 항목(또는 목록이 통째로 없는 경우)은 단일 결과용 폴백 소스를 사용한다.
        val sourceList = data.getStringArrayListExtra("FOOD_SOURCE_LIST")
        val fallbackSource = resolveAddedFoodSource(data.getStringExtra("RECORDING_METHOD"))

        // Each food takes the source at its own position in FOOD_SOURCE_LIST. A missing entry, or
        // a missing list, uses the source from RECORDING_METHOD; for two foods with a one-item
        // list, the second gets that fallback.
        val foodInfoItems = foodInfoList.mapIndexed { index, food ->
            val itemSource = sourceList?.getOrNull(index)?.let { resolveAddedFoodSource(it) }
                ?: fallbackSource
            food.toFoodItem("", itemSource).apply {
                userSelected = candidates?.firstOrNull()
            }
        }
        viewModel.addFoodItems(foodInfoItems)
        // The highlight flag is cleared while the list scrolls and set again 500 ms later, as in
        // onFoodClick.
        isShowTagItem = false
        beforeScroll()
        binding.scrollview.post {
            val height = resources.displayMetrics.heightPixels
            val listItemHeightPx = resources.getDimensionPixelOffset(R.dimen.foodlens_food_info_list_item_height)
            val offset = binding.list.top - height / 2 + listItemHeightPx * addedIndex + listItemHeightPx / 2
            binding.scrollview.smoothScrollTo(0, offset)
        }

        lifecycleScope.launch {
            delay(500)
            isShowTagItem = true
        }
        // beforeScroll and afterScroll both run during this call; the scroll itself is posted and
        // happens later.
        afterScroll()
        return true
    }

    /**
     * 영양소 스캔 결과를 처리한다.
     */
    private fun onNutritionScanResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Only a successful scan that returns a food is added, always with the SCAN source.
        val data = result.data ?: return
        (if (Build.VERSION.SDK_INT >= 33) {
            data.getParcelableExtra("FOOD_SEARCH_DATA", Food::class.java)
        } else {
            data.getParcelableExtra<Food>("FOOD_SEARCH_DATA")
        })?.let { foodInfo ->
            applyAddedFood(foodInfo, FoodSource.SCAN)
        }
    }

    /**
     * 음성/직접 검색 결과를 처리한다.
     */
    private fun onFoodLensSearchResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // handleMultiSelectSearchResult fully handles a multi-select result and offers the
        // coaching retry after it.
        if (handleMultiSelectSearchResult(
                data = result.data,
                beforeScroll = {},
                afterScroll = { showCoachingRetrySnackbar() }
            )
        ) {
            return
        }
        result.data?.let { data ->
            val foodInfo = data.getFoodLensSearchData()
            val editIndex = data.getIntExtra("SELECTED_FOOD_INDEX", -1)
            val source = resolveAddedFoodSource(data.getStringExtra("RECORDING_METHOD"))

            // An index of 0 or more in the result replaces that row, keeping its imagePath and
            // position so its tag stays in place. A missing index (-1) adds the food instead.
            if (editIndex >= 0) {
                val currentList = viewModel.foodItemLiveData.value
                val existing = currentList?.getOrNull(editIndex)
                val imagePath = existing?.imagePath ?: ""
                val foodInfoItem = foodInfo.toFoodItem(imagePath, source).apply {
                    position = existing?.position
                    isTagSelect = true
                }
                viewModel.updateFoodItem(editIndex, foodInfoItem)
                isShowTagItem = true
                FoodLensLogger.shared.onModifyMealLog(
                    EventLog.Screens.MEAL,
                    EventLog.ModifyTypes.CHANGE_FOOD
                )
                SnackbarUtil.showSnackbar(
                    binding.root,
                    getString(R.string.foodlens_snackbar_food_edit),
                    binding.btnConfirm,
                    SnackBarState.NOTICE.value
                )
                showCoachingRetrySnackbar()
            } else {
                applyAddedFood(foodInfo, source)
            }
        }
    }

    /**
     * 수정 화면 결과를 처리한다.
     */
    private fun onFoodLensEditResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Any successful return shows the edited snackbar and the retry offer, even when no list
        // comes back. A returned list replaces the whole food list.
        SnackbarUtil.showSnackbar(
            binding.root,
            getString(R.string.foodlens_snackbar_food_edit),
            binding.btnConfirm
        )
        result.data?.let { data ->
            data.getFoodLensEditResultList()?.let { updateFoodItems ->
                val foodItems = arrayListOf<FoodInfoItem>().apply {
                    addAll(updateFoodItems)
                }
                viewModel.updateFoodItem(foodItems)
            }
            isShowTagItem = true
        }
        showCoachingRetrySnackbar()
    }
}
