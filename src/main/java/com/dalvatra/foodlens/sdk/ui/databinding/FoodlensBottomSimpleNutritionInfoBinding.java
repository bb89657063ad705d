/*
 * Declares the typed handle for the simple nutrition info layout: public final fields reach the
 * close image, the all-nutrients container, four NutritionBarChartView charts and four amount text
 * views, and a bindable mView holds the FoodLensSimpleNutritionBottom whose getters feed them.
 * Callers obtain an instance only through the static inflate and bind factories, which resolve the
 * concrete binding for this layout id. Values appear once setView supplies a source and a binding
 * pass runs; until then the subclass fills the charts and texts from a null source.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom;
import com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView;

public abstract class FoodlensBottomSimpleNutritionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAllNutrients;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final NutritionBarChartView chartCarb;

  @NonNull
  public final NutritionBarChartView chartEnergy;

  @NonNull
  public final NutritionBarChartView chartFat;

  @NonNull
  public final NutritionBarChartView chartProtein;

  @NonNull
  public final TextView tvDietaryFiberAmount;

  @NonNull
  public final TextView tvSaturatedFatAmount;

  @NonNull
  public final TextView tvSugarAmount;

  @NonNull
  public final TextView tvTransFatAmount;

  /**
   * Stays null until setView is called; the subclass reads it once per binding pass, and while it
   * is null every amount is null and every percent and the color are 0.
   */
  @Bindable
  protected FoodLensSimpleNutritionBottom mView;

  protected FoodlensBottomSimpleNutritionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAllNutrients, ImageView btnClose,
      NutritionBarChartView chartCarb, NutritionBarChartView chartEnergy,
      NutritionBarChartView chartFat, NutritionBarChartView chartProtein,
      TextView tvDietaryFiberAmount, TextView tvSaturatedFatAmount, TextView tvSugarAmount,
      TextView tvTransFatAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllNutrients = btnAllNutrients;
    this.btnClose = btnClose;
    this.chartCarb = chartCarb;
    this.chartEnergy = chartEnergy;
    this.chartFat = chartFat;
    this.chartProtein = chartProtein;
    this.tvDietaryFiberAmount = tvDietaryFiberAmount;
    this.tvSaturatedFatAmount = tvSaturatedFatAmount;
    this.tvSugarAmount = tvSugarAmount;
    this.tvTransFatAmount = tvTransFatAmount;
  }

  /**
   * The subclass stores the value, marks bit 0 dirty and requests a rebind, so the views change on
   * that later pass, not inside this call.
   */
  public abstract void setView(@Nullable FoodLensSimpleNutritionBottom view);

  @Nullable
  public FoodLensSimpleNutritionBottom getView() {
    return mView;
  }

  @NonNull
  public static FoodlensBottomSimpleNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomSimpleNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensBottomSimpleNutritionInfoBinding>inflateInternal(inflater, R.layout.foodlens_bottom_simple_nutrition_info, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensBottomSimpleNutritionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomSimpleNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FoodlensBottomSimpleNutritionInfoBinding>inflateInternal(inflater, R.layout.foodlens_bottom_simple_nutrition_info, null, false, component);
  }

  public static FoodlensBottomSimpleNutritionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensBottomSimpleNutritionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FoodlensBottomSimpleNutritionInfoBinding)bind(component, view, R.layout.foodlens_bottom_simple_nutrition_info);
  }
}
