/*
 * Defines the analytics vocabulary for the meal-logging flow and the events built from it. Enums
 * map each funnel, clickable item, modify action, popup, screen state, parameter key and screen to
 * the snake_case string that is reported. Each event data class exposes a computed parameters map
 * whose keys come from Keys and whose enum-typed fields are written as their string value.
 * Required fields are always written, while nullable optional fields are added only when non-null,
 * so an absent key means the value was not set. Every event defaults its funnel to SDK_MEAL_LOG,
 * the only funnel defined.
 */
package com.dalvatra.foodlens.sdk.ui.logger

object EventLog {
    enum class Funnels(val value: String) {
        SDK_MEAL_LOG("sdk_meal_log")
    }

    /**
     * The string value, not the constant name, is what is reported as item_id, so renaming a
     * constant leaves the reported data unchanged while editing a string changes it.
     */
    enum class Items(val value: String) {
        BTN_MODIFY("btn_modify"),
        BTN_MODIFY_TOTAL("btn_modify_total"),
        BTN_ALL_NUTRIENTS("btn_all_nutrients"),
        BTN_NUTRIENTS("btn_nutrients"),
        BTN_CHANGE_FOOD("btn_change_food"),
        BTN_DELETE("btn_delete"),
        BTN_ADD_FOOD("btn_add_food"),
        BTN_LOG("btn_log"),
        BTN_CAPTURE("btn_capture"),
        BTN_SCAN("btn_scan"),
        BTN_AGAIN("btn_again"),
        BTN_COMPLETE("btn_complete"),
        BTN_CANCEL("btn_cancel"),
        BTN_SELECT_FINISH("btn_select_finish"),
        BTN_CHECKBOX("btn_checkbox"),
        
        BTN_CAMERA("btn_camera"),
        BTN_GALLERY("btn_gallery"),
        BTN_SEARCH("btn_search"),
        BTN_MY_FOOD("btn_my_food"),
        BTN_COACHING_DETAIL("btn_coaching_detail"),
        BTN_COACHING_RETRY("btn_coaching_retry"),
        LIST_FOOD("list_food"),

        TAB_FOOD_RECS("tab_food_recs"),
        TAB_RECENT_LOG("tab_recent_log"),
        /**
         * The reported string is "tab_my_food" even though the constant says CUSTOM_FOOD, so
         * analytics consumers see the string shown here.
         */
        TAB_CUSTOM_FOOD("tab_my_food"),
    }

    enum class ModifyTypes(val value: String) {
        MODIFY_TOTAL_INTAKE("modify_total_intake"),
        MODIFY_INTAKE("modify_intake"),
        DELETE_FOOD("delete_food"),
        MODIFY_MEAL_INFO("modify_meal_info"),
        CHANGE_FOOD("change_food"),
        ADD_FOOD("add_food"),
    }

    enum class Popups(val value: String) {
        NUTRIENTS("popup_nutrients"),
        MODIFY_TOTAL("popup_modify_total"),
        MODIFY("popup_modify"),
        RETRY("popup_retry"),
        ADD_FOOD("popup_add_food"),
    }

    enum class ScreenStates(val value: String) {
        DEFAULT("default"),
        LOADING("loading"),
        EDIT("edit"),
        ERROR("error"),
    }

    /**
     * These strings become the map keys in every event's parameters, so changing one renames that
     * field in every event that uses it.
     */
    enum class Keys(val value: String) {
        ITEM_ID("item_id"),
        ENTRY_POINT("entry_point"),
        SCREEN_NAME("screen_name"),
        PREVIOUS_SCREEN_NAME("previous_screen_name"),
        FUNNEL_NAME("funnel_name"),
        MEAL_LOG_SESSION_ID("meal_log_session_id"),
        MEAL_MODIFY_TYPE("meal_modify_type"),
        POPUP_NAME("popup_name"),
        MEAL_ID("meal_id"),
        FOOD_COUNT("food_count"),
        SCREEN_STATE("screen_state"),
        RECORDING_METHOD("recording_method"),
        IS_RETRY("is_retry"),
        EAT_TYPE("eat_type"),
        COACHING_COUNT("coaching_count"),
        COACHING_EXPIRE("coaching_expire"),
        SELECTED_FOOD_COUNT("selected_food_count"),
    }

    /**
     * CUSTOM_FOOD_ADD reports "sdk_my" and GALLERY reports "os_gallery"; only the string value
     * reaches the parameters map.
     */
    enum class Screens(val value: String) {
        CAMERA("sdk_camera"),
        GALLERY("os_gallery"),
        MEAL("sdk_meal"),
        ALL_NUTRIENTS("sdk_all_nutrients"),
        SEARCH("sdk_search"),
        CUSTOM_FOOD_ADD("sdk_my"),
        CUSTOM_FOOD_EDIT("sdk_my_edit"),
        NUTRITION_CAMERA_SCAN("camera_scan"),
        NUTRITION_CAMERA_SCAN_CONFIRM("camera_scan_confirm"),
        CAMERA_SCAN_EDIT("camera_scan_edit"),
        FEEDBACK_DETAIL("sdk_feedback_detail"),
    }

    /**
     * previousScreenName is nullable but has no default, so every caller must pass it explicitly,
     * even when it is null.
     */
    data class StartFunnelEvent(
        val sessionId: String,
        val entryPoint: Screens,
        val previousScreenName: Screens?,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG
    ) {
        /**
         * A custom getter, so a fresh map is built from the current fields on every read rather
         * than being stored once.
         */
        val parameters: Map<String, Any?>
            get() = buildMap {
                put(Keys.MEAL_LOG_SESSION_ID.value, sessionId)
                put(Keys.ENTRY_POINT.value, entryPoint.value)
                put(Keys.FUNNEL_NAME.value, funnelName.value)
                if (previousScreenName != null) {
                    put(Keys.PREVIOUS_SCREEN_NAME.value, previousScreenName.value)
                }
            }
    }

    /**
     * mealId is a Boolean and is written under meal_id as a Boolean, while the other required
     * fields are written as strings.
     */
    data class CompleteMealLogEvent(
        val sessionId: String,
        val foodCount: Int?,
        val mealId: Boolean,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG,
        val recordingMethod: String? = null,
        val isRetry: Boolean? = null,
        val eatType: String? = null,
        val coachingCount: Int? = null,
        val coachingExpire: Boolean? = null
    ) {
        /**
         * Three keys are always present and each of the six nullable fields adds one more only
         * when set; for example CompleteMealLogEvent("s1", null, true) yields exactly
         * meal_log_session_id, meal_id and funnel_name.
         */
        val parameters: Map<String, Any?>
            get() = buildMap {
                put(Keys.MEAL_LOG_SESSION_ID.value, sessionId)
                put(Keys.MEAL_ID.value, mealId)
                put(Keys.FUNNEL_NAME.value, funnelName.value)

                // A foodCount of 0 is still written, because only null is skipped.
                if (foodCount != null) {
                    put(Keys.FOOD_COUNT.value, foodCount)
                }
                if (recordingMethod != null) {
                    put(Keys.RECORDING_METHOD.value, recordingMethod)
                }
                if (isRetry != null) {
                    put(Keys.IS_RETRY.value, isRetry)
                }
                if (eatType != null) {
                    put(Keys.EAT_TYPE.value, eatType)
                }
                if (coachingCount != null) {
                    put(Keys.COACHING_COUNT.value, coachingCount)
                }
                if (coachingExpire != null) {
                    put(Keys.COACHING_EXPIRE.value, coachingExpire)
                }
            }
    }

    data class ModifyMealLogEvent(
        val screenName: Screens,
        val sessionId: String,
        val modifyType: ModifyTypes,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG,
        val previousScreenName: Screens? = null,
        val popupName: Popups? = null
    ) {
        /**
         * screen_name, meal_log_session_id, meal_modify_type and funnel_name are always written,
         * and the previous screen and popup are added only when given.
         */
        val parameters: Map<String, Any?>
            get() = buildMap {
                put(Keys.SCREEN_NAME.value, screenName.value)
                put(Keys.MEAL_LOG_SESSION_ID.value, sessionId)
                put(Keys.MEAL_MODIFY_TYPE.value, modifyType.value)
                put(Keys.FUNNEL_NAME.value, funnelName.value)
                if (previousScreenName != null) {
                    put(Keys.PREVIOUS_SCREEN_NAME.value, previousScreenName.value)
                }
                if (popupName != null) {
                    put(Keys.POPUP_NAME.value, popupName.value)
                }
            }
    }

    data class CreateCustomFoodEvent(
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG
    ) {
        /**
         * This map always holds a single entry, so it is built with mapOf instead of buildMap.
         */
        val parameters: Map<String, Any?>
            get() = mapOf(
                Keys.FUNNEL_NAME.value to funnelName.value
            )
    }

    data class ScreenViewEvent(
        val screenName: Screens,
        val previousScreenName: Screens? = null,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG,
        val screenState: ScreenStates? = null,
        val popupName: Popups? = null
    ) {
        /**
         * For example, ScreenViewEvent(Screens.MEAL, screenState = ScreenStates.LOADING) gives
         * screen_name "sdk_meal", funnel_name "sdk_meal_log" and screen_state "loading", with no
         * previous_screen_name or popup_name keys.
         */
        val parameters: Map<String, Any?>
            get() = buildMap {
                put(Keys.SCREEN_NAME.value, screenName.value)
                put(Keys.FUNNEL_NAME.value, funnelName.value)
                if (previousScreenName != null) {
                    put(Keys.PREVIOUS_SCREEN_NAME.value, previousScreenName.value)
                }
                if (screenState != null) {
                    put(Keys.SCREEN_STATE.value, screenState.value)
                }
                if (popupName != null) {
                    put(Keys.POPUP_NAME.value, popupName.value)
                }
            }
    }

    data class MultiSelectEvent(
        val sessionId: String,
        val selectedFoodCount: Int,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG
    ) {
        /**
         * Every value put here is non-null, so the map is typed Map<String, Any> rather than
         * allowing nulls.
         */
        val parameters: Map<String, Any>
            get() = buildMap {
                put(Keys.MEAL_LOG_SESSION_ID.value, sessionId)
                put(Keys.SELECTED_FOOD_COUNT.value, selectedFoodCount)
                put(Keys.FUNNEL_NAME.value, funnelName.value)
            }
    }

    data class ClickItemEvent(
        val itemName: Items,
        val screenName: Screens,
        val popupName: Popups? = null,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG,
    ) {
        /**
         * The type stays Map<String, Any> because popupName is written only after its null check.
         */
        val parameters: Map<String, Any>
            get() = buildMap {
                put(Keys.ITEM_ID.value, itemName.value)
                put(Keys.SCREEN_NAME.value, screenName.value)
                put(Keys.FUNNEL_NAME.value, funnelName.value)
                if (popupName != null) {
                    put(Keys.POPUP_NAME.value, popupName.value)
                }
            }
    }

    /**
     * errorCode has a default but sessionId, which follows it, does not, so a caller that leaves
     * out errorCode must pass sessionId and the later arguments by name.
     */
    data class ErrorEvent(
        val screenName: Screens,
        val errorMessage: String,
        val errorCode: String? = null,
        val sessionId: String,
        val funnelName: Funnels = Funnels.SDK_MEAL_LOG
    ) {
        val parameters: Map<String, Any?>
            get() = buildMap {
                put(Keys.SCREEN_NAME.value, screenName.value)
                // The error keys are string literals rather than Keys entries, so renaming them
                // means editing them here and not in Keys.
                put("error_message", errorMessage)
                put(Keys.MEAL_LOG_SESSION_ID.value, sessionId)
                put(Keys.FUNNEL_NAME.value, funnelName.value)
                // A null errorCode leaves the error_code key out entirely instead of writing a
                // null value.
                if (errorCode != null) {
                    put("error_code", errorCode)
                }
            }
    }
}
