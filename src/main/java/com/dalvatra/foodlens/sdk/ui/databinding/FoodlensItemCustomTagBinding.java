/*
 * Exposes the body and text of the custom amount tag and creates bindings for its layout. The
 * inflate overloads use DataBindingUtil's default component unless one is given, and all end in
 * ViewDataBinding.inflateInternal with the custom-tag layout id. bind wraps a root that is already
 * inflated. There is no model variable, so callers set the text and listeners on these views
 * themselves.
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
 * Views of the custom amount tag that opens the keypad: the tag body and its text.
 */
public abstract class FoodlensItemCustomTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCustomTag;

  @NonNull
  public final TextView tvCustomText;

  /**
   * Both views go into final fields, so the binding points at the same tag views for its whole
   * lifetime.
   */
  protected FoodlensItemCustomTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCustomTag, TextView tvCustomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCustomTag = llCustomTag;
    this.tvCustomText = tvCustomText;
  }

  @NonNull
  public static FoodlensItemCustomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemCustomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemCustomTagBinding>inflateInternal(inflater, R.layout.foodlens_item_custom_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensItemCustomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemCustomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tag is inflated detached and the caller adds the returned binding's
    // root to a container.
    return ViewDataBinding.<FoodlensItemCustomTagBinding>inflateInternal(inflater, R.layout.foodlens_item_custom_tag, null, false, component);
  }

  public static FoodlensItemCustomTagBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensItemCustomTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_item_custom_tag layout.
    return (FoodlensItemCustomTagBinding)bind(component, view, R.layout.foodlens_item_custom_tag);
  }
}
