/*
 * Locates the quantity stepper's eighteen views by id and hands them to
 * FoodlensViewSelectQuantityBinding, with no model, no observed fields and no bound values, so its
 * rebind cycle only clears a flag.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binds the quantity stepper. No variables and no expressions; FoodLensSelectQuantityView drives
 * every view, found here by id.
 */
public class FoodlensViewSelectQuantityBindingImpl extends FoodlensViewSelectQuantityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts are mapped. Every child view is found through this id table in slots
        // 1 to 18, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_control, 1);
        sViewsWithIds.put(R.id.btn_amount_control_minus, 2);
        sViewsWithIds.put(R.id.btn_amount_control_minus_icon, 3);
        sViewsWithIds.put(R.id.tv_amount_control, 4);
        sViewsWithIds.put(R.id.btn_amount_control_plus, 5);
        sViewsWithIds.put(R.id.btn_amount_control_plus_icon, 6);
        sViewsWithIds.put(R.id.btn_amount_control_quarter1, 7);
        sViewsWithIds.put(R.id.tv_amount_control_quarter1, 8);
        sViewsWithIds.put(R.id.tv_amount_control_percent1, 9);
        sViewsWithIds.put(R.id.btn_amount_control_quarter2, 10);
        sViewsWithIds.put(R.id.tv_amount_control_quarter2, 11);
        sViewsWithIds.put(R.id.tv_amount_control_percent2, 12);
        sViewsWithIds.put(R.id.btn_amount_control_quarter3, 13);
        sViewsWithIds.put(R.id.tv_amount_control_quarter3, 14);
        sViewsWithIds.put(R.id.tv_amount_control_percent3, 15);
        sViewsWithIds.put(R.id.btn_amount_control_quarter4, 16);
        sViewsWithIds.put(R.id.tv_amount_control_quarter4, 17);
        sViewsWithIds.put(R.id.tv_amount_control_percent4, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The slot array holds 19 entries: one for the root plus the eighteen ids above. Changing the
     * table means changing this count.
     */
    public FoodlensViewSelectQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FoodlensViewSelectQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no listener slots, since nothing is observed. The views follow the parent's
        // parameter order, not slot order: slot 4, tv_amount_control, goes tenth, after the four
        // quarter buttons.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared. The other views are matched by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules a pass, which does nothing but clear it.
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
        // Reports pending work only between invalidateAll and the next executeBindings, since
        // nothing else sets a flag.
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
        // No LiveData or observable is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass. The views keep whatever the layout or their owner
        // set.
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
