/*
 * Keeps final references to the views of the foodlens_item_nutrition_info_food layout for code
 * that fills one food card. The inflate overloads end in inflateInternal and the bind overloads in
 * the library bind call, each with that layout id. The shorter overloads add the default component
 * from DataBindingUtil, and the two-argument inflate also passes a null parent with attachToRoot
 * false.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Views of one food card in the horizontal image list: the padded root lyBody, the card bodyFood,
 * the image or its placeholder and the position label.
 */
public abstract class FoodlensItemNutritionInfoFoodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bodyFood;

  @NonNull
  public final LinearLayout foodNoImage;

  @NonNull
  public final ImageView imgFood;

  @NonNull
  public final ImageView imgNoFood;

  /**
   * The card's root, taken from slot 0 of the mapped views; bodyFood is a separate view below it.
   */
  @NonNull
  public final LinearLayout lyBody;

  @NonNull
  public final TextView tvIndex;

  /**
   * Only subclasses call this, with each view already cast; fields are assigned in parameter
   * order, which follows field names, not layout order.
   */
  protected FoodlensItemNutritionInfoFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bodyFood, LinearLayout foodNoImage, ImageView imgFood, ImageView imgNoFood,
      LinearLayout lyBody, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFood = bodyFood;
    this.foodNoImage = foodNoImage;
    this.imgFood = imgFood;
    this.imgNoFood = imgNoFood;
    this.lyBody = lyBody;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static FoodlensItemNutritionInfoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout params, the usual case for list items
    // added by their adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemNutritionInfoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemNutritionInfoFoodBinding>inflateInternal(inflater, R.layout.foodlens_item_nutrition_info_food, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensItemNutritionInfoFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemNutritionInfoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unused until a parent adds the view.
    return ViewDataBinding.<FoodlensItemNutritionInfoFoodBinding>inflateInternal(inflater, R.layout.foodlens_item_nutrition_info_food, null, false, component);
  }

  public static FoodlensItemNutritionInfoFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensItemNutritionInfoFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_item_nutrition_info_food layout.
    return (FoodlensItemNutritionInfoFoodBinding)bind(component, view, R.layout.foodlens_item_nutrition_info_food);
  }
}
