/*
 * Binds the camera screen layout to a FoodLensCameraViewModel so that the flash button icon
 * follows the model's flash-type LiveData. The constructor maps the inflated view tree into a
 * 25-slot array, hands those slots to the superclass fields and calls invalidateAll to schedule
 * the first rebind. setModel and LiveData change callbacks each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits, reads the flash type again,
 * re-registers the LiveData observer and sets the icon. Every later read and write of mDirtyFlags
 * holds the lock on this.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;
import com.dalvatra.foodlens.sdk.ui.util.binding.ImageViewBindingUtilsKt;

public class FoodlensActivityCameraBindingImpl extends FoodlensActivityCameraBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot indexes in the bindings array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and ivFlash, are not listed here; they are found through binding
        // tags, which the constructor clears afterwards with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vi_top, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.btn_flash, 4);
        sViewsWithIds.put(R.id.camera, 5);
        sViewsWithIds.put(R.id.iv_help, 6);
        sViewsWithIds.put(R.id.bottom_action_bar, 7);
        sViewsWithIds.put(R.id.iv_shooter, 8);
        sViewsWithIds.put(R.id.btn_gallery, 9);
        sViewsWithIds.put(R.id.fl_gallery, 10);
        sViewsWithIds.put(R.id.iv_gallery, 11);
        sViewsWithIds.put(R.id.tv_gallery, 12);
        sViewsWithIds.put(R.id.btn_manual_input, 13);
        sViewsWithIds.put(R.id.fl_manual_input, 14);
        sViewsWithIds.put(R.id.iv_manual, 15);
        sViewsWithIds.put(R.id.tv_manual_input, 16);
        sViewsWithIds.put(R.id.tv_powered_by, 17);
        sViewsWithIds.put(R.id.body_guide, 18);
        sViewsWithIds.put(R.id.tv_guide_msg, 19);
        sViewsWithIds.put(R.id.body_help, 20);
        sViewsWithIds.put(R.id.btn_help_close, 21);
        sViewsWithIds.put(R.id.iv_help_img, 22);
        sViewsWithIds.put(R.id.tv_help_msg, 23);
        sViewsWithIds.put(R.id.cl_gallery_bg, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4, which still
     * makes hasPendingBindings report true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FoodlensActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, ivFlash and the 23 id-mapped views in slots 2 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FoodlensActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used for model.flashType in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the binding tags once the views are captured, so they stay out of any later tag
        // lookups.
        this.ivFlash.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-everything bit. executeBindings masks with 0x7, so this
                // bit alone forces a full re-read.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id returns false and nothing is stored.
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the bit before requestRebind, so the scheduled executeBindings sees it.
            // Example: 0x2 & 0x7 = 2, which is non-zero, so the icon is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFlashType((androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.ui.type.FlashType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFlashType(androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.ui.type.FlashType> ModelFlashType, int fieldId) {
        // The LiveData listener reports changes with BR._all. Any other fieldId returns false and
        // causes no rebind.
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
        com.dalvatra.foodlens.sdk.ui.activity.camera.FoodLensCameraViewModel model = mModel;
        int modelFlashTypeIcon = 0;
        com.dalvatra.foodlens.sdk.ui.type.FlashType modelFlashTypeGetValue = null;
        androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.ui.type.FlashType> modelFlashType = null;

        // All three bits lead to the same work: model, then flashType, then its value, then the
        // icon.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.flashType
                    modelFlashType = model.getFlashType();
                }
                // Runs even when modelFlashType is null, so a null model or LiveData drops the
                // observer on the previous LiveData instead of leaving it attached.
                updateLiveDataRegistration(0, modelFlashType);


                if (modelFlashType != null) {
                    // read model.flashType.getValue()
                    modelFlashTypeGetValue = modelFlashType.getValue();
                }


                // A null value or null model leaves modelFlashTypeIcon at 0, and that 0 is passed
                // on to setImageUri.
                if (modelFlashTypeGetValue != null) {
                    // read model.flashType.getValue().getIcon()
                    modelFlashTypeIcon = modelFlashTypeGetValue.getIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingUtilsKt.setImageUri(this.ivFlash, modelFlashTypeIcon);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.flashType
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
