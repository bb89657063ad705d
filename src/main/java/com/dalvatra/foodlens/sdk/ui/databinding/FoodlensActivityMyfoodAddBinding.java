/*
 * Declares the abstract binding for the add-my-food screen layout. It holds one final reference
 * per view with an id, plus the bindable model. Nutrient, name, product and unit rows, and the
 * title bar, are held as nested bindings of included layouts rather than as plain views. The
 * static inflate and bind factories resolve the foodlens_activity_myfood_add resource through
 * ViewDataBinding and return a concrete subclass. setModel is left to that subclass, while
 * getModel reads the shared mModel field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddViewModel;

public abstract class FoodlensActivityMyfoodAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyNutritionDetail;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout btnNutritionDetailToggle;

  @NonNull
  public final TextView btnScanNutrition;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final ImageView ivToggleIcon;

  /**
   * Each layoutFood* field is the binding object of an included row layout. The views of a row are
   * reached through that nested binding, not directly by id on this class.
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
  public final LinearLayout lyFoodAmount;

  @NonNull
  public final Spinner spUnitAmount;

  @NonNull
  public final ScrollView svBody;

  /**
   * The title bar is also an included layout, exposed as its own binding object.
   */
  @NonNull
  public final FoodlensViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAiDisclaimer;

  @NonNull
  public final TextView tvDeactiveBtn;

  @NonNull
  public final TextView tvToggleText;

  @Bindable
  protected FoodLensMyFoodAddViewModel mModel;

  /**
   * Views are passed by position. Many neighbouring parameters share a type, such as the run of
   * FoodlensViewMyFoodBinding rows, so swapping two of them in a caller would still compile but
   * wire rows to the wrong fields.
   */
  protected FoodlensActivityMyfoodAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bodyNutritionDetail, Button btnAdd,
      LinearLayout btnNutritionDetailToggle, TextView btnScanNutrition, EditText etInputAmount,
      FrameLayout flAdd, ImageView ivToggleIcon, FoodlensViewMyFoodBinding layoutFoodCalcium,
      FoodlensViewMyFoodBinding layoutFoodCalorie, FoodlensViewMyFoodBinding layoutFoodCarb,
      FoodlensViewMyFoodBinding layoutFoodCholesterol, FoodlensViewMyFoodBinding layoutFoodDietFiber,
      FoodlensViewMyFoodBinding layoutFoodFat, FoodlensViewMyFoodBinding layoutFoodIron,
      FoodlensViewMyFoodBinding layoutFoodMagnesium, FoodlensViewMyFoodBinding layoutFoodName,
      FoodlensViewMyFoodBinding layoutFoodPhosphorus, FoodlensViewMyFoodBinding layoutFoodPotassium,
      FoodlensViewMyFoodBinding layoutFoodProduct, FoodlensViewMyFoodBinding layoutFoodProtein,
      FoodlensViewMyFoodBinding layoutFoodSaturatedFat, FoodlensViewMyFoodBinding layoutFoodSodium,
      FoodlensViewMyFoodBinding layoutFoodSugar, FoodlensViewMyFoodBinding layoutFoodTotalFolate,
      FoodlensViewMyFoodBinding layoutFoodTransFat, FoodlensViewMyFoodBinding layoutFoodUnit,
      FoodlensViewMyFoodBinding layoutFoodVitaminA, FoodlensViewMyFoodBinding layoutFoodVitaminC,
      FoodlensViewMyFoodBinding layoutFoodVitaminD, FoodlensViewMyFoodBinding layoutFoodZinc,
      LinearLayout lyFoodAmount, Spinner spUnitAmount, ScrollView svBody,
      FoodlensViewTitleBarBinding titleBar, TextView tvAiDisclaimer, TextView tvDeactiveBtn,
      TextView tvToggleText) {
    // _localFieldCount sizes the base class's table of observed fields before any views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyNutritionDetail = bodyNutritionDetail;
    this.btnAdd = btnAdd;
    this.btnNutritionDetailToggle = btnNutritionDetailToggle;
    this.btnScanNutrition = btnScanNutrition;
    this.etInputAmount = etInputAmount;
    this.flAdd = flAdd;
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
    this.lyFoodAmount = lyFoodAmount;
    this.spUnitAmount = spUnitAmount;
    this.svBody = svBody;
    this.titleBar = titleBar;
    this.tvAiDisclaimer = tvAiDisclaimer;
    this.tvDeactiveBtn = tvDeactiveBtn;
    this.tvToggleText = tvToggleText;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable FoodLensMyFoodAddViewModel model);

  @Nullable
  public FoodLensMyFoodAddViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true, the inflated view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FoodlensActivityMyfoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityMyfoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates foodlens_activity_myfood_add and returns the binding built for it,
    // typed to this class.
    return ViewDataBinding.<FoodlensActivityMyfoodAddBinding>inflateInternal(inflater, R.layout.foodlens_activity_myfood_add, root, attachToRoot, component);
  }

  @NonNull
  public static FoodlensActivityMyfoodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root view are not
    // applied until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FoodlensActivityMyfoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FoodlensActivityMyfoodAddBinding>inflateInternal(inflater, R.layout.foodlens_activity_myfood_add, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FoodlensActivityMyfoodAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodlensActivityMyfoodAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view using the layout id. The result is cast to this class, so
    // the view must come from foodlens_activity_myfood_add.
    return (FoodlensActivityMyfoodAddBinding)bind(component, view, R.layout.foodlens_activity_myfood_add);
  }
}
