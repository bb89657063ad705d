/*
 * Declares the binding for the key-nutrients layout: a TextView for the all-nutrients button, four
 * NutritionBarSmallChartView summary charts and a bindable FoodLensInfoViewModel. The static
 * inflate overloads inflate the layout through ViewDataBinding with this layout's resource ID. The
 * bind overloads wrap a view that already exists. Overloads with no component argument use
 * DataBindingUtil's default component. Subclasses implement setViewModel, which decides how the
 * model reaches the views.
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

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel;
import com.dalvatra.foodlens.sdk.ui.view.NutritionBarSmallChartView;

public abstract class FoodlensViewKeyNutrientsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllNutrient;

  @NonNull
  public final NutritionBarSmallChartView chartSummaryNutrient1;

  @NonNull
  public final NutritionBarSmallChartView chartSummaryNutrient2;

  @NonNull
  public final NutritionBarSmallChartView chartSummaryNutrient3;

  @NonNull
  public final NutritionBarSmallChartView chartSummaryNutrient4;

  /**
   * Backs getViewModel. It stays null until a subclass setter assigns it.
   */
  @Bindable
  protected FoodLensInfoViewModel mViewModel;

  /**
   * The four chart arguments are stored in the order given, so chartSummaryNutrient1 through 4
   * must be passed the matching views from the layout.
   */
  protected FoodlensViewKeyNutrientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAllNutrient, NutritionBarSmallChartView chartSummaryNutrient1,
      NutritionBarSmallChartView chartSummaryNutrient2,
      NutritionBarSmallChartView chartSummaryNutrient3,
      NutritionBarSmallChartView chartSummaryNutrient4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllNutrient = btnAllNutrient;
    this.chartSummaryNutrient1 = chartSummaryNutrient1;
    this.chartSummaryNutrient2 = chartSummaryNutrient2;
    this.chartSummaryNutrient3 = chartSummaryNutrient3;
    this.chartSummaryNutrient4 = chartSummaryNutrient4;
  }

  public abstract void setViewModel(@Nullable FoodLensInfoViewModel viewModel);

  @Nullable
  public FoodLensInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FoodlensViewKeyNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, then follows the same path as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewKeyNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding.
    return ViewDataBinding.<FoodlensViewKeyNutrientsBinding>inflateInternal(inflater, R.layout.foodlens_view_key_nutrients, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensViewKeyNutrientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensViewKeyNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<FoodlensViewKeyNutrientsBinding>inflateInternal(inflater, R.layout.foodlens_view_key_nutrients, null, false, component);
  }

  public static FoodlensViewKeyNutrientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensViewKeyNutrientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, using this layout's ID, and casts the result to this
    // type.
    return (FoodlensViewKeyNutrientsBinding)bind(component, view, R.layout.foodlens_view_key_nutrients);
  }
}
