package com.dalvatra.foodlens.sdk.ui.logger

/**
 * FoodLens 로그 델리게이트 프로토콜
 * 화면별 이벤트와 세션을 추적
 */
interface FoodLensLogDelegate {
    /**
     * 퍼널 시작 이벤트
     */
    fun onStartFunnel(event: EventLog.StartFunnelEvent)

    /**
     * 식사 등록 완료 이벤트
     */
    fun onCompleteMealLog(event: EventLog.CompleteMealLogEvent)

    /**
     * 식사 기록 수정 이벤트
     */
    fun onModifyMealLog(event: EventLog.ModifyMealLogEvent)

    /**
     * 음식 추가 생성 이벤트
     */
    fun onCreateCustomFood(event: EventLog.CreateCustomFoodEvent)

    /**
     * 화면 진입 이벤트
     */
    fun onScreenView(event: EventLog.ScreenViewEvent)

    /**
     * 아이템 클릭 이벤트
     */
    fun onClickItem(event: EventLog.ClickItemEvent)

    /**
     * 다중 선택 확인 이벤트
     */
    fun onMultiSelect(event: EventLog.MultiSelectEvent) {
        // Default implementation - can be overridden
    }

    /**
     * 에러 발생 이벤트
     */
    fun onError(event: EventLog.ErrorEvent)

}
