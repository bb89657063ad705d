/*
 * Turns an inflated food row into its binding. The public constructor has mapBindings walk the
 * view tree into a 14-slot array; the private one casts the slots into the base fields, tags the
 * root and requests a first pass. The layout has no variables or expressions, so a pass only
 * resets mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binds one food row. No variables and no expressions; the root is passed as body from slot 0 and
 * the other views are found by id.
 */
public class FoodlensItemFoodInfoBindingImpl extends FoodlensItemFoodInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array, and the constructor casts depend on
        // it: the base constructor takes views in field name order, so btnAllNutrients gets slot
        // 13 and btnDelete slot 6. A new id needs a free slot and an array size larger than 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_food, 1);
        sViewsWithIds.put(R.id.img_no_food, 2);
        sViewsWithIds.put(R.id.tv_food_name, 3);
        sViewsWithIds.put(R.id.tv_kcal, 4);
        sViewsWithIds.put(R.id.tv_serving_size, 5);
        sViewsWithIds.put(R.id.btn_delete, 6);
        sViewsWithIds.put(R.id.layout_nutrients, 7);
        sViewsWithIds.put(R.id.tv_carbs_value, 8);
        sViewsWithIds.put(R.id.tv_protein_value, 9);
        sViewsWithIds.put(R.id.tv_fat_value, 10);
        sViewsWithIds.put(R.id.btn_modify_intake, 11);
        sViewsWithIds.put(R.id.btn_change_food, 12);
        sViewsWithIds.put(R.id.btn_all_nutrients, 13);
    }

    public FoodlensItemFoodInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FoodlensItemFoodInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tag the root carried for mapping; setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can return it later.
        this.body.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass was requested and has not run yet, which holds from
            // construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock invalidateAll uses, so a request made during
        // this pass is kept for the next; no view is written.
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
