/*
 * Binds one nutrition-input row: a title, an EditText, a unit label and two indicator views. The
 * row is driven by a nutrition type, the dot, required and isModify flags, and a LiveData holding
 * the entered text. Each setter stores its variable, sets that variable's bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. Text flows both ways: LiveData changes arrive through observable
 * slot 0 and go into the EditText, and the text watcher writes typed text back into the LiveData.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.dalvatra.foodlens.sdk.ui.BR;

/**
 * Bit 0x40 stands for a full rebind and is part of every mask tested in executeBindings, so after
 * invalidateAll each branch runs once; the other bits follow the flag mapping at the end of the
 * class.
 */
public class FoodlensViewMyFoodBindingImpl extends FoodlensViewMyFoodBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; all six views are found through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes and writes it into the current input LiveData;
        // nothing is written while no LiveData has been set.
        @Override
        public void onChange() {
            // Inverse of input.getValue()
            //         is input.setValue(inputText)
            java.lang.CharSequence inputText = com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.getText(etInput);
            // localize variables for thread safety
            // input
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> input = mInput;
            // input != null
            boolean inputJavaLangObjectNull = false;

            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {
                input.setValue(inputText);
            }
        }
    };

    /**
     * mapBindings fills a six-slot array from the tagged views under root; the private constructor
     * then casts each slot to its view type.
     */
    public FoodlensViewMyFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FoodlensViewMyFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for the input
        // LiveData. Slot order is 0 lyBody, 1 tvDot, 2 tvTitle, 3 tvRequired, 4 etInput, 5 tvUnit.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The views are already captured in fields, so their binding tags are cleared.
        this.etInput.setTag(null);
        this.lyBody.setTag(null);
        this.tvDot.setTag(null);
        this.tvRequired.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x40 alone already selects every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Untyped entry point that matches variableId against the BR ids and forwards to the typed
     * setter; a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nutritionType == variableId) {
            setNutritionType((com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType) variable);
        }
        else if (BR.dot == variableId) {
            setDot((Boolean) variable);
        }
        else if (BR.required == variableId) {
            setRequired((Boolean) variable);
        }
        else if (BR.isNumber == variableId) {
            setIsNumber((Boolean) variable);
        }
        else if (BR.input == variableId) {
            setInput((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) variable);
        }
        else if (BR.isModify == variableId) {
            setIsModify((Boolean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNutritionType(@Nullable com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType NutritionType) {
        this.mNutritionType = NutritionType;
        synchronized(this) {
            // Bit 0x2 drives the title, input type, max length and unit, and, through mask 0x62,
            // the hint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nutritionType);
        super.requestRebind();
    }
    @Override
    public void setDot(@Nullable Boolean Dot) {
        this.mDot = Dot;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dot);
        super.requestRebind();
    }
    @Override
    public void setRequired(@Nullable Boolean Required) {
        this.mRequired = Required;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.required);
        super.requestRebind();
    }
    @Override
    public void setIsNumber(@Nullable Boolean IsNumber) {
        this.mIsNumber = IsNumber;
    }
    @Override
    public void setInput(@Nullable androidx.lifecycle.MutableLiveData<java.lang.CharSequence> Input) {
        // Moves the LiveData observation in slot 0 to the new object so its later value changes
        // reach onFieldChange; passing null stops observing the previous one.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) Input);
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }
    @Override
    public void setIsModify(@Nullable Boolean IsModify) {
        this.mIsModify = IsModify;
        synchronized(this) {
            // Bit 0x20 only affects which hint resource is chosen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isModify);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the input LiveData, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInput((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInput(MutableLiveData<CharSequence> Input, int fieldId) {
        // Only a whole-object change (BR._all) marks the input dirty; returning true tells the
        // base class a rebind is needed.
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nutritionTypeUnitLength = 0;
        int nutritionTypeMaxLength = 0;
        // Fields are read into locals once so the whole pass works on one consistent set of
        // values.
        com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType nutritionType = mNutritionType;
        int nutritionTypeNutritionTypeGetHintResModifyNutritionTypeHintRes = 0;
        boolean isModifyBooleanSafeUnbox = false;
        java.lang.Boolean dot = mDot;
        int nutritionTypeHintRes = 0;
        java.lang.String nutritionTypeUnit = null;
        java.lang.Boolean required = mRequired;
        int nutritionTypeInputType = 0;
        boolean requiredBooleanSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> input = mInput;
        boolean dotBooleanSafeUnbox = false;
        java.lang.Boolean isModify = mIsModify;
        int nutritionTypeHintResModify = 0;
        boolean nutritionTypeUnitNutritionTypeUnitLengthGT0 = false;
        java.lang.CharSequence inputAndroidxLifecycleMutableLiveDataJavaLangCharSequenceGetValue = null;
        int nutritionTypeTitleRes = 0;

        // Mask 0x42 means nutritionType changed or a full rebind. With a null nutritionType, max
        // length, input type and title stay 0 and unit stays null.
        if ((dirtyFlags & 0x42L) != 0) {
            if (nutritionType != null) {
                // read nutritionType.maxLength, unit, inputType and titleRes
                nutritionTypeMaxLength = nutritionType.getMaxLength();
                nutritionTypeUnit = nutritionType.getUnit();
                nutritionTypeInputType = nutritionType.getInputType();
                nutritionTypeTitleRes = nutritionType.getTitleRes();
            }
            // The unit label shows only for a non-empty unit: "g" gives length 1 and true, while
            // null or "" gives 0 and false.
            if (nutritionTypeUnit != null) {
                // read nutritionType.unit.length()
                nutritionTypeUnitLength = nutritionTypeUnit.length();
            }
            // read nutritionType.unit.length() > 0
            nutritionTypeUnitNutritionTypeUnitLengthGT0 = nutritionTypeUnitLength > 0;
        }
        // safeUnbox turns a null Boolean into false, so an unset dot or required counts as off.
        if ((dirtyFlags & 0x44L) != 0) {
            // read dot
            dotBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dot);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read required
            requiredBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(required);
        }
        // Mask 0x41 means the LiveData was replaced, its value changed, or a full rebind; with no
        // LiveData the EditText gets null text.
        if ((dirtyFlags & 0x41L) != 0) {
            if (input != null) {
                // read input.getValue()
                inputAndroidxLifecycleMutableLiveDataJavaLangCharSequenceGetValue = input.getValue();
            }
        }
        // The hint depends on both nutritionType and isModify, hence mask 0x62. The choice is
        // recorded as bit 0x100 (modify) or 0x80 (normal), so only one hint resource is read
        // below.
        if ((dirtyFlags & 0x62L) != 0) {
            // read isModify
            isModifyBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isModify);
            if((dirtyFlags & 0x62L) != 0) {
                // read isModify ? nutritionType.hintResModify : nutritionType.hintRes
                dirtyFlags = isModifyBooleanSafeUnbox ? (dirtyFlags | 0x100L) : (dirtyFlags | 0x80L);
            }
        }
        // Example: isModify true with a nutritionType set adds bit 0x100, so getHintResModify is
        // read, hintRes stays 0, and the hint becomes the modify resource.
        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (nutritionType != null) {
                    // read nutritionType.hintRes
                    nutritionTypeHintRes = nutritionType.getHintRes();
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (nutritionType != null) {
                    // read nutritionType.hintResModify
                    nutritionTypeHintResModify = nutritionType.getHintResModify();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            nutritionTypeNutritionTypeGetHintResModifyNutritionTypeHintRes = ((isModifyBooleanSafeUnbox) ? (nutritionTypeHintResModify) : (nutritionTypeHintRes));
        }

        // Pushes the LiveData value into the EditText; text the user types comes back through
        // etInputTextAttrChanged.
        if ((dirtyFlags & 0x41L) != 0) {
            com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.setText(this.etInput, inputAndroidxLifecycleMutableLiveDataJavaLangCharSequenceGetValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // setInputType is applied only when the build SDK check passes; max length, title,
            // unit text and unit visibility are applied either way.
            if(getBuildSdkInt() >= 3) {
                this.etInput.setInputType(nutritionTypeInputType);
            }
            com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.setMaxLength(this.etInput, nutritionTypeMaxLength);
            this.tvTitle.setText(nutritionTypeTitleRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, nutritionTypeUnit);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setVisibility(this.tvUnit, nutritionTypeUnitNutritionTypeUnitLengthGT0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.etInput.setHint(nutritionTypeNutritionTypeGetHintResModifyNutritionTypeHintRes);
        }
        // The watcher is installed only when bit 0x40 is set, so it is attached once per
        // invalidateAll rather than on every input change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Dot and required each toggle their own indicator view from the unboxed flag.
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setVisibility(this.tvDot, dotBooleanSafeUnbox);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setVisibility(this.tvRequired, requiredBooleanSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): nutritionType
        flag 2 (0x4L): dot
        flag 3 (0x8L): required
        flag 4 (0x10L): isNumber
        flag 5 (0x20L): isModify
        flag 6 (0x40L): null
        flag 7 (0x80L): isModify ? nutritionType.hintResModify : nutritionType.hintRes
        flag 8 (0x100L): isModify ? nutritionType.hintResModify : nutritionType.hintRes
    flag mapping end*/
}
