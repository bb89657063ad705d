/*
 * Gives the alert dialog layout a typed handle: nine view fields that the constructor sets once,
 * and static factories that either inflate foodlens_view_alert_dialog or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The class is abstract, and
 * FoodlensViewAlertDialogBindingImpl in this package supplies the concrete object.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensViewAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that a subclass has already located and passes _localFieldCount on to
   * ViewDataBinding unchanged. The subclass here passes 0 because the layout observes no fields.
   */
  protected FoodlensViewAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyContent, ConstraintLayout clRoot, View dividerVertical, View lineHorizontal,
      LinearLayout lyBtn, TextView tvMessage, TextView tvNegative, TextView tvPositive,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyContent = bodyContent;
    this.clRoot = clRoot;
    this.dividerVertical = dividerVertical;
    this.lineHorizontal = lineHorizontal;
    this.lyBtn = lyBtn;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FoodlensViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every factory of this class yields a tree built from
    // foodlens_view_alert_dialog.
    return ViewDataBinding.<FoodlensViewAlertDialogBinding>inflateInternal(inflater, R.layout.foodlens_view_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the tree is detached and no parent
    // layout params are applied to its root.
    return ViewDataBinding.<FoodlensViewAlertDialogBinding>inflateInternal(inflater, R.layout.foodlens_view_alert_dialog, null, false, component);
  }

  public static FoodlensViewAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere and casts the result of ViewDataBinding.bind to this type
    // for the alert dialog layout id.
    return (FoodlensViewAlertDialogBinding)bind(component, view, R.layout.foodlens_view_alert_dialog);
  }
}
