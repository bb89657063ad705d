package com.dalvatra.foodlens.sdk.ui.logger

import java.util.UUID

/**
 * FoodLens 로거 싱글톤
 * 이벤트 추적과 세션 관리
 */
class FoodLensLogger private constructor() {
    
    /**
     * 로그 델리게이트
     */
    internal var logDelegate: FoodLensLogDelegate? = null
        /**
         * Only setDelegate changes this. While it is null, every event below is built and then
         * dropped.
         */
        private set
    
    /**
     * 현재 세션 ID
     */
    private var currentSessionId: String? = null

    internal fun getSessionId(): String? {
      return currentSessionId
    }

    /**
     * Replaces any current session. Events that carry a session ID use the new one until it is
     * replaced again.
     */
    internal fun startNewSession(): String {
      val newSessionId = UUID.randomUUID().toString()
      currentSessionId = newSessionId
      return newSessionId
    }

    companion object {
        /**
         * Lets Java reach the instance as a static getter. The default Kotlin lazy creates it once
         * even under concurrent first access.
         */
        @JvmStatic
        val shared: FoodLensLogger by lazy { FoodLensLogger() }
    }
    
    /**
     * 로그 델리게이트 설정
     * @param delegate 로그 이벤트를 받을 델리게이트
     */
    fun setDelegate(delegate: FoodLensLogDelegate?) {
        this.logDelegate = delegate
    }

    internal fun setSessionId(sessionId: String) {
        currentSessionId = sessionId
    }
    
    /**
     * 퍼널 시작 이벤트
     * 사용자 여정 시작을 추적
     * 새로운 세션 ID를 생성
     */
    fun onStartFunnel(screenName: EventLog.Screens, previousScreenName: EventLog.Screens? = null) {
        // 새로운 세션 ID 생성
        setSessionId(UUID.randomUUID().toString())
        
        // The new ID is set just above, so this event always carries a non-empty session ID.
        val logEvent = EventLog.StartFunnelEvent(
            sessionId = currentSessionId ?: "",
            entryPoint = screenName,
            previousScreenName = previousScreenName
        )
        logDelegate?.onStartFunnel(logEvent)
    }
    
    /**
     * 식사 등록 완료 이벤트
     * 식사 등록 완료를 추적
     * @param foodCount 최종 등록된 음식 개수
     * @param mealId 끼니 정보 설정 여부 (Boolean)
     * @param recordingMethod 등록 방법
     * @param isRetry 재촬영 여부
     * @param eatType 입력 방법
     * @param coachingCount 코칭 횟수
     * @param coachingExpire 코칭 만료 여부
     */
    fun onCompleteMealLog(
        foodCount: Int?,
        mealId: Boolean,
        recordingMethod: String? = null,
        isRetry: Boolean? = null,
        eatType: String? = null,
        coachingCount: Int? = null,
        coachingExpire: Boolean? = null
    ) {
        // With no session started, the session ID is sent as an empty string. The same holds for
        // the other events that carry one.
        val logEvent = EventLog.CompleteMealLogEvent(
            sessionId = currentSessionId ?: "",
            foodCount = foodCount,
            mealId = mealId,
            recordingMethod = recordingMethod,
            isRetry = isRetry,
            eatType = eatType,
            coachingCount = coachingCount,
            coachingExpire = coachingExpire
        )
        logDelegate?.onCompleteMealLog(logEvent)
    }
    
    /**
     * 식사 기록 수정 이벤트
     * 식사 기록 수정을 추적
     */
    fun onModifyMealLog(
        screenName: EventLog.Screens,
        modifyType: EventLog.ModifyTypes,
        previousScreen: EventLog.Screens? = null,
        popupName: EventLog.Popups? = null
    ) {
        val logEvent = EventLog.ModifyMealLogEvent(
            screenName = screenName,
            sessionId = currentSessionId ?: "",
            modifyType = modifyType,
            previousScreenName = previousScreen,
            popupName = popupName
        )
        logDelegate?.onModifyMealLog(logEvent)
    }
    
    /**
     * 음식 추가 생성 이벤트
     * 음식 추가 생성을 추적
     */
    fun onCreateCustomFood() {
        val logEvent = EventLog.CreateCustomFoodEvent()
        logDelegate?.onCreateCustomFood(logEvent)
    }
    
    /**
     * 화면 진입 이벤트
     * 화면 진입을 추적
     */
    fun onScreenView(
        screenName: EventLog.Screens,
        previousScreen: EventLog.Screens? = null,
        screenState: EventLog.ScreenStates? = null,
        popupName: EventLog.Popups? = null
    ) {
        // This call passes no session ID, and neither do the click and custom-food events.
        val logEvent = EventLog.ScreenViewEvent(
            screenName = screenName,
            previousScreenName = previousScreen,
            screenState = screenState,
            popupName = popupName
        )
        logDelegate?.onScreenView(logEvent)
    }
    
    /**
     * 아이템 클릭 이벤트
     * 아이템 클릭을 추적
     */
    fun onClickItem(
        itemName: EventLog.Items,
        screenName: EventLog.Screens,
        popupName: EventLog.Popups? = null
    ) {
        val logEvent = EventLog.ClickItemEvent(
            itemName = itemName,
            screenName = screenName,
            popupName = popupName
        )
        logDelegate?.onClickItem(logEvent)
    }
    
    /**
     * 다중 선택 확인 이벤트
     * 다중 선택을 추적
     */
    fun onMultiSelect(selectedFoodCount: Int) {
        val logEvent = EventLog.MultiSelectEvent(
            sessionId = currentSessionId ?: "",
            selectedFoodCount = selectedFoodCount
        )
        // The interface gives this method an empty default, so delegates that do not override it
        // receive nothing.
        logDelegate?.onMultiSelect(logEvent)
    }
    
    /**
     * 에러 발생 이벤트
     * 에러 발생을 추적
     */
    fun onError(
        screenName: EventLog.Screens,
        errorMessage: String
    ) {
        val logEvent = EventLog.ErrorEvent(
            screenName = screenName,
            errorMessage = errorMessage,
            sessionId = currentSessionId ?: ""
        )
        logDelegate?.onError(logEvent)
    }
    
}
