/*
 * Connects the coaching detail layout to its views and to the included title bar binding. The
 * layout binds no variables, so its only own work is rounding the scroll-to-top button's corners.
 * The constructor fills a 14-slot array, links the title bar as a nested binding and calls
 * invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also forward to titleBar, so the nested binding is invalidated, observed and rebound together
 * with this one. mDirtyFlags is read and written under the lock on this.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensActivityCoachingDetailBindingImpl extends FoodlensActivityCoachingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout held as mboundView1, includes foodlens_view_title_bar, whose
        // binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"foodlens_view_title_bar"},
            new int[] {3},
            new int[] {R.layout.foodlens_view_title_bar});
        // Slots 4 to 13 are found by id. Slots 0, 1 and 2 (root, container and btnScrollTop) are
        // found through binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.ll_summary_card, 5);
        sViewsWithIds.put(R.id.ll_grade_tag, 6);
        sViewsWithIds.put(R.id.iv_grade_icon, 7);
        sViewsWithIds.put(R.id.tv_grade_text, 8);
        sViewsWithIds.put(R.id.tv_meal_type, 9);
        sViewsWithIds.put(R.id.tv_intake_kcal, 10);
        sViewsWithIds.put(R.id.tv_feedback_summary, 11);
        sViewsWithIds.put(R.id.ll_detail_container, 12);
        sViewsWithIds.put(R.id.tv_disclaimer, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public FoodlensActivityCoachingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root, container, btnScrollTop, titleBar and the ten id-mapped views in slots 4
        // to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FoodlensActivityCoachingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which is titleBar as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.btnScrollTop.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links titleBar as a nested binding of this one; executeBindings later runs it through
        // executeBindingsOn.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that triggers clipToRoundRect. The rounding therefore
                // happens on the first bind and after invalidateAll, but not on title bar changes,
                // which set 0x1.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist here; the method stores nothing and reports true for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the title bar observes its LiveData with this
        // screen's lifecycle.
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
        // Sets 0x1, which executeBindings never tests on its own. The rebind it requests still
        // runs executeBindingsOn(titleBar).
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // 14f is passed as the corner radius to the helper.
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnScrollTop, 14f);
        }
        // Runs on every pass, including one where only 0x1 was dirty.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
