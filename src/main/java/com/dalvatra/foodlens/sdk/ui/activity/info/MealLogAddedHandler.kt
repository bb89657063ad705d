/*
 * Records through the shared logger that a food was added to a meal log from the meal screen.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger

/**
 * 식단에 항목 추가 로그를 기록합니다.
 */
private object MealLogAddedHandler : () -> Unit {
    override fun invoke() {
        FoodLensLogger.shared.onModifyMealLog(
            EventLog.Screens.MEAL,
            EventLog.ModifyTypes.ADD_FOOD,
        )
    }
}
