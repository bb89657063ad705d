/*
 * Binds the date-change screen layout to its views and pushes colors and rounded clipping onto the
 * two buttons. The static tables map layout indices to the included title bar and to the views
 * that have IDs, and the constructor hands the matched views to the base class. A bitmask of dirty
 * flags, guarded by synchronizing on this object, records what changed. Setters and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears the mask before applying
 * only the affected updates. The nested title bar binding is invalidated, rebound and given the
 * lifecycle owner alongside this one.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;

public class FoodlensActivityDateChangeBindingImpl extends FoodlensActivityDateChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover every view index in the layout, 0 through 13; the root at index 0
        // includes the title bar layout at index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"foodlens_view_title_bar"},
            new int[] {3},
            new int[] {com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_title_bar});
        // These views have IDs but no binding expressions, and they take the fixed indices 4
        // through 13 so the constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.title_line, 4);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.date_body, 5);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.date_title, 6);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.date_contents, 7);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.time_body, 8);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.time_title, 9);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.time_contents, 10);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.food_type_body, 11);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.food_type_title, 12);
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.food_type_contents, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FoodlensActivityDateChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-entry array by those indices;
        // the private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FoodlensActivityDateChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed field, the title bar binding,
        // which onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared after lookup, and setRootTag then marks the root for
        // this binding.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        this.tvDeactiveBtn.setTag(null);
        setRootTag(root);
        // Forces the first full pass, which also applies the one-time rounded clipping.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4, the full-invalidate bit;
                // executeBindings treats it as a reason to reapply both the colors (mask 0x6) and
                // the clipping (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the nested title bar
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.view == variableId) {
            setView((com.dalvatra.foodlens.sdk.ui.activity.info.date.FoodLensDateChangeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.dalvatra.foodlens.sdk.ui.activity.info.date.FoodLensDateChangeActivity View) {
        // The field is stored before bit 0x2 is marked, so the next executeBindings reads the new
        // activity.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title bar binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title bar marks bit 0x1; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under the lock, so changes arriving during the
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewMainColor = 0;
        int viewMainTextColor = 0;
        com.dalvatra.foodlens.sdk.ui.activity.info.date.FoodLensDateChangeActivity view = mView;

        // Mask 0x6 matches a new view (0x2) or a full invalidate (0x4); with a null view both
        // colors stay 0 and are still applied to the button.
        if ((dirtyFlags & 0x6L) != 0) {
            if (view != null) {
                viewMainColor = view.getMainColor();
                viewMainTextColor = view.getMainTextColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnConfirm.setTextColor(viewMainTextColor);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setBackgroundColor(this.btnConfirm, viewMainColor);
        }
        // The radius of 20 depends on no variable, so the clipping runs only on a full invalidate,
        // for example the one right after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnConfirm, (float) 20);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.tvDeactiveBtn, (float) 20);
        }
        // Runs any pending title bar bindings after this binding's own updates.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
