/*
 * Holds typed references to the views of the foodlens_bottom_total_quantity layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it,
 * using the AndroidX data-binding library. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that same layout resource, and the library builds the concrete
 * subclass that resolves and fills the view fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the component overloads unless a
 * custom component is supplied. No binding variables are declared here, so callers use the object
 * only to reach the views.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensBottomTotalQuantityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyInput;

  @NonNull
  public final LinearLayout btnAmountControlMinus;

  @NonNull
  public final LinearLayout btnAmountControlMinusBackground;

  @NonNull
  public final ImageView btnAmountControlMinusIcon;

  @NonNull
  public final LinearLayout btnAmountControlPlus;

  @NonNull
  public final LinearLayout btnAmountControlPlusBackground;

  @NonNull
  public final ImageView btnAmountControlPlusIcon;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final HorizontalScrollView hsvListAmountTag;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout listAmountTag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTotalKcal;

  @NonNull
  public final TextView tvTotalKcalRecommended;

  /**
   * Only stores the views it is handed; the subclass resolves them from the inflated hierarchy
   * before calling this, so each final field is set once and never changes for the life of the
   * binding. _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
   * tracking of observed fields.
   */
  protected FoodlensBottomTotalQuantityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bodyInput, LinearLayout btnAmountControlMinus,
      LinearLayout btnAmountControlMinusBackground, ImageView btnAmountControlMinusIcon,
      LinearLayout btnAmountControlPlus, LinearLayout btnAmountControlPlusBackground,
      ImageView btnAmountControlPlusIcon, ImageView btnBack, Button btnEdit,
      HorizontalScrollView hsvListAmountTag, EditText inputText, LinearLayout listAmountTag,
      TextView tvAmount, TextView tvTotalKcal, TextView tvTotalKcalRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyInput = bodyInput;
    this.btnAmountControlMinus = btnAmountControlMinus;
    this.btnAmountControlMinusBackground = btnAmountControlMinusBackground;
    this.btnAmountControlMinusIcon = btnAmountControlMinusIcon;
    this.btnAmountControlPlus = btnAmountControlPlus;
    this.btnAmountControlPlusBackground = btnAmountControlPlusBackground;
    this.btnAmountControlPlusIcon = btnAmountControlPlusIcon;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.hsvListAmountTag = hsvListAmountTag;
    this.inputText = inputText;
    this.listAmountTag = listAmountTag;
    this.tvAmount = tvAmount;
    this.tvTotalKcal = tvTotalKcal;
    this.tvTotalKcalRecommended = tvTotalKcalRecommended;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters for the inflated root view, and
   * attachToRoot decides whether the new hierarchy is also added to root.
   */
  @NonNull
  public static FoodlensBottomTotalQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomTotalQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id must match the one used by bind so the library picks this binding
    // type for both paths.
    return ViewDataBinding.<FoodlensBottomTotalQuantityBinding>inflateInternal(inflater, R.layout.foodlens_bottom_total_quantity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FoodlensBottomTotalQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomTotalQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomTotalQuantityBinding>inflateInternal(inflater, R.layout.foodlens_bottom_total_quantity, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from foodlens_bottom_total_quantity, since
   * the layout id passed to the library decides which binding class is built for it.
   */
  public static FoodlensBottomTotalQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensBottomTotalQuantityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library builds its binding from the layout id given here, so the
    // result is an instance of this type.
    return (FoodlensBottomTotalQuantityBinding)bind(component, view, R.layout.foodlens_bottom_total_quantity);
  }
}
