/*
 * Holds string constants whose values equal their own names, so code that writes a value and code
 * that reads it can share one spelling for each key. The object has no state or behaviour; it only
 * fixes these spellings. Each key needs a distinct value, because two constants with the same
 * string would refer to the same entry wherever they are used together. Renaming a value changes
 * that entry for every user of the constant.
 */
package com.dalvatra.foodlens.sdk.ui.activity.const_

object BundleKey {
    const val SETTING_CONFIG = "SETTING_CONFIG"

    const val UI_CONFIG = "UI_CONFIG"

    const val NUTRITION_CONFIG = "NUTRITION_CONFIG"

    const val FOOD_LENS_TYPE = "FOOD_LENS_TYPE"

    const val IS_FOOD_EDIT = "IS_FOOD_EDIT"

    const val PREDICT_LIST_DATA = "PREDICT_LIST_DATA"

    const val FOOD_ITEM_LIST_DATA = "FOOD_ITEM_LIST_DATA"

    const val IMAGE_PATH = "IMAGE_PATH"

    const val SELECT_FOOD = "SELECT_FOOD"

    const val LOCAL_DATE = "LOCAL_DATE"

    const val MEAL_TYPE = "MEAL_TYPE"

    const val USER_COMMENT = "USER_COMMENT"

    const val FOOD_SEARCH_DATA = "FOOD_SEARCH_DATA"

    const val FOOD_SEARCH_DATA_LIST = "FOOD_SEARCH_DATA_LIST"

    const val FOOD_SOURCE_LIST = "FOOD_SOURCE_LIST"

    const val ENTRY_TYPE = "ENTRY_TYPE"

    const val FOOD_EDIT_RESULT_LIST_DATA = "FOOD_EDIT_RESULT_LIST_DATA"

    const val SEARCH_FOOD_PAGE_TYPE = "SEARCH_FOOD_PAGE_TYPE"

    const val MY_FOOD_PAGE_TYPE = "MY_FOOD_PAGE_TYPE"

    const val MY_FOOD_DATA_ID = "MY_FOOD_DATA_ID"

    const val MY_FOOD_NAME = "MY_FOOD_NAME"

    const val SELECTED_FOOD_INDEX = "SELECTED_FOOD_INDEX"

    const val NUTRITION_SCAN_PREVIOUS_SCREEN = "NUTRITION_SCAN_PREVIOUS_SCREEN"

    /**
     * RETRY_GALLERY, RETRY_CAMERA and RETRY_ACTION are three separate keys, so a value set under
     * one is not seen through the others.
     */
    const val RETRY_GALLERY = "RETRY_GALLERY"

    const val RETRY_CAMERA = "RETRY_CAMERA"

    const val SEARCH_INITIAL_TAB = "SEARCH_INITIAL_TAB"

    const val RETRY_ACTION = "RETRY_ACTION"

    const val AUTO_LAUNCH_MY_FOOD_ADD = "AUTO_LAUNCH_MY_FOOD_ADD"

    const val RECORDING_METHOD = "RECORDING_METHOD"

    /**
     * IS_RETRY and IS_FROM_RETRY differ in their strings, so each names its own flag.
     */
    const val IS_RETRY = "IS_RETRY"

    const val IS_FROM_RETRY = "IS_FROM_RETRY"

    /**
     * FEEDBACK_RESULT_JSON and FEEDBACK_RESULT are separate entries, and neither value is derived
     * from the other here.
     */
    const val FEEDBACK_RESULT_JSON = "FEEDBACK_RESULT_JSON"

    const val FEEDBACK_RESULT = "FEEDBACK_RESULT"

    const val COACHING_MEAL_TYPE = "COACHING_MEAL_TYPE"

    const val COACHING_TOTAL_KCAL = "COACHING_TOTAL_KCAL"

    const val COACHING_NUTRITION_DATA = "COACHING_NUTRITION_DATA"

    const val AUTO_REFRESH_FEEDBACK = "AUTO_REFRESH_FEEDBACK"

}
