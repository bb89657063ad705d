/*
 * Binds a FoodLensNutritionFactsResultViewModel to a nutrition-facts result screen: one root
 * layout holding 23 included FoodlensViewMyFoodBinding rows, an amount EditText and two button
 * views. Change tracking runs through 49 bits of the long mDirtyFlags. setModel, invalidateAll and
 * the onFieldChange handlers set bits under a lock, and executeBindings takes and clears the mask
 * in one step. That pass then rereads only the LiveData whose bits are set, re-registers their
 * observers, pushes them into rows and views, and finally runs each row's own pass. The amount
 * field is two-way, so typed text flows into model.totalAmount and totalAmount flows back into the
 * field.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Adds two untyped container views and the amount listener to the views its base type receives.
 * Each observed LiveData and each included row owns one bit of mDirtyFlags, as laid out in the
 * flag map at the end of the class.
 */
public class FoodlensActivityNutritionFactsResultBindingImpl extends FoodlensActivityNutritionFactsResultBinding  {

    /**
     * Tells mapBindings which slots are filled by inflated included layouts: slots 6 to 16 inside
     * the LinearLayout at slot 1, and slots 17 to 28 inside the view at slot 3. That is 23 rows in
     * all, every one using the same row layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are only looked up, not bound, to slots 29 to 42, so mapBindings
     * can place them in the bindings array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Forty-three slots: 0 to 5 are tagged bound views, 6 to 28 are the included rows and 29
        // to 42 are id-only views. This count and the 43 passed to mapBindings in the public
        // constructor must stay equal.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The three parallel arrays each have eleven entries, and position i of each describes the
        // same row: its layout name, its slot, and its layout resource. For example, position 0
        // puts foodlens_view_my_food into slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food});
        // Same pattern for the view at slot 3, with twelve rows in slots 17 to 28. The arrays must
        // keep equal lengths and matching order, or a row would land in a slot the private
        // constructor casts for a different field.
        sIncludes.setIncludes(3, 
            new String[] {"foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food"},
            new int[] {17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28},
            new int[] {R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food,
            R.layout.foodlens_view_my_food});
        // Each put pairs a layout id with the slot the private constructor reads it from. For
        // example, btn_close goes to slot 30, which is cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 29 is cast to ConstraintLayout in the private constructor, so the view with this id
        // must be one.
        sViewsWithIds.put(R.id.title_bar, 29);
        sViewsWithIds.put(R.id.btn_close, 30);
        sViewsWithIds.put(R.id.tv_title, 31);
        sViewsWithIds.put(R.id.sv_body, 32);
        sViewsWithIds.put(R.id.layout_no_image, 33);
        sViewsWithIds.put(R.id.iv_scanned_image, 34);
        sViewsWithIds.put(R.id.layout_guide_banner, 35);
        // Slot 36 is cast to ImageView, and slot 37 on the next entry is cast to LinearLayout.
        sViewsWithIds.put(R.id.btn_dismiss_guide, 36);
        sViewsWithIds.put(R.id.btn_nutrition_detail_toggle, 37);
        sViewsWithIds.put(R.id.iv_toggle_icon, 38);
        sViewsWithIds.put(R.id.tv_toggle_text, 39);
        sViewsWithIds.put(R.id.ly_food_amount, 40);
        sViewsWithIds.put(R.id.sp_unit_amount, 41);
        // Slot 42 is the highest id-only slot and is cast to FrameLayout. Adding a view here means
        // raising the 43 slot count in both places it appears.
        sViewsWithIds.put(R.id.fl_confirm, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * LinearLayout taken from slot 1 that hosts the first eleven included rows. Its tag is cleared
     * in the constructor once mapping is done.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    // Writes the text typed into etInputAmount back into model.totalAmount
    private androidx.databinding.InverseBindingListener etInputAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on text changes through the TextWatcher that executeBindings attaches on a full
        // invalidation. Until that first pass has run, typed text is not copied anywhere.
        @Override
        public void onChange() {
            // The current text is read before any null check, so it is fetched even when no model
            // is there to receive it.
            java.lang.CharSequence callbackArg_0 = com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.getText(etInputAmount);
            // mModel is read once into a local, so the null check and the write below act on the
            // same model object.
            com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionFactsResultViewModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTotalAmount = null;
            java.lang.CharSequence modelTotalAmountGetValue = null;
            boolean modelTotalAmountJavaLangObjectNull = false;
            // If either the model or its totalAmount LiveData is null, the typed text is dropped,
            // not kept for later.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelTotalAmount = model.getTotalAmount();
                modelTotalAmountJavaLangObjectNull = (modelTotalAmount) != (null);
                if (modelTotalAmountJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, and TextWatcher callbacks
                    // arrive there. Once the observer registered under local id 18 fires, bit 18
                    // is set and the next pass writes this text back into the field via
                    // EditTextBindingUtils.setText.
                    modelTotalAmount.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Instantiates a new Foodlens activity nutrition facts result binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FoodlensActivityNutritionFactsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 43-entry array first, because the private constructor
        // needs every view and row before the base-type fields can be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands them to the base type. The slot numbers here must
     * agree with sIncludes and sViewsWithIds, or a cast throws ClassCastException during
     * inflation.
     */
    private FoodlensActivityNutritionFactsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 47 matches the local observable ids 0 to 46 that onFieldChange dispatches. The casts
        // that follow are in the base type's parameter order, not slot order; for example, slot 3
        // comes first and slot 19 feeds the calcium row.
        super(bindingComponent, root, 47
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[19]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[8]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[10]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[18]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[12]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[14]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[27]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[26]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[6]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[24]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[25]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[7]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[13]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[15]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[17]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[11]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[23]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[16]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[9]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[20]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[22]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[21]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.Spinner) bindings[41]
            , (android.widget.ScrollView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the binding tags mapBindings used to find slots 3, 5 and 2. Slots 0, 1 and 4 are
        // cleared further down.
        this.bodyNutritionDetail.setTag(null);
        this.btnConfirm.setTag(null);
        this.etInputAmount.setTag(null);
        // Registers each of the 23 row bindings taken from slots 6 to 28 as a child of this
        // binding. The order here does not change which slot a row came from.
        setContainedBinding(this.layoutFoodCalcium);
        setContainedBinding(this.layoutFoodCalorie);
        setContainedBinding(this.layoutFoodCarb);
        setContainedBinding(this.layoutFoodCholesterol);
        setContainedBinding(this.layoutFoodDietFiber);
        setContainedBinding(this.layoutFoodFat);
        setContainedBinding(this.layoutFoodIron);
        setContainedBinding(this.layoutFoodMagnesium);
        setContainedBinding(this.layoutFoodName);
        setContainedBinding(this.layoutFoodPhosphorus);
        setContainedBinding(this.layoutFoodPotassium);
        setContainedBinding(this.layoutFoodProduct);
        setContainedBinding(this.layoutFoodProtein);
        setContainedBinding(this.layoutFoodSaturatedFat);
        setContainedBinding(this.layoutFoodSodium);
        setContainedBinding(this.layoutFoodSugar);
        setContainedBinding(this.layoutFoodTotalFolate);
        setContainedBinding(this.layoutFoodTransFat);
        setContainedBinding(this.layoutFoodUnit);
        setContainedBinding(this.layoutFoodVitaminA);
        setContainedBinding(this.layoutFoodVitaminC);
        setContainedBinding(this.layoutFoodVitaminD);
        setContainedBinding(this.layoutFoodZinc);
        // Slots 0 and 1 are read here directly because neither is among the views passed to the
        // base-type constructor above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvDeactiveBtn came from slot 4, a tagged bound slot, so its tag is cleared like the
        // others.
        this.tvDeactiveBtn.setTag(null);
        // setRootTag runs before invalidateAll, which schedules the first pass with bit 48 set.
        // That first pass attaches the amount TextWatcher and configures every row.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 48 alone rather than OR-ing it in. Every mask tested in
     * executeBindings includes bit 48, so this single bit makes each block run, including the
     * one-time row setup, and the earlier bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the field's starting value of -1 during construction, so the
                // first pass sees only bit 48.
                mDirtyFlags = 0x1000000000000L;
        }
        // Each row is invalidated as well, because a row's own pending state is held apart from
        // this mask. That row state is flushed by the executeBindingsOn calls at the end of
        // executeBindings.
        layoutFoodName.invalidateAll();
        layoutFoodProduct.invalidateAll();
        layoutFoodCalorie.invalidateAll();
        layoutFoodUnit.invalidateAll();
        layoutFoodCarb.invalidateAll();
        layoutFoodSugar.invalidateAll();
        layoutFoodDietFiber.invalidateAll();
        layoutFoodProtein.invalidateAll();
        layoutFoodFat.invalidateAll();
        layoutFoodSaturatedFat.invalidateAll();
        layoutFoodTransFat.invalidateAll();
        layoutFoodSodium.invalidateAll();
        layoutFoodCholesterol.invalidateAll();
        layoutFoodCalcium.invalidateAll();
        layoutFoodVitaminA.invalidateAll();
        layoutFoodVitaminD.invalidateAll();
        layoutFoodVitaminC.invalidateAll();
        layoutFoodTotalFolate.invalidateAll();
        layoutFoodPhosphorus.invalidateAll();
        layoutFoodPotassium.invalidateAll();
        layoutFoodMagnesium.invalidateAll();
        layoutFoodIron.invalidateAll();
        layoutFoodZinc.invalidateAll();
            // Asks the base type to schedule executeBindings. That pass reads mModel when it runs,
            // so a model set in between is the one applied.
            requestRebind();
    }

    /**
     * Reports pending work if this mask has any bit set, or if any of the 23 rows reports pending
     * work. The lock covers only the mask check; rows are asked after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including row bits such as bit 0 for layoutFoodFat that no
            // executeBindings mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are asked in the same order as in invalidateAll, and the first one with pending
        // work ends the scan.
        if (layoutFoodName.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodProduct.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodCalorie.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodUnit.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodCarb.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodSugar.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodDietFiber.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodProtein.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodFat.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodSaturatedFat.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodTransFat.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodSodium.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodCholesterol.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodCalcium.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodVitaminA.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodVitaminD.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodVitaminC.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodTotalFolate.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodPhosphorus.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodPotassium.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodMagnesium.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodIron.hasPendingBindings()) {
            return true;
        }
        if (layoutFoodZinc.hasPendingBindings()) {
            return true;
        }
        // Reached only when the mask is zero and all 23 rows report nothing pending.
        return false;
    }

    /**
     * Accepts only the BR.model id and returns false for any other id, storing nothing. Passing an
     * object of the wrong type with BR.model throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionFactsResultViewModel) variable);
        }
        else {
            // Unknown ids fall through to false without touching mDirtyFlags or requesting a pass.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without the lock, then sets bit 47. Every per-field block in
     * executeBindings includes bit 47, so a new model rereads all 24 LiveData fields and uiConfig.
     * The one-time row setup is masked by bit 48 alone and is not repeated.
     */
    @Override
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionFactsResultViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x800000000000 is bit 47, the flag map's entry for model.
            mDirtyFlags |= 0x800000000000L;
        }
        // Notifies property-change callbacks registered on this binding for BR.model before the
        // pass runs.
        notifyPropertyChanged(BR.model);
        // Schedules the pass that reads the new model and re-registers its LiveData under ids that
        // match onFieldChange.
        super.requestRebind();
    }

    /**
     * Sets the owner here, then passes the same owner to all 23 rows. LiveData bound here and
     * inside each row is observed under this owner, so rows left without it would not follow their
     * inputs.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows receive the owner in the same order used by invalidateAll and
        // hasPendingBindings.
        layoutFoodName.setLifecycleOwner(lifecycleOwner);
        layoutFoodProduct.setLifecycleOwner(lifecycleOwner);
        layoutFoodCalorie.setLifecycleOwner(lifecycleOwner);
        layoutFoodUnit.setLifecycleOwner(lifecycleOwner);
        layoutFoodCarb.setLifecycleOwner(lifecycleOwner);
        layoutFoodSugar.setLifecycleOwner(lifecycleOwner);
        layoutFoodDietFiber.setLifecycleOwner(lifecycleOwner);
        layoutFoodProtein.setLifecycleOwner(lifecycleOwner);
        layoutFoodFat.setLifecycleOwner(lifecycleOwner);
        layoutFoodSaturatedFat.setLifecycleOwner(lifecycleOwner);
        layoutFoodTransFat.setLifecycleOwner(lifecycleOwner);
        layoutFoodSodium.setLifecycleOwner(lifecycleOwner);
        layoutFoodCholesterol.setLifecycleOwner(lifecycleOwner);
        layoutFoodCalcium.setLifecycleOwner(lifecycleOwner);
        layoutFoodVitaminA.setLifecycleOwner(lifecycleOwner);
        layoutFoodVitaminD.setLifecycleOwner(lifecycleOwner);
        layoutFoodVitaminC.setLifecycleOwner(lifecycleOwner);
        layoutFoodTotalFolate.setLifecycleOwner(lifecycleOwner);
        layoutFoodPhosphorus.setLifecycleOwner(lifecycleOwner);
        layoutFoodPotassium.setLifecycleOwner(lifecycleOwner);
        layoutFoodMagnesium.setLifecycleOwner(lifecycleOwner);
        layoutFoodIron.setLifecycleOwner(lifecycleOwner);
        layoutFoodZinc.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local observable id 0 to 46 to its handler, and local id n always sets
     * bit n. For example, id 18 reaches onChangeModelTotalAmount, which sets 0x40000. Unknown ids
     * return false, meaning nothing was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Cases alternate between model LiveData and row bindings in no fixed pattern; the
            // flag map at the end of the class lists which is which.
            case 0 :
                return onChangeLayoutFoodFat((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 1 :
                return onChangeModelManufacture((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeModelVitaminD((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeLayoutFoodCholesterol((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 4 :
                return onChangeModelSugar((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeModelTransFat((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeLayoutFoodTransFat((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 7 :
                return onChangeModelFoodName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeModelVitaminC((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeModelFat((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeLayoutFoodCarb((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 11 :
                return onChangeModelProtein((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeModelTotalFolate((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 13 :
                return onChangeLayoutFoodVitaminA((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 14 :
                return onChangeLayoutFoodSodium((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 15 :
                return onChangeLayoutFoodDietFiber((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 16 :
                return onChangeLayoutFoodMagnesium((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 17 :
                return onChangeLayoutFoodTotalFolate((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 18 :
                return onChangeModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 19 :
                return onChangeModelMagnesium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 20 :
                return onChangeLayoutFoodProtein((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 21 :
                return onChangeLayoutFoodIron((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 22 :
                return onChangeModelCounts((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 23 :
                return onChangeLayoutFoodUnit((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 24 :
                return onChangeModelCholesterol((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 25 :
                return onChangeLayoutFoodSugar((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 26 :
                return onChangeModelSodium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 27 :
                return onChangeModelSaturatedFat((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 28 :
                return onChangeLayoutFoodPotassium((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 29 :
                return onChangeLayoutFoodSaturatedFat((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 30 :
                return onChangeLayoutFoodVitaminC((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 31 :
                return onChangeLayoutFoodProduct((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 32 :
                return onChangeLayoutFoodZinc((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 33 :
                return onChangeModelVitaminA((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 34 :
                return onChangeModelIron((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 35 :
                return onChangeModelCarb((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 36 :
                return onChangeLayoutFoodVitaminD((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 37 :
                return onChangeModelPotassium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 38 :
                return onChangeLayoutFoodCalorie((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 39 :
                return onChangeModelPhosphorus((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 40 :
                return onChangeLayoutFoodCalcium((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 41 :
                return onChangeModelCalcium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 42 :
                return onChangeModelZinc((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 43 :
                return onChangeLayoutFoodPhosphorus((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 44 :
                return onChangeLayoutFoodName((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 45 :
                return onChangeModelDietaryFiber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 46 :
                return onChangeModelCalories((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        // Reached for ids outside 0 to 46; no bit is set.
        return false;
    }
    /**
     * Sets bit 0 only when the fat row reports a whole-object change (BR._all). No mask in
     * executeBindings tests bit 0, so its effect is to keep the mask nonzero until the next pass
     * clears it.
     */
    private boolean onChangeLayoutFoodFat(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 when model.manufacture reports a change. The next pass rereads that LiveData and
     * hands it to layoutFoodProduct again. Any fieldId other than BR._all returns false.
     */
    private boolean onChangeModelManufacture(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelManufacture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 for model.vitaminD; the next pass passes the LiveData to layoutFoodVitaminD again.
     */
    private boolean onChangeModelVitaminD(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelVitaminD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 3 for layoutFoodCholesterol; like bit 0, no executeBindings mask tests it.
     */
    private boolean onChangeLayoutFoodCholesterol(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodCholesterol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 for model.sugar, which reruns the sugar read block and layoutFoodSugar.setInput.
     */
    private boolean onChangeModelSugar(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelSugar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 for model.transFat, which feeds layoutFoodTransFat on the next pass.
     */
    private boolean onChangeModelTransFat(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelTransFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 6 for layoutFoodTransFat; it only marks the binding as having pending work.
     */
    private boolean onChangeLayoutFoodTransFat(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodTransFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 for model.foodName, which layoutFoodName receives on the next pass.
     */
    private boolean onChangeModelFoodName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelFoodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 for model.vitaminC, read again and handed to layoutFoodVitaminC.
     */
    private boolean onChangeModelVitaminC(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelVitaminC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 for model.fat; this is distinct from row bit 0, which belongs to the fat row itself.
     */
    private boolean onChangeModelFat(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 10 for layoutFoodCarb, not tested by any executeBindings mask.
     */
    private boolean onChangeLayoutFoodCarb(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodCarb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 for model.protein, which layoutFoodProtein receives on the next pass.
     */
    private boolean onChangeModelProtein(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelProtein, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 for model.totalFolate, passed again to layoutFoodTotalFolate.
     */
    private boolean onChangeModelTotalFolate(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelTotalFolate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 13 for layoutFoodVitaminA; it only makes hasPendingBindings report true until the
     * next pass.
     */
    private boolean onChangeLayoutFoodVitaminA(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodVitaminA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 14 for layoutFoodSodium, untested by executeBindings masks.
     */
    private boolean onChangeLayoutFoodSodium(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodSodium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 15 for layoutFoodDietFiber; the fiber data itself is bit 45.
     */
    private boolean onChangeLayoutFoodDietFiber(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodDietFiber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 16 for layoutFoodMagnesium; the magnesium data itself is bit 19.
     */
    private boolean onChangeLayoutFoodMagnesium(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodMagnesium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 17 for layoutFoodTotalFolate; the folate data itself is bit 12.
     */
    private boolean onChangeLayoutFoodTotalFolate(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodTotalFolate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 for model.totalAmount. It is reached for changes from elsewhere and also after the
     * inverse listener writes typed text, and either way the next pass writes the value into
     * etInputAmount.
     */
    private boolean onChangeModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 for model.magnesium, which reruns the magnesium block and
     * layoutFoodMagnesium.setInput.
     */
    private boolean onChangeModelMagnesium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelMagnesium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 20 for layoutFoodProtein; no executeBindings mask tests it.
     */
    private boolean onChangeLayoutFoodProtein(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodProtein, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 21 for layoutFoodIron; the iron data itself is bit 34.
     */
    private boolean onChangeLayoutFoodIron(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodIron, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 for model.counts, which feeds layoutFoodUnit rather than a row named after counts.
     */
    private boolean onChangeModelCounts(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 23 for layoutFoodUnit; the data it shows comes from bit 22.
     */
    private boolean onChangeLayoutFoodUnit(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 for model.cholesterol, handed to layoutFoodCholesterol on the next pass.
     */
    private boolean onChangeModelCholesterol(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCholesterol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 25 for layoutFoodSugar; the sugar data itself is bit 4.
     */
    private boolean onChangeLayoutFoodSugar(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodSugar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 for model.sodium, read again and given to layoutFoodSodium.
     */
    private boolean onChangeModelSodium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelSodium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 for model.saturatedFat, which layoutFoodSaturatedFat receives next pass.
     */
    private boolean onChangeModelSaturatedFat(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelSaturatedFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 28 for layoutFoodPotassium, untested by executeBindings masks.
     */
    private boolean onChangeLayoutFoodPotassium(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodPotassium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 29 for layoutFoodSaturatedFat; the data itself is bit 27.
     */
    private boolean onChangeLayoutFoodSaturatedFat(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodSaturatedFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 30 for layoutFoodVitaminC; the data itself is bit 8.
     */
    private boolean onChangeLayoutFoodVitaminC(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodVitaminC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 31 for layoutFoodProduct. The L suffix matters here: 0x80000000 as an int is
     * negative and would sign-extend to set bits 31 through 63 when OR-ed into the long.
     */
    private boolean onChangeLayoutFoodProduct(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 32 for layoutFoodZinc, the first bit beyond the range of an int.
     */
    private boolean onChangeLayoutFoodZinc(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodZinc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 for model.vitaminA, passed again to layoutFoodVitaminA.
     */
    private boolean onChangeModelVitaminA(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelVitaminA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 for model.iron, which reruns the iron block and layoutFoodIron.setInput.
     */
    private boolean onChangeModelIron(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelIron, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 for model.carb, handed to layoutFoodCarb on the next pass.
     */
    private boolean onChangeModelCarb(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCarb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 36 for layoutFoodVitaminD; the data itself is bit 2.
     */
    private boolean onChangeLayoutFoodVitaminD(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodVitaminD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 for model.potassium, read again for layoutFoodPotassium.
     */
    private boolean onChangeModelPotassium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelPotassium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 38 for layoutFoodCalorie; the calorie data itself is bit 46.
     */
    private boolean onChangeLayoutFoodCalorie(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 39 for model.phosphorus, which layoutFoodPhosphorus receives next pass.
     */
    private boolean onChangeModelPhosphorus(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelPhosphorus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 40 for layoutFoodCalcium; the data itself is bit 41.
     */
    private boolean onChangeLayoutFoodCalcium(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodCalcium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 41 for model.calcium, passed again to layoutFoodCalcium.
     */
    private boolean onChangeModelCalcium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCalcium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 42 for model.zinc, read again for layoutFoodZinc.
     */
    private boolean onChangeModelZinc(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelZinc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 43 for layoutFoodPhosphorus; the data itself is bit 39.
     */
    private boolean onChangeLayoutFoodPhosphorus(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodPhosphorus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row bit 44 for layoutFoodName; the name data itself is bit 7.
     */
    private boolean onChangeLayoutFoodName(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 45 for model.dietaryFiber; its mask 0x1a00000000000 is bits 45, 47 and 48.
     */
    private boolean onChangeModelDietaryFiber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelDietaryFiber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 46 for model.calories, the highest local id; its mask 0x1c00000000000 is bits 46, 47 and
     * 48.
     */
    private boolean onChangeModelCalories(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: snapshot and clear the mask, read each LiveData whose mask matches and
     * re-register its observer, write values to views and rows, then flush every row's own pass.
     * For example, after only model.sugar changes the snapshot is 0x10, so only the sugar read
     * block and layoutFoodSugar.setInput run before the row flushes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under one lock means a change that arrives during this pass
        // sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelUiConfigMainTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelManufacture = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelVitaminD = null;
        java.lang.CharSequence modelFatValue = null;
        int uiConfigMainTextColorGetValue = 0;
        java.lang.CharSequence modelPotassiumValue = null;
        int modelTotalGramHintInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSugar = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTransFat = null;
        java.lang.Integer modelUiConfigMainColor = null;
        java.lang.CharSequence modelVitaminCValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelFoodName = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelVitaminC = null;
        java.lang.CharSequence modelProteinValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelFat = null;
        int uiConfigMainColorGetValue = 0;
        // mModel is read once, and every block below uses this local, so the whole pass works on
        // one model.
        com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionFactsResultViewModel model = mModel;
        java.lang.CharSequence modelManufactureValue1 = null;
        int modelTotalGramInputType = 0;
        java.lang.CharSequence modelCaloriesValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCholesterol = null;
        java.lang.CharSequence modelTotalAmountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCarb = null;
        java.lang.CharSequence modelSugarValue1 = null;
        java.lang.CharSequence modelCountsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelIron = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelProtein = null;
        java.lang.CharSequence modelCholesterolValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelMagnesium = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTotalAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelDietaryFiber = null;
        java.lang.CharSequence modelDietaryFiberValue = null;
        java.lang.CharSequence modelTransFatValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCounts = null;
        java.lang.CharSequence modelCarbValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSodium = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSaturatedFat = null;
        java.lang.CharSequence modelMagnesiumValue = null;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig modelUiConfig = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelVitaminA = null;
        java.lang.CharSequence modelIronValue1 = null;
        java.lang.CharSequence modelVitaminARValue = null;
        java.lang.CharSequence modelVitaminDValue1 = null;
        java.lang.CharSequence modelPhosphorusValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelPotassium = null;
        java.lang.CharSequence modelCalciumValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelPhosphorus = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCalcium = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelZinc = null;
        java.lang.CharSequence modelFoodNameValue = null;
        java.lang.CharSequence modelSodiumValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTotalFolate = null;
        java.lang.CharSequence modelSaturatedFatValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCalories = null;
        java.lang.CharSequence modelZincValue1 = null;
        java.lang.CharSequence modelTotalFolateValue = null;

        // Bit 48 alone: the TOTAL_GRAM hint resource and input type are read only on a full
        // invalidation, since nothing observed feeds them.
        if ((dirtyFlags & 0x1000000000000L) != 0) {



                // read com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTAL_GRAM
                modelTotalGramHintInt0 = com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTAL_GRAM.getHintRes();
                // read com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTAL_GRAM
                modelTotalGramInputType = com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTAL_GRAM.getInputType();
        }
        // 0x1e6ae0d4c1bb6 is the union of bits 47, 48 and the 24 model LiveData bits. Row bits
        // such as 0, 3 or 6 are left out, so a snapshot holding only row bits skips every model
        // read.
        if ((dirtyFlags & 0x1e6ae0d4c1bb6L) != 0) {


            // 0x1800000000002 is bits 1, 47 and 48. With a null model, modelManufacture stays
            // null, is passed as null to updateLiveDataRegistration, and reaches layoutFoodProduct
            // as null.
            if ((dirtyFlags & 0x1800000000002L) != 0) {

                    if (model != null) {
                        // read model.manufacture
                        modelManufacture = model.getManufacture();
                    }
                    // Id 1 must match case 1 in onFieldChange so that later changes to this
                    // LiveData set bit 1.
                    updateLiveDataRegistration(1, modelManufacture);


                    if (modelManufacture != null) {
                        // read model.manufacture.getValue()
                        modelManufactureValue1 = modelManufacture.getValue();
                    }
            }
            // 0x1800000000004 is bits 2, 47 and 48; the LiveData is registered under id 2 for
            // onChangeModelVitaminD.
            if ((dirtyFlags & 0x1800000000004L) != 0) {

                    if (model != null) {
                        // read model.vitaminD
                        modelVitaminD = model.getVitaminD();
                    }
                    updateLiveDataRegistration(2, modelVitaminD);


                    if (modelVitaminD != null) {
                        // read model.vitaminD.getValue()
                        modelVitaminDValue1 = modelVitaminD.getValue();
                    }
            }
            // 0x1800000000010 is bits 4, 47 and 48; registration id 4 matches case 4, the sugar
            // handler.
            if ((dirtyFlags & 0x1800000000010L) != 0) {

                    if (model != null) {
                        // read model.sugar
                        modelSugar = model.getSugar();
                    }
                    updateLiveDataRegistration(4, modelSugar);


                    if (modelSugar != null) {
                        // read model.sugar.getValue()
                        modelSugarValue1 = modelSugar.getValue();
                    }
            }
            // 0x1800000000020 is bits 5, 47 and 48, with registration under id 5.
            if ((dirtyFlags & 0x1800000000020L) != 0) {

                    if (model != null) {
                        // read model.transFat
                        modelTransFat = model.getTransFat();
                    }
                    updateLiveDataRegistration(5, modelTransFat);


                    if (modelTransFat != null) {
                        // read model.transFat.getValue()
                        modelTransFatValue = modelTransFat.getValue();
                    }
            }
            // 0x1800000000080 is bits 7, 47 and 48; the food-name LiveData is registered under id
            // 7.
            if ((dirtyFlags & 0x1800000000080L) != 0) {

                    if (model != null) {
                        // read model.foodName
                        modelFoodName = model.getFoodName();
                    }
                    updateLiveDataRegistration(7, modelFoodName);


                    if (modelFoodName != null) {
                        // read model.foodName.getValue()
                        modelFoodNameValue = modelFoodName.getValue();
                    }
            }
            // 0x1800000000100 is bits 8, 47 and 48, registered under id 8.
            if ((dirtyFlags & 0x1800000000100L) != 0) {

                    if (model != null) {
                        // read model.vitaminC
                        modelVitaminC = model.getVitaminC();
                    }
                    updateLiveDataRegistration(8, modelVitaminC);


                    if (modelVitaminC != null) {
                        // read model.vitaminC.getValue()
                        modelVitaminCValue = modelVitaminC.getValue();
                    }
            }
            // 0x1800000000200 is bits 9, 47 and 48. The model fat LiveData uses id 9, not id 0,
            // which belongs to the fat row.
            if ((dirtyFlags & 0x1800000000200L) != 0) {

                    if (model != null) {
                        // read model.fat
                        modelFat = model.getFat();
                    }
                    updateLiveDataRegistration(9, modelFat);


                    if (modelFat != null) {
                        // read model.fat.getValue()
                        modelFatValue = modelFat.getValue();
                    }
            }
            // 0x1800000000800 is bits 11, 47 and 48, registered under id 11.
            if ((dirtyFlags & 0x1800000000800L) != 0) {

                    if (model != null) {
                        // read model.protein
                        modelProtein = model.getProtein();
                    }
                    updateLiveDataRegistration(11, modelProtein);


                    if (modelProtein != null) {
                        // read model.protein.getValue()
                        modelProteinValue = modelProtein.getValue();
                    }
            }
            // 0x1800000001000 is bits 12, 47 and 48, registered under id 12.
            if ((dirtyFlags & 0x1800000001000L) != 0) {

                    if (model != null) {
                        // read model.totalFolate
                        modelTotalFolate = model.getTotalFolate();
                    }
                    updateLiveDataRegistration(12, modelTotalFolate);


                    if (modelTotalFolate != null) {
                        // read model.totalFolate.getValue()
                        modelTotalFolateValue = modelTotalFolate.getValue();
                    }
            }
            // 0x1800000040000 is bits 18, 47 and 48. Only this block's value, not the LiveData
            // object, is used below, where it becomes the EditText text.
            if ((dirtyFlags & 0x1800000040000L) != 0) {

                    if (model != null) {
                        // read model.totalAmount
                        modelTotalAmount = model.getTotalAmount();
                    }
                    // Id 18 is the id whose change comes back after the inverse listener calls
                    // setValue.
                    updateLiveDataRegistration(18, modelTotalAmount);


                    if (modelTotalAmount != null) {
                        // read model.totalAmount.getValue()
                        modelTotalAmountValue = modelTotalAmount.getValue();
                    }
            }
            // 0x1800000080000 is bits 19, 47 and 48, registered under id 19.
            if ((dirtyFlags & 0x1800000080000L) != 0) {

                    if (model != null) {
                        // read model.magnesium
                        modelMagnesium = model.getMagnesium();
                    }
                    updateLiveDataRegistration(19, modelMagnesium);


                    if (modelMagnesium != null) {
                        // read model.magnesium.getValue()
                        modelMagnesiumValue = modelMagnesium.getValue();
                    }
            }
            // 0x1800000400000 is bits 22, 47 and 48. The counts LiveData goes to the unit row
            // below.
            if ((dirtyFlags & 0x1800000400000L) != 0) {

                    if (model != null) {
                        // read model.counts
                        modelCounts = model.getCounts();
                    }
                    updateLiveDataRegistration(22, modelCounts);


                    if (modelCounts != null) {
                        // read model.counts.getValue()
                        modelCountsValue = modelCounts.getValue();
                    }
            }
            // 0x1800001000000 is bits 24, 47 and 48, registered under id 24.
            if ((dirtyFlags & 0x1800001000000L) != 0) {

                    if (model != null) {
                        // read model.cholesterol
                        modelCholesterol = model.getCholesterol();
                    }
                    updateLiveDataRegistration(24, modelCholesterol);


                    if (modelCholesterol != null) {
                        // read model.cholesterol.getValue()
                        modelCholesterolValue = modelCholesterol.getValue();
                    }
            }
            // 0x1800004000000 is bits 26, 47 and 48, registered under id 26.
            if ((dirtyFlags & 0x1800004000000L) != 0) {

                    if (model != null) {
                        // read model.sodium
                        modelSodium = model.getSodium();
                    }
                    updateLiveDataRegistration(26, modelSodium);


                    if (modelSodium != null) {
                        // read model.sodium.getValue()
                        modelSodiumValue = modelSodium.getValue();
                    }
            }
            // 0x1800008000000 is bits 27, 47 and 48, registered under id 27.
            if ((dirtyFlags & 0x1800008000000L) != 0) {

                    if (model != null) {
                        // read model.saturatedFat
                        modelSaturatedFat = model.getSaturatedFat();
                    }
                    updateLiveDataRegistration(27, modelSaturatedFat);


                    if (modelSaturatedFat != null) {
                        // read model.saturatedFat.getValue()
                        modelSaturatedFatValue = modelSaturatedFat.getValue();
                    }
            }
            // 0x1800000000000 is bits 47 and 48 only. uiConfig is read through a plain getter with
            // no observer, so a change to its colors shows only after a new model is set or the
            // binding is invalidated.
            if ((dirtyFlags & 0x1800000000000L) != 0) {

                    if (model != null) {
                        // read model.uiConfig
                        modelUiConfig = model.getUiConfig();
                    }


                    // The text color stays null when uiConfig is null or its getter returns null.
                    if (modelUiConfig != null) {
                        // read com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig.getMainTextColor()
                        modelUiConfigMainTextColor = modelUiConfig.getMainTextColor();
                    }
                    // safeUnbox below turns a null color into 0, so with no uiConfig both button
                    // colors become 0, which as an ARGB int is fully transparent.
                    if (modelUiConfig != null) {
                        // read com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig.getMainColor()
                        modelUiConfigMainColor = modelUiConfig.getMainColor();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig.getMainTextColor())
                    uiConfigMainTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelUiConfigMainTextColor);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig.getMainColor())
                    uiConfigMainColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelUiConfigMainColor);
            }
            // 0x1800200000000 is bits 33, 47 and 48, registered under id 33.
            if ((dirtyFlags & 0x1800200000000L) != 0) {

                    if (model != null) {
                        // read model.vitaminA
                        modelVitaminA = model.getVitaminA();
                    }
                    updateLiveDataRegistration(33, modelVitaminA);


                    if (modelVitaminA != null) {
                        // read model.vitaminA.getValue()
                        modelVitaminARValue = modelVitaminA.getValue();
                    }
            }
            // 0x1800400000000 is bits 34, 47 and 48, registered under id 34.
            if ((dirtyFlags & 0x1800400000000L) != 0) {

                    if (model != null) {
                        // read model.iron
                        modelIron = model.getIron();
                    }
                    updateLiveDataRegistration(34, modelIron);


                    if (modelIron != null) {
                        // read model.iron.getValue()
                        modelIronValue1 = modelIron.getValue();
                    }
            }
            // 0x1800800000000 is bits 35, 47 and 48, registered under id 35.
            if ((dirtyFlags & 0x1800800000000L) != 0) {

                    if (model != null) {
                        // read model.carb
                        modelCarb = model.getCarb();
                    }
                    updateLiveDataRegistration(35, modelCarb);


                    if (modelCarb != null) {
                        // read model.carb.getValue()
                        modelCarbValue = modelCarb.getValue();
                    }
            }
            // 0x1802000000000 is bits 37, 47 and 48, registered under id 37.
            if ((dirtyFlags & 0x1802000000000L) != 0) {

                    if (model != null) {
                        // read model.potassium
                        modelPotassium = model.getPotassium();
                    }
                    updateLiveDataRegistration(37, modelPotassium);


                    if (modelPotassium != null) {
                        // read model.potassium.getValue()
                        modelPotassiumValue = modelPotassium.getValue();
                    }
            }
            // 0x1808000000000 is bits 39, 47 and 48, registered under id 39.
            if ((dirtyFlags & 0x1808000000000L) != 0) {

                    if (model != null) {
                        // read model.phosphorus
                        modelPhosphorus = model.getPhosphorus();
                    }
                    updateLiveDataRegistration(39, modelPhosphorus);


                    if (modelPhosphorus != null) {
                        // read model.phosphorus.getValue()
                        modelPhosphorusValue = modelPhosphorus.getValue();
                    }
            }
            // 0x1820000000000 is bits 41, 47 and 48, registered under id 41.
            if ((dirtyFlags & 0x1820000000000L) != 0) {

                    if (model != null) {
                        // read model.calcium
                        modelCalcium = model.getCalcium();
                    }
                    updateLiveDataRegistration(41, modelCalcium);


                    if (modelCalcium != null) {
                        // read model.calcium.getValue()
                        modelCalciumValue = modelCalcium.getValue();
                    }
            }
            // 0x1840000000000 is bits 42, 47 and 48, registered under id 42.
            if ((dirtyFlags & 0x1840000000000L) != 0) {

                    if (model != null) {
                        // read model.zinc
                        modelZinc = model.getZinc();
                    }
                    updateLiveDataRegistration(42, modelZinc);


                    if (modelZinc != null) {
                        // read model.zinc.getValue()
                        modelZincValue1 = modelZinc.getValue();
                    }
            }
            // 0x1a00000000000 is bits 45, 47 and 48, registered under id 45 for the dietary-fiber
            // row.
            if ((dirtyFlags & 0x1a00000000000L) != 0) {

                    if (model != null) {
                        // read model.dietaryFiber
                        modelDietaryFiber = model.getDietaryFiber();
                    }
                    updateLiveDataRegistration(45, modelDietaryFiber);


                    if (modelDietaryFiber != null) {
                        // read model.dietaryFiber.getValue()
                        modelDietaryFiberValue = modelDietaryFiber.getValue();
                    }
            }
            // 0x1c00000000000 is bits 46, 47 and 48, registered under id 46 for the calorie row.
            if ((dirtyFlags & 0x1c00000000000L) != 0) {

                    if (model != null) {
                        // read model.calories
                        modelCalories = model.getCalories();
                    }
                    updateLiveDataRegistration(46, modelCalories);


                    if (modelCalories != null) {
                        // read model.calories.getValue()
                        modelCaloriesValue1 = modelCalories.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000L) != 0) {
            // Both colors come from the bits-47-and-48 block, so they change together;
            // setTextColor takes the unboxed int.
            this.btnConfirm.setTextColor(uiConfigMainTextColorGetValue);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setBackgroundColor(this.btnConfirm, uiConfigMainColorGetValue);
        }
        // One-time setup on bit 48: the 20.0F clip on both button views, the amount hint, input
        // type and TextWatcher, and each row's dot, required, number and type settings. setModel
        // alone does not repeat any of it.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnConfirm, 20.0F);
            this.etInputAmount.setHint(modelTotalGramHintInt0);
            // Only the inverse listener is attached; the three null arguments supply no before, on
            // or after text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputAmountandroidTextAttrChanged);
            // Among the rows, required is true only for calorie, food name and unit, and dot is
            // true only for dietary fiber, saturated fat, sugar and trans fat.
            this.layoutFoodCalcium.setDot(false);
            this.layoutFoodCalcium.setRequired(false);
            this.layoutFoodCalcium.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CALCIUM);
            this.layoutFoodCalorie.setDot(false);
            // Only four rows call setIsNumber: calorie, product and unit with true, and food name
            // with false; the others never call it.
            this.layoutFoodCalorie.setRequired(true);
            this.layoutFoodCalorie.setIsNumber(true);
            this.layoutFoodCalorie.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CALORIES);
            this.layoutFoodCarb.setDot(false);
            this.layoutFoodCarb.setRequired(false);
            this.layoutFoodCarb.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CARB);
            this.layoutFoodCholesterol.setDot(false);
            this.layoutFoodCholesterol.setRequired(false);
            this.layoutFoodCholesterol.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CHOLESTEROL);
            // Dietary fiber is the first row here with setDot(true).
            this.layoutFoodDietFiber.setDot(true);
            this.layoutFoodDietFiber.setRequired(false);
            this.layoutFoodDietFiber.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.DIETARY_FIBER);
            this.layoutFoodFat.setDot(false);
            this.layoutFoodFat.setRequired(false);
            this.layoutFoodFat.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.FAT);
            this.layoutFoodIron.setDot(false);
            this.layoutFoodIron.setRequired(false);
            this.layoutFoodIron.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.IRON);
            this.layoutFoodMagnesium.setDot(false);
            this.layoutFoodMagnesium.setRequired(false);
            this.layoutFoodMagnesium.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.MAGNESIUM);
            this.layoutFoodName.setDot(false);
            this.layoutFoodName.setRequired(true);
            this.layoutFoodName.setIsNumber(false);
            this.layoutFoodName.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.FOOD_NAME);
            this.layoutFoodPhosphorus.setDot(false);
            this.layoutFoodPhosphorus.setRequired(false);
            this.layoutFoodPhosphorus.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.PHOSPHORUS);
            this.layoutFoodPotassium.setDot(false);
            this.layoutFoodPotassium.setRequired(false);
            this.layoutFoodPotassium.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.POTASSIUM);
            // The product row is numeric, is given the MANUFACTURER type, and is fed
            // model.manufacture below.
            this.layoutFoodProduct.setDot(false);
            this.layoutFoodProduct.setRequired(false);
            this.layoutFoodProduct.setIsNumber(true);
            this.layoutFoodProduct.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.MANUFACTURER);
            this.layoutFoodProtein.setDot(false);
            this.layoutFoodProtein.setRequired(false);
            this.layoutFoodProtein.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.PROTEIN);
            this.layoutFoodSaturatedFat.setDot(true);
            this.layoutFoodSaturatedFat.setRequired(false);
            this.layoutFoodSaturatedFat.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.SATURATED_FAT);
            this.layoutFoodSodium.setDot(false);
            this.layoutFoodSodium.setRequired(false);
            this.layoutFoodSodium.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.SODIUM);
            this.layoutFoodSugar.setDot(true);
            this.layoutFoodSugar.setRequired(false);
            this.layoutFoodSugar.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.SUGAR);
            this.layoutFoodTotalFolate.setDot(false);
            this.layoutFoodTotalFolate.setRequired(false);
            this.layoutFoodTotalFolate.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTALFOLATE);
            this.layoutFoodTransFat.setDot(true);
            this.layoutFoodTransFat.setRequired(false);
            this.layoutFoodTransFat.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TRANS_FAT);
            // The unit row is required and numeric, and receives model.counts below.
            this.layoutFoodUnit.setDot(false);
            this.layoutFoodUnit.setRequired(true);
            this.layoutFoodUnit.setIsNumber(true);
            this.layoutFoodUnit.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.UNIT);
            this.layoutFoodVitaminA.setDot(false);
            this.layoutFoodVitaminA.setRequired(false);
            this.layoutFoodVitaminA.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.VITAMIN_A);
            this.layoutFoodVitaminC.setDot(false);
            this.layoutFoodVitaminC.setRequired(false);
            this.layoutFoodVitaminC.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.VITAMIN_C);
            this.layoutFoodVitaminD.setDot(false);
            this.layoutFoodVitaminD.setRequired(false);
            this.layoutFoodVitaminD.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.VITAMIN_D);
            this.layoutFoodZinc.setDot(false);
            this.layoutFoodZinc.setRequired(false);
            this.layoutFoodZinc.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.ZINC);
            // tvDeactiveBtn gets the same 20.0F clip as btnConfirm.
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.tvDeactiveBtn, 20.0F);
            // setInputType is guarded by a build SDK check of 3 or higher; the hint set above has
            // no such guard.
            if(getBuildSdkInt() >= 3) {
                this.etInputAmount.setInputType(modelTotalGramInputType);
            }
        }
        // Bits 18, 47 and 48: the text is written after each totalAmount change, including changes
        // the inverse listener made from typed text.
        if ((dirtyFlags & 0x1800000040000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.setText(this.etInputAmount, modelTotalAmountValue);
        }
        // Each row receives the LiveData object itself, not its value, under the same mask as the
        // block that read it, so the reference and its registration stay in step; here that is bit
        // 41 for calcium.
        if ((dirtyFlags & 0x1820000000000L) != 0) {
            this.layoutFoodCalcium.setInput(modelCalcium);
        }
        // Bit 46, 47 or 48 sends model.calories to the calorie row.
        if ((dirtyFlags & 0x1c00000000000L) != 0) {
            this.layoutFoodCalorie.setInput(modelCalories);
        }
        // Bit 35, 47 or 48 sends model.carb to the carb row.
        if ((dirtyFlags & 0x1800800000000L) != 0) {
            this.layoutFoodCarb.setInput(modelCarb);
        }
        // Bit 24, 47 or 48 refreshes the cholesterol row's input.
        if ((dirtyFlags & 0x1800001000000L) != 0) {
            this.layoutFoodCholesterol.setInput(modelCholesterol);
        }
        // Bit 45, 47 or 48 sends model.dietaryFiber to the fiber row.
        if ((dirtyFlags & 0x1a00000000000L) != 0) {
            this.layoutFoodDietFiber.setInput(modelDietaryFiber);
        }
        // Bit 9, 47 or 48 sends model.fat to the fat row.
        if ((dirtyFlags & 0x1800000000200L) != 0) {
            this.layoutFoodFat.setInput(modelFat);
        }
        // Bit 34, 47 or 48 refreshes the iron row.
        if ((dirtyFlags & 0x1800400000000L) != 0) {
            this.layoutFoodIron.setInput(modelIron);
        }
        // Bit 19, 47 or 48 refreshes the magnesium row.
        if ((dirtyFlags & 0x1800000080000L) != 0) {
            this.layoutFoodMagnesium.setInput(modelMagnesium);
        }
        // Bit 7, 47 or 48 sends model.foodName to the name row.
        if ((dirtyFlags & 0x1800000000080L) != 0) {
            this.layoutFoodName.setInput(modelFoodName);
        }
        // Bit 39, 47 or 48 refreshes the phosphorus row.
        if ((dirtyFlags & 0x1808000000000L) != 0) {
            this.layoutFoodPhosphorus.setInput(modelPhosphorus);
        }
        // Bit 37, 47 or 48 refreshes the potassium row.
        if ((dirtyFlags & 0x1802000000000L) != 0) {
            this.layoutFoodPotassium.setInput(modelPotassium);
        }
        // Bit 1, 47 or 48 sends model.manufacture to the product row.
        if ((dirtyFlags & 0x1800000000002L) != 0) {
            this.layoutFoodProduct.setInput(modelManufacture);
        }
        // Bit 11, 47 or 48 refreshes the protein row.
        if ((dirtyFlags & 0x1800000000800L) != 0) {
            this.layoutFoodProtein.setInput(modelProtein);
        }
        // Bit 27, 47 or 48 refreshes the saturated-fat row.
        if ((dirtyFlags & 0x1800008000000L) != 0) {
            this.layoutFoodSaturatedFat.setInput(modelSaturatedFat);
        }
        // Bit 26, 47 or 48 refreshes the sodium row.
        if ((dirtyFlags & 0x1800004000000L) != 0) {
            this.layoutFoodSodium.setInput(modelSodium);
        }
        // Bit 4, 47 or 48 refreshes the sugar row.
        if ((dirtyFlags & 0x1800000000010L) != 0) {
            this.layoutFoodSugar.setInput(modelSugar);
        }
        // Bit 12, 47 or 48 refreshes the total-folate row.
        if ((dirtyFlags & 0x1800000001000L) != 0) {
            this.layoutFoodTotalFolate.setInput(modelTotalFolate);
        }
        // Bit 5, 47 or 48 refreshes the trans-fat row.
        if ((dirtyFlags & 0x1800000000020L) != 0) {
            this.layoutFoodTransFat.setInput(modelTransFat);
        }
        // Bit 22, 47 or 48 sends model.counts to the unit row.
        if ((dirtyFlags & 0x1800000400000L) != 0) {
            this.layoutFoodUnit.setInput(modelCounts);
        }
        // Bit 33, 47 or 48 refreshes the vitamin A row.
        if ((dirtyFlags & 0x1800200000000L) != 0) {
            this.layoutFoodVitaminA.setInput(modelVitaminA);
        }
        // Bit 8, 47 or 48 refreshes the vitamin C row.
        if ((dirtyFlags & 0x1800000000100L) != 0) {
            this.layoutFoodVitaminC.setInput(modelVitaminC);
        }
        // Bit 2, 47 or 48 refreshes the vitamin D row.
        if ((dirtyFlags & 0x1800000000004L) != 0) {
            this.layoutFoodVitaminD.setInput(modelVitaminD);
        }
        // Bit 42, 47 or 48 refreshes the zinc row, the last of the 23 row inputs.
        if ((dirtyFlags & 0x1840000000000L) != 0) {
            this.layoutFoodZinc.setInput(modelZinc);
        }
        // The rows are flushed after every setInput call, so each row's own pass already sees its
        // new input. These calls run on every pass, whatever bits were set.
        executeBindingsOn(layoutFoodName);
        executeBindingsOn(layoutFoodProduct);
        executeBindingsOn(layoutFoodCalorie);
        executeBindingsOn(layoutFoodUnit);
        executeBindingsOn(layoutFoodCarb);
        executeBindingsOn(layoutFoodSugar);
        executeBindingsOn(layoutFoodDietFiber);
        executeBindingsOn(layoutFoodProtein);
        executeBindingsOn(layoutFoodFat);
        executeBindingsOn(layoutFoodSaturatedFat);
        executeBindingsOn(layoutFoodTransFat);
        executeBindingsOn(layoutFoodSodium);
        executeBindingsOn(layoutFoodCholesterol);
        executeBindingsOn(layoutFoodCalcium);
        executeBindingsOn(layoutFoodVitaminA);
        executeBindingsOn(layoutFoodVitaminD);
        executeBindingsOn(layoutFoodVitaminC);
        executeBindingsOn(layoutFoodTotalFolate);
        executeBindingsOn(layoutFoodPhosphorus);
        executeBindingsOn(layoutFoodPotassium);
        executeBindingsOn(layoutFoodMagnesium);
        executeBindingsOn(layoutFoodIron);
        executeBindingsOn(layoutFoodZinc);
    }
    /* flag mapping
        flag 0 (0x1L): layoutFoodFat
        flag 1 (0x2L): model.manufacture
        flag 2 (0x4L): model.vitaminD
        flag 3 (0x8L): layoutFoodCholesterol
        flag 4 (0x10L): model.sugar
        flag 5 (0x20L): model.transFat
        flag 6 (0x40L): layoutFoodTransFat
        flag 7 (0x80L): model.foodName
        flag 8 (0x100L): model.vitaminC
        flag 9 (0x200L): model.fat
        flag 10 (0x400L): layoutFoodCarb
        flag 11 (0x800L): model.protein
        flag 12 (0x1000L): model.totalFolate
        flag 13 (0x2000L): layoutFoodVitaminA
        flag 14 (0x4000L): layoutFoodSodium
        flag 15 (0x8000L): layoutFoodDietFiber
        flag 16 (0x10000L): layoutFoodMagnesium
        flag 17 (0x20000L): layoutFoodTotalFolate
        flag 18 (0x40000L): model.totalAmount
        flag 19 (0x80000L): model.magnesium
        flag 20 (0x100000L): layoutFoodProtein
        flag 21 (0x200000L): layoutFoodIron
        flag 22 (0x400000L): model.counts
        flag 23 (0x800000L): layoutFoodUnit
        flag 24 (0x1000000L): model.cholesterol
        flag 25 (0x2000000L): layoutFoodSugar
        flag 26 (0x4000000L): model.sodium
        flag 27 (0x8000000L): model.saturatedFat
        flag 28 (0x10000000L): layoutFoodPotassium
        flag 29 (0x20000000L): layoutFoodSaturatedFat
        flag 30 (0x40000000L): layoutFoodVitaminC
        flag 31 (0x80000000L): layoutFoodProduct
        flag 32 (0x100000000L): layoutFoodZinc
        flag 33 (0x200000000L): model.vitaminA
        flag 34 (0x400000000L): model.iron
        flag 35 (0x800000000L): model.carb
        flag 36 (0x1000000000L): layoutFoodVitaminD
        flag 37 (0x2000000000L): model.potassium
        flag 38 (0x4000000000L): layoutFoodCalorie
        flag 39 (0x8000000000L): model.phosphorus
        flag 40 (0x10000000000L): layoutFoodCalcium
        flag 41 (0x20000000000L): model.calcium
        flag 42 (0x40000000000L): model.zinc
        flag 43 (0x80000000000L): layoutFoodPhosphorus
        flag 44 (0x100000000000L): layoutFoodName
        flag 45 (0x200000000000L): model.dietaryFiber
        flag 46 (0x400000000000L): model.calories
        flag 47 (0x800000000000L): model
        flag 48 (0x1000000000000L): null
    flag mapping end*/
}
