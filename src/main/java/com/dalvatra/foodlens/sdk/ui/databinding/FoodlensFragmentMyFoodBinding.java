/*
 * Declares typed references to the views of foodlens_fragment_my_food, among them a RecyclerView
 * inside a NestedScrollView, plus a bindable FoodLensSearchViewModel. Instances come from the
 * static inflate and bind factories, which pass the layout resource to the AndroidX data-binding
 * library and let it build the concrete subclass. Callers hand over the view model through the
 * abstract setModel, whose implementation stores it and decides what to rebind; getModel only
 * returns the stored value.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel;

public abstract class FoodlensFragmentMyFoodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddMyFood;

  @NonNull
  public final View dividerShortcut;

  @NonNull
  public final ImageView ivNoMyFood;

  @NonNull
  public final LinearLayout layoutShortcutButtons;

  @NonNull
  public final RecyclerView listMyFood;

  @NonNull
  public final NestedScrollView scrollMyFood;

  @NonNull
  public final TextView tvDeleteAllMyFood;

  @NonNull
  public final TextView tvMyFoodListTitle;

  @NonNull
  public final TextView tvNoMyFood;

  @Bindable
  protected FoodLensSearchViewModel mModel;

  /**
   * Only stores the views the subclass resolved; each final field is set once and never changes
   * afterwards.
   */
  protected FoodlensFragmentMyFoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddMyFood, View dividerShortcut, ImageView ivNoMyFood,
      LinearLayout layoutShortcutButtons, RecyclerView listMyFood, NestedScrollView scrollMyFood,
      TextView tvDeleteAllMyFood, TextView tvMyFoodListTitle, TextView tvNoMyFood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMyFood = btnAddMyFood;
    this.dividerShortcut = dividerShortcut;
    this.ivNoMyFood = ivNoMyFood;
    this.layoutShortcutButtons = layoutShortcutButtons;
    this.listMyFood = listMyFood;
    this.scrollMyFood = scrollMyFood;
    this.tvDeleteAllMyFood = tvDeleteAllMyFood;
    this.tvMyFoodListTitle = tvMyFoodListTitle;
    this.tvNoMyFood = tvNoMyFood;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mModel; null is accepted.
   */
  public abstract void setModel(@Nullable FoodLensSearchViewModel model);

  /**
   * Returns null before any setModel call, or after setModel(null).
   */
  @Nullable
  public FoodLensSearchViewModel getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the new hierarchy is also
   * added to it, as a fragment's view creation typically passes false.
   */
  @NonNull
  public static FoodlensFragmentMyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensFragmentMyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensFragmentMyFoodBinding>inflateInternal(inflater, R.layout.foodlens_fragment_my_food, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static FoodlensFragmentMyFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensFragmentMyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensFragmentMyFoodBinding>inflateInternal(inflater, R.layout.foodlens_fragment_my_food, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from foodlens_fragment_my_food, since that
   * layout id decides which binding class the library builds.
   */
  public static FoodlensFragmentMyFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensFragmentMyFoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library creates its binding from the layout id given here.
    return (FoodlensFragmentMyFoodBinding)bind(component, view, R.layout.foodlens_fragment_my_food);
  }
}
