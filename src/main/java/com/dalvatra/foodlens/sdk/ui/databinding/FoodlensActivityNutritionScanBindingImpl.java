/*
 * Binds the nutrition-scan activity layout to its view model without any bound expressions. The
 * static table gives sixteen view ids their slots 1 to 16, and mapBindings fills a 17-slot array
 * from the inflated tree, with the root ConstraintLayout in slot 0. The private constructor hands
 * the slotted views to the superclass, then calls invalidateAll, which sets the single dirty bit
 * and requests a rebind. executeBindings later just takes and clears the flags, since no view
 * property here depends on the model.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensActivityNutritionScanBindingImpl extends FoodlensActivityNutritionScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is left for the
        // root, so the highest slot, 16, gives the array size of 17 passed in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vi_top, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_flash, 3);
        sViewsWithIds.put(R.id.iv_flash, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.image_preview, 6);
        sViewsWithIds.put(R.id.scan_overlay, 7);
        sViewsWithIds.put(R.id.scan_guide_area, 8);
        sViewsWithIds.put(R.id.guide_dimmed, 9);
        sViewsWithIds.put(R.id.instruction_toast, 10);
        sViewsWithIds.put(R.id.bottom_action_bar_camera, 11);
        sViewsWithIds.put(R.id.btn_capture, 12);
        sViewsWithIds.put(R.id.btn_gallery, 13);
        sViewsWithIds.put(R.id.bottom_action_bar_preview, 14);
        sViewsWithIds.put(R.id.btn_again, 15);
        sViewsWithIds.put(R.id.btn_scan_nutrition, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FoodlensActivityNutritionScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FoodlensActivityNutritionScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order of the superclass constructor's parameters, not by
        // slot number, so bindings[11] comes first. The 0 is the count of observed local fields,
        // and none are observed here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.dalvatra.foodlens.sdk.ui.view.ScanOverlayView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value, so after
                // construction only bit 0x2 marks the pending first pass.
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
            setModel((com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionScanViewModel Model) {
        // The model is stored, but no flag is set and no rebind is requested, because no bound
        // expression reads it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false and a change
        // notification never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so that a change arriving mid-pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
