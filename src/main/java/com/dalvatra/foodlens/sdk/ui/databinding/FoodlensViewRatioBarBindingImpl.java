/*
 * Concrete binding for the ratio bar layout that only locates its views: the layout declares no
 * variables, so there is nothing to observe or apply. sViewsWithIds maps each view id to a slot in
 * the 13-entry array that mapBindings fills, and slot 0 is the root LinearLayout. The private
 * constructor hands slots 1 to 12 to the parent in its parameter order.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FoodlensViewRatioBarBindingImpl extends FoodlensViewRatioBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id. Each slot number must match the cast in the constructor;
        // for example, view_fat goes to slot 4 and is passed as viewFat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.ratio_bar_container, 1);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.view_carbs, 2);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.view_protein, 3);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.view_fat, 4);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.view_empty, 5);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.legend_container, 6);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_carbs, 7);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_carbs_percent, 8);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_protein, 9);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_protein_percent, 10);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_fat, 11);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_fat_percent, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodlensViewRatioBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FoodlensViewRatioBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no LiveData or observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The root is kept in its own field and its tag cleared; it is not among the parent's view
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so one binding pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the dirty bit so hasPendingBindings turns false; no view values are set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
