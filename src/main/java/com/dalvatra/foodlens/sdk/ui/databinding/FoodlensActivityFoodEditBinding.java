/*
 * Declares the food edit screen's binding, whose public final fields hold each view found in the
 * layout, including the nested title bar binding. A bindable field holds the edit view model.
 * Subclasses implement setModel. Static inflate and bind methods build an instance either by
 * inflating the food edit layout or by wrapping a view that is already inflated. The overloads
 * without a component use the default component from DataBindingUtil and delegate to the
 * deprecated overloads that take it explicitly.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.edit.FoodLensEditViewModel;
import com.dalvatra.foodlens.sdk.ui.view.FoodLensSelectQuantityView;

public abstract class FoodlensActivityFoodEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAmountControlReset;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final HorizontalScrollView hsvListFoodName;

  @NonNull
  public final ImageView ivAmountControlResetImg;

  @NonNull
  public final RecyclerView listFoodImage;

  @NonNull
  public final LinearLayout listFoodName;

  @NonNull
  public final FoodLensSelectQuantityView quantityControl;

  @NonNull
  public final Spinner spDetailAmountType;

  @NonNull
  public final FoodlensViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountControlResetText;

  @NonNull
  public final TextView tvDeactiveBtn;

  @NonNull
  public final TextView tvDetailAmountValue;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvSelectActualIntakeTitle;

  @NonNull
  public final TextView tvUnitCount;

  /**
   * getModel reads this field, and this class never writes it; only subclasses assign it.
   */
  @Bindable
  protected FoodLensEditViewModel mModel;

  /**
   * The views arrive already located and cast by the caller, so this constructor only stores them;
   * _localFieldCount goes to the base class as the number of observed local fields.
   */
  protected FoodlensActivityFoodEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAmountControlReset, TextView btnSearch, Button btnUpdate,
      HorizontalScrollView hsvListFoodName, ImageView ivAmountControlResetImg,
      RecyclerView listFoodImage, LinearLayout listFoodName, FoodLensSelectQuantityView quantityControl,
      Spinner spDetailAmountType, FoodlensViewTitleBarBinding titleBar, TextView tvAmount,
      TextView tvAmountControlResetText, TextView tvDeactiveBtn, TextView tvDetailAmountValue,
      TextView tvFood, TextView tvKcal, TextView tvKcalUnit, TextView tvSelectActualIntakeTitle,
      TextView tvUnitCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountControlReset = btnAmountControlReset;
    this.btnSearch = btnSearch;
    this.btnUpdate = btnUpdate;
    this.hsvListFoodName = hsvListFoodName;
    this.ivAmountControlResetImg = ivAmountControlResetImg;
    this.listFoodImage = listFoodImage;
    this.listFoodName = listFoodName;
    this.quantityControl = quantityControl;
    this.spDetailAmountType = spDetailAmountType;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvAmountControlResetText = tvAmountControlResetText;
    this.tvDeactiveBtn = tvDeactiveBtn;
    this.tvDetailAmountValue = tvDetailAmountValue;
    this.tvFood = tvFood;
    this.tvKcal = tvKcal;
    this.tvKcalUnit = tvKcalUnit;
    this.tvSelectActualIntakeTitle = tvSelectActualIntakeTitle;
    this.tvUnitCount = tvUnitCount;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied.
   */
  public abstract void setModel(@Nullable FoodLensEditViewModel model);

  @Nullable
  public FoodLensEditViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FoodlensActivityFoodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodlensActivityFoodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the food edit layout and returns its binding, typed as this class.
    return ViewDataBinding.<FoodlensActivityFoodEditBinding>inflateInternal(inflater, R.layout.foodlens_activity_food_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensActivityFoodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodlensActivityFoodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated without a parent and stays
    // detached.
    return ViewDataBinding.<FoodlensActivityFoodEditBinding>inflateInternal(inflater, R.layout.foodlens_activity_food_edit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating it again.
   */
  public static FoodlensActivityFoodEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityFoodEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the food edit layout id, and the cast expects the
    // view to come from that layout.
    return (FoodlensActivityFoodEditBinding)bind(component, view, R.layout.foodlens_activity_food_edit);
  }
}
