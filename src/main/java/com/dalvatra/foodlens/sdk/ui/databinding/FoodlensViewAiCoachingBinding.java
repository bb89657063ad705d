/*
 * Holds typed references to the AI coaching card's views and to the FoodLensInfoViewModel the card
 * shows, and builds itself from the foodlens_view_ai_coaching layout. The static inflate and bind
 * methods hand the work to ViewDataBinding. Because this class is abstract, what they return is a
 * concrete subclass, which passes each located view to the constructor and implements setModel by
 * storing into mModel. Callers read the public view fields directly and call setModel to start
 * binding.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel;

/**
 * Views of the AI coaching card: the content panel (meal type, intake, grade, feedback,
 * recommendation, detail button), the loading skeleton, the error panel and the exhausted panel,
 * with the meal info FoodLensInfoViewModel as the model variable.
 */
public abstract class FoodlensViewAiCoachingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCoachingDetail;

  @NonNull
  public final TextView btnErrorRetry;

  @NonNull
  public final FrameLayout flCoachingContainer;

  @NonNull
  public final ImageView ivGradeIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llExhausted;

  @NonNull
  public final LinearLayout llGradeTag;

  @NonNull
  public final LinearLayout llRecommendation;

  @NonNull
  public final LinearLayout llSkeleton;

  @NonNull
  public final View skeletonRecommendation;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvExhaustedIntakeKcal;

  @NonNull
  public final TextView tvExhaustedMealType;

  @NonNull
  public final TextView tvExhaustedMessage;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGradeText;

  @NonNull
  public final TextView tvIntakeKcal;

  @NonNull
  public final TextView tvMealType;

  @NonNull
  public final TextView tvRecommendation;

  @Bindable
  protected FoodLensInfoViewModel mModel;

  /**
   * Each view argument is stored in the field of the same name. A subclass must pass them in
   * exactly this parameter order, because a swap among the eleven TextView parameters would still
   * type-check. _localFieldCount is the number of observed-field slots the subclass uses.
   */
  protected FoodlensViewAiCoachingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCoachingDetail, TextView btnErrorRetry, FrameLayout flCoachingContainer,
      ImageView ivGradeIcon, LinearLayout llContent, LinearLayout llError, LinearLayout llExhausted,
      LinearLayout llGradeTag, LinearLayout llRecommendation, LinearLayout llSkeleton,
      View skeletonRecommendation, TextView tvErrorMessage, TextView tvExhaustedIntakeKcal,
      TextView tvExhaustedMealType, TextView tvExhaustedMessage, TextView tvFeedback,
      TextView tvGradeText, TextView tvIntakeKcal, TextView tvMealType, TextView tvRecommendation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoachingDetail = btnCoachingDetail;
    this.btnErrorRetry = btnErrorRetry;
    this.flCoachingContainer = flCoachingContainer;
    this.ivGradeIcon = ivGradeIcon;
    this.llContent = llContent;
    this.llError = llError;
    this.llExhausted = llExhausted;
    this.llGradeTag = llGradeTag;
    this.llRecommendation = llRecommendation;
    this.llSkeleton = llSkeleton;
    this.skeletonRecommendation = skeletonRecommendation;
    this.tvErrorMessage = tvErrorMessage;
    this.tvExhaustedIntakeKcal = tvExhaustedIntakeKcal;
    this.tvExhaustedMealType = tvExhaustedMealType;
    this.tvExhaustedMessage = tvExhaustedMessage;
    this.tvFeedback = tvFeedback;
    this.tvGradeText = tvGradeText;
    this.tvIntakeKcal = tvIntakeKcal;
    this.tvMealType = tvMealType;
    this.tvRecommendation = tvRecommendation;
  }

  /**
   * Implementations store the model, null included, and schedule a rebind.
   */
  public abstract void setModel(@Nullable FoodLensInfoViewModel model);

  @Nullable
  public FoodLensInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FoodlensViewAiCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewAiCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensViewAiCoachingBinding>inflateInternal(inflater, R.layout.foodlens_view_ai_coaching, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensViewAiCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewAiCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensViewAiCoachingBinding>inflateInternal(inflater, R.layout.foodlens_view_ai_coaching, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FoodlensViewAiCoachingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewAiCoachingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_view_ai_coaching layout.
    return (FoodlensViewAiCoachingBinding)bind(component, view, R.layout.foodlens_view_ai_coaching);
  }
}
