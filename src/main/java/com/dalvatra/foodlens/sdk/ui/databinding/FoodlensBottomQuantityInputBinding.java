/*
 * Gives callers a typed handle on the quantity input layout: five public final fields expose its
 * back image, input container, title, text entry and update button, and static factories either
 * inflate the layout or attach to an already inflated root view. Every factory ends in the
 * library's inflateInternal or bind call with this layout id, which returns the concrete binding
 * for that layout, so callers never construct the class directly. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

public abstract class FoodlensBottomQuantityInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyInput;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass can call this; it receives views already found in the inflated hierarchy and
   * stores them, so each field is set once and cannot change afterwards.
   */
  protected FoodlensBottomQuantityInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bodyInput, ImageView btnBack, Button btnUpdate,
      EditText inputText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyInput = bodyInput;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.inputText = inputText;
    this.title = title;
  }

  @NonNull
  public static FoodlensBottomQuantityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomQuantityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed through unchanged, so attaching, and applying
    // the parent's layout params, follows the same rules as a plain LayoutInflater call.
    return ViewDataBinding.<FoodlensBottomQuantityInputBinding>inflateInternal(inflater, R.layout.foodlens_bottom_quantity_input, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensBottomQuantityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomQuantityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and gets no parent
    // layout params; the caller has to add it to a hierarchy.
    return ViewDataBinding.<FoodlensBottomQuantityInputBinding>inflateInternal(inflater, R.layout.foodlens_bottom_quantity_input, null, false, component);
  }

  public static FoodlensBottomQuantityInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensBottomQuantityInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FoodlensBottomQuantityInputBinding)bind(component, view, R.layout.foodlens_bottom_quantity_input);
  }
}
