package com.dalvatra.foodlens.sdk.ui.activity.info

/**
 * 멀티셀렉트 검색 결과 처리 시 사용하는 두 번째 빈 콜백
 */
private object EmptyMultiSelectCallback : () -> Unit {
    /**
     * The same no-op as EmptyMultiSelectHandler, as a separate object.
     */
    override fun invoke() {}
}
