/*
 * Declares the binding type for the nutrition_bar_small_chart layout: five final view fields plus
 * static factories that inflate that layout or attach to an existing view. The constructor only
 * stores the views it is handed; NutritionBarSmallChartBindingImpl supplies them from its mapped
 * bindings array. Each factory without a component argument forwards to its component-taking
 * overload using DataBindingUtil.getDefaultComponent().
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
 * It is abstract: a subclass supplies the view lookup and the rebinding logic.
 */
public abstract class NutritionBarSmallChartBinding extends ViewDataBinding {
  @NonNull
  public final FoodLensBarChartView barGraph;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUnit;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * NutritionBarSmallChartBindingImpl passes 0.
   */
  protected NutritionBarSmallChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoodLensBarChartView barGraph, TextView tvAmount, TextView tvName, TextView tvPercent,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barGraph = barGraph;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static NutritionBarSmallChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NutritionBarSmallChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the
    // inflated layout is added to root.
    return ViewDataBinding.<NutritionBarSmallChartBinding>inflateInternal(inflater, R.layout.nutrition_bar_small_chart, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionBarSmallChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NutritionBarSmallChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<NutritionBarSmallChartBinding>inflateInternal(inflater, R.layout.nutrition_bar_small_chart, null, false, component);
  }

  public static NutritionBarSmallChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionBarSmallChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from nutrition_bar_small_chart.
    return (NutritionBarSmallChartBinding)bind(component, view, R.layout.nutrition_bar_small_chart);
  }
}
