/*
 * Binds the food-info screen's view tree to a FoodLensInfoViewModel and keeps the two in step. The
 * public constructor maps the inflated views into a 44-slot array, and the private one hands each
 * slot to the superclass and schedules a full bind. setModel, LiveData changes on model.userMemo
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, pushes colours, help text, corner clipping and the memo text to the
 * views, and registers the memo observer. Text typed into etMyNote flows back through
 * etMyNoteTextAttrChanged into model.userMemo. Each update of mDirtyFlags after construction
 * happens under synchronized(this).
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensActivityFoodInfoBindingImpl extends FoodlensActivityFoodInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to fixed slots 6 to 43 of the bindings array. Slots 0 to 5 are not
     * listed; those views are found by their binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor reads. For example,
        // R.id.btn_back goes to slot 6, which is cast to ImageView and passed as the third view
        // argument.
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.body_food_image, 8);
        sViewsWithIds.put(R.id.food_no_image, 9);
        sViewsWithIds.put(R.id.food_image, 10);
        sViewsWithIds.put(R.id.food_tag_overlay, 11);
        sViewsWithIds.put(R.id.ly_food_date_time, 12);
        sViewsWithIds.put(R.id.tv_food_meal_type, 13);
        sViewsWithIds.put(R.id.tv_food_date, 14);
        sViewsWithIds.put(R.id.tv_food_time, 15);
        sViewsWithIds.put(R.id.ly_nutrition_Carousel, 16);
        sViewsWithIds.put(R.id.ly_data_edit_snackbar, 17);
        sViewsWithIds.put(R.id.btn_data_edit_snackbar_close, 18);
        sViewsWithIds.put(R.id.ly_coaching_retry, 19);
        sViewsWithIds.put(R.id.tv_coaching_retry_message, 20);
        sViewsWithIds.put(R.id.ly_coaching_retry_buttons, 21);
        sViewsWithIds.put(R.id.btn_coaching_retry, 22);
        sViewsWithIds.put(R.id.btn_coaching_retry_close, 23);
        sViewsWithIds.put(R.id.ly_coaching_retry_done, 24);
        sViewsWithIds.put(R.id.tv_coaching_retry_done_message, 25);
        sViewsWithIds.put(R.id.btn_coaching_retry_done_close, 26);
        sViewsWithIds.put(R.id.list_view, 27);
        sViewsWithIds.put(R.id.indicator_container, 28);
        sViewsWithIds.put(R.id.indicator_1, 29);
        sViewsWithIds.put(R.id.indicator_2, 30);
        sViewsWithIds.put(R.id.indicator_3, 31);
        sViewsWithIds.put(R.id.iv_food_details_info, 32);
        sViewsWithIds.put(R.id.btn_all_amount, 33);
        sViewsWithIds.put(R.id.list, 34);
        sViewsWithIds.put(R.id.tv_no_food_list, 35);
        sViewsWithIds.put(R.id.card_food_add, 36);
        sViewsWithIds.put(R.id.tv_food_add, 37);
        sViewsWithIds.put(R.id.divider_meal_memo, 38);
        sViewsWithIds.put(R.id.ly_meal_memo_header, 39);
        sViewsWithIds.put(R.id.ly_meal_memo_content, 40);
        sViewsWithIds.put(R.id.vi_my_note_bg, 41);
        sViewsWithIds.put(R.id.tv_my_note_length, 42);
        sViewsWithIds.put(R.id.spacer_no_meal_memo, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FoodlensActivityFoodInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size. It must exceed the highest slot used, 43 for spacer_no_meal_memo,
        // or mapping would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FoodlensActivityFoodInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, model.userMemo at id 0. That id
        // matches onFieldChange case 0 and updateLiveDataRegistration(0, ...). Each cast must
        // match the view's real type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.view.View) bindings[38]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dalvatra.foodlens.sdk.ui.view.FoodTagOverlayView) bindings[11]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[41]
            );
        // Clears the binding tags on the tag-located views. setRootTag then attaches this binding
        // to the root so it can be looked up from that view later.
        this.btnConfirm.setTag(null);
        this.btnTop.setTag(null);
        this.etMyNote.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeactiveBtn.setTag(null);
        this.tvMyNoteTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 falls inside both the 0x7 and 0x6 masks,
                // the first pass still reads the model, configs and memo, as well as doing the
                // one-time setup. This also replaces the all-ones initial value set at the field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending. There are no included child bindings to
            // ask, since sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.model, so callers learn that the variable is not part
     * of this layout. A non-ViewModel object passed under BR.model throws ClassCastException at
     * the cast.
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
        // The field is written before the flag is set, so the rebind triggered below sees the new
        // model. notifyPropertyChanged tells observers of this binding's model property.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, model.userMemo, is observed. Any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserMemo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserMemo(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserMemo, int fieldId) {
        // Only a BR._all notification marks the memo dirty (flag 0x1) and returns true to schedule
        // a rebind. Any other field id is ignored.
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
        // Snapshots and resets the flags inside the lock. A change that arrives mid-bind then sets
        // a fresh bit and causes another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUserMemoGetValue = null;
        int uiConfigMainTextColorSafeUnbox = 0;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig settingConfig = null;
        java.lang.String settingConfigUserCommentHelpText = null;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig uiConfig = null;
        java.lang.Integer uiConfigMainTextColor = null;
        int uiConfigMainColorSafeUnbox = 0;
        java.lang.Integer uiConfigMainColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserMemo = null;
        com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel model = mModel;

        // Mask 0x7 covers memo, model and initial setup. Any one of them forces the memo to be
        // re-read below.
        if ((dirtyFlags & 0x7L) != 0) {


            // Configs are re-read only when the model is replaced or on invalidateAll (0x6). A
            // memo-only change (0x1) skips them. Changes inside settingConfig or uiConfig are not
            // observed and show only after one of those two events.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.settingConfig
                        settingConfig = model.getSettingConfig();
                        // read model.uiConfig
                        uiConfig = model.getUiConfig();
                    }


                    if (settingConfig != null) {
                        // read model.settingConfig.userCommentHelpText
                        settingConfigUserCommentHelpText = settingConfig.getUserCommentHelpText();
                    }
                    if (uiConfig != null) {
                        // read model.uiConfig.mainTextColor
                        uiConfigMainTextColor = uiConfig.getMainTextColor();
                        // read model.uiConfig.mainColor
                        uiConfigMainColor = uiConfig.getMainColor();
                    }


                    // read safeUnbox(model.uiConfig.mainTextColor)
                    uiConfigMainTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiConfigMainTextColor);
                    // read safeUnbox(model.uiConfig.mainColor)
                    uiConfigMainColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(uiConfigMainColor);
            }


                if (model != null) {
                    // read model.userMemo
                    modelUserMemo = model.getUserMemo();
                }
            // Swaps the observer on slot 0 to the current LiveData. With no model, null is
            // registered, which drops any earlier registration so an old model's memo no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, modelUserMemo);


                if (modelUserMemo != null) {
                    // read model.userMemo.getValue()
                    modelUserMemoGetValue = modelUserMemo.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Colours and help text are applied only when the model changed or on the first pass,
            // never on a memo-only change.
            this.btnConfirm.setTextColor(uiConfigMainTextColorSafeUnbox);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setBackgroundColor(this.btnConfirm, uiConfigMainColorSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyNoteTip, settingConfigUserCommentHelpText);
        }
        // Runs only after invalidateAll. It sets corner radii of 20, 14 and 20 and installs the
        // text watcher once.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnConfirm, 20.0f);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnTop, 14.0f);
            // Only the after-change hook is supplied, and it routes to the inverse listener that
            // writes text back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMyNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMyNoteTextAttrChanged);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.tvDeactiveBtn, 20.0f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass with any flag. When the model or memo is null, the value passed
            // is null.
            com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.setText(this.etMyNote, modelUserMemoGetValue);
        }
    }
    // Two-way binding: writes the edited note text back to model.userMemo
    private androidx.databinding.InverseBindingListener etMyNoteTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text into model.userMemo when both model and memo are non-null;
        // otherwise the edit is not stored. Writing the value marks flag 0x1, so the next
        // executeBindings pass pushes the same string back to etMyNote.
        @Override
        public void onChange() {
            // Inverse of model.userMemo.getValue()
            //         is model.userMemo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMyNote);
            // model
            com.dalvatra.foodlens.sdk.ui.activity.info.FoodLensInfoViewModel model = mModel;
            // model.userMemo
            androidx.lifecycle.MutableLiveData<java.lang.String> modelUserMemo = null;
            // model.userMemo.getValue()
            java.lang.String modelUserMemoGetValue = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.userMemo != null
            boolean modelUserMemoJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelUserMemo = model.getUserMemo();

                modelUserMemoJavaLangObjectNull = (modelUserMemo) != (null);
                if (modelUserMemoJavaLangObjectNull) {




                    modelUserMemo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userMemo
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    */
}
