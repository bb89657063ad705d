/*
 * Exposes the confirm button and the three views of the don't-show-again row from the
 * foodlens_dialog_nutrient_missing layout, and provides the data-binding factories for it. Inflate
 * overloads go through ViewDataBinding.inflateInternal and bind goes through ViewDataBinding.bind,
 * both keyed by the same layout resource, so the library constructs the subclass that resolves the
 * views. No binding variables are declared, so once created the object serves only as typed access
 * to those four views.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensDialogNutrientMissingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout cbDontShowAgain;

  @NonNull
  public final ImageView ivDontShowAgainCheck;

  @NonNull
  public final LinearLayout lyDontShowAgain;

  /**
   * Only stores the four views given by the subclass; each final field is assigned once, before
   * the caller receives the binding.
   */
  protected FoodlensDialogNutrientMissingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, FrameLayout cbDontShowAgain,
      ImageView ivDontShowAgainCheck, LinearLayout lyDontShowAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cbDontShowAgain = cbDontShowAgain;
    this.ivDontShowAgainCheck = ivDontShowAgainCheck;
    this.lyDontShowAgain = lyDontShowAgain;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated hierarchy is
   * also added to it.
   */
  @NonNull
  public static FoodlensDialogNutrientMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensDialogNutrientMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensDialogNutrientMissingBinding>inflateInternal(inflater, R.layout.foodlens_dialog_nutrient_missing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a window
   * or hierarchy itself.
   */
  @NonNull
  public static FoodlensDialogNutrientMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensDialogNutrientMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensDialogNutrientMissingBinding>inflateInternal(inflater, R.layout.foodlens_dialog_nutrient_missing, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from foodlens_dialog_nutrient_missing,
   * because that layout id decides which binding class the library builds.
   */
  public static FoodlensDialogNutrientMissingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensDialogNutrientMissingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library creates its binding from the layout id passed here.
    return (FoodlensDialogNutrientMissingBinding)bind(component, view, R.layout.foodlens_dialog_nutrient_missing);
  }
}
