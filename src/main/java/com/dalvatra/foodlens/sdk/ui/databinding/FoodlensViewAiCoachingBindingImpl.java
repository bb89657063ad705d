/*
 * Drives the AI coaching card from a FoodLensInfoViewModel through a bitmask of dirty flags.
 * setModel, the four LiveData change callbacks and invalidateAll each OR a bit into mDirtyFlags
 * under the object lock, and a rebind follows. executeBindings later takes and clears the mask,
 * recomputes only the values whose inputs are marked, and writes only the views those values feed.
 * The error type, the exhausted flag and the result are always read as one group, because the
 * content panel depends on all three, while the calorie total is read on its own. Each recompute
 * also re-registers the LiveData listener slots, so observation follows whichever model is
 * current.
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
 * Binds the AI coaching card to a FoodLensInfoViewModel. It observes four LiveData fields: the
 * feedback result (feedback and recommendation texts), the error type (error panel and message),
 * the exhausted flag (exhausted panel) and the total calories (both intake texts). The content
 * panel shows only while a result is present with no error and not exhausted. The loading
 * skeleton is left to the activity.
 */
public class FoodlensViewAiCoachingBindingImpl extends FoodlensViewAiCoachingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 hold the bound views, found by their binding tags. The views below are
        // only located.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_coaching_container, 10);
        sViewsWithIds.put(R.id.tv_meal_type, 11);
        sViewsWithIds.put(R.id.ll_grade_tag, 12);
        sViewsWithIds.put(R.id.iv_grade_icon, 13);
        sViewsWithIds.put(R.id.tv_grade_text, 14);
        sViewsWithIds.put(R.id.btn_coaching_detail, 15);
        sViewsWithIds.put(R.id.ll_skeleton, 16);
        sViewsWithIds.put(R.id.skeleton_recommendation, 17);
        sViewsWithIds.put(R.id.btn_error_retry, 18);
        sViewsWithIds.put(R.id.tv_exhausted_meal_type, 19);
        sViewsWithIds.put(R.id.tv_exhausted_message, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an array of 21 slots: 0 for the root, 1 to 9 from binding tags and 10 to
     * 20 from the id table above.
     */
    public FoodlensViewAiCoachingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the located views to the parent in its parameter order, not in slot order. For example
     * slot 15, btn_coaching_detail, goes first and slot 1, the content panel, goes fifth.
     */
    private FoodlensViewAiCoachingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData listener slots: 0 feedbackErrorType, 1 totalKcal, 2 isFeedbackExhausted,
        // 3 feedbackResult.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 9.
        this.llContent.setTag(null);
        this.llError.setTag(null);
        this.llExhausted.setTag(null);
        this.llRecommendation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvExhaustedIntakeKcal.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvIntakeKcal.setTag(null);
        this.tvRecommendation.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it schedules reads these
        // views and mModel.
        invalidateAll();
    }

    /**
     * Replaces any pending flags rather than ORing into them. The single 0x20 bit still covers
     * everything they would have marked.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask below, so it recomputes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any marked
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is handled. Any other id leaves the binding unchanged and returns false.
     */
    @Override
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
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every mask used by executeBindings. A new model, null included, therefore
            // rereads all four LiveData fields and rewrites every bound view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the listener id registered for that LiveData in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFeedbackErrorType((androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType>) object, fieldId);
            case 1 :
                return onChangeModelTotalKcal((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 2 :
                return onChangeModelIsFeedbackExhausted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelFeedbackResult((androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult>) object, fieldId);
        }
        // Any other slot id is not one of the four registered in executeBindings, so the change is
        // ignored.
        return false;
    }
    /**
     * Only a whole-object change, fieldId equal to BR._all, marks bit 0x1. Any other fieldId
     * returns false and marks nothing.
     */
    private boolean onChangeModelFeedbackErrorType(androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType> ModelFeedbackErrorType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. Only masks 0x3f and 0x32 include it, so a new total rewrites just
     * the two intake texts.
     */
    private boolean onChangeModelTotalKcal(androidx.lifecycle.MutableLiveData<java.lang.Double> ModelTotalKcal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in masks 0x3d and 0x34. It rereads the content group and updates the exhausted
     * panel.
     */
    private boolean onChangeModelIsFeedbackExhausted(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsFeedbackExhausted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in masks 0x3d and 0x38. It feeds the content panel, the feedback text and the
     * recommendation row.
     */
    private boolean onChangeModelFeedbackResult(androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult> ModelFeedbackResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written then sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel model = mModel;
        // model.feedbackErrorType
        androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType> modelFeedbackErrorType = null;
        // model.feedbackErrorType.getValue()
        com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType modelFeedbackErrorTypeGetValue = null;
        // model.totalKcal
        androidx.lifecycle.MutableLiveData<java.lang.Double> modelTotalKcal = null;
        // model.totalKcal.getValue()
        java.lang.Double modelTotalKcalGetValue = null;
        // model.isFeedbackExhausted
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsFeedbackExhausted = null;
        // safeUnbox(model.isFeedbackExhausted.getValue())
        boolean modelIsFeedbackExhaustedGetValue = false;
        // model.feedbackResult
        androidx.lifecycle.LiveData<com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult> modelFeedbackResult = null;
        // model.feedbackResult.getValue()
        com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult modelFeedbackResultGetValue = null;
        // model.feedbackResult.getValue().feedbackSummary
        java.lang.String modelFeedbackResultFeedbackSummary = null;
        // model.feedbackResult.getValue().nextRecommend
        java.lang.String modelFeedbackResultNextRecommend = null;
        // !TextUtils.isEmpty(model.feedbackResult.getValue().nextRecommend)
        boolean hasNextRecommend = false;
        // model.feedbackErrorType.getValue() != null
        boolean hasFeedbackError = false;
        // errorType == NO_FOOD ? @string/foodlens_ai_coaching_error_no_food : @string/foodlens_ai_coaching_error_failed
        java.lang.String errorMessageText = null;
        // result != null && errorType == null && !exhausted ? View.VISIBLE : View.INVISIBLE
        int contentVisibility = 0;
        // BindingParser.getIntKcal(model.totalKcal.getValue() != null ? model.totalKcal.getValue() : 0d)
        java.lang.String intakeKcalText = null;

        // 0x3f covers every flag, so a pass with no marked bit writes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The content panel reads the error type, the exhausted flag and the result together,
            // so a change of any of the three rereads all three.
            if ((dirtyFlags & 0x3dL) != 0) {

                    // With a null model, the LiveData locals stay null and every derived value
                    // keeps its default: no error, not exhausted and no result. The content panel
                    // then goes INVISIBLE, and the error and exhausted panels are passed false.
                    if (model != null) {
                        // read model.feedbackErrorType
                        modelFeedbackErrorType = model.getFeedbackErrorType();
                        // read model.isFeedbackExhausted
                        modelIsFeedbackExhausted = model.isFeedbackExhausted();
                        // read model.feedbackResult
                        modelFeedbackResult = model.getFeedbackResult();
                    }
                    // Keeps slots 0, 2 and 3 pointed at the current model's LiveData objects,
                    // matching the cases in onFieldChange.
                    updateLiveDataRegistration(0, modelFeedbackErrorType);
                    updateLiveDataRegistration(2, modelIsFeedbackExhausted);
                    updateLiveDataRegistration(3, modelFeedbackResult);


                    if (modelFeedbackErrorType != null) {
                        // read model.feedbackErrorType.getValue()
                        modelFeedbackErrorTypeGetValue = modelFeedbackErrorType.getValue();
                    }
                    if (modelIsFeedbackExhausted != null) {
                        // read safeUnbox(model.isFeedbackExhausted.getValue())
                        modelIsFeedbackExhaustedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsFeedbackExhausted.getValue());
                    }
                    if (modelFeedbackResult != null) {
                        // read model.feedbackResult.getValue()
                        modelFeedbackResultGetValue = modelFeedbackResult.getValue();
                    }
                    // A null result leaves both texts null, which also makes hasNextRecommend
                    // false.
                    if (modelFeedbackResultGetValue != null) {
                        // read model.feedbackResult.getValue().feedbackSummary
                        modelFeedbackResultFeedbackSummary = modelFeedbackResultGetValue.getFeedbackSummary();
                        // read model.feedbackResult.getValue().nextRecommend
                        modelFeedbackResultNextRecommend = modelFeedbackResultGetValue.getNextRecommend();
                    }

                    hasNextRecommend = !android.text.TextUtils.isEmpty(modelFeedbackResultNextRecommend);
                    hasFeedbackError = (modelFeedbackErrorTypeGetValue) != (null);
                    // The text is picked even when there is no error. A null error type is not
                    // NO_FOOD, so tvErrorMessage gets the failed message while hasFeedbackError is
                    // false.
                    errorMessageText = ((modelFeedbackErrorTypeGetValue) == (com.dalvatra.foodlens.sdk.ui.type.FeedbackErrorType.NO_FOOD))
                            ? (tvErrorMessage.getResources().getString(R.string.foodlens_ai_coaching_error_no_food))
                            : (tvErrorMessage.getResources().getString(R.string.foodlens_ai_coaching_error_failed));
                    // Example: a result is present, the error type is null and exhausted is false,
                    // which gives VISIBLE. The same with exhausted true gives INVISIBLE, which
                    // unlike GONE keeps the panel's space in the layout.
                    contentVisibility = ((modelFeedbackResultGetValue) != (null) && !hasFeedbackError && !modelIsFeedbackExhaustedGetValue)
                            ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // 0x32 is the total's bit plus the model and full-refresh bits. A total change alone
            // skips the group above, since 0x2 & 0x3d is 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.totalKcal
                        modelTotalKcal = model.getTotalKcal();
                    }
                    // Slot 1 is registered here, apart from the other three, because the total is
                    // read only in this branch.
                    updateLiveDataRegistration(1, modelTotalKcal);


                    if (modelTotalKcal != null) {
                        // read model.totalKcal.getValue()
                        modelTotalKcalGetValue = modelTotalKcal.getValue();
                    }

                    // A missing total shows as 0 kcal.
                    intakeKcalText = com.dalvatra.foodlens.sdk.ui.util.binding.BindingParser.getIntKcal(((modelTotalKcalGetValue) != (null)) ? (modelTotalKcalGetValue) : (0d));
            }
        }
        // Each view is written only when one of its inputs changed in this pass.
        if ((dirtyFlags & 0x3dL) != 0) {

                this.llContent.setVisibility(contentVisibility);
        }
        // Example: only the error type changed, so the flags are 0x1. Masks 0x3d and 0x31 match,
        // so the content panel and the error views are rewritten. Masks 0x34, 0x38 and 0x32 do not
        // match, so the exhausted panel, the feedback texts and the intake texts keep their
        // values.
        if ((dirtyFlags & 0x31L) != 0) {

                com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setVisibility(this.llError, hasFeedbackError);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMessage, errorMessageText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setVisibility(this.llExhausted, modelIsFeedbackExhaustedGetValue);
        }
        // The recommendation row's visibility and its text come from the same result, so they are
        // written together and stay in step.
        if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedback, modelFeedbackResultFeedbackSummary);
                com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setVisibility(this.llRecommendation, hasNextRecommend);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommendation, modelFeedbackResultNextRecommend);
        }
        // Both intake texts share one string, so the content panel and the exhausted panel always
        // show the same total.
        if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntakeKcal, intakeKcalText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExhaustedIntakeKcal, intakeKcalText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.feedbackErrorType
        flag 1 (0x2L): model.totalKcal
        flag 2 (0x4L): model.isFeedbackExhausted
        flag 3 (0x8L): model.feedbackResult
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
