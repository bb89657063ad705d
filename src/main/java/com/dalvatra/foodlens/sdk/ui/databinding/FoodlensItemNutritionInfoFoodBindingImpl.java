/*
 * Builds the card binding from an inflated view: mapBindings fills a six-slot array with the root
 * in slot 0 and the ids from sViewsWithIds in slots 1 to 5, and the private constructor casts them
 * into the base fields. There is one dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binds one food card. No variables and no expressions; the root is passed as lyBody from slot 0.
 */
public class FoodlensItemNutritionInfoFoodBindingImpl extends FoodlensItemNutritionInfoFoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must agree with the casts below; for example foodNoImage, the second view
        // parameter, reads slot 3, while imgFood, the third, reads slot 2.
        sViewsWithIds.put(R.id.body_food, 1);
        sViewsWithIds.put(R.id.img_food, 2);
        sViewsWithIds.put(R.id.food_no_image, 3);
        sViewsWithIds.put(R.id.img_no_food, 4);
        sViewsWithIds.put(R.id.tv_index, 5);
    }

    public FoodlensItemNutritionInfoFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FoodlensItemNutritionInfoFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Drops the root's mapping tag before setRootTag records this binding on it.
        this.lyBody.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings reports true until it runs.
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

    @Override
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
        long dirtyFlags = 0;
        // Clearing under the lock lets a later invalidateAll set the flag again without losing it;
        // no view is written here.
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
