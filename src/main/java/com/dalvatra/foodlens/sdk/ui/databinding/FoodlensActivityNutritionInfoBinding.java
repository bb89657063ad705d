/*
 * Holds direct references to the views of the nutrition info layout, and the
 * FoodLensNutritionInfoViewModel bound to it. The views are 15 NutritionBarChartView charts, a
 * RecyclerView, a nested title bar binding and six text views. Instances come from an inflate
 * method, which inflates R.layout.foodlens_activity_nutrition_info, or from bind on a view already
 * inflated from that layout. Both routes go through ViewDataBinding, which returns the concrete
 * subclass; that subclass fills the fields through the protected constructor and implements
 * setModel.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoViewModel;
import com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView;

/**
 * The class is abstract, so the instance handed back by inflate or bind is always a concrete
 * subclass, and that subclass provides setModel.
 */
public abstract class FoodlensActivityNutritionInfoBinding extends ViewDataBinding {
  /**
   * The 15 chart fields share the NutritionBarChartView type. Each is final and set once in the
   * constructor, so a caller can keep the reference for the life of the binding.
   */
  @NonNull
  public final NutritionBarChartView chartCalcium;

  @NonNull
  public final NutritionBarChartView chartCarb;

  @NonNull
  public final NutritionBarChartView chartCholesterol;

  @NonNull
  public final NutritionBarChartView chartEnergy;

  @NonNull
  public final NutritionBarChartView chartIron;

  @NonNull
  public final NutritionBarChartView chartMagnesium;

  @NonNull
  public final NutritionBarChartView chartPhosphorus;

  @NonNull
  public final NutritionBarChartView chartPotassium;

  @NonNull
  public final NutritionBarChartView chartProtein;

  @NonNull
  public final NutritionBarChartView chartSodium;

  @NonNull
  public final NutritionBarChartView chartTotalFolate;

  @NonNull
  public final NutritionBarChartView chartVitaminA;

  @NonNull
  public final NutritionBarChartView chartVitaminC;

  @NonNull
  public final NutritionBarChartView chartVitaminD;

  @NonNull
  public final NutritionBarChartView chartZinc;

  /**
   * This class only holds the reference. Nothing in it sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView listFood;

  /**
   * titleBar is a nested binding, not a view, so its views are reached through titleBar's own
   * fields.
   */
  @NonNull
  public final FoodlensViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDietrayFiberAmount;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvSaturatedFatAmount;

  @NonNull
  public final TextView tvSugarAmount;

  @NonNull
  public final TextView tvTransFatAmount;

  /**
   * getModel reads this field directly, so it returns null until a view model has been stored
   * here.
   */
  @Bindable
  protected FoodLensNutritionInfoViewModel mModel;

  /**
   * Arguments match the field order. The 15 charts are all one type, so a swapped pair of
   * arguments would compile but bind the wrong chart to a field.
   */
  protected FoodlensActivityNutritionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NutritionBarChartView chartCalcium, NutritionBarChartView chartCarb,
      NutritionBarChartView chartCholesterol, NutritionBarChartView chartEnergy,
      NutritionBarChartView chartIron, NutritionBarChartView chartMagnesium,
      NutritionBarChartView chartPhosphorus, NutritionBarChartView chartPotassium,
      NutritionBarChartView chartProtein, NutritionBarChartView chartSodium,
      NutritionBarChartView chartTotalFolate, NutritionBarChartView chartVitaminA,
      NutritionBarChartView chartVitaminC, NutritionBarChartView chartVitaminD,
      NutritionBarChartView chartZinc, RecyclerView listFood,
      FoodlensViewTitleBarBinding titleBar, TextView tvAmount, TextView tvDietrayFiberAmount,
      TextView tvFood, TextView tvSaturatedFatAmount, TextView tvSugarAmount,
      TextView tvTransFatAmount) {
    // The base class is initialised first with the component, the root view and the local field
    // count, unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCalcium = chartCalcium;
    this.chartCarb = chartCarb;
    this.chartCholesterol = chartCholesterol;
    this.chartEnergy = chartEnergy;
    this.chartIron = chartIron;
    this.chartMagnesium = chartMagnesium;
    this.chartPhosphorus = chartPhosphorus;
    this.chartPotassium = chartPotassium;
    this.chartProtein = chartProtein;
    this.chartSodium = chartSodium;
    this.chartTotalFolate = chartTotalFolate;
    this.chartVitaminA = chartVitaminA;
    this.chartVitaminC = chartVitaminC;
    this.chartVitaminD = chartVitaminD;
    this.chartZinc = chartZinc;
    this.listFood = listFood;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvDietrayFiberAmount = tvDietrayFiberAmount;
    this.tvFood = tvFood;
    this.tvSaturatedFatAmount = tvSaturatedFatAmount;
    this.tvSugarAmount = tvSugarAmount;
    this.tvTransFatAmount = tvTransFatAmount;
  }

  /**
   * The concrete subclass implements this, and it accepts null.
   */
  public abstract void setModel(@Nullable FoodLensNutritionInfoViewModel model);

  @Nullable
  public FoodLensNutritionInfoViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent and no attachment, using the default component. The caller must attach
   * binding.getRoot() itself.
   */
  @NonNull
  public static FoodlensActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FoodlensActivityNutritionInfoBinding)ViewDataBinding.<FoodlensActivityNutritionInfoBinding>inflateInternal(inflater, R.layout.foodlens_activity_nutrition_info, null, false, component);
  }

  /**
   * A non-null root supplies layout params for the inflated view, and attachToRoot decides whether
   * the view is also added to root.
   */
  @NonNull
  public static FoodlensActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FoodlensActivityNutritionInfoBinding)ViewDataBinding.<FoodlensActivityNutritionInfoBinding>inflateInternal(inflater, R.layout.foodlens_activity_nutrition_info, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FoodlensActivityNutritionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityNutritionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding finds for this layout id is of this type.
    return (FoodlensActivityNutritionInfoBinding)bind(component, view, R.layout.foodlens_activity_nutrition_info);
  }
}
