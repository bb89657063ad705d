/*
 * Exposes the five buttons of the no-food retry sheet as final fields and supplies static
 * factories that inflate foodlens_bottom_no_food_retry or wrap an existing view of it. Each
 * factory ends in the ViewDataBinding base class, which returns the binding tied to that layout
 * id, and the protected constructor is the only place the fields are set.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Views of the no-food retry sheet: one button per recovery option (camera, gallery, search,
 * nutrition facts scan, my food). It has no variables.
 */
public abstract class FoodlensBottomNoFoodRetryBinding extends ViewDataBinding {
  /**
   * Each button is typed TextView; changing a widget type in the layout requires changing the
   * field type and its constructor parameter along with it.
   */
  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final TextView btnMyFoodAdd;

  @NonNull
  public final TextView btnNutritionScan;

  @NonNull
  public final TextView btnSearch;

  /**
   * Parameters arrive in alphabetical field order. Since all five share one type, a caller that
   * swaps two of them still compiles but wires the wrong button.
   */
  protected FoodlensBottomNoFoodRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCamera, TextView btnGallery, TextView btnMyFoodAdd, TextView btnNutritionScan,
      TextView btnSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnMyFoodAdd = btnMyFoodAdd;
    this.btnNutritionScan = btnNutritionScan;
    this.btnSearch = btnSearch;
  }

  /**
   * Uses the default component; attachToRoot decides whether the root is added to the given
   * parent.
   */
  @NonNull
  public static FoodlensBottomNoFoodRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomNoFoodRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomNoFoodRetryBinding>inflateInternal(inflater, R.layout.foodlens_bottom_no_food_retry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root itself.
   */
  @NonNull
  public static FoodlensBottomNoFoodRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomNoFoodRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomNoFoodRetryBinding>inflateInternal(inflater, R.layout.foodlens_bottom_no_food_retry, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component instead of inflating a new one.
   */
  public static FoodlensBottomNoFoodRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding, hence the cast.
   */
  @Deprecated
  public static FoodlensBottomNoFoodRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_bottom_no_food_retry layout.
    return (FoodlensBottomNoFoodRetryBinding)bind(component, view, R.layout.foodlens_bottom_no_food_retry);
  }
}
