/*
 * Holds final references, set once by the constructor, to the four views of the
 * foodlens_nutrition_ring_chart layout. Inflate overloads finish in inflateInternal and bind
 * overloads in the library bind call with that layout id. The shorter forms supply the default
 * component from DataBindingUtil and, for the two-argument inflate, a null parent with
 * attachToRoot false. The root has no field and is reached through getRoot.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.view.FoodLensBarChartView;

/**
 * Views of the nutrient chart of NutritionRingChartView: title, chart, amount and percent.
 */
public abstract class FoodlensNutritionRingChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * Typed as FoodLensBarChartView, so the chart view in the layout must be that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final FoodLensBarChartView chart;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in field name order, amount, chart, percent, title, and the subclass matches
   * its slots to it.
   */
  protected FoodlensNutritionRingChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, FoodLensBarChartView chart, TextView percent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.chart = chart;
    this.percent = percent;
    this.title = title;
  }

  @NonNull
  public static FoodlensNutritionRingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root joins root at once; with false root only gives
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensNutritionRingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensNutritionRingChartBinding>inflateInternal(inflater, R.layout.foodlens_nutrition_ring_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensNutritionRingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensNutritionRingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensNutritionRingChartBinding>inflateInternal(inflater, R.layout.foodlens_nutrition_ring_chart, null, false, component);
  }

  public static FoodlensNutritionRingChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensNutritionRingChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_nutrition_ring_chart layout.
    return (FoodlensNutritionRingChartBinding)bind(component, view, R.layout.foodlens_nutrition_ring_chart);
  }
}
