/*
 * Connects the my-food detail sheet's views to its abstract binding by mapping view ids to slots
 * of a bindings array and handing those slots to the parent constructor. A dirty flag records only
 * whether a binding pass is pending. The constructor chain runs mapBindings, casts each slot to
 * its view type, tags the root and then calls invalidateAll, so a fresh binding starts with one
 * pending pass. executeBindings has no view updates to make and just clears that flag.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Binds the my-food detail sheet. The layout has no variables and no expressions, so this class
 * only locates the views by id.
 */
public class FoodlensBottomMyfoodMoreBindingImpl extends FoodlensBottomMyfoodMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id gets its own slot from 1 to 14, and mapBindings fills that
        // slot with the view carrying the id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.body_content, 3);
        sViewsWithIds.put(R.id.food_name, 4);
        sViewsWithIds.put(R.id.food_manufacturer, 5);
        sViewsWithIds.put(R.id.food_kcal_value, 6);
        sViewsWithIds.put(R.id.food_kcal_unit, 7);
        sViewsWithIds.put(R.id.food_gram_value, 8);
        sViewsWithIds.put(R.id.food_gram_unit, 9);
        sViewsWithIds.put(R.id.food_unit, 10);
        sViewsWithIds.put(R.id.body_btn, 11);
        sViewsWithIds.put(R.id.tv_modify, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
        sViewsWithIds.put(R.id.btn_register, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodlensBottomMyfoodMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root in slot 0 plus the 14 ids above, so the count and the
        // table must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FoodlensBottomMyfoodMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slots are passed in the parent
        // constructor's parameter order, not in slot order, and each cast must match the view type
        // in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The root must be a LinearLayout. Its tag is cleared, then setRootTag records this
        // binding on the root, so a later lookup from the root view finds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending pass right away, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists because the layout has no variables; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings take, so
        // reads and writes of the 64-bit value do not interleave.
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
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock consumes every request made up to this
        // point; there are no view expressions to apply afterwards.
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
