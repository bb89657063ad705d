/*
 * Gives the snackbar layout a typed handle: a ConstraintLayout root, a LinearLayout container, a
 * check icon and a message TextView. Its static factories inflate foodlens_view_custom_snackbar or
 * attach to an existing view, and all of them end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and FoodlensViewCustomSnackbarBindingImpl supplies the
 * concrete instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensViewCustomSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSnackBarRoot;

  @NonNull
  public final LinearLayout clToastContainer;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the four views that a subclass has located and passes _localFieldCount through to
   * ViewDataBinding.
   */
  protected FoodlensViewCustomSnackbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSnackBarRoot, LinearLayout clToastContainer,
      ImageView icCheck, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSnackBarRoot = clSnackBarRoot;
    this.clToastContainer = clToastContainer;
    this.icCheck = icCheck;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static FoodlensViewCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload arrives here or at the null-parent variant below, both fixed to
    // foodlens_view_custom_snackbar.
    return ViewDataBinding.<FoodlensViewCustomSnackbarBinding>inflateInternal(inflater, R.layout.foodlens_view_custom_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensViewCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root carries no parent
    // layout params.
    return ViewDataBinding.<FoodlensViewCustomSnackbarBinding>inflateInternal(inflater, R.layout.foodlens_view_custom_snackbar, null, false, component);
  }

  public static FoodlensViewCustomSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewCustomSnackbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated elsewhere and casts the result of ViewDataBinding.bind to this type
    // for the snackbar layout id.
    return (FoodlensViewCustomSnackbarBinding)bind(component, view, R.layout.foodlens_view_custom_snackbar);
  }
}
