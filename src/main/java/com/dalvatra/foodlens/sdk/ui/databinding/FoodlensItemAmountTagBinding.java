/*
 * Exposes the three views of one amount tag (the tag body, the amount text and the unit text) and
 * creates bindings for its layout. The inflate overloads lead to ViewDataBinding.inflateInternal
 * with the amount-tag layout id, using DataBindingUtil's default component when the caller passes
 * none. bind wraps a root that is already inflated. There is no model variable, so callers write
 * text and state into these views directly.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Views of one preset amount tag: the tag body, its amount and its unit.
 */
public abstract class FoodlensItemAmountTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAmountTag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvUnit;

  /**
   * The views arrive already cast by the subclass; this constructor stores each one once in a
   * final field.
   */
  protected FoodlensItemAmountTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAmountTag, TextView tvAmount, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmountTag = llAmountTag;
    this.tvAmount = tvAmount;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static FoodlensItemAmountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemAmountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemAmountTagBinding>inflateInternal(inflater, R.layout.foodlens_item_amount_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensItemAmountTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemAmountTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemAmountTagBinding>inflateInternal(inflater, R.layout.foodlens_item_amount_tag, null, false, component);
  }

  public static FoodlensItemAmountTagBinding bind(@NonNull View view) {
    // Uses the default component, so the same component applies as for the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensItemAmountTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_item_amount_tag layout.
    return (FoodlensItemAmountTagBinding)bind(component, view, R.layout.foodlens_item_amount_tag);
  }
}
