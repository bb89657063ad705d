/*
 * Gives a typed handle on the foodlens_item_recent_search layout without exposing any of its
 * views; only the root is reachable, through getRoot. The inflate overloads lead to
 * inflateInternal and the bind overloads to the library bind call, each with that layout id. The
 * shorter ones fill in the default component and, for the two-argument inflate, a null parent.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binding for the foodlens_item_recent_search layout. No code reads its views, so it holds none.
 */
public abstract class FoodlensItemRecentSearchBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; with no view fields there is nothing to store beyond what
   * ViewDataBinding keeps.
   */
  protected FoodlensItemRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FoodlensItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensItemRecentSearchBinding>inflateInternal(inflater, R.layout.foodlens_item_recent_search, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root's layout_ attributes are not resolved until a parent
    // adds it.
    return ViewDataBinding.<FoodlensItemRecentSearchBinding>inflateInternal(inflater, R.layout.foodlens_item_recent_search, null, false, component);
  }

  public static FoodlensItemRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensItemRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_item_recent_search layout.
    return (FoodlensItemRecentSearchBinding)bind(component, view, R.layout.foodlens_item_recent_search);
  }
}
