/*
 * Concrete binding for the simple nutrition info layout: it copies values from a
 * FoodLensSimpleNutritionBottom into four bar charts and four amount texts, and sets fixed labels
 * and bar heights. Two dirty bits drive it: bit 0 (0x1) is set by setView and bit 1 (0x2) by
 * invalidateAll; the source is read when either bit is set, the static setup only for bit 1.
 * Setters change flags under the object's lock and request a rebind, and all view writes happen
 * later in executeBindings, which takes and clears the flags under the same lock.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom;

public class FoodlensBottomSimpleNutritionInfoBindingImpl extends FoodlensBottomSimpleNutritionInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with binding expressions take slots 0 to 12 through their layout tags and the two
    // id-only views take 13 and 14, so mapBindings below is given 15 slots.
    sViewsWithIds.put(R.id.btn_close, 13);
    sViewsWithIds.put(R.id.btn_all_nutrients, 14);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView9;

  public FoodlensBottomSimpleNutritionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FoodlensBottomSimpleNutritionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers do not follow the base constructor's argument order, for example chartCarb
    // comes from slot 2 and chartEnergy from slot 1, so a change on either side needs the other to
    // match.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[2]
        , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[1]
        , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[8]
        , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        );
    // The binding tags that mapBindings used to place these views in their slots are cleared to
    // null once the views are stored.
    this.chartCarb.setTag(null);
    this.chartEnergy.setTag(null);
    this.chartFat.setTag(null);
    this.chartProtein.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvDietaryFiberAmount.setTag(null);
    this.tvSaturatedFatAmount.setTag(null);
    this.tvSugarAmount.setTag(null);
    this.tvTransFatAmount.setTag(null);
    setRootTag(root);
    // Sets flags to 0x2, replacing the all-ones initial value, so the first pass runs both blocks
    // of executeBindings; if setView has not been called by then, the charts get null amounts, 0
    // percents and color 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending bit 0, but bit 1 also matches the 0x3 mask, so the source is
        // still read again.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.view is accepted; any other id stores nothing and returns false.
    if (BR.view == variableId) {
      setView((FoodLensSimpleNutritionBottom) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setView(@Nullable FoodLensSimpleNutritionBottom View) {
    this.mView = View;
    synchronized(this) {
        // OR keeps a pending bit 1, so a setView before the first pass still lets the static
        // labels be set in that pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay in place when the source is null: null strings, 0 percents and, through
    // safeUnbox, color 0.
    java.lang.String viewProteinAmount = null;
    int viewProteinPercent = 0;
    int viewEnergyPercent = 0;
    java.lang.Integer viewUiConfigMainColor = null;
    int viewUiConfigMainColorUnboxed = 0;
    java.lang.String viewDietaryFiberAmount = null;
    com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensSimpleNutritionBottom view = mView;
    com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig viewUiConfig = null;
    int viewCarbPercent = 0;
    java.lang.String viewEnergyAmount = null;
    java.lang.String viewSaturatedFatAmount = null;
    java.lang.String viewTransFatAmount = null;
    java.lang.String viewFatAmount = null;
    int viewFatPercent = 0;
    java.lang.String viewSugarAmount = null;
    java.lang.String viewCarbAmount = null;

    // Runs when either bit is set: after setView alone the flags are 0x1, 0x1 & 0x3 is 1, so all
    // thirteen getters are read again while the 0x2 block below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



        if (view != null) {
          // read view.proteinAmount
          viewProteinAmount = view.getProteinAmount();
          // read view.proteinPercent
          viewProteinPercent = view.getProteinPercent();
          // read view.energyPercent
          viewEnergyPercent = view.getEnergyPercent();
          // read view.dietaryFiberAmount
          viewDietaryFiberAmount = view.getDietaryFiberAmount();
          // read view.uiConfig
          viewUiConfig = view.getUiConfig();
          // read view.carbPercent
          viewCarbPercent = view.getCarbPercent();
          // read view.energyAmount
          viewEnergyAmount = view.getEnergyAmount();
          // read view.saturatedFatAmount
          viewSaturatedFatAmount = view.getSaturatedFatAmount();
          // read view.transFatAmount
          viewTransFatAmount = view.getTransFatAmount();
          // read view.fatAmount
          viewFatAmount = view.getFatAmount();
          // read view.fatPercent
          viewFatPercent = view.getFatPercent();
          // read view.sugarAmount
          viewSugarAmount = view.getSugarAmount();
          // read view.carbAmount
          viewCarbAmount = view.getCarbAmount();
        }


        // uiConfig can be null even when a source is set; mainColor then stays null and safeUnbox
        // turns it into 0.
        if (viewUiConfig != null) {
          // read view.uiConfig.mainColor
          viewUiConfigMainColor = viewUiConfig.getMainColor();
        }


        // read safeUnbox(view.uiConfig.mainColor)
        viewUiConfigMainColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewUiConfigMainColor);
    }
    // Only bit 1 reaches this block, so bar heights of 8 and the label texts are set on the first
    // pass and on each invalidateAll, not after setView alone.
    if ((dirtyFlags & 0x2L) != 0) {
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartCarb, 8);
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartEnergy, 8);
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartFat, 8);
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartProtein, 8);
        // Each label joins the dot, space and name strings, looked up through the view's own
        // resources when the pass runs.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, this.mboundView11.getResources().getString(R.string.foodlens_dot) + this.mboundView11.getResources().getString(R.string.foodlens_space) + this.mboundView11.getResources().getString(R.string.foodlens_trans_fat));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.foodlens_dot) + this.mboundView3.getResources().getString(R.string.foodlens_space) + this.mboundView3.getResources().getString(R.string.foodlens_sugars));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.foodlens_dot) + this.mboundView5.getResources().getString(R.string.foodlens_space) + this.mboundView5.getResources().getString(R.string.foodlens_dietary_fiber));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, this.mboundView9.getResources().getString(R.string.foodlens_dot) + this.mboundView9.getResources().getString(R.string.foodlens_space) + this.mboundView9.getResources().getString(R.string.foodlens_saturated_fat));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Each chart receives a resource label, the amount string, the integer percent and the
        // unboxed main color; all four charts share that one color.
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCarb, this.chartCarb.getResources().getString(R.string.foodlens_carbohydrate), viewCarbAmount, viewCarbPercent, viewUiConfigMainColorUnboxed);
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartEnergy, this.chartEnergy.getResources().getString(R.string.foodlens_calorie_intake), viewEnergyAmount, viewEnergyPercent, viewUiConfigMainColorUnboxed);
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartFat, this.chartFat.getResources().getString(R.string.foodlens_fat), viewFatAmount, viewFatPercent, viewUiConfigMainColorUnboxed);
        com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartProtein, this.chartProtein.getResources().getString(R.string.foodlens_protein), viewProteinAmount, viewProteinPercent, viewUiConfigMainColorUnboxed);
        // These texts receive null whenever the source or its getter yields null; the value goes
        // to TextViewBindingAdapter.setText unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDietaryFiberAmount, viewDietaryFiberAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaturatedFatAmount, viewSaturatedFatAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSugarAmount, viewSugarAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransFatAmount, viewTransFatAmount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
    flag mapping end*/
}
