/*
 * Holds typed references to the views of the food-info nutrition bottom sheet layout: an image
 * area with food and no-food images, a close button, sixteen nutrient bar charts and text fields
 * for the name, amount, fiber, saturated fat, sugar and trans fat. It also holds the bindable
 * mView. Every static inflate and bind factory passes R.layout.foodlens_bottom_foodinfo_nutrition
 * to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the mapped views through the
 * constructor and implements setView.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensInfoNutritionBottom;
import com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView;

public abstract class FoodlensBottomFoodinfoNutritionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bodyFood;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final NutritionBarChartView chartCalcium;

  @NonNull
  public final NutritionBarChartView chartCarb;

  @NonNull
  public final NutritionBarChartView chartCholesterol;

  @NonNull
  public final NutritionBarChartView chartEnergy;

  @NonNull
  public final NutritionBarChartView chartFat;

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

  @NonNull
  public final ImageView imgFood;

  @NonNull
  public final ImageView imgNoFood;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDietaryFiberAmount;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvSaturatedFatAmount;

  @NonNull
  public final TextView tvSugarAmount;

  @NonNull
  public final TextView tvTransFatAmount;

  @Bindable
  protected FoodLensInfoNutritionBottom mView;

  /**
   * Arguments are matched by position, and most share a type, so passing two charts in swapped
   * order still compiles but connects each field to the wrong view.
   */
  protected FoodlensBottomFoodinfoNutritionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bodyFood, ImageView btnClose,
      NutritionBarChartView chartCalcium, NutritionBarChartView chartCarb,
      NutritionBarChartView chartCholesterol, NutritionBarChartView chartEnergy,
      NutritionBarChartView chartFat, NutritionBarChartView chartIron,
      NutritionBarChartView chartMagnesium, NutritionBarChartView chartPhosphorus,
      NutritionBarChartView chartPotassium, NutritionBarChartView chartProtein,
      NutritionBarChartView chartSodium, NutritionBarChartView chartTotalFolate,
      NutritionBarChartView chartVitaminA, NutritionBarChartView chartVitaminC,
      NutritionBarChartView chartVitaminD, NutritionBarChartView chartZinc, ImageView imgFood,
      ImageView imgNoFood, TextView tvAmount, TextView tvDietaryFiberAmount, TextView tvFood,
      TextView tvSaturatedFatAmount, TextView tvSugarAmount, TextView tvTransFatAmount) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFood = bodyFood;
    this.btnClose = btnClose;
    this.chartCalcium = chartCalcium;
    this.chartCarb = chartCarb;
    this.chartCholesterol = chartCholesterol;
    this.chartEnergy = chartEnergy;
    this.chartFat = chartFat;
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
    this.imgFood = imgFood;
    this.imgNoFood = imgNoFood;
    this.tvAmount = tvAmount;
    this.tvDietaryFiberAmount = tvDietaryFiberAmount;
    this.tvFood = tvFood;
    this.tvSaturatedFatAmount = tvSaturatedFatAmount;
    this.tvSugarAmount = tvSugarAmount;
    this.tvTransFatAmount = tvTransFatAmount;
  }

  /**
   * Abstract because storing the value and requesting a rebind belong to the concrete binding.
   */
  public abstract void setView(@Nullable FoodLensInfoNutritionBottom view);

  @Nullable
  public FoodLensInfoNutritionBottom getView() {
    // Returns null until setView has been called with a non-null value.
    return mView;
  }

  @NonNull
  public static FoodlensBottomFoodinfoNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomFoodinfoNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false root only
    // supplies layout parameters.
    return ViewDataBinding.<FoodlensBottomFoodinfoNutritionBinding>inflateInternal(inflater, R.layout.foodlens_bottom_foodinfo_nutrition, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensBottomFoodinfoNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensBottomFoodinfoNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FoodlensBottomFoodinfoNutritionBinding>inflateInternal(inflater, R.layout.foodlens_bottom_foodinfo_nutrition, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, for example by a fragment or a dialog.
   */
  public static FoodlensBottomFoodinfoNutritionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensBottomFoodinfoNutritionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets ViewDataBinding choose the matching concrete binding, and the result is
    // then cast to this base type.
    return (FoodlensBottomFoodinfoNutritionBinding)bind(component, view, R.layout.foodlens_bottom_foodinfo_nutrition);
  }
}
