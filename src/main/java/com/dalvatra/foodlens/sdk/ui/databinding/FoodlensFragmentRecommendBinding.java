/*
 * Holds the two views of the recommend layout and the model slot, and offers the static entry
 * points that create a binding for it. Each inflate overload without a component fills in
 * DataBindingUtil's default component and ends in ViewDataBinding.inflateInternal with the
 * recommend layout id. bind instead wraps a root that is already inflated. setModel is left to the
 * subclass, which stores the value that getModel returns.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel;

/**
 * Views of the recommend tab: the recommendation list and its empty text, with the shared
 * FoodLensSearchViewModel as the model variable.
 */
public abstract class FoodlensFragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listMyFood;

  @NonNull
  public final TextView tvNoRecommendations;

  @Bindable
  protected FoodLensSearchViewModel mModel;

  protected FoodlensFragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listMyFood, TextView tvNoRecommendations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listMyFood = listMyFood;
    this.tvNoRecommendations = tvNoRecommendations;
  }

  public abstract void setModel(@Nullable FoodLensSearchViewModel model);

  @Nullable
  public FoodLensSearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FoodlensFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensFragmentRecommendBinding>inflateInternal(inflater, R.layout.foodlens_fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FoodlensFragmentRecommendBinding>inflateInternal(inflater, R.layout.foodlens_fragment_recommend, null, false, component);
  }

  public static FoodlensFragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensFragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_fragment_recommend layout.
    return (FoodlensFragmentRecommendBinding)bind(component, view, R.layout.foodlens_fragment_recommend);
  }
}
