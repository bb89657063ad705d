/*
 * Connects the search activity layout to FoodLensSearchViewModel in both directions.
 * model.searchText fills the search EditText, and edits in the EditText are written back into that
 * StateFlow, while model.uiConfig.mainColor sets the selected text color of the tabs. Three dirty
 * bits drive the work: 0x1 when the observed searchText flow emits, 0x2 when setModel runs, and
 * 0x4 from invalidateAll. setModel and flow changes mark bits and request a rebind, and
 * executeBindings later reads the model, re-registers the flow observer and applies only the
 * updates whose bits are set.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.dalvatra.foodlens.sdk.ui.BR;
import com.dalvatra.foodlens.sdk.ui.R;

public class FoodlensActivitySearchBindingImpl extends FoodlensActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.progress_search, 6);
        sViewsWithIds.put(R.id.tabs_divider, 7);
        sViewsWithIds.put(R.id.fragments_frame, 8);
        sViewsWithIds.put(R.id.search_overlay, 9);
        sViewsWithIds.put(R.id.list_search_overlay, 10);
        sViewsWithIds.put(R.id.layout_no_search_results, 11);
        sViewsWithIds.put(R.id.layout_no_search_buttons, 12);
        sViewsWithIds.put(R.id.btn_add_custom_food, 13);
        sViewsWithIds.put(R.id.layout_network_error, 14);
        sViewsWithIds.put(R.id.btn_retry, 15);
        sViewsWithIds.put(R.id.bottom_cta_layout, 16);
        sViewsWithIds.put(R.id.rv_selected_chips, 17);
        sViewsWithIds.put(R.id.btn_confirm_selection, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Called after the user edits etSearch: it reads the current text and stores it into
     * model.searchText so the view model sees typed input. If the model or its flow is null, the
     * edit is kept only in the view.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.searchText.getValue()
            java.lang.CharSequence callbackArg_0 = com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.getText(etSearch);
            // model
            com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel model = mModel;
            // model.searchText.getValue()
            java.lang.CharSequence modelSearchTextGetValue = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.searchText
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> modelSearchText = null;
            // model.searchText != null
            boolean modelSearchTextJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelSearchText = model.getSearchText();

                modelSearchTextJavaLangObjectNull = (modelSearchText) != (null);
                if (modelSearchTextJavaLangObjectNull) {




                    // If the value changes, the flow emits; that sets bit 0x1 through
                    // onFieldChange, and a later pass writes the same text back to etSearch.
                    modelSearchText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    public FoodlensActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FoodlensActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, slot 0, which holds the observed searchText flow.
        // etSearch is slot 1 and tabs is slot 2, and neither has an entry in the id table.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[7]
            );
        // The three views reached through layout tags rather than the id table have those tags
        // cleared once mapping is done.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, replacing the all-ones start value. Since 0x4 lies within
                // both masks 0x7 and 0x6, the first pass does every update, including the one-time
                // text watcher install.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both searchText and uiConfig from the new model,
            // but leaves the already installed text watcher alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the searchText flow registered in executeBindings; any other id
                // is not observed and returns false.
                return onChangeModelSearchText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> ModelSearchText, int fieldId) {
        // Only the whole-value change id marks bit 0x1. Returning true tells the base class to
        // schedule a rebind.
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
        // Taking and clearing the flags under the lock lets a change that arrives during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.dalvatra.foodlens.sdk.ui.activity.search.FoodLensSearchViewModel model = mModel;
        // model.uiConfig
        com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig modelUiConfig = null;
        // model.searchText
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> modelSearchText = null;
        // model.searchText.getValue()
        java.lang.CharSequence modelSearchTextGetValue = null;
        // model.uiConfig.mainColor
        java.lang.Integer modelUiConfigMainColor = null;

        // Any set bit re-reads searchText, so the EditText follows the model after a flow
        // emission, a new model or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
            // Re-points local field 0 at the flow of the current model, or at null when there is
            // no model.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelSearchText);


                if (modelSearchText != null) {
                    // read model.searchText.getValue()
                    modelSearchTextGetValue = modelSearchText.getValue();
                }


            // uiConfig is read only for a new model or a full invalidation. In a searchText-only
            // pass, dirtyFlags 0x1 & 0x6 is 0, so the tab color is left as it was.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (model != null) {
                        // read model.uiConfig
                        modelUiConfig = model.getUiConfig();
                    }


                    if (modelUiConfig != null) {
                        // read model.uiConfig.mainColor
                        modelUiConfigMainColor = modelUiConfig.getMainColor();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass; with no model the text value passed here is null.
            com.dalvatra.foodlens.sdk.ui.util.binding.EditTextBindingUtils.setText(this.etSearch, modelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on the invalidateAll pass. The watcher's only callback is the inverse
            // listener, which pushes typed text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // May receive a null color when the model or its uiConfig is null.
            com.dalvatra.foodlens.sdk.ui.util.binding.ViewBindingUtilsKt.setTabSelectedTextColor(this.tabs, modelUiConfigMainColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.searchText
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
