/*
 * Concrete binding for the meal-type dialog layout. Construction maps the inflated tree into a
 * ten-slot array through sViewsWithIds, hands those slots to the abstract parent, marks the
 * binding dirty and requests a rebind. One dirty-flag word, guarded by this object's lock,
 * connects invalidateAll, hasPendingBindings and executeBindings. setVariable routes the dialog
 * variable ID to setDialog.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensViewFoodtypeDialogBindingImpl extends FoodlensViewFoodtypeDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_morning, 1);
        sViewsWithIds.put(R.id.tv_lunch, 2);
        sViewsWithIds.put(R.id.tv_dinner, 3);
        sViewsWithIds.put(R.id.tv_morning_snack, 4);
        sViewsWithIds.put(R.id.tv_afternoon_snack, 5);
        sViewsWithIds.put(R.id.tv_night_snack, 6);
        sViewsWithIds.put(R.id.cl_background_button, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FoodlensViewFoodtypeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FoodlensViewFoodtypeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order:
        // tvAfternoonSnack sits in slot 5 but is the second view argument. Adding a view therefore
        // means updating both the map and this list. A local field count of 0 means no observable
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits already set with 0x2. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        // Only BR.dialog is accepted. Any other ID returns false and stores nothing, and a value
        // of the wrong type throws ClassCastException in the cast.
        if (BR.dialog == variableId) {
            setDialog((com.dalvatra.foodlens.sdk.ui.activity.info.dialog.FoodLensMealTypeChangeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.dalvatra.foodlens.sdk.ui.activity.info.dialog.FoodLensMealTypeChangeDialog Dialog) {
        // Stores the dialog without touching mDirtyFlags or requesting a rebind.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so hasPendingBindings returns false
        // afterwards. No view properties are set from the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones starting value is replaced by invalidateAll during construction, which leaves
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
