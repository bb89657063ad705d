/*
 * Exposes the four chart row views of foodlens_nutrition_bar_chart as final fields set once by the
 * constructor, so the view that fills a row reads them directly. Inflate overloads end in
 * inflateInternal and bind overloads in the library bind call with that layout id. The shorter
 * forms add the default component and, for the two-argument inflate, a null parent. The root has
 * no field here; callers reach it through getRoot.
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
 * Views of one nutrient bar chart row: name, amount, percent and the bar.
 */
public abstract class FoodlensNutritionBarChartBinding extends ViewDataBinding {
  /**
   * Typed as FoodLensBarChartView, so the layout must use that class for the bar_graph view or the
   * cast in the implementing class fails.
   */
  @NonNull
  public final FoodLensBarChartView barGraph;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  /**
   * Parameters follow field name order, not layout order; the subclass maps its slots to match.
   */
  protected FoodlensNutritionBarChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoodLensBarChartView barGraph, TextView tvAmount, TextView tvName, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barGraph = barGraph;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static FoodlensNutritionBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the row to the caller; root then only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensNutritionBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FoodlensNutritionBarChartBinding>inflateInternal(inflater, R.layout.foodlens_nutrition_bar_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensNutritionBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensNutritionBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensNutritionBarChartBinding>inflateInternal(inflater, R.layout.foodlens_nutrition_bar_chart, null, false, component);
  }

  public static FoodlensNutritionBarChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensNutritionBarChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated foodlens_nutrition_bar_chart layout.
    return (FoodlensNutritionBarChartBinding)bind(component, view, R.layout.foodlens_nutrition_bar_chart);
  }
}
