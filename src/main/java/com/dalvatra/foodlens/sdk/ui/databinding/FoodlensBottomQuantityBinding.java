/*
 * Holds the 25 views of the quantity sheet in final fields and offers static factories that
 * inflate foodlens_bottom_quantity or wrap a view already inflated from it. The factories defer to
 * the ViewDataBinding base class, which returns the binding tied to that layout id. The protected
 * constructor takes the views in the fields' alphabetical order and stores each one once. Code
 * that fills the sheet reads these fields directly; nothing here sets text or listens for input.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Views of the single-food quantity sheet: the food name, calorie and serving texts, the amount
 * tag row, the minus/plus controls around the amount input, the unit dropdown and the edit button.
 * It has no variables.
 */
public abstract class FoodlensBottomQuantityBinding extends ViewDataBinding {
  /**
   * The minus and plus controls are each split into three views, an outer layout, a background
   * layout and an icon, and each can be reached on its own.
   */
  @NonNull
  public final LinearLayout btnAmountControlMinus;

  @NonNull
  public final LinearLayout btnAmountControlMinusBackground;

  @NonNull
  public final ImageView btnAmountControlMinusIcon;

  @NonNull
  public final LinearLayout btnAmountControlPlus;

  @NonNull
  public final LinearLayout btnAmountControlPlusBackground;

  @NonNull
  public final ImageView btnAmountControlPlusIcon;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnEdit is the only android.widget.Button here; the back control is an ImageView.
   */
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final LinearLayout dropdownContainer;

  @NonNull
  public final TextView foodName;

  /**
   * inputText is the one EditText, the only view here that accepts typed input.
   */
  @NonNull
  public final EditText inputText;

  /**
   * Only the tag container is held here, not its children, so anything placed inside it is reached
   * through this layout.
   */
  @NonNull
  public final LinearLayout listAmountTag;

  @NonNull
  public final TextView tvAmountSeparator;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCalorieValue;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvSelectedUnit;

  @NonNull
  public final TextView tvServingSize;

  @NonNull
  public final TextView tvSubCounts;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCounts;

  @NonNull
  public final TextView tvTotalSubCounts;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvTotalUnitValue;

  @NonNull
  public final TextView tvUnit;

  /**
   * A caller must pass all 25 views in this order. Many neighbouring parameters share the TextView
   * type, so a shifted argument compiles and only shows up as the wrong text in the wrong view.
   */
  protected FoodlensBottomQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAmountControlMinus, LinearLayout btnAmountControlMinusBackground,
      ImageView btnAmountControlMinusIcon, LinearLayout btnAmountControlPlus,
      LinearLayout btnAmountControlPlusBackground, ImageView btnAmountControlPlusIcon,
      ImageView btnBack, Button btnEdit, LinearLayout dropdownContainer, TextView foodName,
      EditText inputText, LinearLayout listAmountTag, TextView tvAmountSeparator,
      TextView tvAmountValue, TextView tvCalorieValue, TextView tvCounts, TextView tvSelectedUnit,
      TextView tvServingSize, TextView tvSubCounts, TextView tvTotal, TextView tvTotalCounts,
      TextView tvTotalSubCounts, TextView tvTotalUnit, TextView tvTotalUnitValue, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountControlMinus = btnAmountControlMinus;
    this.btnAmountControlMinusBackground = btnAmountControlMinusBackground;
    this.btnAmountControlMinusIcon = btnAmountControlMinusIcon;
    this.btnAmountControlPlus = btnAmountControlPlus;
    this.btnAmountControlPlusBackground = btnAmountControlPlusBackground;
    this.btnAmountControlPlusIcon = btnAmountControlPlusIcon;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.dropdownContainer = dropdownContainer;
    this.foodName = foodName;
    this.inputText = inputText;
    this.listAmountTag = listAmountTag;
    this.tvAmountSeparator = tvAmountSeparator;
    this.tvAmountValue = tvAmountValue;
    this.tvCalorieValue = tvCalorieValue;
    this.tvCounts = tvCounts;
    this.tvSelectedUnit = tvSelectedUnit;
    this.tvServingSize = tvServingSize;
    this.tvSubCounts = tvSubCounts;
    this.tvTotal = tvTotal;
    this.tvTotalCounts = tvTotalCounts;
    this.tvTotalSubCounts = tvTotalSubCounts;
    this.tvTotalUnit = tvTotalUnit;
    this.tvTotalUnitValue = tvTotalUnitValue;
    this.tvUnit = tvUnit;
  }

  /**
   * Uses the default component; attachToRoot decides whether the root joins the given parent.
   */
  @NonNull
  public static FoodlensBottomQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the fixed layout id keeps the result in step with these fields.
   */
  @Deprecated
  @NonNull
  public static FoodlensBottomQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomQuantityBinding>inflateInternal(inflater, R.layout.foodlens_bottom_quantity, root, attachToRoot, component);
  }

  /**
   * No parent: the root is not attached and gets no layout parameters from a container.
   */
  @NonNull
  public static FoodlensBottomQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomQuantityBinding>inflateInternal(inflater, R.layout.foodlens_bottom_quantity, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static FoodlensBottomQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding, hence the cast.
   */
  @Deprecated
  public static FoodlensBottomQuantityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_bottom_quantity layout.
    return (FoodlensBottomQuantityBinding)bind(component, view, R.layout.foodlens_bottom_quantity);
  }
}
