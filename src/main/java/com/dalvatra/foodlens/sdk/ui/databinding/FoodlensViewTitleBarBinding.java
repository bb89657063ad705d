/*
 * Holds the title bar's back button and title text as public fields and builds itself from the
 * foodlens_view_title_bar layout through static inflate and bind methods that delegate to
 * ViewDataBinding.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Views of the shared title bar: a back button and the title text.
 */
public abstract class FoodlensViewTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView title;

  /**
   * No variables are bound, so a subclass passes only the field count and the two views, in this
   * order.
   */
  protected FoodlensViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.title = title;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FoodlensViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensViewTitleBarBinding>inflateInternal(inflater, R.layout.foodlens_view_title_bar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, using the default component.
   */
  @NonNull
  public static FoodlensViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensViewTitleBarBinding>inflateInternal(inflater, R.layout.foodlens_view_title_bar, null, false, component);
  }

  /**
   * Wraps a title bar view that is already inflated, using the default component.
   */
  public static FoodlensViewTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_view_title_bar layout.
    return (FoodlensViewTitleBarBinding)bind(component, view, R.layout.foodlens_view_title_bar);
  }
}
