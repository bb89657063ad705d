/*
 * Holds one session's settings for the FoodLens screens as a single Parcelable data class, so it
 * can travel between Android components in an Intent or Bundle. Every field has a default, and all
 * are mutable, so a caller can start from an empty constructor and set only what it needs.
 */
package com.dalvatra.foodlens.sdk.ui.config

import android.os.Parcelable
import com.dalvatra.foodlens.sdk.core.type.ImageResizeOption
import com.dalvatra.foodlens.sdk.core.type.LanguageConfig
import com.dalvatra.foodlens.sdk.core.type.MealType
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize generates the parcel read and write code from the primary constructor's properties, so
 * a new constructor field is carried across a parcel without extra code.
 */
@Parcelize
data class FoodLensSettingConfig (
    var mealType: MealType = MealType.unknown,
    var eatDate: Date? = null,
    var recommendedKcal: Float = -1f,
    var languageConfig: LanguageConfig = LanguageConfig.DEVICE,
    var imageResize: ImageResizeOption = ImageResizeOption.NORMAL,

    var isSaveToGallery: Boolean = false,
    var isGenerateCaloAiCandidate: Boolean = true,

    var isUseEatDatePopup: Boolean = true,
    var isEnableCameraOrientation: Boolean = true,
    var isShowManualInputIcon: Boolean = true,
    var isShowPhotoGalleryIcon: Boolean = true,
    var isShowHelpIcon: Boolean = true,
    var userCommentHelpText: String = "",
    var isEnableThousandSeparator: Boolean = false,
    var nutrientSummaryDisplayOption: NutrientSummaryDisplayOption = NutrientSummaryDisplayOption.HIDDEN,
    var isEnableNutritionFactsScan: Boolean = false,
    var isShowMealMemo: Boolean = true,
    var isShowPhotoGuide: Boolean = true,
    var isEnabledFeedback: Boolean = true,
) : Parcelable
