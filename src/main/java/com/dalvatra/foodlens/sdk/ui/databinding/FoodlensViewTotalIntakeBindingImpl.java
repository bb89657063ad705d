/*
 * Binds the total-intake view's widgets to a FoodLensInfoViewModel. The model's fat, carb and
 * protein ratios, its percent and total kcal LiveData, its recommended calorie figure and its UI
 * config's main color become text, a text color and ratio-bar data. setModel and LiveData changes
 * set bits in mDirtyFlags and call requestRebind. That leads to executeBindings, which takes and
 * clears the bits and refreshes only the views whose inputs changed. executeBindings also
 * re-registers observers on the LiveData it reads, so later value changes come back through
 * onFieldChange as new bits. mDirtyFlags is only read or written while synchronized on this.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Inherits mModel and the view fields used below, such as ratioBar and tvPercent, from
 * FoodlensViewTotalIntakeBinding, whose constructor receives the looked-up views.
 */
public class FoodlensViewTotalIntakeBindingImpl extends FoodlensViewTotalIntakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 5, 6 and 7. The root takes
        // slot 0 and the four bound views take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_view_all, 5);
        sViewsWithIds.put(R.id.btn_all_nutrient, 6);
        sViewsWithIds.put(R.id.tv_amount_description, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FoodlensViewTotalIntakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 8-slot array, so the count must reach the
        // highest slot index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FoodlensViewTotalIntakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange and
        // updateLiveDataRegistration. The slots are cast in the order the base constructor
        // declares its views, for example slot 6 is passed first.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalvatra.foodlens.sdk.ui.view.RatioBarView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the four bound views have the tags cleared that mapBindings used to find
        // them.
        this.mboundView0.setTag(null);
        this.ratioBar.setTag(null);
        this.tvPercent.setTag(null);
        this.tvTotalIntake.setTag(null);
        this.tvTotalRecommended.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set. With no model, the texts are built from zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and is part of every mask in executeBindings, so
                // all sections run. Assigning it drops other pending bits, which it covers anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is handled; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel Model) {
        // Bit 0x20 makes the next pass re-read every LiveData, the recommended calorie and the
        // config from the new model, even when that model is null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged reports the new model to observers of this binding, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 fat ratio, 1 percent
        // kcal, 2 carb ratio, 3 total kcal, 4 protein ratio. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFatRatio((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeModelPercentKcal((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeModelCarbRatio((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeModelTotalKcal((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 4 :
                return onChangeModelProteinRatio((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFatRatio(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelFatRatio, int fieldId) {
        // A LiveData value change arrives with fieldId BR._all. Only then is the bit set and true
        // returned, so the change counts and leads to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPercentKcal(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelPercentKcal, int fieldId) {
        // Sets 0x2, which the percent text section (mask 0x62) reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCarbRatio(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelCarbRatio, int fieldId) {
        // Sets 0x4, one of the three ratio bits under mask 0x75 that feed the ratio bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalKcal(androidx.lifecycle.MutableLiveData<java.lang.Double> ModelTotalKcal, int fieldId) {
        // Sets 0x8, which only the total-intake section (mask 0x68) reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProteinRatio(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelProteinRatio, int fieldId) {
        // Sets 0x10, which feeds the ratio bar through mask 0x75 together with fat and carb.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being set then marks a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel model = mModel;
        // model.getUiConfig().getMainColor() != null ? model.getUiConfig().getMainColor() : 0
        int modelUiConfigMainColorModelUiConfigGetMainColorJavaLangIntegerNull0 = 0;
        // model.getFatRatio()
        androidx.lifecycle.MutableLiveData<java.lang.Float> modelFatRatio = null;
        // model.getProteinRatio().getValue()
        java.lang.Float modelProteinRatioGetValue = null;
        // BindingParser.getIntKcal(model.getTotalKcal().getValue())
        java.lang.String totalIntakeText = null;
        // model.getTotalKcal().getValue() != null ? model.getTotalKcal().getValue() : 0d
        double modelTotalKcalGetValueUnboxed = 0;
        // BindingParser.getMaxPlus(model.getPercentKcal().getValue())
        java.lang.String percentText = null;
        // model.showRecommendCalorie()
        float modelShowRecommendCalorie = 0f;
        // model.getPercentKcal()
        androidx.lifecycle.MutableLiveData<java.lang.Float> modelPercentKcal = null;
        // model.getTotalKcal().getValue()
        java.lang.Double modelTotalKcalGetValue = null;
        // model.getCarbRatio()
        androidx.lifecycle.MutableLiveData<java.lang.Float> modelCarbRatio = null;
        // model.getCarbRatio().getValue()
        java.lang.Float modelCarbRatioGetValue = null;
        // model.getFatRatio().getValue()
        java.lang.Float modelFatRatioGetValue = null;
        // percent text followed by R.string.foodlens_percent_mark
        java.lang.String percentWithMarkText = null;
        // model.getTotalKcal()
        androidx.lifecycle.MutableLiveData<java.lang.Double> modelTotalKcal = null;
        // recommended calorie text followed by R.string.foodlens_unit_kcal
        java.lang.String recommendedCalorieWithUnitText = null;
        // model.getUiConfig().getMainColor()
        java.lang.Integer modelUiConfigMainColor = null;
        // model.getUiConfig()
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig modelUiConfig = null;
        // model.getProteinRatio()
        androidx.lifecycle.MutableLiveData<java.lang.Float> modelProteinRatio = null;
        // model.getPercentKcal().getValue()
        java.lang.Float modelPercentKcalGetValue = null;
        // BindingParser.getInt(model.showRecommendCalorie())
        java.lang.String recommendedCalorieText = null;
        // model.getPercentKcal().getValue() != null ? model.getPercentKcal().getValue() : 0f
        float modelPercentKcalGetValueUnboxed = 0f;

        // 0x7f covers every defined bit. Each mask below is a subset of it, so with no bit set
        // nothing is read and no setter runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x75 is 0x40 invalidate-all, 0x20 model, 0x10 protein, 0x04 carb and 0x01 fat. All
            // three ratios are re-read when any one changes, because the ratio bar takes them
            // together.
            if ((dirtyFlags & 0x75L) != 0) {

                if (model != null) {
                    // read model.getFatRatio()
                    modelFatRatio = model.getFatRatio();
                    // read model.getCarbRatio()
                    modelCarbRatio = model.getCarbRatio();
                    // read model.getProteinRatio()
                    modelProteinRatio = model.getProteinRatio();
                }
                // Registration keeps the observers on the current model's LiveData: each slot is
                // pointed at the newly read object, or at null when the model is null.
                updateLiveDataRegistration(0, modelFatRatio);
                updateLiveDataRegistration(2, modelCarbRatio);
                updateLiveDataRegistration(4, modelProteinRatio);

                // With a null model or a null LiveData, the value stays null and is passed to
                // setRatioData as null.
                if (modelFatRatio != null) {
                    // read model.getFatRatio().getValue()
                    modelFatRatioGetValue = modelFatRatio.getValue();
                }
                if (modelCarbRatio != null) {
                    // read model.getCarbRatio().getValue()
                    modelCarbRatioGetValue = modelCarbRatio.getValue();
                }
                if (modelProteinRatio != null) {
                    // read model.getProteinRatio().getValue()
                    modelProteinRatioGetValue = modelProteinRatio.getValue();
                }
            }
            // 0x60 is model or invalidate-all only. showRecommendCalorie and getUiConfig are plain
            // calls, not LiveData, so only replacing the model refreshes them.
            if ((dirtyFlags & 0x60L) != 0) {

                if (model != null) {
                    // read model.showRecommendCalorie()
                    modelShowRecommendCalorie = model.showRecommendCalorie();
                    // read model.getUiConfig()
                    modelUiConfig = model.getUiConfig();
                }

                // read BindingParser.getInt(model.showRecommendCalorie())
                recommendedCalorieText = com.dalvatra.foodlens.sdk.ui.util.binding.BindingParser.getInt(modelShowRecommendCalorie);
                if (modelUiConfig != null) {
                    // read model.getUiConfig().getMainColor()
                    modelUiConfigMainColor = modelUiConfig.getMainColor();
                }

                // read (BindingParser.getInt(model.showRecommendCalorie())) + (tvTotalRecommended.getResources().getString(R.string.foodlens_unit_kcal))
                recommendedCalorieWithUnitText = (recommendedCalorieText) + (tvTotalRecommended.getResources().getString(R.string.foodlens_unit_kcal));
                // read model.getUiConfig().getMainColor() != null ? model.getUiConfig().getMainColor() : 0
                modelUiConfigMainColorModelUiConfigGetMainColorJavaLangIntegerNull0 = ((modelUiConfigMainColor) != (null))?(modelUiConfigMainColor):(0);
            }
            // 0x62 adds the percent-kcal bit 0x2 to model and invalidate-all.
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.getPercentKcal()
                    modelPercentKcal = model.getPercentKcal();
                }
                updateLiveDataRegistration(1, modelPercentKcal);

                if (modelPercentKcal != null) {
                    // read model.getPercentKcal().getValue()
                    modelPercentKcalGetValue = modelPercentKcal.getValue();
                }

                // read model.getPercentKcal().getValue() != null ? model.getPercentKcal().getValue() : 0f
                modelPercentKcalGetValueUnboxed = ((modelPercentKcalGetValue) != (null))?(modelPercentKcalGetValue):(0f);
                // read BindingParser.getMaxPlus(model.getPercentKcal().getValue() != null ? model.getPercentKcal().getValue() : 0f)
                percentText = com.dalvatra.foodlens.sdk.ui.util.binding.BindingParser.getMaxPlus(modelPercentKcalGetValueUnboxed);
                // read (BindingParser.getMaxPlus(...)) + (tvPercent.getResources().getString(R.string.foodlens_percent_mark))
                percentWithMarkText = (percentText) + (tvPercent.getResources().getString(R.string.foodlens_percent_mark));
            }
            // 0x68 adds the total-kcal bit 0x8 to model and invalidate-all.
            if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.getTotalKcal()
                    modelTotalKcal = model.getTotalKcal();
                }
                updateLiveDataRegistration(3, modelTotalKcal);

                if (modelTotalKcal != null) {
                    // read model.getTotalKcal().getValue()
                    modelTotalKcalGetValue = modelTotalKcal.getValue();
                }

                // read model.getTotalKcal().getValue() != null ? model.getTotalKcal().getValue() : 0d
                modelTotalKcalGetValueUnboxed = ((modelTotalKcalGetValue) != (null))?(modelTotalKcalGetValue):(0);
                // read BindingParser.getIntKcal(model.getTotalKcal().getValue() != null ? model.getTotalKcal().getValue() : 0d)
                totalIntakeText = com.dalvatra.foodlens.sdk.ui.util.binding.BindingParser.getIntKcal(modelTotalKcalGetValueUnboxed);
            }
        }
        // Views are set only after all values are computed. Each setter uses the same mask as the
        // section that computed its inputs, so it never sees stale defaults.
        if ((dirtyFlags & 0x75L) != 0) {

                // Carb, protein and fat are passed in that order, and any of them may be null.
                com.dalvatra.foodlens.sdk.ui.view.RatioBarView.setRatioData(this.ratioBar, modelCarbRatioGetValue, modelProteinRatioGetValue, modelFatRatioGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, percentWithMarkText);
        }
        // The percent color follows the model's config. It changes only on a new model or full
        // invalidation, not on percent-kcal updates under 0x62.
        if ((dirtyFlags & 0x60L) != 0) {

                this.tvPercent.setTextColor(modelUiConfigMainColorModelUiConfigGetMainColorJavaLangIntegerNull0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalRecommended, recommendedCalorieWithUnitText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalIntake, totalIntakeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.fatRatio
        flag 1 (0x2L): model.percentKcal
        flag 2 (0x4L): model.carbRatio
        flag 3 (0x8L): model.totalKcal
        flag 4 (0x10L): model.proteinRatio
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
