/*
 * Shows the coaching retry snackbar by delegating to the activity.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

/**
 * 코칭 재시도 관련 Snackbar를 표시합니다.
 */
private class CoachingRetrySnackbarHandler(
    private val activity: FoodLensInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showCoachingRetrySnackbar()
    }
}
