/*
 * Declares the binding type for the search activity layout. Public final fields hold the inflated
 * views that a concrete subclass passes to the constructor, and a bindable field holds the search
 * view model, which subclasses set through the abstract setModel. Static inflate overloads create
 * the layout either under a parent or detached, and bind overloads attach to an already inflated
 * view. The overloads without a component argument fill in the default component and forward, so
 * all paths end in inflateInternal or bind with the same layout id.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FoodlensActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCtaLayout;

  @NonNull
  public final LinearLayout btnAddCustomFood;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirmSelection;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView fragmentsFrame;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutNetworkError;

  @NonNull
  public final LinearLayout layoutNoSearchButtons;

  @NonNull
  public final LinearLayout layoutNoSearchResults;

  @NonNull
  public final RecyclerView listSearchOverlay;

  @NonNull
  public final ProgressBar progressSearch;

  @NonNull
  public final RecyclerView rvSelectedChips;

  @NonNull
  public final FrameLayout searchOverlay;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View tabsDivider;

  /**
   * Holds the last model given to setModel and is returned by getModel. It is null until a model
   * is set, and subclasses read it when evaluating expressions.
   */
  @Bindable
  protected FoodLensSearchViewModel mModel;

  /**
   * The view arguments must follow the parameter order, since each is assigned to the field of the
   * same name. _localFieldCount tells the base class how many observable fields the subclass will
   * track.
   */
  protected FoodlensActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCtaLayout, LinearLayout btnAddCustomFood, ImageView btnBack,
      TextView btnConfirmSelection, Button btnRetry, EditText etSearch,
      FragmentContainerView fragmentsFrame, ImageView ivCancel, ImageView ivSearch,
      LinearLayout layoutNetworkError, LinearLayout layoutNoSearchButtons,
      LinearLayout layoutNoSearchResults, RecyclerView listSearchOverlay, ProgressBar progressSearch,
      RecyclerView rvSelectedChips, FrameLayout searchOverlay, TabLayout tabs, View tabsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCtaLayout = bottomCtaLayout;
    this.btnAddCustomFood = btnAddCustomFood;
    this.btnBack = btnBack;
    this.btnConfirmSelection = btnConfirmSelection;
    this.btnRetry = btnRetry;
    this.etSearch = etSearch;
    this.fragmentsFrame = fragmentsFrame;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutNoSearchButtons = layoutNoSearchButtons;
    this.layoutNoSearchResults = layoutNoSearchResults;
    this.listSearchOverlay = listSearchOverlay;
    this.progressSearch = progressSearch;
    this.rvSelectedChips = rvSelectedChips;
    this.searchOverlay = searchOverlay;
    this.tabs = tabs;
    this.tabsDivider = tabsDivider;
  }

  public abstract void setModel(@Nullable FoodLensSearchViewModel model);

  @Nullable
  public FoodLensSearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FoodlensActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true the new layout is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search layout by its resource id and returns the binding typed as this class.
    return ViewDataBinding.<FoodlensActivitySearchBinding>inflateInternal(inflater, R.layout.foodlens_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller must add the root view
    // to a hierarchy itself.
    return ViewDataBinding.<FoodlensActivitySearchBinding>inflateInternal(inflater, R.layout.foodlens_activity_search, null, false, component);
  }

  public static FoodlensActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivitySearchBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Looks up or creates the binding for a view already inflated from the search layout, and
    // casts the result to this type.
    return (FoodlensActivitySearchBinding)bind(component, view, R.layout.foodlens_activity_search);
  }
}
