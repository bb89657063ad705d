/*
 * Exposes the single name text of one candidate chip on the food edit screen and creates bindings
 * for its layout. The inflate overloads fill in DataBindingUtil's default component when none is
 * passed and end in ViewDataBinding.inflateInternal with the chip's layout id. bind wraps a root
 * that is already inflated. There is no variable, so callers set the text directly.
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
 * Views of one candidate name chip on the food edit screen.
 */
public abstract class FoodlensItemEditFoodNameBinding extends ViewDataBinding {
  /**
   * The only view exposed; the chip's root frame is held privately by the subclass.
   */
  @NonNull
  public final TextView tvName;

  protected FoodlensItemEditFoodNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static FoodlensItemEditFoodNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the chip is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemEditFoodNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemEditFoodNameBinding>inflateInternal(inflater, R.layout.foodlens_item_edit_food_name, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensItemEditFoodNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemEditFoodNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemEditFoodNameBinding>inflateInternal(inflater, R.layout.foodlens_item_edit_food_name, null, false, component);
  }

  public static FoodlensItemEditFoodNameBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fall back to.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensItemEditFoodNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_item_edit_food_name layout.
    return (FoodlensItemEditFoodNameBinding)bind(component, view, R.layout.foodlens_item_edit_food_name);
  }
}
