package com.dalvatra.foodlens.sdk.ui.activity.info

/**
 * 멀티셀렉트 검색 결과 처리 시 사용하는 빈 콜백
 */
private object EmptyMultiSelectHandler : () -> Unit {
    /**
     * Does nothing; fits wherever a non-null no-op callback is required.
     */
    override fun invoke() {}
}
