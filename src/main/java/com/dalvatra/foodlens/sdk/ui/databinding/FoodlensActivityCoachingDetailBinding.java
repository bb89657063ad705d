/*
 * Declares typed references to the coaching detail layout's views and the static entry points that
 * inflate or bind that layout. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one. That overload calls ViewDataBinding with
 * R.layout.foodlens_activity_coaching_detail. A concrete subclass supplies the view objects
 * through the protected constructor; this class declares no bindable variables.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensActivityCoachingDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollTop;

  @NonNull
  public final ImageView ivGradeIcon;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llGradeTag;

  @NonNull
  public final LinearLayout llSummaryCard;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * A nested binding for an included layout rather than a view; the subclass forwards
   * invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final FoodlensViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvFeedbackSummary;

  @NonNull
  public final TextView tvGradeText;

  @NonNull
  public final TextView tvIntakeKcal;

  @NonNull
  public final TextView tvMealType;

  protected FoodlensActivityCoachingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScrollTop, ImageView ivGradeIcon,
      LinearLayout llDetailContainer, LinearLayout llGradeTag, LinearLayout llSummaryCard,
      NestedScrollView scrollview, FoodlensViewTitleBarBinding titleBar, TextView tvDisclaimer,
      TextView tvFeedbackSummary, TextView tvGradeText, TextView tvIntakeKcal, TextView tvMealType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.ivGradeIcon = ivGradeIcon;
    this.llDetailContainer = llDetailContainer;
    this.llGradeTag = llGradeTag;
    this.llSummaryCard = llSummaryCard;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
    this.tvDisclaimer = tvDisclaimer;
    this.tvFeedbackSummary = tvFeedbackSummary;
    this.tvGradeText = tvGradeText;
    this.tvIntakeKcal = tvIntakeKcal;
    this.tvMealType = tvMealType;
  }

  @NonNull
  public static FoodlensActivityCoachingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityCoachingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FoodlensActivityCoachingDetailBinding>inflateInternal(inflater, R.layout.foodlens_activity_coaching_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensActivityCoachingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityCoachingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FoodlensActivityCoachingDetailBinding>inflateInternal(inflater, R.layout.foodlens_activity_coaching_detail, null, false, component);
  }

  public static FoodlensActivityCoachingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityCoachingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from the coaching detail layout.
    return (FoodlensActivityCoachingDetailBinding)bind(component, view, R.layout.foodlens_activity_coaching_detail);
  }
}
