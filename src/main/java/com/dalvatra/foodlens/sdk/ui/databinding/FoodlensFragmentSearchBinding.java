/*
 * Exposes the four views of the recent-search layout and the shared model slot, and builds
 * bindings for that layout. Every inflate overload resolves to ViewDataBinding.inflateInternal
 * with the search layout id, using DataBindingUtil's default component when none is passed. bind
 * wraps a view that is already inflated. The view fields are final and set once in the
 * constructor, so a binding keeps the same views for its whole lifetime.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Views of the recent-search tab: the recent list, its delete-all text and the empty state, with
 * the shared FoodLensSearchViewModel as the model variable.
 */
public abstract class FoodlensFragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoRecentSearch;

  @NonNull
  public final RecyclerView listRecentSearch;

  @NonNull
  public final TextView tvDeleteAllRecentSearch;

  @NonNull
  public final TextView tvNoRecentSearch;

  @Bindable
  protected FoodLensSearchViewModel mModel;

  /**
   * The subclass passes the views in this parameter order, which differs from their slot numbers:
   * the image is slot 3 and the delete-all text is slot 1.
   */
  protected FoodlensFragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoRecentSearch, RecyclerView listRecentSearch, TextView tvDeleteAllRecentSearch,
      TextView tvNoRecentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoRecentSearch = ivNoRecentSearch;
    this.listRecentSearch = listRecentSearch;
    this.tvDeleteAllRecentSearch = tvDeleteAllRecentSearch;
    this.tvNoRecentSearch = tvNoRecentSearch;
  }

  public abstract void setModel(@Nullable FoodLensSearchViewModel model);

  @Nullable
  public FoodLensSearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FoodlensFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensFragmentSearchBinding>inflateInternal(inflater, R.layout.foodlens_fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached from any container.
    return ViewDataBinding.<FoodlensFragmentSearchBinding>inflateInternal(inflater, R.layout.foodlens_fragment_search, null, false, component);
  }

  public static FoodlensFragmentSearchBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads fall back to.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensFragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_fragment_search layout.
    return (FoodlensFragmentSearchBinding)bind(component, view, R.layout.foodlens_fragment_search);
  }
}
