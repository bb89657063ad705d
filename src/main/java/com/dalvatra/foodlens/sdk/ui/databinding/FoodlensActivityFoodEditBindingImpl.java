/*
 * Binds the food-edit screen's views to a FoodLensEditViewModel. The constructor maps the inflated
 * view tree into 21 slots, hands the typed views to the superclass and asks for a first full bind.
 * A new model, or a change in one of its five MutableLiveData fields, sets bits in mDirtyFlags
 * while holding this object's lock. executeBindings then takes and clears those bits, rereads only
 * the values they cover, and pushes them into text views, colors and rounded clips. The included
 * title bar binding is invalidated, queried, given the lifecycle owner and executed together with
 * this one.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensActivityFoodEditBindingImpl extends FoodlensActivityFoodEditBinding {

    /**
     * Slot 0 (the root) holds one included layout, the title bar, whose binding goes into slot 12.
     * The 21 passed here is the total number of slots that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 13 to 20 so the constructor
     * can take them out of the bindings array by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"foodlens_view_title_bar"},
            new int[] {12},
            new int[] {R.layout.foodlens_view_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_food_image, 13);
        sViewsWithIds.put(R.id.tv_kcal_unit, 14);
        sViewsWithIds.put(R.id.tv_select_actual_intake_title, 15);
        sViewsWithIds.put(R.id.hsv_list_food_name, 16);
        sViewsWithIds.put(R.id.list_food_name, 17);
        sViewsWithIds.put(R.id.iv_amount_control_reset_img, 18);
        sViewsWithIds.put(R.id.tv_amount_control_reset_text, 19);
        sViewsWithIds.put(R.id.sp_detail_amount_type, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Bit mask of pending updates, with one bit per entry in the flag mapping at the end of the
     * class. It starts with every bit set, and invalidateAll in the constructor then sets it to
     * exactly 0x80.
     */
    private long mDirtyFlags = -1L;

    public FoodlensActivityFoodEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 21-slot array, using sIncludes and sViewsWithIds
        // to decide which view goes in which slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FoodlensActivityFoodEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of locally observed fields, matching the six cases 0 to 5 in
        // onFieldChange. The casts pull each view from its slot, and their order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalvatra.foodlens.sdk.ui.view.FoodLensSelectQuantityView) bindings[7]
            , (android.widget.Spinner) bindings[20]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // The views that receive bound values carry a binding tag from the layout. Clearing it
        // leaves their tag free for other uses.
        this.btnAmountControlReset.setTag(null);
        this.btnSearch.setTag(null);
        this.btnUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.quantityControl.setTag(null);
        // Links the title bar binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.titleBar);
        this.tvAmount.setTag(null);
        this.tvDeactiveBtn.setTag(null);
        this.tvDetailAmountValue.setTag(null);
        this.tvFood.setTag(null);
        this.tvKcal.setTag(null);
        this.tvUnitCount.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Sets only flag 0x80. Every mask in executeBindings includes that bit, so the first pass
        // reads every value and also applies the one-time corner clipping.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: any pending bits are replaced by 0x80, which already
                // covers all of them.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the title bar both count as pending.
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
        // Only BR.model is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.edit.FoodLensEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which is part of every value mask, so a new model rereads all five LiveData
     * fields and the ui config. The clipping block is not rerun, because it needs 0x80. A null
     * model leaves every text null and every color 0.
     */
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.edit.FoodLensEditViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's model property that it changed. The actual view update
        // waits for the rebind requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0, 1,
        // 2, 3 and 5), with 4 for the title bar. Returning true marks the binding as needing a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFoodName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelServingSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDirectAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTotalKcal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) object, fieldId);
            case 5 :
                return onChangeModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id used when a LiveData value changes, sets bit 0x1. Any other field id is
     * ignored and returns false. The five handlers below follow the same rule, each with its own
     * bit.
     */
    private boolean onChangeModelFoodName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFoodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServingSize(androidx.lifecycle.MutableLiveData<java.lang.String> ModelServingSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDirectAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDirectAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalKcal(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTotalKcal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of the 0xef mask in executeBindings. The title bar's own views are
     * refreshed through executeBindingsOn at the end of that method.
     */
    private boolean onChangeTitleBar(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDirectAmountGetValue = null;
        java.lang.String modelTotalKcalGetValue = null;
        java.lang.String modelFoodNameGetValue = null;
        // The model is read once into a local, so the whole pass uses the same model even if
        // setModel runs meanwhile.
        com.dalvatra.foodlens.sdk.ui.activity.edit.FoodLensEditViewModel model = mModel;
        java.lang.Integer modelUiConfigMainColor = null;
        java.lang.String modelServingSizeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTotalAmount = null;
        // safeUnbox turns a null Integer into 0, so a missing model or config yields color 0
        // rather than an exception.
        int androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFoodName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelServingSize = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDirectAmount = null;
        java.lang.String modelTotalAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTotalKcal = null;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig modelUiConfig = null;
        java.lang.Integer modelUiConfigMainTextColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainColor = 0;

        // 0xef covers every bit except 0x10, the title bar.
        if ((dirtyFlags & 0xefL) != 0) {


            // Each block's mask is its own bit plus 0x40 (model) plus 0x80 (full). For example, a
            // foodName change sets only 0x1: 0x1 & 0xc1 is nonzero, while 0x1 & 0xc2, 0xc4, 0xc8,
            // 0xc0 and 0xe0 are all 0. So only this read and the tvFood update run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.foodName
                        modelFoodName = model.getFoodName();
                    }
                    // Points observer slot 0 at the current foodName LiveData, or drops it when
                    // that is null. Later value changes then reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, modelFoodName);


                    if (modelFoodName != null) {
                        // read model.foodName.getValue()
                        modelFoodNameGetValue = modelFoodName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.servingSize
                        modelServingSize = model.getServingSize();
                    }
                    updateLiveDataRegistration(1, modelServingSize);


                    if (modelServingSize != null) {
                        // read model.servingSize.getValue()
                        modelServingSizeGetValue = modelServingSize.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.directAmount
                        modelDirectAmount = model.getDirectAmount();
                    }
                    updateLiveDataRegistration(2, modelDirectAmount);


                    if (modelDirectAmount != null) {
                        // read model.directAmount.getValue()
                        modelDirectAmountGetValue = modelDirectAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.totalKcal
                        modelTotalKcal = model.getTotalKcal();
                    }
                    updateLiveDataRegistration(3, modelTotalKcal);


                    if (modelTotalKcal != null) {
                        // read model.totalKcal.getValue()
                        modelTotalKcalGetValue = modelTotalKcal.getValue();
                    }
            }
            // uiConfig is not observed, so its colors are read only when the model changes or on a
            // full invalidation (mask 0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (model != null) {
                        // read model.uiConfig
                        modelUiConfig = model.getUiConfig();
                    }


                    if (modelUiConfig != null) {
                        // read model.uiConfig.getMainTextColor()
                        modelUiConfigMainTextColor = modelUiConfig.getMainTextColor();
                        // read model.uiConfig.getMainColor()
                        modelUiConfigMainColor = modelUiConfig.getMainColor();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.uiConfig.getMainTextColor())
                    androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainTextColor = androidx.databinding.ViewDataBinding.safeUnbox(modelUiConfigMainTextColor);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.uiConfig.getMainColor())
                    androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainColor = androidx.databinding.ViewDataBinding.safeUnbox(modelUiConfigMainColor);
            }
            // totalAmount uses bit 0x20 and slot 5, because 0x10 and slot 4 belong to the title
            // bar.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.totalAmount
                        modelTotalAmount = model.getTotalAmount();
                    }
                    updateLiveDataRegistration(5, modelTotalAmount);


                    if (modelTotalAmount != null) {
                        // read model.totalAmount.getValue()
                        modelTotalAmountGetValue = modelTotalAmount.getValue();
                    }
            }
        }
        // This bit is only set by invalidateAll, so the rounded clipping runs once per full
        // invalidation, not when a single value changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnAmountControlReset, 13.0f);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnUpdate, 20.0f);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.tvDeactiveBtn, 20.0f);
        }
        // The main color goes to btnSearch's text, btnUpdate's background, mboundView4's stroke
        // and the quantity control. The main text color goes to btnUpdate's text and the quantity
        // control.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnSearch.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainColor);
            this.btnUpdate.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainTextColor);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setBackgroundColor(this.btnUpdate, androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainColor);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setStrokeColor(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainColor);
            com.dalvatra.foodlens.sdk.ui.view.FoodLensSelectQuantityViewKt.submitData(this.quantityControl, androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainColor, androidxDatabindingViewDataBindingSafeUnboxModelUiConfigMainTextColor);
        }
        // Each text view is set only when its own bit, the model bit or the full bit is present in
        // the snapshot.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, modelTotalAmountGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailAmountValue, modelDirectAmountGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFood, modelFoodNameGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKcal, modelTotalKcalGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnitCount, modelServingSizeGetValue);
        }
        // Runs the title bar's pending bindings after this binding's own updates.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): model.foodName
        flag 1 (0x2L): model.servingSize
        flag 2 (0x4L): model.directAmount
        flag 3 (0x8L): model.totalKcal
        flag 4 (0x10L): titleBar
        flag 5 (0x20L): model.totalAmount
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
