/*
 * Exposes the views of the nutrition facts result layout as final fields, and holds the
 * FoodLensNutritionFactsResultViewModel that the layout is bound to. Callers get an instance in
 * one of two ways: from an inflate method, which inflates
 * R.layout.foodlens_activity_nutrition_facts_result, or from bind, which wraps a view already
 * inflated from that layout. Both routes go through ViewDataBinding, which returns the concrete
 * subclass. That subclass fills the fields through the protected constructor and implements
 * setModel. The food rows are kept as nested FoodlensViewMyFoodBinding objects rather than plain
 * views, and they run from name, product and unit through to each nutrient.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionFactsResultViewModel;

/**
 * The class is abstract, so it is never built directly. The object returned by inflate or bind is
 * a concrete subclass, and that subclass supplies setModel.
 */
public abstract class FoodlensActivityNutritionFactsResultBinding extends ViewDataBinding {
  /**
   * Each view field is public and final. It is assigned once in the constructor and keeps pointing
   * at the same view for the life of the binding, so callers can use it directly without looking
   * the view up again.
   */
  @NonNull
  public final LinearLayout bodyNutritionDetail;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnDismissGuide;

  @NonNull
  public final LinearLayout btnNutritionDetailToggle;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ImageView ivScannedImage;

  @NonNull
  public final ImageView ivToggleIcon;

  /**
   * Each layoutFood field is a binding in its own right, so its inner views are reached through a
   * second field access on it. All 23 share one type, so code written against
   * FoodlensViewMyFoodBinding works on any of these rows.
   */
  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodCalcium;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodCalorie;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodCarb;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodCholesterol;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodDietFiber;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodFat;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodIron;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodMagnesium;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodName;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodPhosphorus;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodPotassium;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodProduct;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodProtein;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodSaturatedFat;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodSodium;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodSugar;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodTotalFolate;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodTransFat;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodUnit;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodVitaminA;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodVitaminC;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodVitaminD;

  @NonNull
  public final FoodlensViewMyFoodBinding layoutFoodZinc;

  @NonNull
  public final LinearLayout layoutGuideBanner;

  @NonNull
  public final FrameLayout layoutNoImage;

  @NonNull
  public final LinearLayout lyFoodAmount;

  @NonNull
  public final Spinner spUnitAmount;

  @NonNull
  public final ScrollView svBody;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvDeactiveBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToggleText;

  @Bindable
  protected FoodLensNutritionFactsResultViewModel mModel;

  /**
   * Views arrive in the same order the fields are declared. Many parameters share a type, such as
   * 23 FoodlensViewMyFoodBinding rows and several ImageViews, so a swapped pair in the calling
   * subclass would still compile but would wire the wrong view to a field.
   */
  protected FoodlensActivityNutritionFactsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bodyNutritionDetail, ImageView btnClose, Button btnConfirm,
      ImageView btnDismissGuide, LinearLayout btnNutritionDetailToggle, EditText etInputAmount,
      FrameLayout flConfirm, ImageView ivScannedImage, ImageView ivToggleIcon,
      FoodlensViewMyFoodBinding layoutFoodCalcium, FoodlensViewMyFoodBinding layoutFoodCalorie,
      FoodlensViewMyFoodBinding layoutFoodCarb, FoodlensViewMyFoodBinding layoutFoodCholesterol,
      FoodlensViewMyFoodBinding layoutFoodDietFiber, FoodlensViewMyFoodBinding layoutFoodFat,
      FoodlensViewMyFoodBinding layoutFoodIron, FoodlensViewMyFoodBinding layoutFoodMagnesium,
      FoodlensViewMyFoodBinding layoutFoodName, FoodlensViewMyFoodBinding layoutFoodPhosphorus,
      FoodlensViewMyFoodBinding layoutFoodPotassium, FoodlensViewMyFoodBinding layoutFoodProduct,
      FoodlensViewMyFoodBinding layoutFoodProtein, FoodlensViewMyFoodBinding layoutFoodSaturatedFat,
      FoodlensViewMyFoodBinding layoutFoodSodium, FoodlensViewMyFoodBinding layoutFoodSugar,
      FoodlensViewMyFoodBinding layoutFoodTotalFolate, FoodlensViewMyFoodBinding layoutFoodTransFat,
      FoodlensViewMyFoodBinding layoutFoodUnit, FoodlensViewMyFoodBinding layoutFoodVitaminA,
      FoodlensViewMyFoodBinding layoutFoodVitaminC, FoodlensViewMyFoodBinding layoutFoodVitaminD,
      FoodlensViewMyFoodBinding layoutFoodZinc, LinearLayout layoutGuideBanner,
      FrameLayout layoutNoImage, LinearLayout lyFoodAmount, Spinner spUnitAmount, ScrollView svBody,
      ConstraintLayout titleBar, TextView tvDeactiveBtn, TextView tvTitle, TextView tvToggleText) {
    // Java requires the base constructor to run first. The binding component, the root view and
    // the local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null checks. Despite the @NonNull annotations, a null
    // argument would be stored as given and would fail only when the field is used.
    this.bodyNutritionDetail = bodyNutritionDetail;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnDismissGuide = btnDismissGuide;
    this.btnNutritionDetailToggle = btnNutritionDetailToggle;
    this.etInputAmount = etInputAmount;
    this.flConfirm = flConfirm;
    this.ivScannedImage = ivScannedImage;
    this.ivToggleIcon = ivToggleIcon;
    this.layoutFoodCalcium = layoutFoodCalcium;
    this.layoutFoodCalorie = layoutFoodCalorie;
    this.layoutFoodCarb = layoutFoodCarb;
    this.layoutFoodCholesterol = layoutFoodCholesterol;
    this.layoutFoodDietFiber = layoutFoodDietFiber;
    this.layoutFoodFat = layoutFoodFat;
    this.layoutFoodIron = layoutFoodIron;
    this.layoutFoodMagnesium = layoutFoodMagnesium;
    this.layoutFoodName = layoutFoodName;
    this.layoutFoodPhosphorus = layoutFoodPhosphorus;
    this.layoutFoodPotassium = layoutFoodPotassium;
    this.layoutFoodProduct = layoutFoodProduct;
    this.layoutFoodProtein = layoutFoodProtein;
    this.layoutFoodSaturatedFat = layoutFoodSaturatedFat;
    this.layoutFoodSodium = layoutFoodSodium;
    this.layoutFoodSugar = layoutFoodSugar;
    this.layoutFoodTotalFolate = layoutFoodTotalFolate;
    this.layoutFoodTransFat = layoutFoodTransFat;
    this.layoutFoodUnit = layoutFoodUnit;
    this.layoutFoodVitaminA = layoutFoodVitaminA;
    this.layoutFoodVitaminC = layoutFoodVitaminC;
    this.layoutFoodVitaminD = layoutFoodVitaminD;
    this.layoutFoodZinc = layoutFoodZinc;
    this.layoutGuideBanner = layoutGuideBanner;
    this.layoutNoImage = layoutNoImage;
    this.lyFoodAmount = lyFoodAmount;
    this.spUnitAmount = spUnitAmount;
    this.svBody = svBody;
    this.titleBar = titleBar;
    this.tvDeactiveBtn = tvDeactiveBtn;
    this.tvTitle = tvTitle;
    this.tvToggleText = tvToggleText;
  }

  public abstract void setModel(@Nullable FoodLensNutritionFactsResultViewModel model);

  @Nullable
  public FoodLensNutritionFactsResultViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent and no attachment, using the default component. The caller must place
   * binding.getRoot() in the view hierarchy itself.
   */
  @NonNull
  public static FoodlensActivityNutritionFactsResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view gets no layout params from a parent; the
   * supplied component is handed to the binding.
   */
  @Deprecated
  @NonNull
  public static FoodlensActivityNutritionFactsResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FoodlensActivityNutritionFactsResultBinding)ViewDataBinding.<FoodlensActivityNutritionFactsResultBinding>inflateInternal(inflater, R.layout.foodlens_activity_nutrition_facts_result, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, the root view takes its layout params from root
   * but is not added to it. With attachToRoot true, it is added to root as well.
   */
  @NonNull
  public static FoodlensActivityNutritionFactsResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityNutritionFactsResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and creates its binding in one step. The cast narrows the
    // ViewDataBinding result to this type.
    return (FoodlensActivityNutritionFactsResultBinding)ViewDataBinding.<FoodlensActivityNutritionFactsResultBinding>inflateInternal(inflater, R.layout.foodlens_activity_nutrition_facts_result, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from this layout; it applies the default component.
   */
  public static FoodlensActivityNutritionFactsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityNutritionFactsResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps the view and layout id to a binding of this layout. The cast
    // assumes that binding is of this type.
    return (FoodlensActivityNutritionFactsResultBinding)bind(component, view, R.layout.foodlens_activity_nutrition_facts_result);
  }
}
