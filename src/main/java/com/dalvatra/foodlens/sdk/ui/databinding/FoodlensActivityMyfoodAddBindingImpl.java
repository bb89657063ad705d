/*
 * Keeps a screen with one amount field, a title bar and 23 included rows in step with a view model
 * whose values are LiveData. The public constructor lets mapBindings place the inflated views into
 * 39 slots. setModel, invalidateAll and each LiveData or row change callback only raise bits in
 * the shared mDirtyFlags under the object lock, then ask for a rebind. executeBindings later takes
 * and clears those bits in one step and re-reads and re-registers only the LiveData whose bits are
 * set. It writes values, flags and LiveData references into views and rows, and finally runs each
 * child's own pending pass. Typing in the amount field flows the other way: a text watcher
 * listener sets model.totalAmount, and that change then returns through field 18 like any other.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatra.foodlens.sdk.ui.BR;

/**
 * Binds the add-food screen to a FoodLensMyFoodAddViewModel. Each observed LiveData and each
 * included row binding has a local field id from 0 to 48, and its dirty bit is 1L << id. For
 * example, totalAmount is id 18, so its bit is 0x40000. Bit 49 marks a new model and bit 50 a full
 * rebind, and every refresh mask below includes both.
 */
public class FoodlensActivityMyfoodAddBindingImpl extends FoodlensActivityMyfoodAddBinding {

    /**
     * Static include table that mapBindings reads to create a child binding for each included
     * layout and place it in its slot. It is built once in the static block and shared by all
     * instances.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static id-to-slot table that mapBindings reads for views placed by id rather than by binding
     * tag. It is also built once and shared by all instances.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 39 must equal the count passed to mapBindings. Slots 0 to 38 hold every bound
        // view and included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The three arrays in each setIncludes call must have the same length and line up by
        // position. Slot 0 (the root) includes the title bar into slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"foodlens_view_title_bar"},
            new int[] {8},
            new int[] {com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_title_bar});
        // Slot 1 hosts eleven row includes in slots 9 to 19.
        sIncludes.setIncludes(1, 
            new String[] {"foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food"},
            new int[] {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food});
        // Slot 4 hosts twelve more rows in slots 20 to 31. Together with slot 1 this gives the 23
        // rows passed to setContainedBinding.
        sIncludes.setIncludes(4, 
            new String[] {"foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food", "foodlens_view_my_food"},
            new int[] {20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31},
            new int[] {com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food, com.dalvatra.foodlens.sdk.ui.R.layout.foodlens_view_my_food});
        // Views with an id but no expression are found by id and put in slots 32 to 38. They are
        // not tag-matched, so their tags are left alone.
        sViewsWithIds = new android.util.SparseIntArray();
        // sv_body lands in slot 32, which the private constructor casts to ScrollView. A slot
        // number here must match the bindings index used for the same view in that cast list.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.sv_body, 32);
        // Slot 33 is passed to the parent constructor as a LinearLayout.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.ly_food_amount, 33);
        // Slot 34 is passed to the parent as a Spinner. Nothing in executeBindings writes to it.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.sp_unit_amount, 34);
        // Slot 35 is passed to the parent as a LinearLayout.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.btn_nutrition_detail_toggle, 35);
        // Slot 36 is passed to the parent as an ImageView.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.iv_toggle_icon, 36);
        // Slot 37 is passed as a TextView. Together with slots 35 and 36, it gets no value from
        // this binding.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.tv_toggle_text, 37);
        // Slot 38 is the highest index used anywhere, which is why mapBindings is sized 39.
        sViewsWithIds.put(com.dalvatra.foodlens.sdk.ui.R.id.fl_add, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * Slot 1, the LinearLayout that hosts the eleven rows in slots 9 to 19. Like boundView0, it is
     * kept only so the constructor can clear its tag; executeBindings never writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputAmountTextChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path for the amount field: text typed into etInputAmount is written back into
        // model.totalAmount. If there is no model or no totalAmount LiveData, the edit is dropped
        // silently and the view keeps text the model does not hold.
        @Override
        public void onChange() {
            // Inverse of model.totalAmount.getValue()
            //         is model.totalAmount.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.getText(etInputAmount);
            // localize variables for thread safety
            // model.totalAmount
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTotalAmount = null;
            // model
            com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddViewModel model = mModel;
            // model.totalAmount.getValue()
            java.lang.CharSequence modelTotalAmountGetValue = null;
            // model.totalAmount != null
            boolean modelTotalAmountJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The model is copied into a local first, so the null check and the later use see the
            // same reference even if setModel runs in between.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The LiveData is fetched on every text change instead of being cached. The write
                // therefore goes to whatever instance the model returns at that moment, even
                // before a rebind has re-registered the observer.
                modelTotalAmount = model.getTotalAmount();

                modelTotalAmountJavaLangObjectNull = (modelTotalAmount) != (null);
                // Whatever getText returned is stored as is. This method does no trimming, parsing
                // or length check.
                if (modelTotalAmountJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread. The text watcher
                    // that drives this listener runs there. The new value then comes back through
                    // field 18 and is pushed to the view by the block guarded by 0x6000000040000.
                    modelTotalAmount.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    // dirty bits: 0-48 observed fields, 49 model, 50 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. It maps the inflated tree into 39 slots and then delegates to the
     * private constructor.
     */
    public FoodlensActivityMyfoodAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 39 and both static tables must agree. Each slot named in sIncludes or
        // sViewsWithIds has to be below 39, and every index the private constructor casts must
        // have been filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Runs the parent constructor with views taken from the slot array, then clears tags, links
     * children and sets the root tag. It calls invalidateAll only at the very end, so the pass it
     * schedules never meets an unassigned field.
     */
    private FoodlensActivityMyfoodAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 49 here is the number of local field ids, 0 to 48, that onFieldChange can receive.
        // The casts after it are positional and must follow the parent constructor's parameter
        // order and types. A mismatch compiles, but it either fails with a ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root, 49
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[22]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[11]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[13]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[21]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[15]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[17]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[30]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[29]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[9]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[27]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[28]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[10]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[16]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[18]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[20]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[14]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[26]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[19]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[12]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[23]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[25]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[24]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.Spinner) bindings[34]
            , (android.widget.ScrollView) bindings[32]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            );
        // Views found through their layout tag get that tag cleared once mapped, which leaves
        // setTag free for other use.
        this.bodyNutritionDetail.setTag(null);
        this.btnAdd.setTag(null);
        this.btnScanNutrition.setTag(null);
        this.etInputAmount.setTag(null);
        // Links each included binding to this one, so their rebinds are scheduled together and
        // their pending state counts toward hasPendingBindings.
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
        // Slot 0 is the root container whose include list starts with the title bar. This field
        // and boundView1 belong to this class alone, so they are set only after the parent
        // constructor has returned.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        // The title bar is linked like the rows. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and the final executeBindingsOn calls therefore reach it too.
        setContainedBinding(this.titleBar);
        // tvAiDisclaimer and tvDeactiveBtn are expression-bound as well. The disclaimer's
        // visibility follows the scan setting, and the deactive button is clipped on each full
        // rebind.
        this.tvAiDisclaimer.setTag(null);
        this.tvDeactiveBtn.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // The field starts with all bits set. invalidateAll then replaces that with the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks this binding and all 24 included bindings, the title bar plus 23 rows, for a complete
     * rebind, then asks for a single pass.
     */
    @Override
    public void invalidateAll() {
        // Only the flag write is inside the lock. The child calls below run after it is released,
        // so no child's lock is taken while this one is held.
        synchronized(this) {
                // Assigns instead of ORing: bit 50 alone is enough because every refresh mask
                // includes it.
                mDirtyFlags = 0x4000000000000L;
        }
        // Children are invalidated before requestRebind so they fully rebind in the same pass as
        // the parent.
        titleBar.invalidateAll();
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
        // requestRebind schedules a pass instead of running one now. Several invalidations made
        // before that pass runs share a single executeBindings.
        requestRebind();
    }

    /**
     * True if this binding or any included binding still has unapplied changes. Only this
     * binding's flags are read under the lock; the children are asked afterwards, one after
     * another, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read is locked because the change handlers, setModel and invalidateAll all write
        // mDirtyFlags under this same monitor.
        synchronized(this) {
            // Any set bit counts, whether it belongs to a model LiveData, an included binding, the
            // model bit or the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the same order as in invalidateAll and executeBindingsOn: the
        // title bar first, then the rows.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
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
        // Reached only when this binding's flags are zero and none of the 24 children reports
        // pending work.
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false and changes nothing. A model of the
     * wrong type throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true, so only the unmatched branch has to change it.
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A null variable passes the cast and reaches setModel, which clears the model and
            // schedules a pass with defaults.
            setModel((com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddViewModel) variable);
        }
        else {
            // An unknown id sets no bit and requests no rebind.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed. The next pass then unregisters every LiveData observer and binds
     * defaults: null inputs, zero colours and a hidden scan button.
     */
    @Override
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddViewModel Model) {
        // The field is written before the bit is raised, so the pass scheduled below already sees
        // the new model. executeBindings copies mModel into a local just once per pass.
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 49, which is part of every model-driven mask, so all LiveData are re-read
            // and re-registered from the new model.
            mDirtyFlags |= 0x2000000000000L;
        }
        // Notifies property listeners of this binding, which is itself observable, that BR.model
        // changed. This call does not touch the views.
        notifyPropertyChanged(BR.model);
        // The pass it schedules handles bit 49 together with whatever other bits are pending at
        // that time.
        super.requestRebind();
    }

    /**
     * The owner is forwarded to every included binding, because LiveData observation in each of
     * them needs it. Without an owner, LiveData changes do not refresh the views.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent keeps the owner that updateLiveDataRegistration uses for the 25 model
        // LiveData fields.
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar comes first, then the 23 rows, in the same order as invalidateAll.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
     * Turns a change callback into a dirty bit by local field id. Any id outside 0 to 48 returns
     * false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids mix the two kinds of source: model LiveData fields and included bindings are
        // interleaved, so 0 is a row binding and 1 is model.manufacture. The id alone decides the
        // cast, so each id must stay tied to one kind of object wherever it is registered.
        switch (localFieldId) {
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
            // 18 is the amount field's LiveData. The same number is used in
            // updateLiveDataRegistration(18, ...) and, as 1L << 18, in the mask 0x6000000040000.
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
            // 25 is the only Boolean LiveData, which is why its cast differs from the CharSequence
            // cases.
            case 25 :
                return onChangeModelIsModify((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeLayoutFoodSugar((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 27 :
                return onChangeModelSodium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 28 :
                return onChangeModelSaturatedFat((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 29 :
                return onChangeLayoutFoodPotassium((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 30 :
                return onChangeLayoutFoodSaturatedFat((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            // 31 is the title bar, the one included binding that is not a row.
            case 31 :
                return onChangeTitleBar((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) object, fieldId);
            case 32 :
                return onChangeLayoutFoodVitaminC((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 33 :
                return onChangeLayoutFoodProduct((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 34 :
                return onChangeLayoutFoodZinc((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 35 :
                return onChangeModelVitaminA((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 36 :
                return onChangeModelIron((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 37 :
                return onChangeModelCarb((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 38 :
                return onChangeLayoutFoodVitaminD((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 39 :
                return onChangeModelPotassium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 40 :
                return onChangeLayoutFoodCalorie((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 41 :
                return onChangeModelPhosphorus((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 42 :
                return onChangeLayoutFoodCalcium((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 43 :
                return onChangeModelCalcium((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 44 :
                return onChangeModelZinc((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 45 :
                return onChangeLayoutFoodPhosphorus((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 46 :
                return onChangeLayoutFoodName((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding) object, fieldId);
            case 47 :
                return onChangeModelDietaryFiber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            // 48 is the top id, giving 49 fields in all. That matches the count passed to the
            // parent constructor: 25 model LiveData plus 24 included bindings.
            case 48 :
                return onChangeModelCalories((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1) for layoutFoodFat. Like every handler here, it reacts only to BR._all; a
     * change to one named property returns false and marks nothing dirty.
     */
    private boolean onChangeLayoutFoodFat(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodFat, int fieldId) {
        if (fieldId == BR._all) {
            // The OR is done under the lock, so bits set by concurrent callbacks and the clear in
            // executeBindings never overwrite each other.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the parent that the change was taken, and the parent then
            // schedules a rebind.
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is model.manufacture. Bit 0x2 selects its read block and the write that hands
     * the LiveData to layoutFoodProduct; apart from the union mask, those are the only places that
     * test it.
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
     * Field 2 is model.vitaminD. Bit 0x4 re-reads it and passes the LiveData to layoutFoodVitaminD
     * in the same pass.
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
     * Field 3 is the layoutFoodCholesterol row binding itself, not the cholesterol LiveData, which
     * is field 24. Its bit 0x8 makes this binding pending and triggers a pass in which only the
     * final executeBindingsOn calls do anything for it.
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
     * Field 4 is model.sugar. Bit 0x10 re-reads it and passes it to layoutFoodSugar.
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
     * Field 5 is model.transFat. Bit 0x20 re-reads it and passes it to layoutFoodTransFat.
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
     * Field 6 is the trans fat row binding. Bit 0x40 is in no mask of executeBindings, so it only
     * causes a pass that runs the children.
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
     * Field 7 is model.foodName. Bit 0x80 passes it to layoutFoodName, the required text row.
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
     * Field 8 is model.vitaminC. Bit 0x100 passes it to layoutFoodVitaminC.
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
     * Field 9 is model.fat. Bit 0x200 passes it to layoutFoodFat, whose own row binding is field
     * 0.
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
     * Field 10 is the carb row binding. Bit 0x400 only marks this binding pending; the carb
     * LiveData is field 37.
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
     * Field 11 is model.protein. Bit 0x800 passes it to layoutFoodProtein.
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
     * Field 12 is model.totalFolate. Bit 0x1000 passes it to layoutFoodTotalFolate.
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
     * Field 13 is the vitamin A row binding. Bit 0x2000 leads only to child execution; the vitamin
     * A LiveData is field 35.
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
     * Field 14 is the sodium row binding. Bit 0x4000 is tested by no write block here.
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
     * Field 15 is the dietary fiber row binding. Bit 0x8000 is distinct from field 47, the dietary
     * fiber LiveData that the row receives.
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
     * Field 16 is the magnesium row binding. Bit 0x10000 only marks this binding pending.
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
     * Field 17 is the total folate row binding. Bit 0x20000 is next to the amount bit 0x40000 but
     * belongs to no read or write mask.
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
     * Local field 18, so bit 0x40000. LiveData value changes are reported with BR._all, so every
     * setValue on totalAmount lands here.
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
     * Field 19 is model.magnesium. Bit 0x80000 passes it to layoutFoodMagnesium.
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
     * Field 20 is the protein row binding. Bit 0x100000 only marks this binding pending.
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
     * Field 21 is the iron row binding. Bit 0x200000 only marks this binding pending; the iron
     * LiveData is field 36.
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
     * Field 22 is model.counts. Bit 0x400000 passes it to layoutFoodUnit, the row typed UNIT.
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
     * Field 23 is the unit row binding. Bit 0x800000 is separate from field 22, which feeds the
     * row.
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
     * Field 24 is model.cholesterol. Bit 0x1000000 passes it to layoutFoodCholesterol.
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
     * Field 25 is model.isModify. Bit 0x2000000 re-reads the Boolean and pushes its value to
     * twenty rows in one block, so one change reaches every row except the name, calorie and unit
     * rows.
     */
    private boolean onChangeModelIsModify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsModify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 26 is the sugar row binding. Bit 0x4000000 only marks this binding pending.
     */
    private boolean onChangeLayoutFoodSugar(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodSugar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 27 is model.sodium. Bit 0x8000000 passes it to layoutFoodSodium.
     */
    private boolean onChangeModelSodium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelSodium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 28 is model.saturatedFat. Bit 0x10000000 passes it to layoutFoodSaturatedFat.
     */
    private boolean onChangeModelSaturatedFat(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelSaturatedFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 29 is the potassium row binding. Bit 0x20000000 only marks this binding pending.
     */
    private boolean onChangeLayoutFoodPotassium(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodPotassium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 30 is the saturated fat row binding. Bit 0x40000000 is the last one below 1L << 31.
     */
    private boolean onChangeLayoutFoodSaturatedFat(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodSaturatedFat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title bar changes set bit 31 (0x80000000). No mask in executeBindings tests it; the title
     * bar refreshes through executeBindingsOn.
     */
    private boolean onChangeTitleBar(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 32 crosses into the upper half: 1L << 32 = 0x100000000. Bits from 32 up only fit
     * because mDirtyFlags is a long and these literals carry an L suffix.
     */
    private boolean onChangeLayoutFoodVitaminC(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodVitaminC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 33 is the product row binding. Bit 0x200000000 only marks this binding pending; the
     * product row is fed by field 1.
     */
    private boolean onChangeLayoutFoodProduct(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 34 is the zinc row binding. Bit 0x400000000 only marks this binding pending.
     */
    private boolean onChangeLayoutFoodZinc(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodZinc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 35 is model.vitaminA. Bit 0x800000000 passes it to layoutFoodVitaminA.
     */
    private boolean onChangeModelVitaminA(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelVitaminA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 36 is model.iron. Bit 0x1000000000 passes it to layoutFoodIron.
     */
    private boolean onChangeModelIron(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelIron, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 37 is model.carb. Bit 0x2000000000 passes it to layoutFoodCarb.
     */
    private boolean onChangeModelCarb(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCarb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 38 is the vitamin D row binding. Bit 0x4000000000 only marks this binding pending.
     */
    private boolean onChangeLayoutFoodVitaminD(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodVitaminD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 39 is model.potassium. Bit 0x8000000000 passes it to layoutFoodPotassium.
     */
    private boolean onChangeModelPotassium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelPotassium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 40 is the calorie row binding. Bit 0x10000000000 is distinct from field 48, the
     * calories LiveData.
     */
    private boolean onChangeLayoutFoodCalorie(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodCalorie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 41 is model.phosphorus. Bit 0x20000000000 passes it to layoutFoodPhosphorus.
     */
    private boolean onChangeModelPhosphorus(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelPhosphorus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 42 is the calcium row binding. Bit 0x40000000000 only marks this binding pending.
     */
    private boolean onChangeLayoutFoodCalcium(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodCalcium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 43 is model.calcium. Bit 0x80000000000 passes it to layoutFoodCalcium.
     */
    private boolean onChangeModelCalcium(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCalcium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 44 is model.zinc. Bit 0x100000000000 passes it to layoutFoodZinc.
     */
    private boolean onChangeModelZinc(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelZinc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 45 is the phosphorus row binding. Bit 0x200000000000 only marks this binding pending.
     */
    private boolean onChangeLayoutFoodPhosphorus(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodPhosphorus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 46 is the name row binding. Bit 0x400000000000 only marks this binding pending; the
     * row is fed by field 7.
     */
    private boolean onChangeLayoutFoodName(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewMyFoodBinding LayoutFoodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 47 is model.dietaryFiber. Bit 0x800000000000 passes it to layoutFoodDietFiber.
     */
    private boolean onChangeModelDietaryFiber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelDietaryFiber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 48, the highest id, giving bit 0x1000000000000, just below the model bit.
     */
    private boolean onChangeModelCalories(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelCalories, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass over the pending changes. Each local below starts at a default (null, 0 or
     * false) and is written to a view only under the mask that computes it. A missing model or
     * LiveData therefore shows up as that default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take the flags and clear them under the lock. A change that arrives while views are
        // being set then raises fresh bits and schedules another pass, instead of being wiped out
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiConfigMainColorValue = 0;
        java.lang.CharSequence modelCaloriesValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelManufacture = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelVitaminD = null;
        java.lang.CharSequence modelFatValue = null;
        int uiConfigMainTextColorValue = 0;
        java.lang.CharSequence modelPotassiumValue = null;
        // Both stay 0 unless bit 50 is set, and both are used only under that same bit.
        int modelTotalGramHint = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSugar = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTransFat = null;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig uiConfig = null;
        java.lang.Integer uiConfigMainTextColor = null;
        java.lang.CharSequence modelVitaminCValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelFoodName = null;
        java.lang.CharSequence modelIronValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelVitaminC = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelFat = null;
        java.lang.CharSequence modelProteinValue = null;
        java.lang.CharSequence modelManufactureValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelProtein = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTotalFolate = null;
        java.lang.CharSequence modelTotalAmountValue = null;
        // mModel is read once. A setModel during the pass raises bit 49 again and schedules
        // another pass, so one pass never mixes two models.
        com.dalvatra.foodlens.sdk.ui.activity.myfood.FoodLensMyFoodAddViewModel model = mModel;
        java.lang.CharSequence modelSugarValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelTotalAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelMagnesium = null;
        java.lang.CharSequence modelTransFatValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelDietaryFiber = null;
        java.lang.CharSequence modelCountsValue = null;
        java.lang.Boolean modelIsModifyValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsModify = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCounts = null;
        java.lang.CharSequence modelCarbValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCholesterol = null;
        java.lang.CharSequence modelSodiumValue = null;
        java.lang.CharSequence modelSaturatedFatValue = null;
        java.lang.CharSequence modelFoodNameValue = null;
        java.lang.CharSequence modelDietaryFiberValue = null;
        java.lang.CharSequence modelTotalFolateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCarb = null;
        java.lang.Integer uiConfigMainColor = null;
        java.lang.CharSequence modelCholesterolValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSodium = null;
        // Holds a View visibility constant. Its 0 default equals View.VISIBLE, but it is only
        // written out under 0x6000000000000, where it is always recomputed first.
        int scanViewBoolean = 0;
        java.lang.CharSequence modelMagnesiumValue = null;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig settingConfig = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSaturatedFat = null;
        // Stays false when the model or settingConfig is null, and that later becomes View.GONE.
        boolean settingConfigEnableNutritionFactsScan = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelVitaminA = null;
        java.lang.CharSequence modelVitaminAValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelIron = null;
        java.lang.CharSequence modelVitaminDValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelPhosphorus = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelPotassium = null;
        java.lang.CharSequence phosphorusValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCalcium = null;
        java.lang.CharSequence modelCalciumValue = null;
        int modelTotalGramInputType = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelZinc = null;
        java.lang.CharSequence zincValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelCalories = null;

        // The TOTAL_GRAM hint and input type are fixed values. They are read only on a full rebind
        // (bit 50), so setModel alone does not reapply them.
        if ((dirtyFlags & 0x4000000000000L) != 0) {

                // setHint(int) treats this value as a string resource id.
                modelTotalGramHint = com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTAL_GRAM.getHintRes();
                // Passed to setInputType below, so it holds EditText input type flags.
                modelTotalGramInputType = com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.TOTAL_GRAM.getInputType();
        }
        // This mask is the union of every model-backed read mask below. It covers bits 1, 2, 4, 5,
        // 7, 8, 9, 11, 12, 18, 19, 22, 24, 25, 27, 28, 35, 36, 37, 39, 41, 43, 44, 47, 48, 49 and
        // 50. Bits for included row bindings are not in it, so a row-only change skips all model
        // reads and only re-runs the child bindings at the end.
        if ((dirtyFlags & 0x79ab81b4c1bb6L) != 0) {


                // Each read block tests its own bit plus bits 49 and 50. For example,
                // 0x6000000000002 is (1L << 49) | (1L << 50) | (1L << 1). The write block further
                // down uses the exact same mask, so a LiveData is handed to its row only in a pass
                // where it was just re-read.
                if ((dirtyFlags & 0x6000000000002L) != 0) {

                    // The getter result feeds both the registration and the write block below. The
                    // observer and the row therefore always get the same instance.
                    if (model != null) {
                        // read model.manufacture
                        modelManufacture = model.getManufacture();
                    }
                    // Registration must run even when model is null. Passing null drops the
                    // observer on local field 1, so a replaced or cleared model stops driving this
                    // binding.
                    updateLiveDataRegistration(1, modelManufacture);

                    // A LiveData that has never been given a value returns null here.
                    if (modelManufacture != null) {
                        // read model.manufacture.getValue()
                        modelManufactureValue = modelManufacture.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000000000004L) != 0) {

                    if (model != null) {
                        // read model.vitaminD
                        modelVitaminD = model.getVitaminD();
                    }
                    // The 2 must stay in step with case 2 in onFieldChange and with 0x4 in both
                    // vitaminD masks. Changing only one of them sends vitaminD changes to another
                    // handler or bit.
                    updateLiveDataRegistration(2, modelVitaminD);

                    if (modelVitaminD != null) {
                        // read model.vitaminD.getValue()
                        modelVitaminDValue = modelVitaminD.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000000000010L) != 0) {

                    if (model != null) {
                        // read model.sugar
                        modelSugar = model.getSugar();
                    }
                    updateLiveDataRegistration(4, modelSugar);

                    if (modelSugar != null) {
                        // read model.sugar.getValue()
                        modelSugarValue = modelSugar.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000000000020L) != 0) {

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
                if ((dirtyFlags & 0x6000000000080L) != 0) {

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
                if ((dirtyFlags & 0x6000000000100L) != 0) {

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
                if ((dirtyFlags & 0x6000000000200L) != 0) {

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
                if ((dirtyFlags & 0x6000000000800L) != 0) {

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
                if ((dirtyFlags & 0x6000000001000L) != 0) {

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
                if ((dirtyFlags & 0x6000000040000L) != 0) {

                    if (model != null) {
                        // read model.totalAmount
                        modelTotalAmount = model.getTotalAmount();
                    }
                    updateLiveDataRegistration(18, modelTotalAmount);

                    if (modelTotalAmount != null) {
                        // read model.totalAmount.getValue()
                        modelTotalAmountValue = modelTotalAmount.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000000080000L) != 0) {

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
                if ((dirtyFlags & 0x6000000400000L) != 0) {

                    if (model != null) {
                        // read model.counts
                        modelCounts = model.getCounts();
                    }
                    // model.counts is the LiveData the unit row receives further down.
                    updateLiveDataRegistration(22, modelCounts);

                    if (modelCounts != null) {
                        // read model.counts.getValue()
                        modelCountsValue = modelCounts.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000001000000L) != 0) {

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
                // isModify is the only Boolean LiveData observed here. Its value, not the
                // LiveData, is what the rows receive.
                if ((dirtyFlags & 0x6000002000000L) != 0) {

                    if (model != null) {
                        // read model.isModify
                        modelIsModify = model.isModify();
                    }
                    updateLiveDataRegistration(25, modelIsModify);

                    if (modelIsModify != null) {
                        // read model.isModify.getValue()
                        modelIsModifyValue = modelIsModify.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000008000000L) != 0) {

                    if (model != null) {
                        // read model.sodium
                        modelSodium = model.getSodium();
                    }
                    updateLiveDataRegistration(27, modelSodium);

                    if (modelSodium != null) {
                        // read model.sodium.getValue()
                        modelSodiumValue = modelSodium.getValue();
                    }
                }

                // settingConfig and uiConfig come from plain getters, not LiveData, so nothing
                // observes them. They are re-read only when the model is replaced or everything is
                // invalidated. Changing colours or the scan setting on the current model has no
                // visible effect until setModel or invalidateAll runs.
                if ((dirtyFlags & 0x6000000000000L) != 0) {

                    // Both configs come from the same null check. A null model leaves both null
                    // and every value computed from them at its default.
                    if (model != null) {
                        // read model.settingConfig
                        settingConfig = model.getSettingConfig();
                        // read model.uiConfig
                        uiConfig = model.getUiConfig();
                    }

                    // If settingConfig is null, the flag stays false and scanning controls are
                    // hidden.
                    if (settingConfig != null) {
                        // read model.settingConfig.enableNutritionFactsScan
                        settingConfigEnableNutritionFactsScan = settingConfig.isEnableNutritionFactsScan();
                    }
                    // Bits 51 and 52 record which side of the scan-enabled condition was taken.
                    // 0x10000000000000 means enabled and 0x8000000000000 means disabled. They are
                    // set only on the local copy and never on mDirtyFlags.
                    if((dirtyFlags & 0x6000000000000L) != 0) {
                        if(settingConfigEnableNutritionFactsScan) {
                                dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    // With a null model or a null colour, safeUnbox below turns the missing
                    // Integer into 0. A colour int of 0 is fully transparent, so the add button
                    // then gets a transparent text colour and background.
                    if (uiConfig != null) {
                        // read model.uiConfig.MainTextColor
                        uiConfigMainTextColor = uiConfig.getMainTextColor();
                        // read model.uiConfig.MainColor
                        uiConfigMainColor = uiConfig.getMainColor();
                    }


                    // read SafeUnbox.unbox(model.uiConfig.MainTextColor)
                    uiConfigMainTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(uiConfigMainTextColor);
                    // read SafeUnbox.unbox(model.uiConfig.MainColor)
                    uiConfigMainColorValue = androidx.databinding.ViewDataBinding.safeUnbox(uiConfigMainColor);
                    // read model.settingConfig.enableNutritionFactsScan ? View.VISIBLE : View.GONE
                    scanViewBoolean = ((settingConfigEnableNutritionFactsScan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Read blocks are not in id order: saturatedFat, field 28, follows the config
                // block. Each block fills only its own locals, so their order carries no meaning.
                if ((dirtyFlags & 0x6000010000000L) != 0) {

                    if (model != null) {
                        // read model.saturatedFat
                        modelSaturatedFat = model.getSaturatedFat();
                    }
                    updateLiveDataRegistration(28, modelSaturatedFat);

                    if (modelSaturatedFat != null) {
                        // read model.saturatedFat.getValue()
                        modelSaturatedFatValue = modelSaturatedFat.getValue();
                    }
                }
                if ((dirtyFlags & 0x6000800000000L) != 0) {

                    if (model != null) {
                        // read model.vitaminA
                        modelVitaminA = model.getVitaminA();
                    }
                    updateLiveDataRegistration(35, modelVitaminA);

                    if (modelVitaminA != null) {
                        // read model.vitaminA.getValue()
                        modelVitaminAValue = modelVitaminA.getValue();
                    }
                }
                if ((dirtyFlags & 0x6001000000000L) != 0) {

                    if (model != null) {
                        // read model.iron
                        modelIron = model.getIron();
                    }
                    updateLiveDataRegistration(36, modelIron);

                    if (modelIron != null) {
                        // read model.iron.getValue()
                        modelIronValue = modelIron.getValue();
                    }
                }
                if ((dirtyFlags & 0x6002000000000L) != 0) {

                    if (model != null) {
                        // read model.carb
                        modelCarb = model.getCarb();
                    }
                    updateLiveDataRegistration(37, modelCarb);

                    if (modelCarb != null) {
                        // read model.carb.getValue()
                        modelCarbValue = modelCarb.getValue();
                    }
                }
                if ((dirtyFlags & 0x6008000000000L) != 0) {

                    if (model != null) {
                        // read model.potassium
                        modelPotassium = model.getPotassium();
                    }
                    updateLiveDataRegistration(39, modelPotassium);

                    if (modelPotassium != null) {
                        // read model.potassium.getValue()
                        modelPotassiumValue = modelPotassium.getValue();
                    }
                }
                if ((dirtyFlags & 0x6020000000000L) != 0) {

                    if (model != null) {
                        // read model.phosphorus
                        modelPhosphorus = model.getPhosphorus();
                    }
                    updateLiveDataRegistration(41, modelPhosphorus);

                    if (modelPhosphorus != null) {
                        // read model.phosphorus.getValue()
                        phosphorusValue = modelPhosphorus.getValue();
                    }
                }
                if ((dirtyFlags & 0x6080000000000L) != 0) {

                    if (model != null) {
                        // read model.calcium
                        modelCalcium = model.getCalcium();
                    }
                    updateLiveDataRegistration(43, modelCalcium);

                    if (modelCalcium != null) {
                        // read model.calcium.getValue()
                        modelCalciumValue = modelCalcium.getValue();
                    }
                }
                if ((dirtyFlags & 0x6100000000000L) != 0) {

                    if (model != null) {
                        // read model.zinc
                        modelZinc = model.getZinc();
                    }
                    updateLiveDataRegistration(44, modelZinc);

                    if (modelZinc != null) {
                        // read model.zinc.getValue()
                        zincValue = modelZinc.getValue();
                    }
                }
                if ((dirtyFlags & 0x6800000000000L) != 0) {

                    if (model != null) {
                        // read model.dietaryFiber
                        modelDietaryFiber = model.getDietaryFiber();
                    }
                    updateLiveDataRegistration(47, modelDietaryFiber);

                    if (modelDietaryFiber != null) {
                        // read model.dietaryFiber.getValue()
                        modelDietaryFiberValue = modelDietaryFiber.getValue();
                    }
                }
                // Calories is read under bit 48 plus the model and full-rebind bits, matching the
                // write block further down.
                if ((dirtyFlags & 0x7000000000000L) != 0) {

                    if (model != null) {
                        // read model.calories
                        modelCalories = model.getCalories();
                    }
                    updateLiveDataRegistration(48, modelCalories);

                    if (modelCalories != null) {
                        // read model.calories.getValue()
                        modelCaloriesValue = modelCalories.getValue();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6000000000000L) != 0) {

            // Colours and scan visibility share the model/full-rebind mask of the block that
            // computed them. Writing them under any other mask would apply the zero defaults.
            this.btnAdd.setTextColor(uiConfigMainTextColorValue);
            // The add button's background and the scan button's stroke share MainColor; only the
            // add button's text uses MainTextColor.
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setBackgroundColor(this.btnAdd, uiConfigMainColorValue);
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setStrokeColor(this.btnScanNutrition, uiConfigMainColorValue);
            // The scan button and the AI disclaimer always share one visibility. If settingConfig
            // is null they are both GONE.
            this.btnScanNutrition.setVisibility(scanViewBoolean);
            this.tvAiDisclaimer.setVisibility(scanViewBoolean);
        }
        // Static setup that runs only on a full rebind: corner clipping, the amount hint and
        // watcher, and the fixed type, required flag, dot flag and number flag of each row.
        if ((dirtyFlags & 0x4000000000000L) != 0) {

            // btnAdd and tvDeactiveBtn both get the same 20.0f radius, once per full rebind.
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.btnAdd, 20.0f);
            this.etInputAmount.setHint(modelTotalGramHint);
                    // Installs the two-way watcher only on a full rebind. This adapter replaces
                    // any watcher it installed before rather than stacking another, so repeated
                    // invalidateAll calls leave one listener.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputAmountTextChanged);
            // Each row gets setDot, setRequired and setNutritionType in this block. setDot(true)
            // goes only to the sugar, dietary fiber, saturated fat and trans fat rows.
            this.layoutFoodCalcium.setDot(false);
            this.layoutFoodCalcium.setRequired(false);
            this.layoutFoodCalcium.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CALCIUM);
            this.layoutFoodCalorie.setDot(false);
            // Only the name, calorie and unit rows are marked required. Number mode is set only on
            // the calorie, product, unit and name rows; the other rows never receive setIsNumber
            // here.
            this.layoutFoodCalorie.setRequired(true);
            this.layoutFoodCalorie.setIsNumber(true);
            this.layoutFoodCalorie.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CALORIES);
            this.layoutFoodCarb.setDot(false);
            this.layoutFoodCarb.setRequired(false);
            this.layoutFoodCarb.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CARB);
            this.layoutFoodCholesterol.setDot(false);
            this.layoutFoodCholesterol.setRequired(false);
            this.layoutFoodCholesterol.setNutritionType(com.dalvatra.foodlens.sdk.ui.activity.myfood.type.FoodLensMyFoodNutritionType.CHOLESTEROL);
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
            this.layoutFoodProduct.setDot(false);
            this.layoutFoodProduct.setRequired(false);
            this.layoutFoodProduct.setIsNumber(false);
            // The product row is typed MANUFACTURER and later receives model.manufacture.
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
            this.layoutFoodUnit.setDot(false);
            this.layoutFoodUnit.setRequired(true);
            this.layoutFoodUnit.setIsNumber(true);
            // The unit row is typed UNIT and later receives model.counts.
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
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.clipToRoundRect(this.tvDeactiveBtn, 20.0f);
            // The input type is applied only when the build SDK reports 3 or above.
            if(getBuildSdkInt() >= 3) {
                this.etInputAmount.setInputType(modelTotalGramInputType);
            }
        }
        // Same mask as the totalAmount read block, so the value written here is always the one
        // just read. It may be null when the model or the LiveData is absent.
        if ((dirtyFlags & 0x6000000040000L) != 0) {

            com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.setText(this.etInputAmount, modelTotalAmountValue);
        }
        // isModify is pushed to twenty rows. The name, calorie and unit rows are not among them
        // and never receive it. The Boolean may be null when the model or its LiveData is missing.
        if ((dirtyFlags & 0x6000002000000L) != 0) {

            this.layoutFoodCalcium.setIsModify(modelIsModifyValue);
            this.layoutFoodCarb.setIsModify(modelIsModifyValue);
            this.layoutFoodCholesterol.setIsModify(modelIsModifyValue);
            this.layoutFoodDietFiber.setIsModify(modelIsModifyValue);
            this.layoutFoodFat.setIsModify(modelIsModifyValue);
            this.layoutFoodIron.setIsModify(modelIsModifyValue);
            this.layoutFoodMagnesium.setIsModify(modelIsModifyValue);
            this.layoutFoodPhosphorus.setIsModify(modelIsModifyValue);
            this.layoutFoodPotassium.setIsModify(modelIsModifyValue);
            this.layoutFoodProduct.setIsModify(modelIsModifyValue);
            this.layoutFoodProtein.setIsModify(modelIsModifyValue);
            this.layoutFoodSaturatedFat.setIsModify(modelIsModifyValue);
            this.layoutFoodSodium.setIsModify(modelIsModifyValue);
            this.layoutFoodSugar.setIsModify(modelIsModifyValue);
            this.layoutFoodTotalFolate.setIsModify(modelIsModifyValue);
            this.layoutFoodTransFat.setIsModify(modelIsModifyValue);
            this.layoutFoodVitaminA.setIsModify(modelIsModifyValue);
            this.layoutFoodVitaminC.setIsModify(modelIsModifyValue);
            this.layoutFoodVitaminD.setIsModify(modelIsModifyValue);
            this.layoutFoodZinc.setIsModify(modelIsModifyValue);
        }
        // Rows receive the LiveData itself, not its current value, so each row can observe it
        // directly. Null is passed through when the model is null.
        if ((dirtyFlags & 0x6080000000000L) != 0) {

            this.layoutFoodCalcium.setInput(modelCalcium);
        }
        // Calories is local field 48, so its mask is 0x7000000000000: bit 48 plus bits 49 and 50.
        if ((dirtyFlags & 0x7000000000000L) != 0) {

            this.layoutFoodCalorie.setInput(modelCalories);
        }
        // 0x6002000000000 decodes to bits 49 and 50 plus 1L << 37 = 0x2000000000, the carb field.
        if ((dirtyFlags & 0x6002000000000L) != 0) {

            this.layoutFoodCarb.setInput(modelCarb);
        }
        // Bit 24, 0x1000000, is model.cholesterol. The row's own binding is field 3, which no mask
        // here includes.
        if ((dirtyFlags & 0x6000001000000L) != 0) {

            this.layoutFoodCholesterol.setInput(modelCholesterol);
        }
        // 0x800000000000 is 1L << 47, model.dietaryFiber, which is sent to the dietary fiber row.
        if ((dirtyFlags & 0x6800000000000L) != 0) {

            this.layoutFoodDietFiber.setInput(modelDietaryFiber);
        }
        // Bit 9, 0x200, is model.fat.
        if ((dirtyFlags & 0x6000000000200L) != 0) {

            this.layoutFoodFat.setInput(modelFat);
        }
        // 1L << 36 = 0x1000000000, which is model.iron.
        if ((dirtyFlags & 0x6001000000000L) != 0) {

            this.layoutFoodIron.setInput(modelIron);
        }
        // 1L << 19 = 0x80000, which is model.magnesium.
        if ((dirtyFlags & 0x6000000080000L) != 0) {

            this.layoutFoodMagnesium.setInput(modelMagnesium);
        }
        // 1L << 7 = 0x80, which is model.foodName, for the name row.
        if ((dirtyFlags & 0x6000000000080L) != 0) {

            this.layoutFoodName.setInput(modelFoodName);
        }
        // 1L << 41 = 0x20000000000, which is model.phosphorus.
        if ((dirtyFlags & 0x6020000000000L) != 0) {

            this.layoutFoodPhosphorus.setInput(modelPhosphorus);
        }
        // 1L << 39 = 0x8000000000, which is model.potassium.
        if ((dirtyFlags & 0x6008000000000L) != 0) {

            this.layoutFoodPotassium.setInput(modelPotassium);
        }
        // 1L << 1 = 0x2, which is model.manufacture, for the product row.
        if ((dirtyFlags & 0x6000000000002L) != 0) {

            this.layoutFoodProduct.setInput(modelManufacture);
        }
        // 1L << 11 = 0x800, which is model.protein.
        if ((dirtyFlags & 0x6000000000800L) != 0) {

            this.layoutFoodProtein.setInput(modelProtein);
        }
        // 1L << 28 = 0x10000000, which is model.saturatedFat.
        if ((dirtyFlags & 0x6000010000000L) != 0) {

            this.layoutFoodSaturatedFat.setInput(modelSaturatedFat);
        }
        // 1L << 27 = 0x8000000, which is model.sodium.
        if ((dirtyFlags & 0x6000008000000L) != 0) {

            this.layoutFoodSodium.setInput(modelSodium);
        }
        // 1L << 4 = 0x10, which is model.sugar.
        if ((dirtyFlags & 0x6000000000010L) != 0) {

            this.layoutFoodSugar.setInput(modelSugar);
        }
        // 1L << 12 = 0x1000, which is model.totalFolate.
        if ((dirtyFlags & 0x6000000001000L) != 0) {

            this.layoutFoodTotalFolate.setInput(modelTotalFolate);
        }
        // 1L << 5 = 0x20, which is model.transFat.
        if ((dirtyFlags & 0x6000000000020L) != 0) {

            this.layoutFoodTransFat.setInput(modelTransFat);
        }
        // 1L << 22 = 0x400000, which is model.counts, for the unit row.
        if ((dirtyFlags & 0x6000000400000L) != 0) {

            this.layoutFoodUnit.setInput(modelCounts);
        }
        // 1L << 35 = 0x800000000, which is model.vitaminA.
        if ((dirtyFlags & 0x6000800000000L) != 0) {

            this.layoutFoodVitaminA.setInput(modelVitaminA);
        }
        // 1L << 8 = 0x100, which is model.vitaminC.
        if ((dirtyFlags & 0x6000000000100L) != 0) {

            this.layoutFoodVitaminC.setInput(modelVitaminC);
        }
        // 1L << 2 = 0x4, which is model.vitaminD.
        if ((dirtyFlags & 0x6000000000004L) != 0) {

            this.layoutFoodVitaminD.setInput(modelVitaminD);
        }
        // 1L << 44 = 0x100000000000, which is model.zinc. This is the last write before the
        // children run.
        if ((dirtyFlags & 0x6100000000000L) != 0) {

            this.layoutFoodZinc.setInput(modelZinc);
        }
        // Children bind last so they see the inputs, types and flags set above in this same pass.
        // Each runs only if it has pending bindings of its own.
        executeBindingsOn(titleBar);
        // The rows follow in the same order as invalidateAll, after the title bar.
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
}
