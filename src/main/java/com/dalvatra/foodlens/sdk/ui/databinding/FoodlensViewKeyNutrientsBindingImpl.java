/*
 * Concrete binding for the key-nutrients layout, whose root is a LinearLayout. The constructor
 * maps the inflated tree into a six-slot array, passes slots 1 to 5 to the parent and keeps slot 0
 * as the root. It then tags the root, sets the dirty flags and requests a rebind. invalidateAll,
 * hasPendingBindings and executeBindings share one lock-guarded flag word, and setVariable accepts
 * only the viewModel ID.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensViewKeyNutrientsBindingImpl extends FoodlensViewKeyNutrientsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_all_nutrient, 1);
        sViewsWithIds.put(R.id.chart_summary_nutrient_1, 2);
        sViewsWithIds.put(R.id.chart_summary_nutrient_2, 3);
        sViewsWithIds.put(R.id.chart_summary_nutrient_3, 4);
        sViewsWithIds.put(R.id.chart_summary_nutrient_4, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodlensViewKeyNutrientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FoodlensViewKeyNutrientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the parent's parameter order, so the array indexes run from 1 to
        // 5. The local field count of 0 fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarSmallChartView) bindings[2]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarSmallChartView) bindings[3]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarSmallChartView) bindings[4]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarSmallChartView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag word to 0x2, which is nonzero, so a binding is pending until
                // executeBindings runs.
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
        // Any ID other than BR.viewModel returns false and leaves mViewModel unchanged. A value
        // that is not a FoodLensInfoViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel ViewModel) {
        // Assigns the field only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Nothing is applied to the charts or the
        // button from the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
