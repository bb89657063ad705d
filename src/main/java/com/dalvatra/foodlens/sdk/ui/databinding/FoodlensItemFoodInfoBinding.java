/*
 * Keeps final references to the views of the foodlens_item_food_info layout, so code filling a
 * food row reads fields instead of calling findViewById. Every inflate overload ends in
 * inflateInternal and every bind overload ends in the library bind call, both with that one layout
 * id. The shorter overloads only supply what is left out: the default component from
 * DataBindingUtil, or a null parent with attachToRoot false. The constructor sets each field once,
 * so the references stay fixed for the life of the binding.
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

/**
 * Views of one food row on the meal info screen: image or placeholder, name tag, calories, serving
 * text, the macro values and the row buttons. The root itself is body.
 */
public abstract class FoodlensItemFoodInfoBinding extends ViewDataBinding {
  /**
   * The row's root; the implementing class takes it from slot 0 of its mapped views, not by id
   * lookup.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView btnAllNutrients;

  @NonNull
  public final TextView btnChangeFood;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnModifyIntake;

  @NonNull
  public final ImageView imgFood;

  @NonNull
  public final ImageView imgNoFood;

  @NonNull
  public final LinearLayout layoutNutrients;

  @NonNull
  public final TextView tvCarbsValue;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvProteinValue;

  @NonNull
  public final TextView tvServingSize;

  /**
   * Only subclasses call this, with every view already cast from the mapped array;
   * _localFieldCount is how many observable fields the binding watches, zero for this row.
   */
  protected FoodlensItemFoodInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, TextView btnAllNutrients, TextView btnChangeFood, TextView btnDelete,
      TextView btnModifyIntake, ImageView imgFood, ImageView imgNoFood,
      LinearLayout layoutNutrients, TextView tvCarbsValue, TextView tvFatValue, TextView tvFoodName,
      TextView tvKcal, TextView tvProteinValue, TextView tvServingSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnAllNutrients = btnAllNutrients;
    this.btnChangeFood = btnChangeFood;
    this.btnDelete = btnDelete;
    this.btnModifyIntake = btnModifyIntake;
    this.imgFood = imgFood;
    this.imgNoFood = imgNoFood;
    this.layoutNutrients = layoutNutrients;
    this.tvCarbsValue = tvCarbsValue;
    this.tvFatValue = tvFatValue;
    this.tvFoodName = tvFoodName;
    this.tvKcal = tvKcal;
    this.tvProteinValue = tvProteinValue;
    this.tvServingSize = tvServingSize;
  }

  @NonNull
  public static FoodlensItemFoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout params, which is what a list adapter needs when it adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemFoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component must be null or a DataBindingComponent; it is handed to any binding adapters
    // the layout uses.
    return ViewDataBinding.<FoodlensItemFoodInfoBinding>inflateInternal(inflater, R.layout.foodlens_item_food_info, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensItemFoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the row's root have nothing to build params from until
    // a parent adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemFoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemFoodInfoBinding>inflateInternal(inflater, R.layout.foodlens_item_food_info, null, false, component);
  }

  public static FoodlensItemFoodInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensItemFoodInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_item_food_info layout.
    return (FoodlensItemFoodInfoBinding)bind(component, view, R.layout.foodlens_item_food_info);
  }
}
