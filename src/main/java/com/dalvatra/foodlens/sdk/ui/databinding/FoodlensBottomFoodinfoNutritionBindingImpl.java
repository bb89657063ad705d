/*
 * Connects a nutrition bottom-sheet layout to a FoodLensInfoNutritionBottom object and redraws its
 * bar charts and amount texts from it. The constructor collects the inflated views into an
 * index-addressed array, passes most of them to the superclass, keeps the root and four labels
 * itself, clears their tags and then calls invalidateAll to schedule the first pass. setView
 * stores the object and raises flag 0x1, while invalidateAll sets flag 0x2. executeBindings takes
 * and clears those flags under a lock, re-reads every amount and percent when either flag is set,
 * and applies fixed styling only for 0x2. mDirtyFlags is the one piece of shared state, always
 * accessed inside synchronized(this).
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensBottomFoodinfoNutritionBindingImpl extends FoodlensBottomFoodinfoNutritionBinding  {

    /**
     * Stays null because the layout has no included sub-layouts whose bindings would need mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five view ids to the array slots 26–30 that mapBindings fills for them. These views
        // are only handed to the superclass and never receive a bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 26);
        sViewsWithIds.put(R.id.img_no_food, 27);
        sViewsWithIds.put(R.id.img_food, 28);
        sViewsWithIds.put(R.id.tv_food, 29);
        sViewsWithIds.put(R.id.tv_amount, 30);
    }
    /**
     * Root view and labels the superclass does not expose. They are kept here only so their tags
     * can be cleared and, for the labels, their text set.
     */
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.TextView labelSaturatedFat;
    @NonNull
    private final android.widget.TextView labelTransFat;
    @NonNull
    private final android.widget.TextView labelSugars;
    @NonNull
    private final android.widget.TextView labelDietaryFiber;

    public FoodlensBottomFoodinfoNutritionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 31 is the highest slot index (30) plus one, so every index cast in the
        // private constructor below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FoodlensBottomFoodinfoNutritionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which matches onFieldChange
        // always returning false. Each cast depends on a fixed slot: if the layout and the slot
        // numbers drift apart, the cast throws ClassCastException, and if the argument order
        // drifts, views land in the wrong superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[16]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[3]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[15]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[2]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[9]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[24]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[23]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[21]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[22]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[8]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[14]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[20]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[17]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[19]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[18]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each bound view carries, so that after mapping no leftover tag stays on
        // the views; charts, root, labels and amount texts are all cleared.
        this.bodyFood.setTag(null);
        this.chartCalcium.setTag(null);
        this.chartCarb.setTag(null);
        this.chartCholesterol.setTag(null);
        this.chartEnergy.setTag(null);
        this.chartFat.setTag(null);
        this.chartIron.setTag(null);
        this.chartMagnesium.setTag(null);
        this.chartPhosphorus.setTag(null);
        this.chartPotassium.setTag(null);
        this.chartProtein.setTag(null);
        this.chartSodium.setTag(null);
        this.chartTotalFolate.setTag(null);
        this.chartVitaminA.setTag(null);
        this.chartVitaminC.setTag(null);
        this.chartVitaminD.setTag(null);
        this.chartZinc.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.labelSaturatedFat = (android.widget.TextView) bindings[10];
        this.labelSaturatedFat.setTag(null);
        this.labelTransFat = (android.widget.TextView) bindings[12];
        this.labelTransFat.setTag(null);
        this.labelSugars = (android.widget.TextView) bindings[4];
        this.labelSugars.setTag(null);
        this.labelDietaryFiber = (android.widget.TextView) bindings[6];
        this.labelDietaryFiber.setTag(null);
        this.tvDietaryFiberAmount.setTag(null);
        this.tvSaturatedFatAmount.setTag(null);
        this.tvSugarAmount.setTag(null);
        this.tvTransFatAmount.setTag(null);
        // Links the root view to this binding so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Has to run last, after every field is assigned, because the pass it schedules touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1, but nothing is lost: the
                // 0x3 mask in executeBindings also matches 0x2 (0x2 & 0x3 = 2), so the data is
                // still re-read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings or observed fields, any pending flag is the only reason to
            // report unbound work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.view so the caller can tell the variable is not
        // part of this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensInfoNutritionBottom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensInfoNutritionBottom View) {
        // The field is written before the lock, while the flag is raised under it.
        // notifyPropertyChanged tells listeners about BR.view, and requestRebind defers the actual
        // redraw to executeBindings instead of binding at once.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A setView that arrives while this pass runs sets
        // a fresh flag and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewCholesterolAmount = null;
        java.lang.String viewSugarAmount = null;
        int viewEnergyPercent = 0;
        java.lang.Integer viewUiConfigMainColor = null;
        java.lang.String viewZincAmount = null;
        java.lang.String viewFatAmount = null;
        java.lang.String viewVitaminAAmount = null;
        int viewIronPercent = 0;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig viewUiConfig = null;
        java.lang.String viewVitaminDAmount = null;
        int viewVitaminCPercent = 0;
        int viewTotalFolatePercent = 0;
        int viewProteinPercent = 0;
        java.lang.String viewIronAmount = null;
        java.lang.String viewCalciumAmount = null;
        int viewPhosphorusPercent = 0;
        java.lang.String viewTransFatAmount = null;
        int viewPotassiumPercent = 0;
        int viewCholesterolPercent = 0;
        int viewVitaminDPercent = 0;
        java.lang.String viewDietaryFiberAmount = null;
        java.lang.String viewCarbAmount = null;
        int viewUiConfigMainColorUnboxed = 0;
        int viewMagnesiumPercent = 0;
        java.lang.String viewPhosphorusAmount = null;
        java.lang.String viewProteinAmount = null;
        java.lang.String viewTotalFolateAmount = null;
        int viewVitaminAPercent = 0;
        int viewFatPercent = 0;
        int viewCarbPercent = 0;
        java.lang.String viewEnergyAmount = null;
        java.lang.String viewPotassiumAmount = null;
        // Read once into a local so that every value in this pass comes from the same object, even
        // if setView replaces mView meanwhile.
        com.dalvatra.foodlens.sdk.ui.activity.info.bottom.FoodLensInfoNutritionBottom view = mView;
        java.lang.String viewMagnesiumAmount = null;
        java.lang.String viewVitaminCAmount = null;
        int viewZincPercent = 0;
        int viewCalciumPercent = 0;
        java.lang.String viewSodiumAmount = null;
        java.lang.String viewSaturatedFatAmount = null;
        int viewSodiumPercent = 0;

        // Runs for a new view object (0x1) or a full invalidate (0x2). When view is null, every
        // amount stays null, every percent stays 0 and the color stays null, so the charts are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (view != null) {
                    // read view.vitaminC.percent
                    viewVitaminCPercent = view.getVitaminCPercent();
                    // read view.energy.percent
                    viewEnergyPercent = view.getEnergyPercent();
                    // read view.cholesterol.percent
                    viewCholesterolPercent = view.getCholesterolPercent();
                    // read view.cholesterol.amount
                    viewCholesterolAmount = view.getCholesterolAmount();
                    // read view.dietaryFiber.amount
                    viewDietaryFiberAmount = view.getDietaryFiberAmount();
                    // read view.magnesium.percent
                    viewMagnesiumPercent = view.getMagnesiumPercent();
                    // read view.vitaminC.amount
                    viewVitaminCAmount = view.getVitaminCAmount();
                    // read view.zinc.percent
                    viewZincPercent = view.getZincPercent();
                    // read view.calcium.percent
                    viewCalciumPercent = view.getCalciumPercent();
                    // read view.carb.percent
                    viewCarbPercent = view.getCarbPercent();
                    // read view.phosphorus.percent
                    viewPhosphorusPercent = view.getPhosphorusPercent();
                    // read view.energy.amount
                    viewEnergyAmount = view.getEnergyAmount();
                    // read view.potassium.amount
                    viewPotassiumAmount = view.getPotassiumAmount();
                    // read view.vitaminD.percent
                    viewVitaminDPercent = view.getVitaminDPercent();
                    // read view.totalFolate.percent
                    viewTotalFolatePercent = view.getTotalFolatePercent();
                    // read view.saturatedFat.amount
                    viewSaturatedFatAmount = view.getSaturatedFatAmount();
                    // read view.fat.amount
                    viewFatAmount = view.getFatAmount();
                    // read view.fat.percent
                    viewFatPercent = view.getFatPercent();
                    // read view.vitaminD.amount
                    viewVitaminDAmount = view.getVitaminDAmount();
                    // read view.carb.amount
                    viewCarbAmount = view.getCarbAmount();
                    // read view.protein.amount
                    viewProteinAmount = view.getProteinAmount();
                    // read view.magnesium.amount
                    viewMagnesiumAmount = view.getMagnesiumAmount();
                    // read view.totalFolate.amount
                    viewTotalFolateAmount = view.getTotalFolateAmount();
                    // read view.protein.percent
                    viewProteinPercent = view.getProteinPercent();
                    // read view.vitaminA.amount
                    viewVitaminAAmount = view.getVitaminAAmount();
                    // read view.sodium.percent
                    viewSodiumPercent = view.getSodiumPercent();
                    // read view.potassium.percent
                    viewPotassiumPercent = view.getPotassiumPercent();
                    // read view.vitaminA.percent
                    viewVitaminAPercent = view.getVitaminAPercent();
                    // read view.zinc.amount
                    viewZincAmount = view.getZincAmount();
                    // read view.iron.percent
                    viewIronPercent = view.getIronPercent();
                    // read view.phosphorus.amount
                    viewPhosphorusAmount = view.getPhosphorusAmount();
                    // read view.calcium.amount
                    viewCalciumAmount = view.getCalciumAmount();
                    // read view.uiConfig
                    viewUiConfig = view.getUiConfig();
                    // read view.sodium.amount
                    viewSodiumAmount = view.getSodiumAmount();
                    // read view.iron.amount
                    viewIronAmount = view.getIronAmount();
                    // read view.transFat.amount
                    viewTransFatAmount = view.getTransFatAmount();
                    // read view.sugar.amount
                    viewSugarAmount = view.getSugarAmount();
                }


                // A missing uiConfig or mainColor leaves the boxed color null, and safeUnbox then
                // turns it into 0. For example, view == null leads to viewUiConfigMainColorUnboxed
                // == 0, which is passed to every chart.
                if (viewUiConfig != null) {
                    // read view.uiConfig.mainColor
                    viewUiConfigMainColor = viewUiConfig.getMainColor();
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(view.uiConfig.mainColor)
            viewUiConfigMainColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewUiConfigMainColor);
        }
        // Only a full invalidate applies this styling. It rounds bodyFood with radius 10f and sets
        // bar height 8 on seven of the sixteen charts (calcium, carb, cholesterol, energy, fat,
        // protein, sodium); the other nine keep the height they already have.
        if ((dirtyFlags & 0x2L) != 0) {

                com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.bodyFood, 10f);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartCalcium, 8);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartCarb, 8);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartCholesterol, 8);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartEnergy, 8);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartFat, 8);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartProtein, 8);
                com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.setBarHeight(this.chartSodium, 8);
                // Each sub-label reads as dot + space + nutrient name, all three taken from string
                // resources through the label's own Resources and rebuilt on each full invalidate.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSaturatedFat, (((this.labelSaturatedFat.getResources().getString(R.string.foodlens_dot) + this.labelSaturatedFat.getResources().getString(R.string.foodlens_space))) + this.labelSaturatedFat.getResources().getString(R.string.foodlens_saturated_fat)));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTransFat, (((this.labelTransFat.getResources().getString(R.string.foodlens_dot) + this.labelTransFat.getResources().getString(R.string.foodlens_space))) + this.labelTransFat.getResources().getString(R.string.foodlens_trans_fat)));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSugars, (((this.labelSugars.getResources().getString(R.string.foodlens_dot) + this.labelSugars.getResources().getString(R.string.foodlens_space))) + this.labelSugars.getResources().getString(R.string.foodlens_sugars)));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDietaryFiber, (((this.labelDietaryFiber.getResources().getString(R.string.foodlens_dot) + this.labelDietaryFiber.getResources().getString(R.string.foodlens_space))) + this.labelDietaryFiber.getResources().getString(R.string.foodlens_dietary_fiber)));
        }
        // Each of the sixteen charts gets a localized title, the amount string, the integer
        // percent and the single shared main color, so all bars use the same color.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCalcium, this.chartCalcium.getResources().getString(R.string.foodlens_calcium), viewCalciumAmount, viewCalciumPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCarb, this.chartCarb.getResources().getString(R.string.foodlens_carbohydrate), viewCarbAmount, viewCarbPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCholesterol, this.chartCholesterol.getResources().getString(R.string.foodlens_cholesterol), viewCholesterolAmount, viewCholesterolPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartEnergy, this.chartEnergy.getResources().getString(R.string.foodlens_calorie_intake), viewEnergyAmount, viewEnergyPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartFat, this.chartFat.getResources().getString(R.string.foodlens_fat), viewFatAmount, viewFatPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartIron, this.chartIron.getResources().getString(R.string.foodlens_iron), viewIronAmount, viewIronPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartMagnesium, this.chartMagnesium.getResources().getString(R.string.foodlens_magnesium), viewMagnesiumAmount, viewMagnesiumPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartPhosphorus, this.chartPhosphorus.getResources().getString(R.string.foodlens_phosphorus), viewPhosphorusAmount, viewPhosphorusPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartPotassium, this.chartPotassium.getResources().getString(R.string.foodlens_potassium), viewPotassiumAmount, viewPotassiumPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartProtein, this.chartProtein.getResources().getString(R.string.foodlens_protein), viewProteinAmount, viewProteinPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartSodium, this.chartSodium.getResources().getString(R.string.foodlens_sodium), viewSodiumAmount, viewSodiumPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartTotalFolate, this.chartTotalFolate.getResources().getString(R.string.foodlens_folic_acid), viewTotalFolateAmount, viewTotalFolatePercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartVitaminA, this.chartVitaminA.getResources().getString(R.string.foodlens_vitamin_a), viewVitaminAAmount, viewVitaminAPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartVitaminC, this.chartVitaminC.getResources().getString(R.string.foodlens_vitamin_c), viewVitaminCAmount, viewVitaminCPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartVitaminD, this.chartVitaminD.getResources().getString(R.string.foodlens_vitamin_d), viewVitaminDAmount, viewVitaminDPercent, viewUiConfigMainColorUnboxed);
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartZinc, this.chartZinc.getResources().getString(R.string.foodlens_zinc), viewZincAmount, viewZincPercent, viewUiConfigMainColorUnboxed);
            // The four sub-nutrients have no chart. Only their amount strings are shown, and these
            // are null when no view object is set.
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
        flag 1 (0x2L): null
    flag mapping end*/
}
