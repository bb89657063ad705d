/*
 * Declares the binding type for the add-food options bottom layout, which has no bindable
 * variable. It exposes a back button, a title and three option rows as public final views, set
 * once by a subclass constructor. Static inflate overloads create the layout under a parent or
 * detached, and bind overloads wrap an already inflated view. The overloads without a component
 * argument supply the default component and forward, so each path uses the same layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensBottomAddFoodOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout rowDirectInput;

  @NonNull
  public final LinearLayout rowNutritionScan;

  @NonNull
  public final LinearLayout rowSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * parameter order.
   */
  protected FoodlensBottomAddFoodOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout rowDirectInput,
      LinearLayout rowNutritionScan, LinearLayout rowSearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rowDirectInput = rowDirectInput;
    this.rowNutritionScan = rowNutritionScan;
    this.rowSearch = rowSearch;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FoodlensBottomAddFoodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomAddFoodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomAddFoodOptionsBinding>inflateInternal(inflater, R.layout.foodlens_bottom_add_food_options, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensBottomAddFoodOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomAddFoodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root view that the caller has to add to a
    // hierarchy.
    return ViewDataBinding.<FoodlensBottomAddFoodOptionsBinding>inflateInternal(inflater, R.layout.foodlens_bottom_add_food_options, null, false, component);
  }

  public static FoodlensBottomAddFoodOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensBottomAddFoodOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (FoodlensBottomAddFoodOptionsBinding)bind(component, view, R.layout.foodlens_bottom_add_food_options);
  }
}
