/*
 * Holds typed references to the views of the foodlens_bottom_myfood_more layout: a content area, a
 * button row, close and register buttons, delete and modify texts, and name, manufacturer, unit,
 * gram and kcal fields. The static inflate and bind factories all route to ViewDataBinding with
 * that layout id and a binding component. The object returned is whatever subclass the data
 * binding library pairs with the layout, built through the protected constructor. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensBottomMyfoodMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyBtn;

  @NonNull
  public final LinearLayout bodyContent;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView foodGramUnit;

  @NonNull
  public final TextView foodGramValue;

  @NonNull
  public final TextView foodKcalUnit;

  @NonNull
  public final TextView foodKcalValue;

  @NonNull
  public final TextView foodManufacturer;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final TextView foodUnit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  /**
   * The subclass supplies the views in exactly this parameter order. Swapping two views of the
   * same type would compile but wire the wrong views.
   */
  protected FoodlensBottomMyfoodMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyBtn, LinearLayout bodyContent, ImageView btnClose, Button btnRegister,
      TextView foodGramUnit, TextView foodGramValue, TextView foodKcalUnit,
      TextView foodKcalValue, TextView foodManufacturer, TextView foodName, TextView foodUnit,
      TextView title, TextView tvDelete, TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyBtn = bodyBtn;
    this.bodyContent = bodyContent;
    this.btnClose = btnClose;
    this.btnRegister = btnRegister;
    this.foodGramUnit = foodGramUnit;
    this.foodGramValue = foodGramValue;
    this.foodKcalUnit = foodKcalUnit;
    this.foodKcalValue = foodKcalValue;
    this.foodManufacturer = foodManufacturer;
    this.foodName = foodName;
    this.foodUnit = foodUnit;
    this.title = title;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  @NonNull
  public static FoodlensBottomMyfoodMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomMyfoodMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, if it is non-null.
    return ViewDataBinding.<FoodlensBottomMyfoodMoreBinding>inflateInternal(inflater, R.layout.foodlens_bottom_myfood_more, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensBottomMyfoodMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomMyfoodMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FoodlensBottomMyfoodMoreBinding>inflateInternal(inflater, R.layout.foodlens_bottom_myfood_more, null, false, component);
  }

  public static FoodlensBottomMyfoodMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensBottomMyfoodMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree under this layout id and casts the result to
    // this type.
    return (FoodlensBottomMyfoodMoreBinding)bind(component, view, R.layout.foodlens_bottom_myfood_more);
  }
}
