/*
 * Declares the binding for one input row of the my-food layout: an EditText, a body LinearLayout
 * and TextViews for a title, unit, required mark and dot. It also holds six bindable variables:
 * four nullable Booleans, a FoodLensMyFoodNutritionType, and a MutableLiveData of CharSequence for
 * the input text. Each variable has a getter here and an abstract setter that subclasses
 * implement. The static inflate and bind overloads go through ViewDataBinding with this layout's
 * resource ID, using DataBindingUtil's default component when none is given.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType;

public abstract class FoodlensViewMyFoodBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout lyBody;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * The Boolean fields are boxed and start as null, so any code that reads them must treat null as
   * a third state besides true and false.
   */
  @Bindable
  protected Boolean mIsModify;

  @Bindable
  protected Boolean mRequired;

  @Bindable
  protected Boolean mDot;

  @Bindable
  protected FoodLensMyFoodNutritionType mNutritionType;

  @Bindable
  protected Boolean mIsNumber;

  /**
   * Holds the LiveData object itself rather than its text. Swapping in another instance through
   * setInput replaces the reference, and the previous instance is not referenced here any longer.
   */
  @Bindable
  protected MutableLiveData<CharSequence> mInput;

  /**
   * The six views are stored in the given order. A caller must pass etInput first and tvUnit last,
   * matching the layout's views.
   */
  protected FoodlensViewMyFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, LinearLayout lyBody, TextView tvDot, TextView tvRequired, TextView tvTitle,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.lyBody = lyBody;
    this.tvDot = tvDot;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  /**
   * The setters are abstract here, so how each value reaches the views is defined by the subclass.
   * The getters only return the stored fields.
   */
  public abstract void setIsModify(@Nullable Boolean isModify);

  @Nullable
  public Boolean getIsModify() {
    return mIsModify;
  }

  public abstract void setRequired(@Nullable Boolean required);

  @Nullable
  public Boolean getRequired() {
    return mRequired;
  }

  public abstract void setDot(@Nullable Boolean dot);

  @Nullable
  public Boolean getDot() {
    return mDot;
  }

  public abstract void setNutritionType(@Nullable FoodLensMyFoodNutritionType nutritionType);

  @Nullable
  public FoodLensMyFoodNutritionType getNutritionType() {
    return mNutritionType;
  }

  public abstract void setIsNumber(@Nullable Boolean isNumber);

  @Nullable
  public Boolean getIsNumber() {
    return mIsNumber;
  }

  /**
   * Accepts null, in which case getInput returns null.
   */
  public abstract void setInput(@Nullable MutableLiveData<CharSequence> input);

  @Nullable
  public MutableLiveData<CharSequence> getInput() {
    return mInput;
  }

  @NonNull
  public static FoodlensViewMyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so these rows bind with the globally configured DataBindingUtil
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewMyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root. The row is attached only when attachToRoot is true.
    return ViewDataBinding.<FoodlensViewMyFoodBinding>inflateInternal(inflater, R.layout.foodlens_view_my_food, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensViewMyFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewMyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the row to a container.
    return ViewDataBinding.<FoodlensViewMyFoodBinding>inflateInternal(inflater, R.layout.foodlens_view_my_food, null, false, component);
  }

  public static FoodlensViewMyFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewMyFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view with this layout's ID and casts the result to this type.
    return (FoodlensViewMyFoodBinding)bind(component, view, R.layout.foodlens_view_my_food);
  }
}
