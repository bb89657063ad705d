/*
 * Keeps a nutrition-information screen in step with a view model whose food name, totals, nutrient
 * amounts and percentages are LiveData values, drawing sixteen bar charts and filling several text
 * views. Each observed LiveData, the included title bar, the model reference and a full refresh
 * own one bit of the long mDirtyFlags. onFieldChange, setModel and invalidateAll set bits.
 * executeBindings takes and clears them under the object lock, re-reads only the groups whose
 * masks meet those bits, re-registers observers and writes the matching views. The title bar
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Fills in the view fields declared by the parent binding class and adds the dirty-bit bookkeeping
 * that decides which views each pass rewrites; all mutable state is mDirtyFlags plus the inherited
 * model reference.
 */
public class FoodlensActivityNutritionInfoBindingImpl extends FoodlensActivityNutritionInfoBinding {

    /**
     * Describes the included layouts found while mapping the view tree; it is built once in the
     * static block and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, keyed by resource id to their slot in the
     * bindings array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 29 matches the slot count passed to mapBindings in the public constructor, so every
        // index used below, up to 28, has a place in the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Layout index 0, the root, includes the title bar layout, and its binding lands in slot
        // 27, which the private constructor casts to the title bar binding.
        sIncludes.setIncludes(0, 
            new String[] {"foodlens_view_title_bar"},
            new int[] {27},
            new int[] { R.layout.foodlens_view_title_bar});
        // Only the food list is registered here; it is found by its id into slot 28, and nothing
        // in this class ever writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_food, 28);
    }
    /**
     * Root of the layout, held here because it has binding tags but no id of its own, so the
     * parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The fat chart; it has no id, so unlike the other fifteen charts it lives in this private
     * field, and executeBindings feeds it from the fat amount and fat percent.
     */
    @NonNull
    private final com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView mboundView10;
    /**
     * Label views that receive fixed text built from string resources only when the full-refresh
     * bit 40 is set, never on a model or LiveData change.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Public entry point: walks the inflated view tree once and hands the resulting slot array to
     * the private constructor, which does the field wiring.
     */
    public FoodlensActivityNutritionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 29-element array; any slot whose view is absent from the layout
        // stays null, and the casts in the private constructor would then store null fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type in the order the parent constructor expects, then
     * clears tags, links the title bar and schedules the first full pass.
     */
    private FoodlensActivityNutritionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 39 is the number of observable local field ids, 0 through 38, matching the cases
        // handled in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 39
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[17]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[4]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[16]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[3]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[25]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[24]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[22]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[23]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[9]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[15]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[21]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[18]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[20]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[19]
            , (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the layout tag that mapBindings used to locate this view, so the tag slot no
        // longer holds the mapping marker once the view is bound; the same is done for every
        // tagged view below.
        this.chartCalcium.setTag(null);
        this.chartCarb.setTag(null);
        this.chartCholesterol.setTag(null);
        this.chartEnergy.setTag(null);
        this.chartIron.setTag(null);
        this.chartMagnesium.setTag(null);
        this.chartPhosphorus.setTag(null);
        this.chartPotassium.setTag(null);
        this.chartProtein.setTag(null);
        this.chartSodium.setTag(null);
        this.chartTotalFolate.setTag(null);
        this.chartVitaminA.setTag(null);
        this.chartVitaminC.setTag(null);
        this.chartVitaminD.setTag(null);
        this.chartZinc.setTag(null);
        // Views without ids are taken from their array slots here rather than in the parent
        // constructor; slot 0 is the root because mapBindings starts the walk from it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the included title bar as a child binding of this one, which is what lets its
        // changes arrive through onFieldChange under local id 25.
        setContainedBinding(this.titleBar);
        this.tvAmount.setTag(null);
        this.tvDietrayFiberAmount.setTag(null);
        this.tvFood.setTag(null);
        this.tvSaturatedFatAmount.setTag(null);
        this.tvSugarAmount.setTag(null);
        this.tvTransFatAmount.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its binding
        // object.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, but this call replaces it with bit
        // 40 alone, which still selects every read group, every chart, every text view and the
        // fixed labels on the first pass.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of the title bar; any bits already pending are
     * discarded because the full-refresh bit covers all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x10000000000L is bit 40, and every mask tested in
                // executeBindings includes it, so the next pass rewrites every view here,
                // including the four fixed labels whose mask is that bit alone.
                mDirtyFlags = 0x10000000000L;
        }
        // The title bar keeps its own flags, so it is invalidated separately; requestRebind then
        // schedules this binding's pass, which ends by executing the title bar's.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while either this binding or the title bar still has unapplied changes; this
     * binding's flags are read under the same lock that executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the title bar guards its own flags; a change there
        // alone is enough to report pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; only BR.model is recognised, and a non-null object of
     * another type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoViewModel) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout, so the value
            // is ignored rather than stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model reference; passing null is allowed and makes the next pass drop every
     * LiveData observer and show empty texts and zero percentages.
     */
    @Override
    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 39 (0x8000000000L) is part of every read and write mask in executeBindings
            // except the fixed-label mask, so a new model re-reads every field and re-registers
            // every observer without touching the labels.
            mDirtyFlags |= 0x8000000000L;
        }
        // Notifies listeners on this binding that the model property changed, then requestRebind
        // schedules the pass that applies bit 39.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * LiveData registrations made in executeBindings only deliver changes once a lifecycle owner
     * is set, and the title bar needs the same owner for its own bindings, so it is forwarded.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change; localFieldId is the id used when the object
     * was registered, so each case casts to the type registered under that id and sets its dirty
     * bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnergyAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMagnesiumAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEnergyPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelSodiumAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelPotassiumPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelDietaryFiberAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelCarbPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeModelCholesterolAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelCholesterolPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelFoodName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelVitaminDAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelCalciumPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeModelCalciumAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelPhosphorusAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelSaturatedFatAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelFatPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeModelZincPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeModelVitaminAAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeModelTotalFolateAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeModelPotassiumAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeModelVitaminCPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeModelCarbAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeModelIronAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeModelTotalFolatePercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 25 :
                // Id 25 is the included title bar rather than a LiveData; its bit 2^25 appears in
                // no mask of executeBindings, so such a change only leads to a pass that ends in
                // executeBindingsOn(titleBar).
                return onChangeTitleBar((com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding) object, fieldId);
            case 26 :
                return onChangeModelPhosphorusPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeModelTransFatAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeModelVitaminDPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeModelZincAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeModelSodiumPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeModelIronPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 32 :
                return onChangeModelProteinPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 33 :
                return onChangeModelMagnesiumPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 34 :
                return onChangeModelSugarAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeModelProteinAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 36 :
                return onChangeModelFatAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 37 :
                return onChangeModelVitaminAPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 38 :
                return onChangeModelVitaminCAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 38 is not one this binding registered, so it is reported as unhandled
        // and no rebind follows.
        return false;
    }
    /**
     * Marks the energy amount dirty with bit 0 (0x1L); LiveData changes arrive with BR._all, while
     * a change reported under any other property id is ignored and returns false so no rebind is
     * requested.
     */
    private boolean onChangeModelEnergyAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEnergyAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 selects the magnesium group, whose mask 0x18200000002L also contains bit 33 for the
     * magnesium percent, so either value changing redraws the magnesium chart with both.
     */
    private boolean onChangeModelMagnesiumAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMagnesiumAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4L) is read by the energy group and written through the energy chart mask
     * 0x18000000005L, which combines bits 0 and 2 with the model and full-refresh bits.
     */
    private boolean onChangeModelEnergyPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelEnergyPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSodiumAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSodiumAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPotassiumPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPotassiumPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 belongs to a text-only field; the ui-config mask 0x1fbf5ff3ddfL leaves it out, so a
     * fiber change sets only the fiber text without reading the main color.
     */
    private boolean onChangeModelDietaryFiberAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDietaryFiberAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCarbPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCarbPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCholesterolAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCholesterolAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCholesterolPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCholesterolPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200L) drives only the food-name text view; like the other text-only bits it is
     * absent from the ui-config mask.
     */
    private boolean onChangeModelFoodName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFoodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVitaminDAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVitaminDAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCalciumPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCalciumPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCalciumAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCalciumAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhosphorusAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhosphorusAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSaturatedFatAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSaturatedFatAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000L) selects the total-amount group, which writes the amount text view and
     * nothing else.
     */
    private boolean onChangeModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFatPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelFatPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelZincPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelZincPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVitaminAAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVitaminAAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalFolateAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTotalFolateAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPotassiumAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPotassiumAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVitaminCPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelVitaminCPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCarbAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCarbAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIronAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelIronAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalFolatePercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTotalFolatePercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the other handlers this one watches the nested title bar binding; the bit it sets
     * matches no read or write group here.
     */
    private boolean onChangeTitleBar(com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhosphorusPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPhosphorusPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransFatAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTransFatAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVitaminDPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelVitaminDPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelZincAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelZincAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSodiumPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSodiumPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIronPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelIronPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * From bit 32 onward the flags no longer fit an int, which is why these literals carry the L
     * suffix; mDirtyFlags is a long holding bits 0 to 40, so up to 63 bits fit before a second
     * field would be needed.
     */
    private boolean onChangeModelProteinPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelProteinPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMagnesiumPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelMagnesiumPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSugarAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSugarAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProteinAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelProteinAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 (0x1000000000L) for the fat amount pairs with bit 16 for the fat percent; the fat
     * mask 0x19000010000L holds both, and it drives the unnamed fat chart.
     */
    private boolean onChangeModelFatAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFatAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVitaminAPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelVitaminAPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 is the highest LiveData bit; together with bit 21 for the vitamin C percent it forms
     * the vitamin C mask 0x1c000200000L.
     */
    private boolean onChangeModelVitaminCAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVitaminCAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs every read first and every view write afterwards: each group whose mask meets the
     * snapshot fetches its LiveData from the model, re-registers it under its local id and unwraps
     * its value, and then each view whose mask matches is updated.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives while this
        // pass runs sets a fresh bit and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so with a null model or a null LiveData the writes
        // below receive null texts and zero percentages rather than stale values.
        java.lang.String modelEnergyAmountGetValue = null;
        java.lang.String modelMagnesiumAmountGetValue = null;
        java.lang.Integer modelEnergyPercentGetValue = null;
        int modelEnergyPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelEnergyPercent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEnergyAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMagnesiumAmount = null;
        int uiConfigMainColorUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSodiumAmount = null;
        java.lang.String modelSodiumAmountGetValue = null;
        java.lang.Integer modelSodiumPercentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelSodiumPercent = null;
        java.lang.Integer modelPotassiumPercentGetValue = null;
        int modelSodiumPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPotassiumPercent = null;
        java.lang.String modelPotassiumAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPotassiumAmount = null;
        int modelPotassiumPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDietaryFiberAmount = null;
        java.lang.String modelDietaryFiberAmountGetValue = null;
        java.lang.Integer modelCarbPercentGetValue = null;
        int modelCarbPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCarbPercent = null;
        java.lang.String modelCarbAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCarbAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCholesterolAmount = null;
        java.lang.String modelCholesterolAmountGetValue = null;
        int modelCholesterolPercentGetValueUnbox = 0;
        java.lang.Integer modelCholesterolPercentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCholesterolPercent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFoodName = null;
        java.lang.String modelFoodNameGetValue = null;
        java.lang.String modelVitaminDAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVitaminDAmount = null;
        java.lang.Integer modelVitaminDPercentGetValue = null;
        int modelVitaminDPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCalciumPercent = null;
        java.lang.Integer modelCalciumPercentGetValue = null;
        java.lang.String modelCalciumAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCalciumAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhosphorusAmount = null;
        java.lang.String modelPhosphorusAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPhosphorusPercent = null;
        java.lang.Integer modelUiConfigMainColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSaturatedFatAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTotalAmount = null;
        int modelCalciumPercentGetValueUnbox = 0;
        java.lang.String modelSaturatedFatAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelFatPercent = null;
        java.lang.Integer modelFatPercentGetValue = null;
        int modelFatPercentGetValueUnbox = 0;
        java.lang.String modelTotalAmountGetValue = null;
        // Read once into a local so a setModel call on another thread during the pass cannot mix
        // fields from two models.
        com.dalvatra.foodlens.sdk.ui.activity.nutrition.FoodLensNutritionInfoViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelZincPercent = null;
        java.lang.String modelFatAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVitaminAAmount = null;
        java.lang.Integer modelZincPercentGetValue = null;
        int modelZincPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTotalFolateAmount = null;
        java.lang.String modelTotalFolateAmountGetValue = null;
        int modelProteinPercentGetValueUnbox = 0;
        java.lang.Integer modelIronPercentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelVitaminCPercent = null;
        java.lang.Integer modelVitaminCPercentGetValue = null;
        int modelVitaminCPercentGetValueUnbox = 0;
        java.lang.Integer modelPhosphorusPercentGetValue = null;
        int modelPhosphorusPercentGetValueUnbox = 0;
        int modelIronPercentGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelIronAmount = null;
        java.lang.String modelIronAmountGetValue = null;
        java.lang.String modelVitaminCAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTotalFolatePercent = null;
        java.lang.Integer modelTotalFolatePercentGetValue = null;
        int modelTotalFolatePercentGetValueUnbox = 0;
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig modelUiConfig = null;
        java.lang.String modelZincAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTransFatAmount = null;
        java.lang.String modelTransFatAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelVitaminDPercent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelZincAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelMagnesiumPercent = null;
        java.lang.Integer modelMagnesiumPercentGetValue = null;
        int modelMagnesiumPercentGetValueUnbox = 0;
        java.lang.String modelVitaminAAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelProteinPercent = null;
        java.lang.Integer modelProteinPercentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelIronPercent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelProteinAmount = null;
        java.lang.String modelProteinAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSugarAmount = null;
        java.lang.String modelSugarAmountGetValue = null;
        java.lang.Integer modelVitaminAPercentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelFatAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelVitaminAPercent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVitaminCAmount = null;
        int modelVitaminAPercentGetValueUnbox = 0;

        // The mask 0x1fffdffffffL contains every bit from 0 to 40 except 25, so this group runs
        // for a change to any observed model field, while the energy chart itself is redrawn only
        // under 0x18000000005L.
        if ((dirtyFlags & 0x1fffdffffffL) != 0) {



                // With a null model both locals stay null, and the registrations below then drop
                // whatever LiveData was previously observed under ids 0 and 2.
                if (model != null) {
                    // read model.energyAmount
                    modelEnergyAmount = model.getEnergyAmount();
                    // read model.energyPercent
                    modelEnergyPercent = model.getEnergyPercent();
                }
                // Registration comes before getValue so that the LiveData whose value is shown is
                // the one being watched; the id passed must equal the case in onFieldChange that
                // sets this group's bit.
                updateLiveDataRegistration(0, modelEnergyAmount);
                updateLiveDataRegistration(2, modelEnergyPercent);


                // A null LiveData leaves the value null; safeUnbox turns a null Integer into 0, so
                // a missing energy percent is drawn as 0.
                if (modelEnergyAmount != null) {
                    // read model.energyAmount.getValue()
                    modelEnergyAmountGetValue = modelEnergyAmount.getValue();
                }
                if (modelEnergyPercent != null) {
                    // read model.energyPercent.getValue()
                    modelEnergyPercentGetValue = modelEnergyPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.energyPercent.getValue())
                modelEnergyPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelEnergyPercentGetValue);
        }
        // Runs for bit 1 (amount), bit 33 (percent), bit 39 (new model) or bit 40 (full refresh);
        // for example a magnesium percent change sets 0x200000000L, which meets this mask and
        // reloads both magnesium values.
        if ((dirtyFlags & 0x18200000002L) != 0) {



                if (model != null) {
                    // read model.magnesiumAmount
                    modelMagnesiumAmount = model.getMagnesiumAmount();
                    // read model.magnesiumPercent
                    modelMagnesiumPercent = model.getMagnesiumPercent();
                }
                // Ids 1 and 33 must stay paired with the magnesium handlers in onFieldChange;
                // swapping them would mark the wrong flag when these LiveData change.
                updateLiveDataRegistration(1, modelMagnesiumAmount);
                updateLiveDataRegistration(33, modelMagnesiumPercent);


                if (modelMagnesiumAmount != null) {
                    // read model.magnesiumAmount.getValue()
                    modelMagnesiumAmountGetValue = modelMagnesiumAmount.getValue();
                }
                if (modelMagnesiumPercent != null) {
                    // read model.magnesiumPercent.getValue()
                    modelMagnesiumPercentGetValue = modelMagnesiumPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.magnesiumPercent.getValue())
                modelMagnesiumPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelMagnesiumPercentGetValue);
        }
        // Sodium amount is bit 3 and sodium percent is bit 30; the same mask gates the sodium
        // chart write further down.
        if ((dirtyFlags & 0x18040000008L) != 0) {



                if (model != null) {
                    // read model.sodiumAmount
                    modelSodiumAmount = model.getSodiumAmount();
                    // read model.sodiumPercent
                    modelSodiumPercent = model.getSodiumPercent();
                }
                updateLiveDataRegistration(3, modelSodiumAmount);
                updateLiveDataRegistration(30, modelSodiumPercent);


                if (modelSodiumAmount != null) {
                    // read model.sodiumAmount.getValue()
                    modelSodiumAmountGetValue = modelSodiumAmount.getValue();
                }
                if (modelSodiumPercent != null) {
                    // read model.sodiumPercent.getValue()
                    modelSodiumPercentGetValue = modelSodiumPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.sodiumPercent.getValue())
                modelSodiumPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelSodiumPercentGetValue);
        }
        // Potassium percent is bit 4 and amount is bit 20, giving the mask 0x18000100010L with the
        // model and full-refresh bits.
        if ((dirtyFlags & 0x18000100010L) != 0) {



                if (model != null) {
                    // read model.potassiumPercent
                    modelPotassiumPercent = model.getPotassiumPercent();
                    // read model.potassiumAmount
                    modelPotassiumAmount = model.getPotassiumAmount();
                }
                updateLiveDataRegistration(4, modelPotassiumPercent);
                updateLiveDataRegistration(20, modelPotassiumAmount);


                if (modelPotassiumPercent != null) {
                    // read model.potassiumPercent.getValue()
                    modelPotassiumPercentGetValue = modelPotassiumPercent.getValue();
                }
                if (modelPotassiumAmount != null) {
                    // read model.potassiumAmount.getValue()
                    modelPotassiumAmountGetValue = modelPotassiumAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.potassiumPercent.getValue())
                modelPotassiumPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelPotassiumPercentGetValue);
        }
        // The dietary fiber group has a single LiveData and no percent, so there is no unboxing
        // step, and its value goes only to a text view.
        if ((dirtyFlags & 0x18000000020L) != 0) {



                if (model != null) {
                    // read model.dietaryFiberAmount
                    modelDietaryFiberAmount = model.getDietaryFiberAmount();
                }
                updateLiveDataRegistration(5, modelDietaryFiberAmount);


                if (modelDietaryFiberAmount != null) {
                    // read model.dietaryFiberAmount.getValue()
                    modelDietaryFiberAmountGetValue = modelDietaryFiberAmount.getValue();
                }
        }
        // Carb percent bit 6 and carb amount bit 22; as in every chart group the percent is
        // unboxed so a null becomes 0 before it reaches the chart.
        if ((dirtyFlags & 0x18000400040L) != 0) {



                if (model != null) {
                    // read model.carbPercent
                    modelCarbPercent = model.getCarbPercent();
                    // read model.carbAmount
                    modelCarbAmount = model.getCarbAmount();
                }
                updateLiveDataRegistration(6, modelCarbPercent);
                updateLiveDataRegistration(22, modelCarbAmount);


                if (modelCarbPercent != null) {
                    // read model.carbPercent.getValue()
                    modelCarbPercentGetValue = modelCarbPercent.getValue();
                }
                if (modelCarbAmount != null) {
                    // read model.carbAmount.getValue()
                    modelCarbAmountGetValue = modelCarbAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.carbPercent.getValue())
                modelCarbPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelCarbPercentGetValue);
        }
        // Cholesterol amount and percent occupy the adjacent bits 7 and 8, so the mask's low part
        // is 0x180.
        if ((dirtyFlags & 0x18000000180L) != 0) {



                if (model != null) {
                    // read model.cholesterolAmount
                    modelCholesterolAmount = model.getCholesterolAmount();
                    // read model.cholesterolPercent
                    modelCholesterolPercent = model.getCholesterolPercent();
                }
                updateLiveDataRegistration(7, modelCholesterolAmount);
                updateLiveDataRegistration(8, modelCholesterolPercent);


                if (modelCholesterolAmount != null) {
                    // read model.cholesterolAmount.getValue()
                    modelCholesterolAmountGetValue = modelCholesterolAmount.getValue();
                }
                if (modelCholesterolPercent != null) {
                    // read model.cholesterolPercent.getValue()
                    modelCholesterolPercentGetValue = modelCholesterolPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.cholesterolPercent.getValue())
                modelCholesterolPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelCholesterolPercentGetValue);
        }
        // Food name, bit 9, is read without unboxing and written as text; with a null model the
        // text view receives null.
        if ((dirtyFlags & 0x18000000200L) != 0) {



                if (model != null) {
                    // read model.foodName
                    modelFoodName = model.getFoodName();
                }
                updateLiveDataRegistration(9, modelFoodName);


                if (modelFoodName != null) {
                    // read model.foodName.getValue()
                    modelFoodNameGetValue = modelFoodName.getValue();
                }
        }
        // Vitamin D amount is bit 10 and its percent bit 28.
        if ((dirtyFlags & 0x18010000400L) != 0) {



                if (model != null) {
                    // read model.vitaminDAmount
                    modelVitaminDAmount = model.getVitaminDAmount();
                    // read model.vitaminDPercent
                    modelVitaminDPercent = model.getVitaminDPercent();
                }
                updateLiveDataRegistration(10, modelVitaminDAmount);
                updateLiveDataRegistration(28, modelVitaminDPercent);


                if (modelVitaminDAmount != null) {
                    // read model.vitaminDAmount.getValue()
                    modelVitaminDAmountGetValue = modelVitaminDAmount.getValue();
                }
                if (modelVitaminDPercent != null) {
                    // read model.vitaminDPercent.getValue()
                    modelVitaminDPercentGetValue = modelVitaminDPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.vitaminDPercent.getValue())
                modelVitaminDPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelVitaminDPercentGetValue);
        }
        // Worked case: a calcium amount change sets bit 12 (0x1000L); 0x1000L & 0x18000001800L is
        // non-zero, so both calcium values are reloaded, and the same mask later redraws the
        // calcium chart.
        if ((dirtyFlags & 0x18000001800L) != 0) {



                if (model != null) {
                    // read model.calciumPercent
                    modelCalciumPercent = model.getCalciumPercent();
                    // read model.calciumAmount
                    modelCalciumAmount = model.getCalciumAmount();
                }
                updateLiveDataRegistration(11, modelCalciumPercent);
                updateLiveDataRegistration(12, modelCalciumAmount);


                if (modelCalciumPercent != null) {
                    // read model.calciumPercent.getValue()
                    modelCalciumPercentGetValue = modelCalciumPercent.getValue();
                }
                if (modelCalciumAmount != null) {
                    // read model.calciumAmount.getValue()
                    modelCalciumAmountGetValue = modelCalciumAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.calciumPercent.getValue())
                modelCalciumPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelCalciumPercentGetValue);
        }
        // Phosphorus amount bit 13 and percent bit 26.
        if ((dirtyFlags & 0x18004002000L) != 0) {



                if (model != null) {
                    // read model.phosphorusAmount
                    modelPhosphorusAmount = model.getPhosphorusAmount();
                    // read model.phosphorusPercent
                    modelPhosphorusPercent = model.getPhosphorusPercent();
                }
                updateLiveDataRegistration(13, modelPhosphorusAmount);
                updateLiveDataRegistration(26, modelPhosphorusPercent);


                if (modelPhosphorusAmount != null) {
                    // read model.phosphorusAmount.getValue()
                    modelPhosphorusAmountGetValue = modelPhosphorusAmount.getValue();
                }
                if (modelPhosphorusPercent != null) {
                    // read model.phosphorusPercent.getValue()
                    modelPhosphorusPercentGetValue = modelPhosphorusPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.phosphorusPercent.getValue())
                modelPhosphorusPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelPhosphorusPercentGetValue);
        }
        // Saturated fat has only an amount, bit 14, shown as text; its bit is left out of the
        // ui-config mask.
        if ((dirtyFlags & 0x18000004000L) != 0) {



                if (model != null) {
                    // read model.saturatedFatAmount
                    modelSaturatedFatAmount = model.getSaturatedFatAmount();
                }
                updateLiveDataRegistration(14, modelSaturatedFatAmount);


                if (modelSaturatedFatAmount != null) {
                    // read model.saturatedFatAmount.getValue()
                    modelSaturatedFatAmountGetValue = modelSaturatedFatAmount.getValue();
                }
        }
        // Total amount, bit 15, feeds the amount text view only.
        if ((dirtyFlags & 0x18000008000L) != 0) {



                if (model != null) {
                    // read model.totalAmount
                    modelTotalAmount = model.getTotalAmount();
                }
                updateLiveDataRegistration(15, modelTotalAmount);


                if (modelTotalAmount != null) {
                    // read model.totalAmount.getValue()
                    modelTotalAmountGetValue = modelTotalAmount.getValue();
                }
        }
        // Fat percent bit 16 and fat amount bit 36; both values end up in the fat chart held in
        // mboundView10.
        if ((dirtyFlags & 0x19000010000L) != 0) {



                if (model != null) {
                    // read model.fatPercent
                    modelFatPercent = model.getFatPercent();
                    // read model.fatAmount
                    modelFatAmount = model.getFatAmount();
                }
                updateLiveDataRegistration(16, modelFatPercent);
                updateLiveDataRegistration(36, modelFatAmount);


                if (modelFatPercent != null) {
                    // read model.fatPercent.getValue()
                    modelFatPercentGetValue = modelFatPercent.getValue();
                }
                if (modelFatAmount != null) {
                    // read model.fatAmount.getValue()
                    modelFatAmountGetValue = modelFatAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.fatPercent.getValue())
                modelFatPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelFatPercentGetValue);
        }
        // Zinc percent bit 17 and zinc amount bit 29.
        if ((dirtyFlags & 0x18020020000L) != 0) {



                if (model != null) {
                    // read model.zincPercent
                    modelZincPercent = model.getZincPercent();
                    // read model.zincAmount
                    modelZincAmount = model.getZincAmount();
                }
                updateLiveDataRegistration(17, modelZincPercent);
                updateLiveDataRegistration(29, modelZincAmount);


                if (modelZincPercent != null) {
                    // read model.zincPercent.getValue()
                    modelZincPercentGetValue = modelZincPercent.getValue();
                }
                if (modelZincAmount != null) {
                    // read model.zincAmount.getValue()
                    modelZincAmountGetValue = modelZincAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.zincPercent.getValue())
                modelZincPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelZincPercentGetValue);
        }
        // Vitamin A amount bit 18 and percent bit 37, making the mask's high digit a because bits
        // 37 and 39 are both set.
        if ((dirtyFlags & 0x1a000040000L) != 0) {



                if (model != null) {
                    // read model.vitaminAAmount
                    modelVitaminAAmount = model.getVitaminAAmount();
                    // read model.vitaminAPercent
                    modelVitaminAPercent = model.getVitaminAPercent();
                }
                updateLiveDataRegistration(18, modelVitaminAAmount);
                updateLiveDataRegistration(37, modelVitaminAPercent);


                if (modelVitaminAAmount != null) {
                    // read model.vitaminAAmount.getValue()
                    modelVitaminAAmountGetValue = modelVitaminAAmount.getValue();
                }
                if (modelVitaminAPercent != null) {
                    // read model.vitaminAPercent.getValue()
                    modelVitaminAPercentGetValue = modelVitaminAPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.vitaminAPercent.getValue())
                modelVitaminAPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelVitaminAPercentGetValue);
        }
        // Total folate amount bit 19 and percent bit 24; the chart fed here is labelled with the
        // folic acid string.
        if ((dirtyFlags & 0x18001080000L) != 0) {



                if (model != null) {
                    // read model.totalFolateAmount
                    modelTotalFolateAmount = model.getTotalFolateAmount();
                    // read model.totalFolatePercent
                    modelTotalFolatePercent = model.getTotalFolatePercent();
                }
                updateLiveDataRegistration(19, modelTotalFolateAmount);
                updateLiveDataRegistration(24, modelTotalFolatePercent);


                if (modelTotalFolateAmount != null) {
                    // read model.totalFolateAmount.getValue()
                    modelTotalFolateAmountGetValue = modelTotalFolateAmount.getValue();
                }
                if (modelTotalFolatePercent != null) {
                    // read model.totalFolatePercent.getValue()
                    modelTotalFolatePercentGetValue = modelTotalFolatePercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.totalFolatePercent.getValue())
                modelTotalFolatePercentGetValueUnbox = ViewDataBinding.safeUnbox(modelTotalFolatePercentGetValue);
        }
        // Vitamin C percent bit 21 and amount bit 38, with high digit c for bits 38 and 39.
        if ((dirtyFlags & 0x1c000200000L) != 0) {



                if (model != null) {
                    // read model.vitaminCPercent
                    modelVitaminCPercent = model.getVitaminCPercent();
                    // read model.vitaminCAmount
                    modelVitaminCAmount = model.getVitaminCAmount();
                }
                updateLiveDataRegistration(21, modelVitaminCPercent);
                updateLiveDataRegistration(38, modelVitaminCAmount);


                if (modelVitaminCPercent != null) {
                    // read model.vitaminCPercent.getValue()
                    modelVitaminCPercentGetValue = modelVitaminCPercent.getValue();
                }
                if (modelVitaminCAmount != null) {
                    // read model.vitaminCAmount.getValue()
                    modelVitaminCAmountGetValue = modelVitaminCAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.vitaminCPercent.getValue())
                modelVitaminCPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelVitaminCPercentGetValue);
        }
        // Iron amount bit 23 and percent bit 31.
        if ((dirtyFlags & 0x18080800000L) != 0) {



                if (model != null) {
                    // read model.ironAmount
                    modelIronAmount = model.getIronAmount();
                    // read model.ironPercent
                    modelIronPercent = model.getIronPercent();
                }
                updateLiveDataRegistration(23, modelIronAmount);
                updateLiveDataRegistration(31, modelIronPercent);


                if (modelIronAmount != null) {
                    // read model.ironAmount.getValue()
                    modelIronAmountGetValue = modelIronAmount.getValue();
                }
                if (modelIronPercent != null) {
                    // read model.ironPercent.getValue()
                    modelIronPercentGetValue = modelIronPercent.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.ironPercent.getValue())
                modelIronPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelIronPercentGetValue);
        }
        // The main color is needed by every chart, so this mask is the union of all chart masks;
        // it leaves out only bits 5, 9, 14, 15, 25, 27 and 34, the text-only fields and the title
        // bar, so a food-name change never reads the color.
        if ((dirtyFlags & 0x1fbf5ff3ddfL) != 0) {



                // The ui config and its main color are read as plain values and never registered
                // as LiveData, so a new color shows only when some chart group or the model bit
                // causes this group to run again.
                if (model != null) {
                    // read model.uiConfig
                    modelUiConfig = model.getUiConfig();
                }


                // A null config leaves the color null, and safeUnbox then gives 0 as the color
                // passed to every chart.
                if (modelUiConfig != null) {
                    // read model.uiConfig.mainColor
                    modelUiConfigMainColor = modelUiConfig.getMainColor();
                }


                // read ViewDataBinding.safeUnbox(model.uiConfig.mainColor)
                uiConfigMainColorUnbox = ViewDataBinding.safeUnbox(modelUiConfigMainColor);
        }
        // Trans fat amount, bit 27, is text-only like the other fat sub-amounts.
        if ((dirtyFlags & 0x18008000000L) != 0) {



                if (model != null) {
                    // read model.transFatAmount
                    modelTransFatAmount = model.getTransFatAmount();
                }
                updateLiveDataRegistration(27, modelTransFatAmount);


                if (modelTransFatAmount != null) {
                    // read model.transFatAmount.getValue()
                    modelTransFatAmountGetValue = modelTransFatAmount.getValue();
                }
        }
        // Protein percent bit 32 and amount bit 35, so the high digit 9 comes from bits 35 and 39
        // together with bit 40.
        if ((dirtyFlags & 0x18900000000L) != 0) {



                if (model != null) {
                    // read model.proteinPercent
                    modelProteinPercent = model.getProteinPercent();
                    // read model.proteinAmount
                    modelProteinAmount = model.getProteinAmount();
                }
                updateLiveDataRegistration(32, modelProteinPercent);
                updateLiveDataRegistration(35, modelProteinAmount);


                if (modelProteinPercent != null) {
                    // read model.proteinPercent.getValue()
                    modelProteinPercentGetValue = modelProteinPercent.getValue();
                }
                if (modelProteinAmount != null) {
                    // read model.proteinAmount.getValue()
                    modelProteinAmountGetValue = modelProteinAmount.getValue();
                }


                // read ViewDataBinding.safeUnbox(model.proteinPercent.getValue())
                modelProteinPercentGetValueUnbox = ViewDataBinding.safeUnbox(modelProteinPercentGetValue);
        }
        // Sugar amount, bit 34, is text-only and goes to the sugar text view.
        if ((dirtyFlags & 0x18400000000L) != 0) {



                if (model != null) {
                    // read model.sugarAmount
                    modelSugarAmount = model.getSugarAmount();
                }
                updateLiveDataRegistration(34, modelSugarAmount);


                if (modelSugarAmount != null) {
                    // read model.sugarAmount.getValue()
                    modelSugarAmountGetValue = modelSugarAmount.getValue();
                }
        }

        // Each chart gets a title from string resources, the amount text, the unboxed percent and
        // the main color; the title is fetched on every redraw, so a resource change shows at the
        // next pass that selects this chart.
        if ((dirtyFlags & 0x18000001800L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCalcium, this.chartCalcium.getResources().getString(R.string.foodlens_calcium), modelCalciumAmountGetValue, modelCalciumPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18000400040L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCarb, this.chartCarb.getResources().getString(R.string.foodlens_carbohydrate), modelCarbAmountGetValue, modelCarbPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18000000180L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartCholesterol, this.chartCholesterol.getResources().getString(R.string.foodlens_cholesterol), modelCholesterolAmountGetValue, modelCholesterolPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        // The energy chart uses the narrow mask of bits 0 and 2 plus the model and full-refresh
        // bits, even though its read group ran for nearly any change.
        if ((dirtyFlags & 0x18000000005L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartEnergy, this.chartEnergy.getResources().getString(R.string.foodlens_calorie_intake), modelEnergyAmountGetValue, modelEnergyPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18080800000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartIron, this.chartIron.getResources().getString(R.string.foodlens_iron), modelIronAmountGetValue, modelIronPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18200000002L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartMagnesium, this.chartMagnesium.getResources().getString(R.string.foodlens_magnesium), modelMagnesiumAmountGetValue, modelMagnesiumPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18004002000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartPhosphorus, this.chartPhosphorus.getResources().getString(R.string.foodlens_phosphorus), modelPhosphorusAmountGetValue, modelPhosphorusPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18000100010L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartPotassium, this.chartPotassium.getResources().getString(R.string.foodlens_potassium), modelPotassiumAmountGetValue, modelPotassiumPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18900000000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartProtein, this.chartProtein.getResources().getString(R.string.foodlens_protein), modelProteinAmountGetValue, modelProteinPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18040000008L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartSodium, this.chartSodium.getResources().getString(R.string.foodlens_sodium), modelSodiumAmountGetValue, modelSodiumPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18001080000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartTotalFolate, this.chartTotalFolate.getResources().getString(R.string.foodlens_folic_acid), modelTotalFolateAmountGetValue, modelTotalFolatePercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x1a000040000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartVitaminA, this.chartVitaminA.getResources().getString(R.string.foodlens_vitamin_a), modelVitaminAAmountGetValue, modelVitaminAPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x1c000200000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartVitaminC, this.chartVitaminC.getResources().getString(R.string.foodlens_vitamin_c), modelVitaminCAmountGetValue, modelVitaminCPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18010000400L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartVitaminD, this.chartVitaminD.getResources().getString(R.string.foodlens_vitamin_d), modelVitaminDAmountGetValue, modelVitaminDPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        if ((dirtyFlags & 0x18020020000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.chartZinc, this.chartZinc.getResources().getString(R.string.foodlens_zinc), modelZincAmountGetValue, modelZincPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        // The fat chart is the only chart reached through a private field; its mask matches the
        // fat read group, so the values passed are always the ones just read.
        if ((dirtyFlags & 0x19000010000L) != 0) {
            com.dalvatra.foodlens.sdk.ui.view.NutritionBarChartViewKt.submitData(this.mboundView10, this.mboundView10.getResources().getString(R.string.foodlens_fat), modelFatAmountGetValue, modelFatPercentGetValueUnbox, uiConfigMainColorUnbox);
        }
        // Only the full-refresh bit selects these labels, so they are written after invalidateAll,
        // including the constructor's call, and never on setModel or a LiveData change.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // Each label is the dot string, then the space string, then the label name, each read
            // from resources and joined with plain string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, this.mboundView11.getResources().getString(R.string.foodlens_dot) + this.mboundView11.getResources().getString(R.string.foodlens_space) + this.mboundView11.getResources().getString(R.string.foodlens_saturated_fat));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, this.mboundView13.getResources().getString(R.string.foodlens_dot) + this.mboundView13.getResources().getString(R.string.foodlens_space) + this.mboundView13.getResources().getString(R.string.foodlens_trans_fat));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.foodlens_dot) + this.mboundView5.getResources().getString(R.string.foodlens_space) + this.mboundView5.getResources().getString(R.string.foodlens_sugars));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(R.string.foodlens_dot) + this.mboundView7.getResources().getString(R.string.foodlens_space) + this.mboundView7.getResources().getString(R.string.foodlens_dietary_fiber));
        }
        // The amount text follows the total amount LiveData; a null value, such as with a null
        // model, is passed straight to the text adapter.
        if ((dirtyFlags & 0x18000008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, modelTotalAmountGetValue);
        }
        if ((dirtyFlags & 0x18000000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDietrayFiberAmount, modelDietaryFiberAmountGetValue);
        }
        if ((dirtyFlags & 0x18000000200L) != 0) {
            // Food name shown as given, with no formatting; the same mask gated the food-name read
            // group, so the value passed is always the one just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFood, modelFoodNameGetValue);
        }
        if ((dirtyFlags & 0x18000004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaturatedFatAmount, modelSaturatedFatAmountGetValue);
        }
        if ((dirtyFlags & 0x18400000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSugarAmount, modelSugarAmountGetValue);
        }
        if ((dirtyFlags & 0x18008000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransFatAmount, modelTransFatAmountGetValue);
        }
        // Runs last so the title bar applies its own pending bindings in the same pass, even when
        // none of this binding's masks matched.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.energyAmount
        flag 1 (0x2L): model.magnesiumAmount
        flag 2 (0x4L): model.energyPercent
        flag 3 (0x8L): model.sodiumAmount
        flag 4 (0x10L): model.potassiumPercent
        flag 5 (0x20L): model.dietaryFiberAmount
        flag 6 (0x40L): model.carbPercent
        flag 7 (0x80L): model.cholesterolAmount
        flag 8 (0x100L): model.cholesterolPercent
        flag 9 (0x200L): model.foodName
        flag 10 (0x400L): model.vitaminDAmount
        flag 11 (0x800L): model.calciumPercent
        flag 12 (0x1000L): model.calciumAmount
        flag 13 (0x2000L): model.phosphorusAmount
        flag 14 (0x4000L): model.saturatedFatAmount
        flag 15 (0x8000L): model.totalAmount
        flag 16 (0x10000L): model.fatPercent
        flag 17 (0x20000L): model.zincPercent
        flag 18 (0x40000L): model.vitaminAAmount
        flag 19 (0x80000L): model.totalFolateAmount
        flag 20 (0x100000L): model.potassiumAmount
        flag 21 (0x200000L): model.vitaminCPercent
        flag 22 (0x400000L): model.carbAmount
        flag 23 (0x800000L): model.ironAmount
        flag 24 (0x1000000L): model.totalFolatePercent
        flag 25 (0x2000000L): titleBar
        flag 26 (0x4000000L): model.phosphorusPercent
        flag 27 (0x8000000L): model.transFatAmount
        flag 28 (0x10000000L): model.vitaminDPercent
        flag 29 (0x20000000L): model.zincAmount
        flag 30 (0x40000000L): model.sodiumPercent
        flag 31 (0x80000000L): model.ironPercent
        flag 32 (0x100000000L): model.proteinPercent
        flag 33 (0x200000000L): model.magnesiumPercent
        flag 34 (0x400000000L): model.sugarAmount
        flag 35 (0x800000000L): model.proteinAmount
        flag 36 (0x1000000000L): model.fatAmount
        flag 37 (0x2000000000L): model.vitaminAPercent
        flag 38 (0x4000000000L): model.vitaminCAmount
        flag 39 (0x8000000000L): model
        flag 40 (0x10000000000L): null
    flag mapping end*/
}
