/*
 * Connects an inflated my-food layout to its binding object. The constructor maps the view tree
 * into a ten-slot array, passes nine tagged views to the superclass and marks the binding dirty.
 * The dirty-flag long is the only mutable state, and invalidateAll, hasPendingBindings and
 * executeBindings each touch it under the instance lock. The layout has no binding expressions, so
 * a rebind only clears the flags and never writes to a view.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binds the my-food tab. The model variable is accepted but no expression reads it; the views are
 * found by id and driven by FoodLensMyFoodFragment.
 */
public class FoodlensFragmentMyFoodBindingImpl extends FoodlensFragmentMyFoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root. These numbers must match the indexes read in the private constructor:
        // btn_add_my_food goes to slot 3 and comes back as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_my_food, 1);
        sViewsWithIds.put(R.id.layout_shortcut_buttons, 2);
        sViewsWithIds.put(R.id.btn_add_my_food, 3);
        sViewsWithIds.put(R.id.divider_shortcut, 4);
        sViewsWithIds.put(R.id.tv_my_food_list_title, 5);
        sViewsWithIds.put(R.id.tv_delete_all_my_food, 6);
        sViewsWithIds.put(R.id.list_my_food, 7);
        sViewsWithIds.put(R.id.iv_no_my_food, 8);
        sViewsWithIds.put(R.id.tv_no_my_food, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodlensFragmentMyFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must be at least the highest slot plus one, here 9 + 1 = 10, so that every id
        // in sViewsWithIds has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FoodlensFragmentMyFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view, so a later bind() on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs after super(...) returns, so this call
        // replaces the all-ones starting value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is raised. Flag 0 stands for model, but setModel never sets it, so
                // changing the model alone never makes bindings pending.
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
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel Model) {
        // No expression of this layout reads model, so it is only stored.
        this.mModel = Model;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
