/*
 * Describes the total-intake card's views and its model variable, and creates the binding either
 * by inflating foodlens_view_total_intake or by attaching to a root view that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * overloads that take no component pass DataBindingUtil's default component. The seven view fields
 * are set once in the constructor. setModel is left to a concrete subclass, and getModel returns
 * whatever is in mModel, which is null until something puts a model there.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel;
import com.dalvatra.foodlens.sdk.ui.view.RatioBarView;

/**
 * Views of the total-intake card: total and recommended calories, the percent, the ratio bar and
 * the view-all button, with the meal info FoodLensInfoViewModel as the model variable.
 */
public abstract class FoodlensViewTotalIntakeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllNutrient;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final RatioBarView ratioBar;

  @NonNull
  public final TextView tvAmountDescription;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTotalIntake;

  @NonNull
  public final TextView tvTotalRecommended;

  @Bindable
  protected FoodLensInfoViewModel mModel;

  protected FoodlensViewTotalIntakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAllNutrient, LinearLayout llViewAll, RatioBarView ratioBar,
      TextView tvAmountDescription, TextView tvPercent, TextView tvTotalIntake,
      TextView tvTotalRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllNutrient = btnAllNutrient;
    this.llViewAll = llViewAll;
    this.ratioBar = ratioBar;
    this.tvAmountDescription = tvAmountDescription;
    this.tvPercent = tvPercent;
    this.tvTotalIntake = tvTotalIntake;
    this.tvTotalRecommended = tvTotalRecommended;
  }

  /**
   * Has no body here, so getModel below sees only what the implementing subclass stores in mModel.
   */
  public abstract void setModel(@Nullable FoodLensInfoViewModel model);

  @Nullable
  public FoodLensInfoViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static FoodlensViewTotalIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is handed to inflateInternal untouched, together with this card's layout
   * id.
   */
  @Deprecated
  @NonNull
  public static FoodlensViewTotalIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensViewTotalIntakeBinding>inflateInternal(inflater, R.layout.foodlens_view_total_intake, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FoodlensViewTotalIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewTotalIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensViewTotalIntakeBinding>inflateInternal(inflater, R.layout.foodlens_view_total_intake, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating a new one, with the default component like
   * the short inflate overloads.
   */
  public static FoodlensViewTotalIntakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewTotalIntakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_view_total_intake layout.
    return (FoodlensViewTotalIntakeBinding)bind(component, view, R.layout.foodlens_view_total_intake);
  }
}
