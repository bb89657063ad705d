/*
 * Turns the quantity sheet's 25 view ids into slots of a bindings array, casts each slot to its
 * view type and hands them to the parent constructor in that constructor's alphabetical order. A
 * single dirty bit, set at construction and by invalidateAll, records that a binding pass is
 * pending. executeBindings clears it and has nothing else to apply, since the layout declares no
 * variables.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binds the single-food quantity sheet. No variables and no expressions; every view is found by id
 * and filled in by FoodLensQuantityBottom.
 */
public class FoodlensBottomQuantityBindingImpl extends FoodlensBottomQuantityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in layout order from btn_back at 1 to btn_edit at 25, with slot 0 for the
        // root. The constructor below indexes by these slot numbers, not by the ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.food_name, 2);
        sViewsWithIds.put(R.id.tv_calorie_value, 3);
        sViewsWithIds.put(R.id.tv_serving_size, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.tv_amount_separator, 6);
        sViewsWithIds.put(R.id.tv_amount_value, 7);
        sViewsWithIds.put(R.id.tv_counts, 8);
        sViewsWithIds.put(R.id.tv_sub_counts, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
        sViewsWithIds.put(R.id.tv_total_counts, 11);
        sViewsWithIds.put(R.id.tv_total_sub_counts, 12);
        sViewsWithIds.put(R.id.tv_total_unit_value, 13);
        sViewsWithIds.put(R.id.tv_total_unit, 14);
        sViewsWithIds.put(R.id.list_amount_tag, 15);
        sViewsWithIds.put(R.id.btn_amount_control_minus, 16);
        sViewsWithIds.put(R.id.btn_amount_control_minus_background, 17);
        sViewsWithIds.put(R.id.btn_amount_control_minus_icon, 18);
        sViewsWithIds.put(R.id.input_text, 19);
        sViewsWithIds.put(R.id.dropdown_container, 20);
        sViewsWithIds.put(R.id.tv_selected_unit, 21);
        sViewsWithIds.put(R.id.btn_amount_control_plus, 22);
        sViewsWithIds.put(R.id.btn_amount_control_plus_background, 23);
        sViewsWithIds.put(R.id.btn_amount_control_plus_icon, 24);
        sViewsWithIds.put(R.id.btn_edit, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodlensBottomQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus the 25 ids above. This count, the id table and the indexes below
        // must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FoodlensBottomQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump around. For example,
        // btnAmountControlMinus comes first and takes slot 16, the slot of
        // btn_amount_control_minus, while btnBack takes slot 1 in seventh place. The neighbours
        // tvTotalUnit and tvTotalUnitValue take slots 14 and 13, the reverse of their table order,
        // which matches tv_total_unit at 14 and tv_total_unit_value at 13.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // A root that is not a LinearLayout makes this cast throw. The tag is cleared, and
        // setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock that every write of it also takes.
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
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Setting the flags to 0 under the lock is the whole pass; no view needs updating
        // afterwards.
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
