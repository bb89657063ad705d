/*
 * Declares the binding for the meal-type dialog layout: nine view fields (a button background,
 * plus TextViews for six meal choices, cancel and confirm) and a bindable dialog variable. The
 * static inflate and bind overloads go through ViewDataBinding with this layout's resource ID and
 * a binding component. Overloads that take no component use DataBindingUtil's default one.
 * Subclasses implement setDialog, which decides what happens to the stored dialog.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.dialog.FoodLensMealTypeChangeDialog;

public abstract class FoodlensViewFoodtypeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackgroundButton;

  @NonNull
  public final TextView tvAfternoonSnack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final TextView tvMorning;

  @NonNull
  public final TextView tvMorningSnack;

  @NonNull
  public final TextView tvNightSnack;

  /**
   * Read by getDialog. No code in this class writes it, so it stays null until a subclass setter
   * assigns it.
   */
  @Bindable
  protected FoodLensMealTypeChangeDialog mDialog;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The view arguments
   * are stored exactly as given, so each one must be the matching view from this layout.
   */
  protected FoodlensViewFoodtypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBackgroundButton, TextView tvAfternoonSnack, TextView tvCancel,
      TextView tvConfirm, TextView tvDinner, TextView tvLunch, TextView tvMorning,
      TextView tvMorningSnack, TextView tvNightSnack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackgroundButton = clBackgroundButton;
    this.tvAfternoonSnack = tvAfternoonSnack;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDinner = tvDinner;
    this.tvLunch = tvLunch;
    this.tvMorning = tvMorning;
    this.tvMorningSnack = tvMorningSnack;
    this.tvNightSnack = tvNightSnack;
  }

  public abstract void setDialog(@Nullable FoodLensMealTypeChangeDialog dialog);

  @Nullable
  public FoodLensMealTypeChangeDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static FoodlensViewFoodtypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the views bind with whatever component DataBindingUtil has
    // configured globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewFoodtypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding. attachToRoot is
    // passed through unchanged, so a null root with attachToRoot true is left to the inflater to
    // handle.
    return ViewDataBinding.<FoodlensViewFoodtypeDialogBinding>inflateInternal(inflater, R.layout.foodlens_view_foodtype_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensViewFoodtypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewFoodtypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FoodlensViewFoodtypeDialogBinding>inflateInternal(inflater, R.layout.foodlens_view_foodtype_dialog, null, false, component);
  }

  public static FoodlensViewFoodtypeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewFoodtypeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using this layout's ID, and casts the result to this
    // type.
    return (FoodlensViewFoodtypeDialogBinding)bind(component, view, R.layout.foodlens_view_foodtype_dialog);
  }
}
